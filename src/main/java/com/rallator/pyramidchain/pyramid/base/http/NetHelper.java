/*
 * Packs request parameters into a single "data" entry: a timestamp is added under "secret", the
 * map is sorted by key and serialised to JSON, that JSON is passed through DataTransform, and a
 * signature over the JSON is appended. The returned value is "2", the transformed JSON and the
 * signature, concatenated with no separator.
 */
package com.rallator.pyramidchain.pyramid.base.http;

import com.rallator.pyramidchain.PyramidChainApplication;
import com.rallator.pyramidchain.pyramid.base.net.DataTransform;
import com.rallator.pyramidchain.pyramid.base.net.TimeStampUtils;
import com.rallator.pyramidchain.pyramid.base.storage.UserDataDao;
import com.rallator.pyramidchain.pyramid.base.storage.UserInfo;
import com.rallator.pyramidchain.utils.GsonTransition;
import com.rallator.pyramidchain.pyramid.base.utils.LogUtils;
import com.rallator.pyramidchain.utils.MD5Utils;
import com.rallator.pyramidchain.pyramid.base.utils.MapSortUtil;

import java.util.HashMap;
import java.util.Map;

public class NetHelper {
    private static final String TAG = NetHelper.class.getSimpleName();

    /**
     * Adds "secret" to the caller's map, so params must be non-null and writable, and any existing
     * "secret" entry is overwritten.
     */
    public static Map<String, String> getParams(Map<String, String> params) {
        params.put("secret", TimeStampUtils.getTimeStamp());
        UserDataDao dao = new UserDataDao(PyramidChainApplication.getContext());
        UserInfo mSelect = dao.getSelectCommon();
        // Sorting by key gives the same JSON for the same entries whatever their insertion order,
        // and the signature is computed over this string.
        String finalData = GsonTransition.setJson(MapSortUtil.sortMapByKey(params));
        LogUtils.i(TAG, "json =  " + finalData);

        String bigData = DataTransform.setEctInfo(finalData);
        LogUtils.i(TAG, "加密后的数据 =  " + bigData);

        // The user's AES key wraps the JSON on both sides before signing
        String finalOutMailData = "";
        // With no stored user the key is empty, so the signed text is the JSON alone, matching
        // getNoTokenParams.
        if (mSelect == null) {
            finalOutMailData = "";
        } else {
            finalOutMailData = mSelect.getAseKey();
        }
        String noSign = finalOutMailData + finalData + finalOutMailData;
        LogUtils.i(TAG, "md5之前的数据 =  " + finalData);
        String sign = MD5Utils.generateSign(noSign);
        LogUtils.i(TAG, "签名 =  " + sign);
        String finalPushData = "2" + bigData + sign;
        LogUtils.i(TAG, "最终参数 =  " + finalPushData);

        Map<String, String> paramsMap = new HashMap();
        paramsMap.put("data", finalPushData);
        return paramsMap;
    }

    /**
     * Runs the same steps as getParams without reading the stored user, so the signature always
     * covers finalData alone.
     */
    public static Map<String, String> getNoTokenParams(Map<String, String> params) {
        params.put("secret", TimeStampUtils.getTimeStamp());
        String finalData = GsonTransition.setJson(MapSortUtil.sortMapByKey(params));
        LogUtils.i(TAG, "json =  " + finalData);
        String bigData = DataTransform.setEctInfo(finalData);
        LogUtils.i(TAG, "加密后的数据 =  " + bigData);
        String finalOutMailData = "";
        String noSign = finalOutMailData + finalData + finalOutMailData;
        LogUtils.i(TAG, "md5之前的数据 =  " + noSign);
        String sign = MD5Utils.generateSign(noSign);
        LogUtils.i(TAG, "签名 =  " + sign);
        String finalPushData = "2" + bigData + sign;
        LogUtils.i(TAG, "最终参数 =  " + finalPushData);
        Map<String, String> paramsMap = new HashMap();
        paramsMap.put("data", finalPushData);
        return paramsMap;
    }
}
