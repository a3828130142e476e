/*
 * Builds, encrypts, signs and posts certificate QR code and mask requests, then passes each reply
 * to a MyCFTQrCodeView. Every public method follows the same steps: UrlAddress builds the
 * plaintext, DataTransform.setEctInfo encrypts it, MD5Utils.generateSign signs it wrapped in
 * aesKey, and net_type, ciphertext and sign are joined into one "data" field sent with a token
 * header. A reply succeeds only when its body is non-null and GsonUtil reports status 1. All three
 * submit methods report through getSubmitMask and getSubmitMaskFail.
 */
package com.rallator.pyramidchain.pyramid.mine;

import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.rallator.pyramidchain.pyramid.base.net.DataTransform;
import com.rallator.pyramidchain.pyramid.base.net.OkCallBack;
import com.rallator.pyramidchain.pyramid.base.net.UrlAddress;
import com.rallator.pyramidchain.utils.GsonUtil;
import com.rallator.pyramidchain.utils.MD5Utils;

public class MyCFTQrCodePresent {
    /**
     * Receives every result; the presenter keeps no other state, so each reply is delivered to
     * this view whenever its request finishes.
     */
    private MyCFTQrCodeView cftView;

    public MyCFTQrCodePresent(MyCFTQrCodeView cftView) {
        this.cftView = cftView;
    }

    //获取我的二维码
    public void getMineCftQrCode(String token, String aesKey, String net_type, String cardType, String cardId, String checkId, String empowerId) {
        // The four ids make up the plaintext query, and the reply goes to getCetCodeQr or
        // getCetCodeQrFail.
        String data = UrlAddress.getMyCftQrCode(cardType, cardId, checkId, empowerId);
        Log.i("hhhh", "KKKKKKKKKKKKK ");
        String enter_data = DataTransform.setEctInfo(data);
        Log.i("hhhh", "rrrrrrrrrrrrrrrrrrr\u52a0\u5bc6\u540e\u7684\u6570\u636e\uff1a  " + enter_data);
        // The sign covers the plaintext rather than the encrypted text, with aesKey on both sides:
        // key K and data D sign the string KDK.
        String sign = MD5Utils.generateSign(aesKey + data + aesKey);
        // No separator is added, so net_type "2", ciphertext X and sign S upload as "2XS".
        String connect = net_type + enter_data + sign;
        Log.i("hhhh", "rrrrrrrrrrrrrrrrrrr\u52a0\u5bc6\u540e\u7684\u6570\u636e\u2014\u2014\u4e0a\u4f20 \uff1a  " + connect);
        // tag(this) marks the request with this presenter, so OkGo can cancel all of this
        // presenter's requests by that tag.
        OkGo.<String>post("http://203.0.113.1:6100/api/publicsafety/QrCode/QrCode")
                .tag(this)
                .headers("token", token)
                .params("data", connect)
                .execute(new OkCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.i("hhh", "kkkkkkkkkkkkkkkkk " + response.body());
                        if (response.body() != null) {
                            // Status 1 is the only success value; any other status sends the
                            // server's message to the failure callback.
                            if (GsonUtil.GsonGetStatus(response.body()) == 1) {
                                cftView.getCetCodeQr(response.body());
                            } else {
                                cftView.getCetCodeQrFail(GsonUtil.getMsgFail(response.body()));
                            }
                        } else {
                            // A null body is treated like a network failure and gets the same
                            // fixed message as onError.
                            cftView.getCetCodeQrFail("\u8bf7\u6c42\u5931\u8d25\u8bf7\u68c0\u67e5\u7f51\u7edc");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Runs the base callback's own error handling before the view is told.
                        super.onError(response);
                        Log.i("hhhhhhhh", "response AAAAA= " + response.code());
                        cftView.getCetCodeQrFail("\u8bf7\u6c42\u5931\u8d25\u8bf7\u68c0\u67e5\u7f51\u7edc");
                    }
                });
    }

    //获取证件验证掩码
    public void getCftVefMask(String token, String aesKey, String net_type, String code_id) {
        // Only the code id is needed to fetch the mask notes; results come back through getMask or
        // getMaskFail.
        String data = UrlAddress.getMyCftMask(code_id);
        Log.i("hhhh", "KKKKKKKKKKKKK " + data);
        // setEctInfo receives only the plaintext; aesKey is used solely for the sign, never passed
        // to the encryption call here.
        String enter_data = DataTransform.setEctInfo(data);
        Log.i("hhhh", "rrrrrrrrrrrrrrrrrrr\u52a0\u5bc6\u540e\u7684\u6570\u636e\uff1a  " + enter_data);
        String sign = MD5Utils.generateSign(aesKey + data + aesKey);
        String connect = net_type + enter_data + sign;
        Log.i("hhhh", "rrrrrrrrrrrrrrrrrrr\u52a0\u5bc6\u540e\u7684\u6570\u636e\u2014\u2014\u4e0a\u4f20 \uff1a  " + connect);
        OkGo.<String>post("http://203.0.113.1:6100/api/publicsafety/QrCode/showNotes")
                .tag(this)
                .headers("token", token)
                .params("data", connect)
                .execute(new OkCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.i("hhh", "kkkkkkkkkkkkkkkkk " + response.body());
                        if (response.body() != null) {
                            if (GsonUtil.GsonGetStatus(response.body()) == 1) {
                                // The raw body is passed on unparsed; the view decides how to read
                                // it.
                                cftView.getMask(response.body());
                            } else {
                                cftView.getMaskFail(GsonUtil.getMsgFail(response.body()));
                            }
                        } else {
                            cftView.getMaskFail("\u8bf7\u6c42\u5931\u8d25\u8bf7\u68c0\u67e5\u7f51\u7edc");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.i("hhhhhhhh", "response AAAAA= " + response.code());
                        cftView.getMaskFail("\u8bf7\u6c42\u5931\u8d25\u8bf7\u68c0\u67e5\u7f51\u7edc");
                    }
                });
    }

    //提交证件掩码
    public void getCftVefMaskSubmit(String token, String aesKey, String net_type, String code_id, String mask_json, String remark, String scan_status) {
        // Plaintext is code_id, the selected-items string, the remark and the scan status; the
        // activity's personal and company submits both arrive here, the company one with an empty
        // mask_json.
        String data = UrlAddress.getMyCftMaskSub(code_id, mask_json, remark, scan_status);
        Log.i("hhhh", "KKKKKKKKKKKKK " + data);
        String enter_data = DataTransform.setEctInfo(data);
        Log.i("hhhh", "rrrrrrrrrrrrrrrrrrr\u52a0\u5bc6\u540e\u7684\u6570\u636e\uff1a  " + enter_data);
        String sign = MD5Utils.generateSign(aesKey + data + aesKey);
        String connect = net_type + enter_data + sign;
        Log.i("hhhh", "rrrrrrrrrrrrrrrrrrr\u52a0\u5bc6\u540e\u7684\u6570\u636e\u2014\u2014\u4e0a\u4f20 \uff1a  " + connect);
        OkGo.<String>post("http://203.0.113.1:6100/api/publicsafety/QrCode/confirmNotes")
                .tag(this)
                .headers("token", token)
                .params("data", connect)
                .execute(new OkCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.i("hhh", "kkkkkkkkkkkkkkkkk " + response.body());
                        if (response.body() != null) {
                            // Success hands the full body to getSubmitMask, where the activity
                            // parses it as ResponseInfo.
                            if (GsonUtil.GsonGetStatus(response.body()) == 1) {
                                cftView.getSubmitMask(response.body());
                            } else {
                                cftView.getSubmitMaskFail(GsonUtil.getMsgFail(response.body()));
                            }
                        } else {
                            cftView.getSubmitMaskFail("\u8bf7\u6c42\u5931\u8d25\u8bf7\u68c0\u67e5\u7f51\u7edc");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.i("hhhhhhhh", "response AAAAA= " + response.code());
                        cftView.getSubmitMaskFail("\u8bf7\u6c42\u5931\u8d25\u8bf7\u68c0\u67e5\u7f51\u7edc");
                    }
                });
    }

    //提交企业证件掩码
    public void getEntCftVefMaskSubmit(String token, String aesKey, String net_type, String code_id, String mask_json, String remark, String ScanStatus) {
        // Company variant with the same steps, except that UrlAddress.getEntCftMaskSub builds the
        // query and the request goes to another route. Replies share getSubmitMask and
        // getSubmitMaskFail with the personal submit, so the view cannot tell which request
        // answered.
        String data = UrlAddress.getEntCftMaskSub(code_id, mask_json, remark, ScanStatus);
        Log.i("hhhh", "KKKKKKKKKKKKK " + data);
        String enter_data = DataTransform.setEctInfo(data);
        Log.i("hhhh", "rrrrrrrrrrrrrrrrrrr\u52a0\u5bc6\u540e\u7684\u6570\u636e\uff1a  " + enter_data);
        String sign = MD5Utils.generateSign(aesKey + data + aesKey);
        String connect = net_type + enter_data + sign;
        Log.i("hhhh", "rrrrrrrrrrrrrrrrrrr\u52a0\u5bc6\u540e\u7684\u6570\u636e\u2014\u2014\u4e0a\u4f20 \uff1a  " + connect);
        OkGo.<String>post("http://203.0.113.1:6100/api/elicense/elicense/confirmNotes")
                .tag(this)
                .headers("token", token)
                .params("data", connect)
                .execute(new OkCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.i("hhh", "kkkkkkkkkkkkkkkkk " + response.body());
                        if (response.body() != null) {
                            if (GsonUtil.GsonGetStatus(response.body()) == 1) {
                                cftView.getSubmitMask(response.body());
                            } else {
                                cftView.getSubmitMaskFail(GsonUtil.getMsgFail(response.body()));
                            }
                        } else {
                            cftView.getSubmitMaskFail("\u8bf7\u6c42\u5931\u8d25\u8bf7\u68c0\u67e5\u7f51\u7edc");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.i("hhhhhhhh", "response AAAAA= " + response.code());
                        cftView.getSubmitMaskFail("\u8bf7\u6c42\u5931\u8d25\u8bf7\u68c0\u67e5\u7f51\u7edc");
                    }
                });
    }

    //提交工作经历掩码
    public void getWorkVefMaskSubmit(String token, String aesKey, String net_type, String code_id, String ent_note, String user_note, String remark, String ScanStatus) {
        // Work-history variant that takes two note values, ent_note and user_note, in place of a
        // mask string, alongside the code id, remark and scan status.
        String data = UrlAddress.getMyWorkMaskSub(code_id, ent_note, user_note, remark, ScanStatus);
        Log.i("hhhh", "KKKKKKKKKKKKK " + data);
        String enter_data = DataTransform.setEctInfo(data);
        // The signing rule is repeated in each method, so a change to it must be made in all five.
        String sign = MD5Utils.generateSign(aesKey + data + aesKey);
        String connect = net_type + enter_data + sign;
        Log.i("hhhh", "rrrrrrrrrrrrrrrrrrr\u52a0\u5bc6\u540e\u7684\u6570\u636e\u2014\u2014\u4e0a\u4f20 \uff1a  " + connect);
        OkGo.<String>post("http://203.0.113.1:6100/api/credentials/credentials/confirmNotesTwo")
                .tag(this)
                .headers("token", token)
                .params("data", connect)
                .execute(new OkCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.i("hhh", "kkkkkkkkkkkkkkkkk " + response.body());
                        if (response.body() != null) {
                            if (GsonUtil.GsonGetStatus(response.body()) == 1) {
                                cftView.getSubmitMask(response.body());
                            } else {
                                // The failure message comes from the server body through
                                // GsonUtil.getMsgFail, unlike the fixed text used for a null body
                                // or an HTTP error.
                                cftView.getSubmitMaskFail(GsonUtil.getMsgFail(response.body()));
                            }
                        } else {
                            cftView.getSubmitMaskFail("\u8bf7\u6c42\u5931\u8d25\u8bf7\u68c0\u67e5\u7f51\u7edc");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.i("hhhhhhhh", "response AAAAA= " + response.code());
                        cftView.getSubmitMaskFail("\u8bf7\u6c42\u5931\u8d25\u8bf7\u68c0\u67e5\u7f51\u7edc");
                    }
                });
    }
}
