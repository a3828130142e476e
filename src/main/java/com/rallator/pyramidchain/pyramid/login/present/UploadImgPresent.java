/*
 * Uploads a local file to the server through OkGo multipart POST requests and reports the outcome
 * to the UploadImgView passed to the constructor. Each of the three public methods builds its own
 * request, tags it with this presenter and runs the same callback logic. A non-null body whose
 * status parses to 1 goes to setUpload with the caller's label, and any other body goes to
 * setUploadFail with the server's message. A null body or a transport error gives a fixed
 * network-failure text. Two methods post to the same oss path, and ossUpload also sends a type
 * field.
 */
package com.rallator.pyramidchain.pyramid.login.present;

import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.rallator.pyramidchain.pyramid.base.net.OkCallBack;
import com.rallator.pyramidchain.utils.GsonUtil;
import com.rallator.pyramidchain.pyramid.login.view.UploadImgView;

import java.io.File;

public class UploadImgPresent {

    /**
     * Receives every result; results arrive on whichever view was passed in, with no check that it
     * is still showing.
     */
    private UploadImgView uploadView;
    public UploadImgPresent(UploadImgView uploadView) {
        this.uploadView=uploadView;
    }
    /**
     * Posts the file at this path under the form field file; state is not sent and only comes back
     * through setUpload, so the view can tell which upload finished.
     */
    public void setUploadImage(String file, final String state){
        PostRequest<String> request = OkGo.<String>post("http://203.0.113.10:6100//api/file/open/file/upload")
                .tag(this).params("file", new File(file));

        request.execute(new OkCallBack(){
            @Override
            public void onSuccess(Response<String> response) {

                Log.i("hhh", "nnnnnnnnnnnnn  "+response.body());
                if (response.body()!=null){
                    // Status 1 is the success code read by GsonUtil; the raw body is passed on for
                    // the view to parse.
                    if (GsonUtil.GsonGetStatus(response.body())==1){
                        uploadView.setUpload(response.body(), state);
                    }else {
                        uploadView.setUploadFail(GsonUtil.getMsgFail(response.body()));
                    }

                }else {
                    // A success callback with no body is reported the same way as a network error.
                    uploadView.setUploadFail("请求失败请检查网络");
                }

            }

            @Override
            public void onError(Response<String> response) {
                // Runs the base OkCallBack error handling before reporting failure to the view.
                super.onError(response);
                Log.i("hhh", "ffffffffffff +code "+response.code());
                Log.i("hhh", "ffffffffffff  "+response.message());
                Log.i("hhh", "mmmmmmm + response.body  "+response.body());
                uploadView.setUploadFail("请求失败请检查网络");
            }
        });
    }

    /**
     * Same flow as setUploadImage but against the oss upload path; type plays the role of state
     * and is only echoed back.
     */
    public void setUploadView(String file, final String type) {
        PostRequest<String> request = OkGo.<String>post("http://203.0.113.10:6100/api/file/open/oss/upload")
                .tag(this).params("file", new File(file));

        request.execute(new OkCallBack(){
            @Override
            public void onSuccess(Response<String> response) {

                Log.i("hhh", "nnnnnnnnnnnnn  "+response.body());
                if (response.body()!=null){
                    if (GsonUtil.GsonGetStatus(response.body())==1){
                        uploadView.setUpload(response.body(), type);
                    }else {
                        uploadView.setUploadFail(GsonUtil.getMsgFail(response.body()));
                    }

                }else {
                    uploadView.setUploadFail("请求失败请检查网络");
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Log.i("hhh", "ffffffffffff +code "+response.code());
                Log.i("hhh", "ffffffffffff  "+response.message());
                Log.i("hhh", "mmmmmmm + response.body  "+response.body());
                uploadView.setUploadFail("请求失败请检查网络");
            }
        });
    }

    /**
     * Like setUploadView, but sends type as an extra form field and echoes state back to the view
     * on success.
     */
    public void ossUpload(String file, String type, final String state){
        PostRequest<String> request = OkGo.<String>post("http://203.0.113.10:6100/api/file/open/oss/upload")
                .tag(this).params("file", new File(file)).params("type",type);

        request.execute(new OkCallBack(){
            @Override
            public void onSuccess(Response<String> response) {

                Log.i("hhh", "nnnnnnnnnnnnn  "+response.body());
                if (response.body()!=null){
                    if (GsonUtil.GsonGetStatus(response.body())==1){
                        uploadView.setUpload(response.body(), state);
                    }else {
                        uploadView.setUploadFail(GsonUtil.getMsgFail(response.body()));
                    }

                }else {
                    uploadView.setUploadFail("请求失败请检查网络");
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Log.i("hhh", "ffffffffffff +code "+response.code());
                Log.i("hhh", "ffffffffffff  "+response.message());
                Log.i("hhh", "mmmmmmm + response.body  "+response.body());
                uploadView.setUploadFail("请求失败请检查网络");
            }
        });
    }

}
