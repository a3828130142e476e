/*
 * View contract that receives a RegisterInfoBean on success or a message string on failure.
 */
package com.rallator.pyramidchain.mvp.contract;

import com.rallator.pyramidchain.mvp.base.BaseView;
import com.rallator.pyramidchain.mvp.bean.RegisterInfoBean;

public interface IdentifyUploadInfoView  extends BaseView {
    void setData(RegisterInfoBean registerInfoBean);
    void setDataFail(String msg);
}
