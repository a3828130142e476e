package com.rallator.pyramidchain.mvp.contract;

import com.rallator.pyramidchain.base.BaseModel;
import com.rallator.pyramidchain.base.BaseView;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.bean.UpdateVersionInfo;

import io.reactivex.Observable;

/**
 * Every model call takes one rsaContent string and emits a BaseRSAResult. The view gets the
 * version answer of AboutPresenter.getVersion, or its failure message.
 */
public interface AboutContract {
    interface AboutView extends BaseView {
        void getVersion(UpdateVersionInfo version);

        void getVersionFail(String msg);
    }

    interface AboutModel extends BaseModel {
        Observable<BaseRSAResult> getVersionUpdate(String rsaContent);
    }
}
