/*
 * Runs the registration variant of the SMS code step: requesting a code for a phone and device,
 * then checking the code the user entered. Both methods build the request text with a UrlAddress
 * helper and transform it with DataTransform.setEctInfo. They sign it as MD5 of ket + data + ket
 * and post net_type + transformed data + sign as the data parameter. Results are reported through
 * a LoginSendCodeView, so one view implementation can serve both login and registration.
 */
package com.rallator.pyramidchain.pyramid.login.present;

import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.rallator.pyramidchain.pyramid.base.net.DataTransform;
import com.rallator.pyramidchain.pyramid.base.net.OkCallBack;
import com.rallator.pyramidchain.pyramid.base.net.UrlAddress;
import com.rallator.pyramidchain.utils.GsonUtil;
import com.rallator.pyramidchain.utils.MD5Utils;
import com.rallator.pyramidchain.pyramid.login.view.LoginSendCodeView;

public class RegisterSendCodePresent {


    /**
     * Shares the view interface used by the login presenter, so success arrives in getSendCode and
     * getVerifyCode and failure in their Fail counterparts.
     */
    private LoginSendCodeView sendCodeView;

    public RegisterSendCodePresent(LoginSendCodeView sendCodeView) {
        this.sendCodeView = sendCodeView;
    }

    /**
     * Unlike the login version, no old meid is sent. The request goes to the operator land
     * endpoint on a different host from the code check below, so moving one address does not move
     * the other.
     */
    public void getCftMine(String ket, String net_type, String phone, String meid) {

        String data = UrlAddress.getRegCodeSMS(phone, meid);

        String enter_data = DataTransform.setEctInfo(data);
        Log.i("hhhh", "rrrrrrrrrrrrrrrrrrr加密后的数据：  " + enter_data);

        String m5Data = ket + data + ket;
        String sign = MD5Utils.generateSign(m5Data);

        String result = net_type + enter_data + sign;
        Log.i("hhhh", "rrrrrrrrrrrrrrrrrrr加密后的数据——上传 ：  " + result);
        Log.i("hhhh", "rrrrrrrrrrrrrrrrrrr路径：  http://203.0.113.20:6100/api/operator/normal/land/sendRegCode");

        OkGo.<String>post("http://203.0.113.20:6100/api/operator/normal/land/sendRegCode")
                .tag(this)
                .params("data", result)
                .execute(new OkCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.i("hhh", "nnnnnnnnnnnnn  " + response.body());
                        if (response.body() != null) {

                            if (GsonUtil.GsonGetStatus(response.body()) == 1) {
                                sendCodeView.getSendCode(response.body());

                            } else {
                                sendCodeView.getSendCodeFail(GsonUtil.getMsgFail(response.body()));
                            }
                        } else {
                            sendCodeView.getSendCodeFail("请求失败请检查网络");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                        Log.i("hhh", "ffffffffffff  " + response.message());
                        Log.i("hhh", "mmmmmmm + response.body  " + response.body());
                        sendCodeView.getSendCodeFail("请求失败请检查网络");
                    }
                });
    }

    public void getVerifyCode(String ket, String net_type, String phone, String meid, String code) {


        // The last two arguments of setVerifyCodeReg are always passed as empty strings here.
        String data = UrlAddress.setVerifyCodeReg(phone, meid, code, "", "");

        String enter_data = DataTransform.setEctInfo(data);
        Log.i("hhhh", "rrrrrrrrrrrrrrrrrrr加密后的数据：  " + enter_data);

        String m5Data = ket + data + ket;
        String sign = MD5Utils.generateSign(m5Data);

        String result = net_type + enter_data + sign;
        Log.i("hhhh", "rrrrrrrrrrrrrrrrrrr加密后的数据——上传 ：  " + result);
        OkGo.<String>post("http://203.0.113.10:6100/api/operator/normal/operator/checkRegCode")
                .tag(this)
                .params("data", result)
                .execute(new OkCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.i("hhh", "nnnnnnnnnnnnn  " + response.body());
                        if (response.body() != null) {

                            // Only status 1 counts as success; there is no separate status 2
                            // branch as in the login check, so any other status is reported
                            // through getVerifyCodeFail with the server message.
                            if (GsonUtil.GsonGetStatus(response.body()) == 1) {

                                sendCodeView.getVerifyCode(response.body());


                            } else {
                                sendCodeView.getVerifyCodeFail(GsonUtil.getMsgFail(response.body()));
                            }
                        } else {
                            // A missing body and a transport error both end in the same fixed
                            // message.
                            sendCodeView.getVerifyCodeFail("请求失败请检查网络");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                        Log.i("hhh", "ffffffffffff  " + response.message());
                        Log.i("hhh", "mmmmmmm + response.body  " + response.body());
                        sendCodeView.getVerifyCodeFail("请求失败请检查网络");
                    }
                });
    }
}
