/*
 * Callbacks delivering several record responses to the screen: login records, a second
 * login-record variant, a DataObjectBean record, notice-list text as a string, and failures.
 */
package com.rallator.pyramidchain.mvp.view;

import com.rallator.pyramidchain.mvp.base.BaseView;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.bean.DataObjectBean;

public interface RecorNewView extends BaseView {
    void getLoginRecord(BaseRSAResult baseRSAResult);

    void getLoginRecordGeRe(BaseRSAResult baseRSAResult);

    void getKaiPiaoRecord(DataObjectBean baseRSAResult);

    void getFailure(String msg, int errorType);

    void getNoticListNew(String result);
}
