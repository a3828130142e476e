/*
 * View contract adding one callback, setColl, which receives a boolean collect flag.
 */
package com.rallator.pyramidchain.ui.record;

import com.rallator.pyramidchain.base.BaseView;

interface ILoginRecordDetailView extends BaseView {
    //收藏
    void setColl(boolean isCollect);
}
