/*
 * Gets a device id from the server when none can be read locally. getUUid builds a signed,
 * encrypted request and reports either the uuid or an error message to its listener. getMEID wraps
 * it, saving the uuid to preferences before turning it into the meid passed to the caller's
 * Callback.
 */
package com.rallator.pyramidchain.pyramid;

import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.rallator.pyramidchain.PyramidChainApplication;
import com.rallator.pyramidchain.pyramid.base.Callback;
import com.rallator.pyramidchain.pyramid.base.entity.ResponseInfo;
import com.rallator.pyramidchain.pyramid.base.net.DataTransform;
import com.rallator.pyramidchain.pyramid.base.net.OkCallBack;
import com.rallator.pyramidchain.pyramid.base.net.UrlAddress;
import com.rallator.pyramidchain.pyramid.base.utils.CommUtils;
import com.rallator.pyramidchain.utils.GsonUtil;
import com.rallator.pyramidchain.utils.MD5Utils;
import com.rallator.pyramidchain.utils.PrefUtils;

/**
 * 设备标识：读不到本机设备号时，向服务端申请一个 uuid 作为设备号（meid）
 */
public class IMEIPresenter {

    public interface OnGetUUidListener {
        void onGetSuccess(String uuid);

        void onGetFailure(String msg);
    }

    /**
     * Asks the server for a uuid for this phone number; the request is signed like the other
     * register requests (net_type + encrypted data + md5(key + data + key)).
     */
    public static void getUUid(String key, String net_type, String phone, final OnGetUUidListener listener) {
        String data = UrlAddress.getUUID(phone);
        String enter_data = DataTransform.setEctInfo(data);
        // The signature covers the plain data, not the encrypted form, with key on both sides.
        String sign = MD5Utils.generateSign(key + data + key);
        // The three parts are joined with no separator and sent as the single form field "data".
        String result = net_type + enter_data + sign;

        OkGo.<String>post(UrlAddress.UUID)
                .params("data", result)
                .execute(new OkCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.i("hhh", "uuid  " + response.body());
                        // A missing body is reported like a network failure.
                        if (response.body() == null) {
                            listener.onGetFailure("请求失败请检查网络");
                        } else if (GsonUtil.GsonGetStatus(response.body()) == 1) {
                            ResponseInfo info = GsonUtil.GsonToBean(response.body(), ResponseInfo.class);
                            // The uuid is the response's data string; a body that does not parse
                            // gives null here.
                            String uuid = info != null ? info.getData() : null;
                            // An empty uuid counts as failure, so listeners only ever receive a
                            // non-empty one.
                            if (uuid == null || uuid.length() == 0) {
                                listener.onGetFailure("请求失败请检查网络");
                            } else {
                                listener.onGetSuccess(uuid);
                            }
                        } else {
                            // Any status other than 1 passes the server's own message to the
                            // listener.
                            listener.onGetFailure(GsonUtil.getMsgFail(response.body()));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        listener.onGetFailure("请求失败请检查网络");
                    }
                });
    }

    /**
     * Fetches a uuid (unsigned key, encrypt type "2"), keeps it as this device's id and hands the
     * resulting meid to the callback.
     */
    public static void getMEID(String phone, final Callback callback) {
        // With an empty key the sign is md5 of data alone, because "" + data + "" equals data.
        getUUid("", "2", phone, new OnGetUUidListener() {
            @Override
            public void onGetSuccess(String uuid) {
                // Saved before the callback runs, so code reacting to success can already read it
                // from preferences.
                PrefUtils.setUUid(PyramidChainApplication.getContext(), uuid);
                callback.onSuccess(CommUtils.generateIMEI(uuid));
            }

            @Override
            public void onGetFailure(String msg) {
                // Every failure uses code 0; only msg tells failures apart.
                callback.onFailure(0, msg);
            }
        });
    }
}
