package com.rallator.pyramidchain.mvp.presenter;

import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.rallator.pyramidchain.base.BasePresenter;
import com.rallator.pyramidchain.mvp.ContentData;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.bean.RegisterInfoBean;
import com.rallator.pyramidchain.mvp.bean.RegisterPhoneCodeResponse;
import com.rallator.pyramidchain.mvp.contract.RegisterContract;
import com.rallator.pyramidchain.mvp.model.RegisterModel;
import com.rallator.pyramidchain.network.BaseObserver;
import com.rallator.pyramidchain.network.rx.RxTransformer;
import com.rallator.pyramidchain.pyramid.base.entity.ResponseInfo;
import com.rallator.pyramidchain.pyramid.base.net.DataTransform;
import com.rallator.pyramidchain.pyramid.base.net.OkCallBack;
import com.rallator.pyramidchain.pyramid.base.net.UrlAddress;
import com.rallator.pyramidchain.pyramid.base.utils.GsonUtil;
import com.rallator.pyramidchain.pyramid.base.utils.MD5Utils;
import com.rallator.pyramidchain.utils.LogUtils;

public class RegisterPresenter extends BasePresenter<RegisterContract.RegisterView, RegisterContract.RegisterModel> {

    public RegisterPresenter(RegisterContract.RegisterView baseView) {
        super(new RegisterModel(), baseView);
    }

    /**
     * 注册 获取验证码
     */
    public void getRegisPhonecode(String key, String net_type, String phoneNumber, String meid) {
        String data = UrlAddress.getRegCodeSMS(phoneNumber, meid);
        String enter_data = DataTransform.setEctInfo(data);
        String sign = MD5Utils.generateSign(key + data + key);
        String result = net_type + enter_data + sign;
        mModel.getPhonecode(result)
                .compose(RxTransformer.transformWithLoading(getView()))
                .subscribe(new BaseObserver<RegisterPhoneCodeResponse>() {
                    @Override
                    public void onSuccess(RegisterPhoneCodeResponse response) {
                        getView().getRegiterphonecode(response);
                        LogUtils.d("====", response.getMsg());
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        LogUtils.d("====" + msg);
                        getView().getRegiterFailure(msg, code);
                    }
                });


    }


    /**
     * 验证身份解绑
     */
    public void checkAndUnbundling(String phone, String faceUrl, String name, String cardNo, String meid, String deviceModel, String deviceVersion) {
        String data = ContentData.checkAndUnbundling(phone, faceUrl, name, cardNo, meid, deviceModel, deviceVersion);
        mModel.checkAndUnbundling(data)
                .compose(RxTransformer.transformWithLoading(getView()))
                .subscribe(new BaseObserver<RegisterInfoBean>() {
                    @Override
                    public void onSuccess(RegisterInfoBean response) {
                        getView().checkAndUnbundling(response);
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        LogUtils.d("====" + msg);
                        getView().getUnbundlingFailure(msg, code);
                    }
                });


    }

    /**
     * 修改密钥
     */
    public void updatePublicKey(String card, String publicX, String publicY) {
        String data = ContentData.updatePublicKey(card, publicX, publicY);
        mModel.updatePublicKey(data)
                .compose(RxTransformer.transformWithLoading(getView()))
                .subscribe(new BaseObserver<BaseRSAResult>() {
                    @Override
                    public void onSuccess(BaseRSAResult response) {
                        getView().updatePublicKey(response);

                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        LogUtils.d("====" + msg);
                        getView().updatePublicKeyFailure(msg, code);
                    }
                });


    }

    /**
     * 验证注册短信验证码
     */
    public void getRegisVerPhonecode(String key, String net_type, String phone, String meid, String phonecode, String cardNo, String name) {
        String data = UrlAddress.setVerifyCodeReg(phone, meid, phonecode, cardNo, name);
        String enter_data = DataTransform.setEctInfo(data);
        String sign = MD5Utils.generateSign(key + data + key);
        String result = net_type + enter_data + sign;
        LogUtils.d("============", data);
        mModel.getRegiterstr(result)
                .compose(RxTransformer.transformWithLoading(getView()))
                .subscribe(new BaseObserver<RegisterPhoneCodeResponse>() {
                    @Override
                    public void onSuccess(RegisterPhoneCodeResponse response) {
                        getView().getRegiterstr(response);
                        LogUtils.d("====", response.getMsg());

                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        LogUtils.d("====" + msg);
                        getView().getRegiterphonecodeFailure(msg, code);
                    }
                });


    }


    public void getUUIDStr(String key, String net_type, String phone) {
        String data = UrlAddress.getUUID(phone);
        String enter_data = DataTransform.setEctInfo(data);
        String sign = MD5Utils.generateSign(key + data + key);
        String result = net_type + enter_data + sign;

        OkGo.<String>post("http://203.0.113.18:6100/api/operator/normal/operator/getUUId")
                .params("data", result)
                .execute(new OkCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.i("hhh", "nnnnnnnnnnnnn  " + response.body());
                        if (response.body() != null) {
                            if (GsonUtil.GsonGetStatus(response.body()) == 1) {
                                ResponseInfo responseInfo = GsonUtil.GsonToBean(response.body(), ResponseInfo.class);
                                if (responseInfo != null) {
                                    String str = responseInfo.getData();
                                    getView().getUUIdStr(str);
                                }
                            } else {
                                getView().getUUIdStrFailure(GsonUtil.getMsgFail(response.body()), 0);
                            }
                        } else {
                            getView().getUUIdStrFailure("请求失败请检查网络", 0);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.i("hhh", "ffffffffffff  " + response.message());
                        Log.i("hhh", "mmmmmmm + response.body  " + response.body());
                        getView().getUUIdStrFailure("请求失败请检查网络", 0);
                    }
                });


    }

    public void LoginTIM() {

        String data = ContentData.getCollectList();
        mModel.LoginTIM(data)
                .compose(RxTransformer.transformWithLoading(getView()))
                .subscribe(new BaseObserver<BaseRSAResult>() {
                    @Override
                    public void onSuccess(BaseRSAResult response) {
                        getView().LoginTIM(response);
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        LogUtils.d("====" + msg);
                        getView().getFailure(msg, code);
                    }
                });


    }
}
