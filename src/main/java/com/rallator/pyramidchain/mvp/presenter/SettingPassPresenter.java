/*
 * Drives the password screens: each public method turns user input into a request string through
 * ContentData, hands it to the model, and reports the outcome back to the view. Before
 * subscribing, the model's observable is composed with the RxTransformer built from the view, and
 * a BaseObserver splits the result into onSuccess and onFailure. Success goes to the view method
 * named like the caller. A failure in any of the three operations goes to the view's single
 * getRegiterFailure, with its message and code.
 */
package com.rallator.pyramidchain.mvp.presenter;

import com.rallator.pyramidchain.base.BasePresenter;
import com.rallator.pyramidchain.mvp.ContentData;
import com.rallator.pyramidchain.mvp.bean.RegisterPhoneCodeResponse;
import com.rallator.pyramidchain.mvp.contract.SettingPassContract;
import com.rallator.pyramidchain.mvp.model.SettingPassModel;
import com.rallator.pyramidchain.network.BaseObserver;
import com.rallator.pyramidchain.network.rx.RxTransformer;
import com.rallator.pyramidchain.utils.LogUtils;

public class SettingPassPresenter extends BasePresenter<SettingPassContract.SettingPassView, SettingPassContract.SettingPassModel> {

	public SettingPassPresenter(SettingPassContract.SettingPassView view) {
		// The model is created here rather than passed in, so each presenter owns its own
		// SettingPassModel instance.
		super(new SettingPassModel(), view);
	}
	// 设置密码
	public void getSettingPasscode(String pass) {
		String enStr = ContentData.getSettingPasscode(pass);
		mModel.getSettingPasscode(enStr).compose(RxTransformer.transformWithLoading(getView())).subscribe(new BaseObserver<RegisterPhoneCodeResponse>() {
			@Override
			public void onSuccess(RegisterPhoneCodeResponse response) {
				getView().getSettingPasscode(response);
				LogUtils.d("====", response.getMsg());
			}

			@Override
			public void onFailure(String msg, int code) {
				LogUtils.d("====" +  msg);
				getView().getRegiterFailure(msg, code);
			}
		});
	}
	//修改密码
	public void ChangePasscode(String oldpass,String newpass) {
		String enStr = ContentData.ChangePasscode(oldpass,newpass);
		mModel.ChangePasscode(enStr).compose(RxTransformer.transformWithLoading(getView())).subscribe(new BaseObserver<RegisterPhoneCodeResponse>() {
			@Override
			public void onSuccess(RegisterPhoneCodeResponse response) {
				getView().ChangePasscode(response);
				LogUtils.d("====", response.getMsg());
			}

			@Override
			public void onFailure(String msg, int code) {
				LogUtils.d("====" +  msg);
				getView().getRegiterFailure(msg, code);
			}
		});
	}
	// 重置密码
	public void resetPasscode(String pass) {
		// A reset request is built by the same ContentData.getSettingPasscode call used for
		// setting a password; only the model call differs.
		String enStr = ContentData.getSettingPasscode(pass);
		mModel.resetPasscode(enStr).compose(RxTransformer.transformWithLoading(getView())).subscribe(new BaseObserver<RegisterPhoneCodeResponse>() {
			@Override
			public void onSuccess(RegisterPhoneCodeResponse response) {
				getView().resetPasscode(response);
				LogUtils.d("====", response.getMsg());
			}

			@Override
			public void onFailure(String msg, int code) {
				LogUtils.d("====" +  msg);
				getView().getRegiterFailure(msg, code);
			}
		});
	}
}
