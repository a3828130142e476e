/*
 * Callbacks a presenter uses to deliver QR-login scan results, scan failures and
 * login-confirmation responses to the screen.
 */
package com.rallator.pyramidchain.mvp.view;

import com.rallator.pyramidchain.mvp.base.BaseView;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;

public interface ConViews extends BaseView {

    void scanLogQrCode(BaseRSAResult baseBean);

    void setPubK();

    void scanLogQrCodeFailure(String msg, int errorType);

    void confirmLoginCallback(BaseRSAResult baseBean);
}
