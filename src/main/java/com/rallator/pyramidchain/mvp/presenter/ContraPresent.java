/*
 * Sends an operator's public key, given as X and Y strings, to the server and reports the outcome
 * to a ConInfoView. ContentData builds the payload, which is posted as the form field "data" with
 * the stored token as a header. A reply whose status is 1 goes to setupdatePublicKey as the raw
 * body. Any other status passes on the server's message. A null body and a transport error both
 * end in the same fixed network-failure text.
 */
package com.rallator.pyramidchain.mvp.presenter;

import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.rallator.pyramidchain.mvp.ContentData;
import com.rallator.pyramidchain.mvp.model.ConInfoView;
import com.rallator.pyramidchain.pyramid.base.net.OkCallBack;
import com.rallator.pyramidchain.utils.GsonUtil;
import com.rallator.pyramidchain.utils.SPUtils;

public class ContraPresent {
    private ConInfoView uploadInfoView;

    public ContraPresent(ConInfoView uploadInfoView){
        this.uploadInfoView =  uploadInfoView;
    }

    public void updatePublicKey(String operatorId, String publicKeyX, String publicKeyY){
        String dataYH = ContentData.updatePublicKey(operatorId, publicKeyX, publicKeyY);
        // Tagging the request with this presenter groups it under one OkGo tag, so it can be
        // cancelled by that tag.
        OkGo.<String>post("http://203.0.113.10:6100//api/operator/operator/updatePublicKey").tag(this)
                .headers("token",SPUtils.getTOKEN())
                .params("data",dataYH)
                .execute(new OkCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.i("hhhh","nnnnnnnnnnnnn  "+response.body());
                        if (response.body()!=null){
                            // GsonGetStatus reads the status out of the raw body; only the value 1
                            // counts as success.
                            int ret = GsonUtil.GsonGetStatus(response.body());
                            if (ret ==1){
                                uploadInfoView.setupdatePublicKey(response.body());
                            }else {
                                uploadInfoView.setupdatePublicKeyFail(GsonUtil.getMsgFail(response.body()));
                            }
                        }else {
                            // A successful HTTP call with no body is reported to the view like a
                            // network failure.
                            uploadInfoView.setupdatePublicKeyFail("请求失败请检查网络");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // The base callback runs first, then the view always gets the fixed
                        // message, whatever code or body came back.
                        super.onError(response);
                        Log.i("hhh","ssssssss  " +response.code());
                        Log.i("hhh","ffffffffffff  " +response.message());
                        Log.i("hhh","mmmmmmm + response.body  " +response.body());
                        uploadInfoView.setupdatePublicKeyFail("请求失败请检查网络");
                    }
                });
    }

}
