/*
 * Submits a real-name identity upload. The front and back card image URLs, the card's text fields,
 * three face captures and device details are packed into one request string, transformed, signed
 * and posted as a single form parameter. The outcome goes back to the IdentifyUploadInfoView1
 * supplied at construction, which is held for the presenter's lifetime and called from the network
 * callbacks.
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
import com.rallator.pyramidchain.pyramid.login.view.IdentifyUploadInfoView1;

public class IdentifyUploadPresent1 {

    private IdentifyUploadInfoView1 uploadInfoView;

    public IdentifyUploadPresent1(IdentifyUploadInfoView1 uploadInfoView) {
        this.uploadInfoView = uploadInfoView;
    }

    /**
     * Only the server's status field decides success: a status of 1 passes the raw body to
     * setData, and any other status passes the server's message to setDataFail.
     */
    public void getAuthorInfo(String token, String ket, String net_type, String front_url, String back_url, String name,
                              String gender, String nation, String birth, String addre, String card_num,
                              String iss, String indate,
                              String first_face, String second_face, String third_face,
                              String meid, String device, String phone, String system, String brand) {

        String data = UrlAddress.setIdentifyAuthor(front_url, back_url, name, gender, nation, birth, addre, card_num,
                iss, indate, first_face, second_face, third_face, meid, device, phone, system, brand);

        String enter_data = DataTransform.setEctInfo(data);
        Log.i("hhhh", "rrrrrrrrrrrrrrrrrrr加密后的数据：  " + enter_data);

        // The sign covers the plain data, not the transformed one, wrapped in ket on both sides;
        // with ket "K" and data "D" the hashed text is "KDK".
        String m5Data = ket + data + ket;
        String sign = MD5Utils.generateSign(m5Data);

        // net_type, the transformed data and the sign are joined with no separator and sent as the
        // one data parameter.
        String result = net_type + enter_data + sign;
        Log.i("hhhh", "rrrrrrrrrrrrrrrrrrr加密后的数据——上传 ：  " + result);

        // Tagging the request with the presenter lets OkGo cancel it by that tag.
        OkGo.<String>post("http://203.0.113.10:6100//api/operator/normal/operator/realNameAuthentication")
                .tag(this)
                .params("data", result)
                .execute(new OkCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.i("hhhh", "nnnnnnnnnnnnn  " + response.body());
                        if (response.body() != null) {

                            if (GsonUtil.GsonGetStatus(response.body())  == 1) {
                                uploadInfoView.setData(response.body());

                            } else {
                                uploadInfoView.setDataFail(GsonUtil.getMsgFail(response.body()));
                            }
                        } else {
                            // A success callback with no body is reported with the same fixed
                            // message as a transport error, so the view cannot tell the two apart.
                            uploadInfoView.setDataFail("请求失败请检查网络");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.i("hhh", "ssssssss  " + response.code());
                        Log.i("hhh", "ffffffffffff  " + response.message());
                        Log.i("hhh", "mmmmmmm + response.body  " + response.body());
                        uploadInfoView.setDataFail("请求失败请检查网络");
                    }
                });
    }
}
