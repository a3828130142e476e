/*
 * Drives the phone login flow against the user-center service: sending an SMS code, checking it,
 * checking a face capture, and fetching the loginGover info with a token. Each of the four methods
 * builds its request text with a UrlAddress helper and transforms it with
 * DataTransform.setEctInfo. It signs the untransformed text as MD5 of ket + data + ket and sends
 * net_type + transformed data + sign as the single data parameter. Replies are split by the status
 * field read with GsonUtil and forwarded to the one LoginSendCodeView given at construction, each
 * method using its own pair of success and failure callbacks.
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

public class LoginSendCodePresent {

    /**
     * Receives every result of this presenter; it is set once in the constructor and never
     * replaced.
     */
    private LoginSendCodeView sendCodeView;

    public LoginSendCodePresent(LoginSendCodeView sendCodeView) {
        this.sendCodeView = sendCodeView;
    }

    /**
     * Sent as a GET, so the signed string travels as a URL query parameter rather than a form
     * body, unlike the other three calls; oldMeid is passed alongside the current meid to the
     * request builder.
     */
    public void getCftMine(String ket, String net_type, String phone, String meid, String oldMeid) {

        String data = UrlAddress.getLoginCodeSMS(phone, meid, oldMeid);

        String enter_data = DataTransform.setEctInfo(data);
        Log.i("hhhh", "rrrrrrrrrrrrrrrrrrr加密后的数据：  " + enter_data);

        // For ket "K" and data "D" the hashed text is "KDK"; changing ket or data changes the
        // sign.
        String m5Data = ket + data + ket;
        String sign = MD5Utils.generateSign(m5Data);

        String result = net_type + enter_data + sign;
        Log.i("hhhh", "rrrrrrrrrrrrrrrrrrr加密后的数据——上传 ：  " + result);

        // Tagging with the presenter lets every request from this instance be cancelled together
        // through OkGo by that tag.
        OkGo.<String>get("http://203.0.113.10:6100/api/usercenter/user/sendLoginCode")
                .tag(this)
                .params("data", result)
                .execute(new OkCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.i("hhhh", "nnnnnnnnnnnnn  " + response.body());
                        if (response.body() != null) {

                            if (GsonUtil.GsonGetStatus(response.body()) == 1) {

                                sendCodeView.getSendCode(response.body());

                            } else {
                                sendCodeView.getSendCodeFail(GsonUtil.getMsgFail(response.body()));
                            }
                        } else {
                            // A reply without a body gets the same fixed message as a transport
                            // failure, so the view cannot tell them apart.
                            sendCodeView.getSendCodeFail("请求失败请检查网络");
                        }


                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Calls the base callback first, then reports the fixed message; the
                        // server's body is only logged, never shown to the view.
                        super.onError(response);

                        Log.i("hhh", "ffffffffffff  " + response.message());
                        Log.i("hhh", "mmmmmmm + response.body  " + response.body());

                        sendCodeView.getSendCodeFail("请求失败请检查网络");
                    }
                });
    }

    /**
     * Three outcomes: status 1 hands the raw body to getVerifyCode, status 2 passes the server
     * message to handleUnbind, and any other status goes to getVerifyCodeFail.
     */
    public void getVerifyCode(String ket, String net_type, String phone, String meid, String code) {

        String data = UrlAddress.setVerifyCode(phone, meid, code);

        String enter_data = DataTransform.setEctInfo(data);
        Log.i("hhhh", "rrrrrrrrrrrrrrrrrrr加密后的数据：  " + enter_data);

        String m5Data = ket + data + ket;
        String sign = MD5Utils.generateSign(m5Data);

        String result = net_type + enter_data + sign;
        Log.i("hhhh", "rrrrrrrrrrrrrrrrrrr加密后的数据——上传 ：  " + result);

        OkGo.<String>get("http://203.0.113.10:6100/api/usercenter/user/checkLoginCode")
                .tag(this)
                .params("data", result)
                .execute(new OkCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.i("hhh", "nnnnnnnnnnnnn  " + response.body());
                        if (response.body() != null) {

                            if (GsonUtil.GsonGetStatus(response.body()) == 1) {

                                sendCodeView.getVerifyCode(response.body());

                            } else if (GsonUtil.GsonGetStatus(response.body()) == 2) {

                                // Reached when the status is 2; GsonGetStatus parses the body a
                                // second time for this check. Any status other than 1 or 2 falls
                                // through to the failure callback.
                                sendCodeView.handleUnbind(GsonUtil.getMsgFail(response.body()));

                            } else {
                                sendCodeView.getVerifyCodeFail(GsonUtil.getMsgFail(response.body()));
                            }
                        } else {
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


    /**
     * Posts the face capture reference with phone, meid, u_id and type; status 1 returns the raw
     * body through getLogin, and every other result goes to getLoginFail.
     */
    public void getLoginEnter(String ket, String net_type, String facce_uri, String phone,
                              String meid, String u_id, String type) {

        String data = UrlAddress.getLoginIn(facce_uri, phone, meid, u_id, type);

        String enter_data = DataTransform.setEctInfo(data);
        Log.i("hhhh", "rrrrrrrrrrrrrrrrrrr加密后的数据：  " + enter_data);

        String m5Data = ket + data + ket;
        String sign = MD5Utils.generateSign(m5Data);

        String result = net_type + enter_data + sign;
        Log.i("hhhh", "rrrrrrrrrrrrrrrrrrr加密后的数据——上传 ：  " + result);

        OkGo.<String>post("http://203.0.113.10:6100/api/usercenter/user/checkLoginFace")
                .tag(this)
                .params("data", result)
                .execute(new OkCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.i("hhh", "nnnnnnnnnnnnn  " + response.body());
                        if (response.body() != null) {

                            if (GsonUtil.GsonGetStatus(response.body()) == 1) {

                                sendCodeView.getLogin(response.body());

                            } else {
                                sendCodeView.getLoginFail(GsonUtil.getMsgFail(response.body()));
                            }
                        } else {
                            sendCodeView.getLoginFail("请求失败请检查网络");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                        Log.i("hhh", "ffffffffffff  " + response.message());
                        Log.i("hhh", "mmmmmmm + response.body  " + response.body());
                        sendCodeView.getLoginFail("请求失败请检查网络");
                    }
                });

    }


    /**
     * The token is used twice: inside the signed data through getUserGoverInfo, and as the token
     * request header.
     */
    public void getUserLoginGover(String token, String ket, String net_type, String meid) {

        String data = UrlAddress.getUserGoverInfo(token, meid);

        String enter_data = DataTransform.setEctInfo(data);
        Log.i("hhhh", "rrrrrrrrrrrrrrrrrrr加密后的数据：  " + enter_data);

        String m5Data = ket + data + ket;
        String sign = MD5Utils.generateSign(m5Data);

        String result = net_type + enter_data + sign;
        Log.i("hhhh", "rrrrrrrrrrrrrrrrrrr加密后的数据——上传 ：  " + result);

        OkGo.<String>post("http://203.0.113.10:6100/api/usercenter/user/loginGover")
                .tag(this)
                .headers("token", token)
                .params("data", result)
                .execute(new OkCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.i("hhh", "nnnnnnnnnnnnn  " + response.body());
                        if (response.body() != null) {

                            if (GsonUtil.GsonGetStatus(response.body()) == 1) {

                                sendCodeView.getUserLoginGover(response.body());

                            } else {
                                sendCodeView.getUserLoginGoverFail(GsonUtil.getMsgFail(response.body()));
                            }
                        } else {
                            sendCodeView.getUserLoginGoverFail("请求失败请检查网络");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                        Log.i("hhh", "ffffffffffff  " + response.message());
                        Log.i("hhh", "mmmmmmm + response.body  " + response.body());
                        // Every failure path of this method ends in getUserLoginGoverFail, so the
                        // view has a single place to handle rejection.
                        sendCodeView.getUserLoginGoverFail("请求失败请检查网络");

                    }
                });

    }

}
