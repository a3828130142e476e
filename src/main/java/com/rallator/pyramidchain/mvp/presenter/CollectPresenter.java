/*
 * Loads, deletes and sorts the user's collection. Each method builds a body with ContentData,
 * sends it through CollectModel with the loading transformer, and passes the raw BaseRSAResult to
 * the view. A failed list load is reported through the general getFailure, while delete and sort
 * each have a failure callback of their own.
 */
package com.rallator.pyramidchain.mvp.presenter;

import com.rallator.pyramidchain.base.BasePresenter;
import com.rallator.pyramidchain.mvp.ContentData;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.contract.CollectContract;
import com.rallator.pyramidchain.mvp.model.CollectModel;
import com.rallator.pyramidchain.network.BaseObserver;
import com.rallator.pyramidchain.network.rx.RxTransformer;

/**
 * @des 我的收藏Presenter层
 */
public class CollectPresenter extends BasePresenter<CollectContract.CollectView, CollectContract.CollectModel> {

    public CollectPresenter(CollectContract.CollectView view) {
        super(new CollectModel(), view);
    }

    /**
     * Takes no input; the body is the same no-argument ContentData.getCollectList that
     * AddclerkPresenter.selectEmpowerRemarks sends.
     */
    public void getCollectList() {
        String json = ContentData.getCollectList();
        mModel.getCollectList(json)
                .compose(RxTransformer.transformWithLoading(getView()))
                .subscribe(new BaseObserver<BaseRSAResult>() {
                    @Override
                    public void onSuccess(BaseRSAResult response) {
                        getView().getCollectList(response);
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        getView().getFailure(msg, code);
                    }

                });
    }

    /**
     * Removes one entry by its collectionId. The list is not reloaded here, so any refresh after a
     * successful delete is left to the view.
     */
    public void getDelectCollectList(String collectionId) {
        String json = ContentData.getDelectCollectList(collectionId);
        mModel.getDelectCollectList(json)
                .compose(RxTransformer.transformWithLoading(getView()))
                .subscribe(new BaseObserver<BaseRSAResult>() {
                    @Override
                    public void onSuccess(BaseRSAResult response) {
                        getView().getDelectCollectList(response);
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        getView().getDelectCollectListFailure(msg, code);
                    }

                });
    }

    /**
     * Takes a single collectionId string, which ContentData.getCollectListsort turns into the
     * body. As with delete, the reply reaches the view unparsed.
     */
    public void getCollectListsort(String collectionId) {
        String json = ContentData.getCollectListsort(collectionId);
        mModel.getCollectListsort(json)
                .compose(RxTransformer.transformWithLoading(getView()))
                .subscribe(new BaseObserver<BaseRSAResult>() {
                    @Override
                    public void onSuccess(BaseRSAResult response) {
                        getView().getCollectListsort(response);
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        getView().getCollectListsortFailure(msg, code);
                    }

                });
    }

}
