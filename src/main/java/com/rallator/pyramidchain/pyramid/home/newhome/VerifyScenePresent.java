/*
 * Presenter that sends three scene-verification requests and reports each outcome to a
 * VerifySceneView. Each public method gets a request string from UrlAddress, passes it through
 * DataTransform.setEctInfo, and signs the untransformed string wrapped in aes_key. It then posts
 * net_type, the transformed data and the sign, joined together, as one "data" form field with the
 * token header. Status 1 goes to the matching success callback, while a null body, a transport
 * error or most other statuses go to the matching fail callback. The view is the only shared
 * state, and the methods take all their ids as parameters, so no call order is enforced.
 */
package com.rallator.pyramidchain.pyramid.home.newhome;

import android.app.Activity;
import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.rallator.pyramidchain.pyramid.base.net.AsFailureUtils;
import com.rallator.pyramidchain.pyramid.base.net.DataTransform;
import com.rallator.pyramidchain.pyramid.base.net.OkCallBack;
import com.rallator.pyramidchain.pyramid.base.net.UrlAddress;
import com.rallator.pyramidchain.utils.GsonUtil;
import com.rallator.pyramidchain.utils.MD5Utils;

public class VerifyScenePresent {
    /**
     * Receives every success and failure result; it is set once in the constructor and never
     * replaced here.
     */
    private VerifySceneView verifyView;

    public VerifyScenePresent(VerifySceneView verifyView) {
        this.verifyView = verifyView;
    }

    //校验场景数据
    public void getSceneVerify(String token, String aes_key, String net_type, String u_id, String scene_code) {
        String data = UrlAddress.getSceneVerify(u_id, scene_code);
        Log.i("hhhh","KKKKKKKKKKKKK " + data);
        String enter_data = DataTransform.setEctInfo(data);
        // The sign covers the raw data string, not enter_data, with aes_key on both sides: aes_key
        // "k" and data "d" sign the string "kdk".
        String sign = MD5Utils.generateSign(aes_key+data+ aes_key);
        // No separator is added, so net_type "1", enter_data "E" and sign "S" produce "1ES".
        String result = net_type + enter_data + sign;
        Log.i("hhhh","rrrrrrrrrrrrrrrrrrr加密后的数据——上传 ：  " + result);
        // tag(this) lets OkGo cancel this presenter's pending requests by tag; the token goes as a
        // header and the combined payload as form field "data".
        OkGo.<String>post("http://203.0.113.10:6100/api/currency/check/flow/getCheckId").tag(this)
                .headers("token", token)
                .params("data", result)
                .execute(new OkCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.i("hhh","nnnnnnnnnnnnn  " + response.body());
                        // A null body is reported with the same network-failure message that
                        // onError uses.
                        if (response.body() != null){
                            // Only status 1 counts as success, and the whole raw body is handed to
                            // the view, which must parse it itself.
                            if (GsonUtil.GsonGetStatus(response.body()) == 1){
                                verifyView.getSceneVerify(response.body());
                            } else {
                                verifyView.getSceneVerifyFail(GsonUtil.GsonGetMsg(response.body()));
                            }
                        }else {
                            verifyView.getSceneVerifyFail("请求失败请检查网络");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // OkCallBack's own error handling runs first, and then the view is told of
                        // the failure.
                        super.onError(response);
                        Log.i("hhh","ffffffffffff  " + response.message());
                        Log.i("hhh","ffffffffffff  " + response.message());
                        Log.i("hhh","ffffffffffff  " + response.code());
                        verifyView.getSceneVerifyFail("请求失败请检查网络");
                    }
                });
    }

    //获取校验事项数据
    public void getVerifyMatters(String token, String aes_key, String net_type, String u_id, String check_id, String phone, String mei_id, Activity activity) {
        // Same pipeline as getSceneVerify with a different request string and endpoint; activity
        // is used only on the 401 path.
        String data = UrlAddress.getVerifyEquipment(u_id, check_id, phone, mei_id);
        Log.i("hhhh","KKKKKKKKKKKKK " + data);
        String enter_data = DataTransform.setEctInfo(data);
        String sign = MD5Utils.generateSign(aes_key+data+ aes_key);
        String result = net_type + enter_data + sign;
        Log.i("hhhh","rrrrrrrrrrrrrrrrrrr加密后的数据——上传 ：  " + result);
        OkGo.<String>post("http://203.0.113.10:6100/api/currency/check/device/deviceCheck").tag(this)
                .headers("token", token)
                .params("data", result)
                .execute(new OkCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.i("hhh","nnnnnnnnnnnnn  " + response.body());
                        if (response.body() != null){
                            if (GsonUtil.GsonGetStatus(response.body()) == 1){
                                verifyView.getVerifyMatters(response.body());
                            } else if (GsonUtil.GsonGetStatus(response.body()) == 401){
                                AsFailureUtils.getAsFail(response.body(), activity);
                            }else {
                                verifyView.getSceneMattersFail(GsonUtil.GsonGetMsg(response.body()));
                            }
                        }else {
                            verifyView.getSceneMattersFail("请求失败请检查网络");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.i("hhh","ffffffffffff  " + response.message());
                        Log.i("hhh","ffffffffffff  " + response.message());
                        Log.i("hhh","ffffffffffff  " + response.code());
                        verifyView.getSceneMattersFail("请求失败请检查网络");
                    }
                });
    }


    //获取校验细则数据
    public void getVerifyChecks(String token, String aes_key, String net_type, String u_id, String check_id, String scene_code) {
        String url = "";
        // scene_code picks the endpoint, so "1" gives flowCheck and "2" gives flowEntCheck. Any
        // other value leaves url empty, and the request is still built and posted with it.
        if ("1".equals(scene_code)){
            url = "http://203.0.113.10:6100/api/operator/normal/checkItem/flowCheck";
        } else if ("2".equals(scene_code)){
            url = "http://203.0.113.10:6100/api/operator/normal/checkItem/flowEntCheck";
        }
        String data = UrlAddress.getVerifyFlow(u_id, check_id, scene_code);
        Log.i("hhhh","KKKKKKKKKKKKK " + data);
        String enter_data = DataTransform.setEctInfo(data);
        String sign = MD5Utils.generateSign(aes_key+data+ aes_key);
        String result = net_type + enter_data + sign;
        Log.i("hhhh","rrrrrrrrrrrrrrrrrrr加密后的数据——上传 ：  " + result);
        OkGo.<String>post(url).tag(this)
                .headers("token", token)
                .params("data", result)
                .execute(new OkCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.i("hhh","nnnnnnnnnnnnn  " + response.body());
                        if (response.body() != null){
                            if (GsonUtil.GsonGetStatus(response.body()) == 1){
                                // scene_code is passed back so the view can tell which of the two
                                // endpoints produced the body.
                                verifyView.getVerifyChecks(response.body(), scene_code);
                            } else {
                                verifyView.getSceneChecksFail(GsonUtil.GsonGetMsg(response.body()));
                            }
                        }else {
                            verifyView.getSceneChecksFail("请求失败请检查网络");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.i("hhh","ffffffffffff  " + response.message());
                        Log.i("hhh","ffffffffffff  " + response.message());
                        Log.i("hhh","ffffffffffff  " + response.code());
                        verifyView.getSceneChecksFail("请求失败请检查网络");
                    }
                });
    }
}
