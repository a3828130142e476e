/*
 * Sends a scan verification request and reports the outcome to a ScanCheckView. getVerifyResult
 * builds the request body from req, encrypts it, and signs the plain text with an MD5 over AESKey,
 * data and AESKey. It then sends enaKey, the ciphertext and the signature joined together, with
 * the token as a header. A status of 1 passes the raw body to getScanResultVef. Any other status,
 * an empty body or an HTTP error goes to getScanResultVefFail.
 */
package com.rallator.pyramidchain.pyramid.home.newhome.scan;

import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.rallator.pyramidchain.pyramid.base.net.DataTransform;
import com.rallator.pyramidchain.pyramid.base.net.OkCallBack;
import com.rallator.pyramidchain.pyramid.base.net.UrlAddress;
import com.rallator.pyramidchain.utils.GsonUtil;
import com.rallator.pyramidchain.utils.MD5Utils;

public class ScanCheckPresent {
    private ScanCheckView checkView;

    public ScanCheckPresent(ScanCheckView checkView) {
        this.checkView = checkView;
    }

    public void getVerifyResult(String token, String AESKey, String enaKey, String req) {
        String data = UrlAddress.getScanVefResult(req);
        Log.i("hhhh", "KKKKKKKKKKKKK " + data);
        String enter_data = DataTransform.setEctInfo(data);
        Log.i("hhhh", "rrrrrrrrrrrrrrrrrrr加密后的数据：  " + enter_data);
        // The signature covers the plain data, not the ciphertext, with the AES key on both sides.
        String sign = MD5Utils.generateSign(AESKey + data + AESKey);
        // The order is fixed: enaKey, then the encrypted data, then the signature, concatenated
        // with no separator.
        String data_header = enaKey + enter_data + sign;
        Log.i("hhhh", "rrrrrrrrrrrrrrrrrrr加密后的数据——上传 ：  " + data_header);
        // Tagging with the presenter lets OkGo cancel these requests by tag.
        OkGo.<String>post("http://203.0.113.18:6100/api/publicsafety/QrCode/scanResult")
                .tag(this)
                .headers("token", token)
                .params("data", data_header)
                .execute(new OkCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.i("hhh", "kkkkkkkkkkkkkkkkk " + response.body());
                        String data = response.body();
                        if (data != null) {
                            // Only status 1 counts as success; any other status reports the
                            // server's own message.
                            if (GsonUtil.GsonGetStatus(data) == 1) {
                                checkView.getScanResultVef(data);
                            } else {
                                checkView.getScanResultVefFail(GsonUtil.getMsgFail(data));
                            }
                        } else {
                            checkView.getScanResultVefFail("请求失败请检查网络");
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.i("hhhhhhhh", "response AAAAA= " + response.code());
                        // Every transport-level error is reported with the same generic network
                        // message.
                        checkView.getScanResultVefFail("请求失败请检查网络");
                    }

                });
    }


}
