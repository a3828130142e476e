/*
 * Sends a fingerprint check to the server and reports the outcome to a FingerVerifyView.
 * toFingerLogin builds a data string from the user, check and finger ids, encrypts it with
 * DataTransform, and signs the plain text with an MD5 of aesKey + data + aesKey. The prefix,
 * ciphertext and signature are posted together as one form field, with the token in a header. The
 * asynchronous OkGo callback then calls getFingerVerifyResult with the whole body when the status
 * is 1, or getFingerVerifyFail with a message otherwise.
 */
package com.rallator.pyramidchain.pyramid.home.newhome;

import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.rallator.pyramidchain.pyramid.base.net.DataTransform;
import com.rallator.pyramidchain.pyramid.base.net.OkCallBack;
import com.rallator.pyramidchain.pyramid.base.net.UrlAddress;
import com.rallator.pyramidchain.utils.GsonUtil;
import com.rallator.pyramidchain.utils.MD5Utils;

/**
 * 校验指纹
 */
public class FingerVerifyPresent {
    /**
     * Receives the outcome of each request sent by this presenter.
     */
    private FingerVerifyView fingerView;

    public FingerVerifyPresent(FingerVerifyView fingerView) {
        this.fingerView = fingerView;
    }

    /**
     * 指纹匹配接口
     *
     * @param token
     * @param aesKey
     * @param net_type
     */
    public void toFingerLogin(String token, String aesKey, String net_type, String u_id, String check_id, String finger_id) {

        String data = UrlAddress.getVerifyFinger(u_id, check_id, finger_id);
        Log.i("hhhh", "KKKKKKKKKKKKK " + data);
        String enter_data = DataTransform.setEctInfo(data);

        // The signature is taken over the plain data, not over enter_data, with aesKey added on
        // both sides.
        String sign = MD5Utils.generateSign(aesKey + data + aesKey);
        // Joined with no separator; this string is posted as form field data, with the request
        // tagged with this presenter.
        final String result = net_type + enter_data + sign;
        Log.i("hhhh", "rrrrrrrrrrrrrrrrrrr加密后的数据——上传 ：  " + result);

        ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post("http://203.0.113.10:6100/api/operator/normal/checkItem/fingerCheck")
                .tag(this)).headers("token", token)).params("data", result, new boolean[0]))
                .execute(new OkCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.i("hhh", "nnnnnnnnnnnnn  " + response.body());
                        if (response.body() != null) {
                            // Status 1 counts as success and passes the full body on; any other
                            // status passes the server's message.
                            if (GsonUtil.GsonGetStatus(response.body()) == 1) {//校验成功
                                fingerView.getFingerVerifyResult(response.body());
                            } else {
                                fingerView.getFingerVerifyFail(GsonUtil.GsonGetMsg(response.body()));
                            }
                        } else {
                            // A null body is reported with the same fixed network-failure message
                            // that onError uses.
                            fingerView.getFingerVerifyFail("请求失败请检查网络");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // The base handler runs first; the view then gets the fixed
                        // network-failure message whatever the response code.
                        super.onError(response);
                        Log.i("hhh", "ffffffffffff  " + response.message());
                        Log.i("hhh", "ffffffffffff  " + response.message());
                        Log.i("hhh", "ffffffffffff  " + response.code());

                        fingerView.getFingerVerifyFail("请求失败请检查网络");
                    }
                });
    }

}
