/*
 * Callbacks delivering a login-record response, or a failure message with its error type, to the
 * screen.
 */
package com.rallator.pyramidchain.mvp.view;

import com.rallator.pyramidchain.mvp.base.BaseView;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;

public interface RecorDetailView extends BaseView {
    void getLoginRecord(BaseRSAResult baseRSAResult);

    void getFailure(String msg, int errorType);
}
