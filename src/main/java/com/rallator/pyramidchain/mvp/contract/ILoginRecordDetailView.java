/*
 * View contract whose single callback receives the collected state as a boolean.
 */
package com.rallator.pyramidchain.mvp.contract;

import com.rallator.pyramidchain.mvp.base.BaseView;

public interface ILoginRecordDetailView extends BaseView {
    /**
     * 设置收藏状态
     */
    void setColl(boolean collected);
}
