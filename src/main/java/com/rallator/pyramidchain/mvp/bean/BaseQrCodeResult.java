package com.rallator.pyramidchain.mvp.bean;

/**
 * QR code reply: the Base64 image of the code and the key it was issued under. The plain reply
 * carries them in data; the SM4 payload, once decrypted, carries key and qrCode at the top.
 */
public class BaseQrCodeResult extends BaseBean {
    private String key;
    private String qrCode;
    private DataBean data;

    public String getKey() {
        return key;
    }

    public String getQrCode() {
        return qrCode;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String key;
        private String qrCode;

        public String getKey() {
            return key;
        }

        public String getQrCode() {
            return qrCode;
        }
    }
}
