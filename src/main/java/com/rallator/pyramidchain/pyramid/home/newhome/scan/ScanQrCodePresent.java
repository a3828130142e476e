/*
 * Builds a signed submission for a decoded code, posts it, and reports the outcome to the
 * ScanQrCodeView given at construction.
 */
package com.rallator.pyramidchain.pyramid.home.newhome.scan;

import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.rallator.pyramidchain.pyramid.base.net.DataTransform;
import com.rallator.pyramidchain.pyramid.base.net.OkCallBack;
import com.rallator.pyramidchain.pyramid.base.net.UrlAddress;
import com.rallator.pyramidchain.utils.GsonUtil;
import com.rallator.pyramidchain.utils.MD5Utils;

/***
 * *功能描述：扫描二维码相关操作
 **/
public class ScanQrCodePresent {
    /**
     * Receives every result of setScanPeople.
     */
    private ScanQrCodeView scanView;

    public ScanQrCodePresent(ScanQrCodeView scanView) {
        this.scanView = scanView;
    }

    /**
     * 扫描二维码后，根据二维码id加密签名并提交
     *
     * @param token      令牌
     * @param aesKey     密钥
     * @param net_type   加密类型
     * @param code_id    二维码id
     */
    public void setScanPeople(String token, String aesKey, String net_type, String code_id) {
        // The plain parameter is built from the code id. The encrypted text is sent, while the MD5
        // signature covers aesKey + plain param + aesKey. The data string is the type, then the
        // ciphertext, then the signature; with type "2" it is "2" + en_json + sign.
        String param = UrlAddress.setScanPeople(code_id);
        Log.i("hhhh", "KKKKKKKKKKKKK " + param);
        String en_json = DataTransform.setEctInfo(param);
        Log.i("hhhh", "rrrrrrrrrrrrrrrrrrr加密后的数据：  " + en_json);
        String sign = MD5Utils.generateSign(aesKey + param + aesKey);
        String sub_data = net_type + en_json + sign;
        Log.i("hhhh", "rrrrrrrrrrrrrrrrrrr加密后的数据——上传 ：  " + sub_data);
        ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post("http://203.0.113.18:6100/api/publicsafety/QrCode/scanQrCode")
                .tag(this))
                .headers("token", token))
                .params("data", sub_data, new boolean[0]))
                .execute(new OkCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.i("hhh","kkkkkkkkkkkkkkkkk "+response.body());
                        if (response.body() != null) {
                            // Status 1 passes the raw body to getSignUpload. Any other status
                            // passes the server's failure message.
                            if (GsonUtil.GsonGetStatus(response.body()) == 1) {
                                scanView.getSignUpload(response.body());
                            } else {
                                scanView.getSignUploadFail(GsonUtil.getMsgFail(response.body()));
                            }
                        } else {
                            // An empty body is reported with the generic network message.
                            scanView.getSignUploadFail("请求失败请检查网络");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.i("hhhhhhhh", "response AAAAA= " + response.code());
                        // Any transport or HTTP error gets the same generic network message.
                        scanView.getSignUploadFail("请求失败请检查网络");
                    }
                });

    }

}
