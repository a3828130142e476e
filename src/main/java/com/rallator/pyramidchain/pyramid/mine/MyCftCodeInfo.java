package com.rallator.pyramidchain.pyramid.mine;

import com.rallator.pyramidchain.mvp.bean.BaseQrCodeResult;

/**
 * Certificate QR code reply; the same shape as BaseQrCodeResult (data.key and data.qrCode).
 */
public class MyCftCodeInfo extends BaseQrCodeResult {
}
