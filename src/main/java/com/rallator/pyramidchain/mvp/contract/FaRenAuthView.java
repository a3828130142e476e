/*
 * View contract with two callbacks, listAll and qryChargeComInfoVo, each given a BaseRSAResult.
 */
package com.rallator.pyramidchain.mvp.contract;

import com.rallator.pyramidchain.mvp.base.BaseView;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;

public interface FaRenAuthView extends BaseView {

    public void listAll(BaseRSAResult baseResponse);
    public void qryChargeComInfoVo(BaseRSAResult baseResponse);
}
