/*
 * Posts real-name authentication data, an operator public key and a request to the getTxUserSign
 * endpoint through OkGo, and reports results to an IdentifyUploadInfoView. Each request sends a
 * single form field "data" and is tagged with this presenter. Every reply is handled the same way.
 * A status of 1 passes the raw body to the success callback, and any other status passes the
 * server's message. A null body or a transport error gives the fixed network-failure text.
 * getAuthorInfo builds its own payload by encrypting the collected fields and adding an MD5
 * signature. The other two posts take their payload from ContentData and add the stored token
 * header.
 */
package com.rallator.pyramidchain.mvp.presenter;

import android.os.Build;
import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.rallator.pyramidchain.mvp.ContentData;
import com.rallator.pyramidchain.mvp.model.IdentifyUploadInfoView;
import com.rallator.pyramidchain.pyramid.base.net.DataTransform;
import com.rallator.pyramidchain.pyramid.base.net.OkCallBack;
import com.rallator.pyramidchain.pyramid.base.net.UrlAddress;
import com.rallator.pyramidchain.utils.GsonUtil;
import com.rallator.pyramidchain.utils.MD5Utils;
import com.rallator.pyramidchain.utils.SPUtils;

public class IdentifyUploadPresent {
    private IdentifyUploadInfoView uploadInfoView;

    public IdentifyUploadPresent(IdentifyUploadInfoView uploadInfoView){
        this.uploadInfoView =  uploadInfoView;
    }


    public void getAuthorInfo(final String token, final String key, final String type, final String idcardFrontBase64, final String iIdcardOppositeBase64, final String name, final String sex, final String folk, final String birthday, final String address, final String id, final String agency, final String validity,
                              final String validity_type, final String liveImg, final String scene, final String headImgTM, final String imei, final String model, final String brand){
        // UrlAddress assembles every field into one string, and Build.BRAND of the running device
        // is added last, besides the brand parameter.
        final String recognizeInfo = UrlAddress.setIdentifyAuthor(idcardFrontBase64,iIdcardOppositeBase64,name, sex,folk,birthday,address,id,agency,validity,
                validity_type,liveImg,scene,headImgTM,imei,model,brand,Build.BRAND);
        Log.i("hhhh","KKKKKKKKKKKKK "+recognizeInfo.length());
        // Only the assembled text is encrypted; the type prefix and the signature stay outside the
        // encrypted part.
        String Y_DATA = DataTransform.setEctInfo(recognizeInfo);
        Log.i("hhhh","rrrrrrrrrrrrrrrrrrr加密后的数据：  "+Y_DATA);
        // The signature covers the plain text, not the encrypted one, wrapped on both sides by the
        // key. For example, key "k" and text "abc" sign "kabck".
        String signData = MD5Utils.generateSign(key+recognizeInfo+key);
        // The three parts are joined with no separator. For example, type "A", encrypted "XYZ" and
        // signature "S" give "AXYZS".
        String dataWY = type+Y_DATA+signData;
        Log.i("hhhh","rrrrrrrrrrrrrrrrrrr加密后的数据——上传 ：  "+dataWY);
        // Unlike the other two posts, this one carries no token header.
        OkGo.<String>post("http://203.0.113.10:6100//api/operator/normal/operator/realNameAuthentication").tag(this)
                .params("data", dataWY)
                .execute(new OkCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.i("hhhh","nnnnnnnnnnnnn  "+response.body());
                        if (response.body()!=null){
                            int ret = GsonUtil.GsonGetStatus(response.body());
                            if (ret ==1){
                                // The raw body is handed over unparsed; only its status was read.
                                uploadInfoView.setData(response.body());
                            }else {
                                uploadInfoView.setDataFail(GsonUtil.getMsgFail(response.body()));
                            }
                        }else {
                            uploadInfoView.setDataFail("请求失败请检查网络");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.i("hhh","ssssssss  " +response.code());
                        Log.i("hhh","ffffffffffff  " +response.message());
                        Log.i("hhh","mmmmmmm + response.body  " +response.body());
                        uploadInfoView.setDataFail("请求失败请检查网络");
                    }
                });
    }

    public void updatePublicKey(String operatorId, String publicKeyX, String publicKeyY){
        String dataYH = ContentData.updatePublicKey(operatorId, publicKeyX, publicKeyY);
        // Same request and handling as in ContraPresent, but reported to this presenter's view.
        OkGo.<String>post("http://203.0.113.10:6100//api/operator/operator/updatePublicKey").tag(this)
                .headers("token",SPUtils.getTOKEN())
                .params("data",dataYH)
                .execute(new OkCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.i("hhhh","nnnnnnnnnnnnn  "+response.body());
                        if (response.body()!=null){
                            int ret = GsonUtil.GsonGetStatus(response.body());
                            if (ret ==1){
                                uploadInfoView.setupdatePublicKey(response.body());
                            }else {
                                uploadInfoView.setupdatePublicKeyFail(GsonUtil.getMsgFail(response.body()));
                            }
                        }else {
                            uploadInfoView.setupdatePublicKeyFail("请求失败请检查网络");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.i("hhh","ssssssss  " +response.code());
                        Log.i("hhh","ffffffffffff  " +response.message());
                        Log.i("hhh","mmmmmmm + response.body  " +response.body());
                        uploadInfoView.setupdatePublicKeyFail("请求失败请检查网络");
                    }
                });
    }

    public void LoginTIM(){
        // The payload comes from the same getCollectList builder that the licence lists use.
        String data = ContentData.getCollectList();
        OkGo.<String>post("http://203.0.113.10:6100//api/operator/tx/getTxUserSign").tag(this)
                .headers("token",SPUtils.getTOKEN())
                .params("data",data)
                .execute(new OkCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.i("hhhh","nnnnnnnnnnnnn  "+response.body());
                        if (response.body()!=null){
                            int ret = GsonUtil.GsonGetStatus(response.body());
                            if (ret ==1){
                                // On success the view gets the raw body, from which the signature
                                // has to be read.
                                uploadInfoView.LoginTIM(response.body());
                            }else {
                                uploadInfoView.LoginTIMFail(GsonUtil.getMsgFail(response.body()));
                            }
                        }else {
                            uploadInfoView.LoginTIMFail("请求失败请检查网络");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.i("hhh","ssssssss  " +response.code());
                        Log.i("hhh","ffffffffffff  " +response.message());
                        Log.i("hhh","mmmmmmm + response.body  " +response.body());
                        uploadInfoView.LoginTIMFail("请求失败请检查网络");
                    }
                });
    }
}
