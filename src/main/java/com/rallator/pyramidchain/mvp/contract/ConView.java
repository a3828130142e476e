/*
 * View callback that receives a phone number and a pwdold string on success.
 */
package com.rallator.pyramidchain.mvp.contract;

import com.rallator.pyramidchain.mvp.base.BaseView;

public interface ConView extends BaseView {


    void onSuccess(String phone,String pwdold);

}
