/*
 * Callbacks UploadImgCheckPresent drives: each success method receives the response plus the
 * caller's code echoed back, and setCheckFaceFail receives the error message of any failed
 * request.
 */
package com.rallator.pyramidchain.mvp.view;

import com.rallator.pyramidchain.mvp.base.BaseView;
import com.rallator.pyramidchain.mvp.bean.BaseBean;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;

public interface UploadImgCheckView extends BaseView {
    void setCheckFace(BaseBean baseBean, String code);

    void setCheckFaceFail(String msg);

    void getContrastcode(BaseRSAResult baseBean, String code);

    void getContrastcodeFa(BaseRSAResult baseRSAResult, String code);
}
