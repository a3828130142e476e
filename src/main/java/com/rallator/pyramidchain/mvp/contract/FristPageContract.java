package com.rallator.pyramidchain.mvp.contract;

import com.rallator.pyramidchain.base.BaseModel;
import com.rallator.pyramidchain.base.BaseView;
import com.rallator.pyramidchain.mvp.bean.BannerBaen;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.bean.CollectNewBean;
import com.rallator.pyramidchain.mvp.bean.NoticeBaen;
import com.rallator.pyramidchain.mvp.bean.ServiceBaen;

import io.reactivex.Observable;

import java.util.List;

/**
 * The three QR-code methods match CaptureContract by name and signature. Notices and services use
 * their own bean types instead.
 */
public interface FristPageContract {
    interface FristPageView extends BaseView {
        void getFailure(String msg, int type);

        void getScanQrCode(BaseRSAResult result);

        void scanManageLogQrCode(BaseRSAResult result);

        void scanManageLogQrCodeFailure(String msg, int type);

        void scanLogQrCode(BaseRSAResult result);

        void scanLogQrCodeFailure(String msg, int type);

        void getNoticList(NoticeBaen noticeBaen);

        /**
         * The view receives only the DataBean list, so ServiceBaen is unwrapped before it reaches
         * this callback.
         */
        void getService(List<ServiceBaen.DataBean> data);

        // The callbacks below belong to the home tab (NewFirstPageFragment); the older FristPageFragment
        // implements none of them, so they default to doing nothing there.

        /**
         * Face-checked scan answer; key is the scanned code's type. Views without this form get the
         * one-argument callback.
         */
        default void getScanQrCode(BaseRSAResult result, String key) {
            getScanQrCode(result);
        }

        default void getHomeData(List<CollectNewBean> data) {
        }

        /**
         * News (information) list for the home feed.
         */
        default void selectInformation(NoticeBaen baen) {
        }

        /**
         * Content of a third-party sign / seal code, still SM4 encrypted.
         */
        default void onSuccess(String data) {
        }

        default void rotationlist(BannerBaen baen) {
        }
    }

    interface FristPageModel extends BaseModel {
        Observable<BaseRSAResult> getScanQrCode(String rsaContent);

        Observable<BaseRSAResult> scanManageLogQrCode(String rsaContent);

        Observable<BaseRSAResult> scanLogQrCode(String rsaContent);

        /**
         * This takes notice, type and page as three separate strings rather than one rsaContent,
         * and it emits NoticeBaen instead of BaseRSAResult.
         */
        Observable<NoticeBaen> getNoticList(String notice, String type, String page);

        /**
         * This is the only request here that takes no argument.
         */
        Observable<ServiceBaen> getService();
    }
}
