/*
 * Sends a face check for a user to the server and reports the result to a VerifyImageFaceView.
 * getFaceVerify builds the payload with UrlAddress, encrypts it, signs the plain payload with MD5,
 * and posts the combined string as one data field with the token header. The response goes through
 * the same status-1 test as the upload presenter.
 */
package com.rallator.pyramidchain.pyramid.login.present;

import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.rallator.pyramidchain.pyramid.base.net.DataTransform;
import com.rallator.pyramidchain.pyramid.base.net.OkCallBack;
import com.rallator.pyramidchain.pyramid.base.net.UrlAddress;
import com.rallator.pyramidchain.utils.GsonUtil;
import com.rallator.pyramidchain.utils.MD5Utils;
import com.rallator.pyramidchain.pyramid.login.view.VerifyImageFaceView;

public class VerifyImageFacePresent {

    private VerifyImageFaceView verifyView;

    public VerifyImageFacePresent(VerifyImageFaceView verifyView) {
        this.verifyView=verifyView;
    }

    /**
     * ket is the signing key wrapped around the plain payload; net_type is only prefixed to the
     * posted string.
     */
    public void getFaceVerify(String token, String ket, String net_type, String u_id, String check_id, String face_uri) {
        String data = UrlAddress.getVerifyFace(u_id, check_id, face_uri);
        Log.i("hhhh", "KKKKKKKKKKKKK "+data);
        // Encryption is applied to the plain payload, while the MD5 sign below covers the
        // unencrypted text.
        String enter_data = DataTransform.setEctInfo(data);
        Log.i("hhhh", "rrrrrrrrrrrrrrrrrrr加密后的数据："+"  "+enter_data);
        //MD5 加密
        String sign = MD5Utils.generateSign(ket + data + ket);
        // The server gets prefix, ciphertext and sign joined with no separator, so net_type "1",
        // cipher "ab" and sign "cd" give "1abcd".
        String result = net_type + enter_data + sign;
        Log.i("hhhh", "rrrrrrrrrrrrrrrrrrr加密后的数据——上传 ："+"  "+result);

        PostRequest<String> request = OkGo.<String>post("http://203.0.113.10:6100/api/currency/check/face/faceCheck")
                .tag(this).headers("token", token).params("data", result);

        request.execute(new OkCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.i("hhh", "nnnnnnnnnnnnn  "+response.body());
                if (response.body()!=null){
                    // Status 1 means success and the raw body goes to the view; otherwise the
                    // server's failure message is passed on.
                    if (GsonUtil.GsonGetStatus(response.body())==1){
                        verifyView.getImgVerify(response.body());
                    }else {
                        verifyView.getImgVerifyFail(GsonUtil.getMsgFail(response.body()));
                    }

                }else {
                    verifyView.getImgVerifyFail("请求失败请检查网络");
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Log.i("hhh", "ffffffffffff  "+response.message());
                Log.i("hhh", "mmmmmmm + response.body  "+response.body());
                verifyView.getImgVerifyFail("请求失败请检查网络");
            }
        });

    }

}
