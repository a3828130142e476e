/*
 * Makes the two server calls of the SMS step. getSendSms asks for a code to be sent to the phone,
 * and getVerifySmsCode submits the code the user entered. Both build a payload through UrlAddress,
 * transform it with DataTransform.setEctInfo and sign it with MD5 over the key, the plain payload
 * and the key again. Both post that with the token header and route the result to a matching
 * success or failure callback on VerificationSMSView. The presenter keeps no state besides the
 * view, so the send-then-verify order comes only from how the activity calls it.
 */
package com.rallator.pyramidchain.pyramid.home.newhome;

import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.rallator.pyramidchain.pyramid.base.net.DataTransform;
import com.rallator.pyramidchain.pyramid.base.net.OkCallBack;
import com.rallator.pyramidchain.pyramid.base.net.UrlAddress;
import com.rallator.pyramidchain.utils.GsonUtil;
import com.rallator.pyramidchain.utils.MD5Utils;

public class VerificationSMSPresent {

    private VerificationSMSView smsView;

    public VerificationSMSPresent(VerificationSMSView smsView) {
        this.smsView = smsView;
    }

    /**
     * The payload carries the user id, check id and phone. It is built the same way as in
     * getVerifySmsCode, which adds the code.
     */
    public void getSendSms(String token, String aesKey, String net_type, String u_id, String check_id, String phone) {
        String data = UrlAddress.getVerifyNote(u_id, check_id, phone);
        Log.i("hhhh", "KKKKKKKKKKKKK " + data);
        String enter_data = DataTransform.setEctInfo(data);
        String s = MD5Utils.generateSign(aesKey + data + aesKey);//aesKey + dataString + aesKey
        // The posted value is the net_type prefix (for example "2" from the activity), then the
        // transformed data, then the signature, joined without separators.
        String post_date = net_type + enter_data + s;
        Log.i("hhhh", "rrrrrrrrrrrrrrrrrrr加密后的数据——上传 ：  " + post_date);
        // tag(this) ties the request to this presenter, so OkGo can cancel it by tag.
        OkGo.<String>post("http://203.0.113.10:6100/api/operator/normal/checkItem/getSmsCode")
                .tag(this)
                .headers("token", token)
                .params("data", post_date)
                .execute(new OkCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.i("hhh", "nnnnnnnnnnnnn  " + response.body());
                        if (response.body() != null) {
                            int status = GsonUtil.GsonGetStatus(response.body());
                            // Only status 1 counts as success. The raw body is passed on, and the
                            // activity parses it again.
                            if (status == 1) {
                                smsView.getSendCode(response.body());
                            } else {
                                String msg = GsonUtil.GsonGetMsg(response.body());
                                smsView.getSendCodeFail(msg);
                            }
                        } else {
                            // A null body is reported with the same fixed message as a transport
                            // error.
                            smsView.getSendCodeFail("请求失败请检查网络");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.i("hhh", "ffffffffffff  " + response.message());
                        Log.i("hhh", "ffffffffffff  " + response.message());
                        Log.i("hhh", "ffffffffffff  " + response.code());
                        // The view never sees the HTTP code or message, only the fixed failure
                        // text.
                        smsView.getSendCodeFail("请求失败请检查网络");
                    }
                });
    }

    /**
     * Submits the entered code along with the user id, check id and phone. A response with status
     * 1 reaches getVerifyCode, which decides whether to finish the screen.
     */
    public void getVerifySmsCode(String token, String aesKey, String net_type, String u_id, String check_id, String phone, String vef_code) {
        String data = UrlAddress.getVerifyNoteInValid(u_id, check_id, phone, vef_code);
        Log.i("hhhh", "KKKKKKKKKKKKK " + data);
        String enter_data = DataTransform.setEctInfo(data);
        String s = MD5Utils.generateSign(aesKey + data + aesKey);//aesKey + dataString + aesKey
        String post_date = net_type + enter_data + s;
        Log.i("hhhh", "rrrrrrrrrrrrrrrrrrr加密后的数据——上传 ：  " + post_date);
        OkGo.<String>post("http://203.0.113.10:6100/api/operator/normal/checkItem/smsCheck")
                .tag(this)
                .headers("token", token)
                .params("data", post_date)
                .execute(new OkCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.i("hhh", "nnnnnnnnnnnnn  " + response.body());
                        if (response.body() != null) {
                            int status = GsonUtil.GsonGetStatus(response.body());
                            if (status == 1) {
                                smsView.getVerifyCode(response.body());
                            } else {
                                String msg = GsonUtil.GsonGetMsg(response.body());
                                // A non-1 status surfaces the server's own message, which the
                                // activity shows as a toast.
                                smsView.getVerifyCodeFail(msg);
                            }
                        } else {
                            smsView.getVerifyCodeFail("请求失败请检查网络");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.i("hhh", "ffffffffffff  " + response.message());
                        Log.i("hhh", "ffffffffffff  " + response.message());
                        Log.i("hhh", "ffffffffffff  " + response.code());
                        // A transport error goes to the same failure callback with the fixed text.
                        smsView.getVerifyCodeFail("请求失败请检查网络");
                    }
                });
    }

}
