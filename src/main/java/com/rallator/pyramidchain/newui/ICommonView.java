/*
 * Callbacks a presenter uses to hand a view two kinds of response text or a failure message.
 */
package com.rallator.pyramidchain.newui;

import com.rallator.pyramidchain.mvp.base.BaseView;

public interface ICommonView extends BaseView {
    void reqData(String responsInfo);
    void getFailure(String e);
    void reqData2(String responsInfo);

    @Override
    void showNoData();
}
