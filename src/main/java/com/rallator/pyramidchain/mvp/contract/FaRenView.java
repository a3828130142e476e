/*
 * View contract that receives a RegisterPhoneCodeResponse on success, or a message and numeric
 * code on failure.
 */
package com.rallator.pyramidchain.mvp.contract;

import com.rallator.pyramidchain.mvp.base.BaseView;
import com.rallator.pyramidchain.mvp.bean.RegisterPhoneCodeResponse;

public interface FaRenView extends BaseView {
    public void geLagalRegistercode(RegisterPhoneCodeResponse baseResponse);
    public void getRegiterFailure(String s, int code);
}
