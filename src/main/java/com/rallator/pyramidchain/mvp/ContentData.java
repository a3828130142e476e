/*
 * Builds the request bodies for the app's server calls, one string per call. Every public builder
 * follows the same pipeline: put the call's fields and a fresh timestamp under "secret" into a
 * HashMap, sort it by key, serialize it to JSON, pass that JSON through DataTransform.setEctInfo,
 * sign the JSON wrapped on both sides by a key string with MD5Utils.generateSign, and return the
 * marker "2", the transformed data and the sign joined together. Most builders read the key from
 * SPUtils.getAES(), while the few marked as not logged in use an empty key. sm4JieMi works in the
 * other direction, turning hex text back into a string with a key stored under "loginAppAseKey".
 * All methods are static and the class holds no fields, so no state carries over between calls.
 */
package com.rallator.pyramidchain.mvp;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.rallator.pyramidchain.pyramid.base.net.DataTransform;
import com.rallator.pyramidchain.pyramid.base.net.TimeStmpUtils;
import com.rallator.pyramidchain.utils.GsonTransition;
import com.rallator.pyramidchain.utils.MD5Utils;
import com.rallator.pyramidchain.utils.MapKeyComparator;
import com.rallator.pyramidchain.pyramid.base.utils.MapSortUtil;
import com.rallator.pyramidchain.utils.LogUtils;
import com.rallator.pyramidchain.utils.SPUtils;
import com.rallator.pyramidchain.utils.sm.sm4.SM4Helper;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.bouncycastle.util.encoders.Hex;

/**
 * 获取字段数据类：拼装加密并签名后的请求参数
 */
public class ContentData {

    /**
     * 常用查询接口
     */
    public static String getCollectList() {
        // The key is read on every call and never cached, so a key that SPUtils stores later is
        // used by the next request with no reset here. In this method ket feeds only the sign and
        // never enters req_json or enter_data.
        String ket = SPUtils.getAES();
        // This marker goes first in the result. Every builder in this class uses the same value
        // "2", so every result begins with that one character.
        String net_type = "2";
        Map<String, String> map = new HashMap<>();
        // A new value from TimeStmpUtils is fetched on each call, so two calls with the same
        // arguments give different JSON and a different sign unless the timestamps are equal. The
        // entry also means the map is never empty, so key sorting always has something to sort.
        map.put("secret", TimeStmpUtils.getTimeStamp());
        // HashMap iteration order is unspecified, so the map is sorted before it is serialized.
        // The sign below covers this exact string, so the keys must come out in a fixed order: any
        // change in key order, spacing or escaping changes the sign.
        String req_json = GsonTransition.setJson(MapSortUtil.sortMapByKey(map));
        // enter_data is derived from req_json, but the sign on the next line is taken over
        // req_json itself. Both steps must receive the identical string.
        String enter_data = DataTransform.setEctInfo(req_json);
        // The key is placed on both sides of the JSON before signing. With a key k and JSON
        // {"secret":"t"}, the text passed in is k{"secret":"t"}k.
        String sign = MD5Utils.generateSign(ket + req_json + ket);
        // The three parts are joined with no separator, so nothing in the string marks where each
        // part ends. For example, marker "2", data "ABC" and sign "XYZ" give "2ABCXYZ". Keep this
        // order whenever one of the parts changes.
        String result = net_type + enter_data + sign;
        return result;
    }

    /**
     * 添加常用
     */
    public static String getAddCollect(String url, String word, String userid) {
        // Same pipeline as getCollectList with three caller fields added. The values go into the
        // map unchanged and are not checked, so a null argument reaches GsonTransition as it is.
        String ket = SPUtils.getAES();
        String net_type = "2";
        Map<String, String> map = new HashMap<>();
        map.put("url", url);
        map.put("word", word);
        map.put("userid", userid);
        // The timestamp is put last here, but the order of the put calls has no effect because the
        // map is sorted by key before serialization.
        map.put("secret", TimeStmpUtils.getTimeStamp());
        String req_json = GsonTransition.setJson(MapSortUtil.sortMapByKey(map));
        String enter_data = DataTransform.setEctInfo(req_json);
        String sign = MD5Utils.generateSign(ket + req_json + ket);
        String result = net_type + enter_data + sign;
        return result;
    }

    /**
     * 设备管理列表接口
     */
    public static String getEquipmentList(String code) {
        // Same signed pipeline with a single caller field, "code". Builders differ only in the set
        // of put calls, so changing a request's fields means editing only those lines and leaving
        // the steps after them as they are.
        String ket = SPUtils.getAES();
        String net_type = "2";
        Map<String, String> map = new HashMap<>();
        map.put("secret", TimeStmpUtils.getTimeStamp());
        map.put("code", code);
        String req_json = GsonTransition.setJson(MapSortUtil.sortMapByKey(map));
        String enter_data = DataTransform.setEctInfo(req_json);
        String sign = MD5Utils.generateSign(ket + req_json + ket);
        String result = net_type + enter_data + sign;
        return result;
    }

    /**
     * 设置查看授权二维码验证码
     *
     * @param pass
     */
    public static String getSettingPasscode(String pass) {
        // The password goes into the JSON as given and so is part of both the transformed data and
        // the signed text. This builder and getLogincode write the same field set, "password" and
        // the timestamp.
        String ket = SPUtils.getAES();
        String net_type = "2";
        Map<String, String> map = new HashMap<>();
        map.put("secret", TimeStmpUtils.getTimeStamp());
        map.put("password", pass);
        String req_json = GsonTransition.setJson(MapSortUtil.sortMapByKey(map));
        String enter_data = DataTransform.setEctInfo(req_json);
        String sign = MD5Utils.generateSign(ket + req_json + ket);
        String result = net_type + enter_data + sign;
        return result;
    }

    /**
     * 设置登录密码
     *
     * @param pass
     */
    public static String getLogincode(String pass) {
        // Same fields as getSettingPasscode, so for the same password and timestamp both return
        // the identical string. Nothing in the result tells the two apart.
        String ket = SPUtils.getAES();
        String net_type = "2";
        Map<String, String> map = new HashMap<>();
        map.put("secret", TimeStmpUtils.getTimeStamp());
        map.put("password", pass);
        String req_json = GsonTransition.setJson(MapSortUtil.sortMapByKey(map));
        String enter_data = DataTransform.setEctInfo(req_json);
        String sign = MD5Utils.generateSign(ket + req_json + ket);
        String result = net_type + enter_data + sign;
        return result;
    }

    /**
     * 个人认证详情
     */
    public static String getPersonAuth(String userid) {
        // The JSON key is "userId" with a capital I, although the parameter is lowercase. The key
        // spelling is part of the signed text, so renaming it changes the request.
        String ket = SPUtils.getAES();
        String net_type = "2";
        Map<String, String> map = new HashMap<>();
        map.put("secret", TimeStmpUtils.getTimeStamp());
        map.put("userId", userid);
        String req_json = GsonTransition.setJson(MapSortUtil.sortMapByKey(map));
        String enter_data = DataTransform.setEctInfo(req_json);
        String sign = MD5Utils.generateSign(ket + req_json + ket);
        String result = net_type + enter_data + sign;
        return result;
    }


    /**
     * 个人/法人认证列表
     */
    public static String getPersonAuthList(String userid, String page, String size) {
        // page and size are Strings in a String map, so they are written as quoted JSON strings
        // such as "1" and "10", not as numbers.
        String ket = SPUtils.getAES();
        String net_type = "2";
        Map<String, String> map = new HashMap<>();
        map.put("secret", TimeStmpUtils.getTimeStamp());
        map.put("userId", userid);
        map.put("page", page);
        map.put("size", size);
        String req_json = GsonTransition.setJson(MapSortUtil.sortMapByKey(map));
        String enter_data = DataTransform.setEctInfo(req_json);
        String sign = MD5Utils.generateSign(ket + req_json + ket);
        String result = net_type + enter_data + sign;
        return result;
    }


    /**
     * 法人认证详情
     */
    public static String getLegalPersonAuth(String userid, String page, String size) {
        // Writes the same field set as getPersonAuthList: userId, page, size and the timestamp.
        // For equal inputs and timestamp the two return the same string.
        String ket = SPUtils.getAES();
        String net_type = "2";
        Map<String, String> map = new HashMap<>();
        map.put("secret", TimeStmpUtils.getTimeStamp());
        map.put("userId", userid);
        map.put("page", page);
        map.put("size", size);
        String req_json = GsonTransition.setJson(MapSortUtil.sortMapByKey(map));
        String enter_data = DataTransform.setEctInfo(req_json);
        String sign = MD5Utils.generateSign(ket + req_json + ket);
        String result = net_type + enter_data + sign;
        return result;
    }

    /**
     * 授权列表（分页）
     *
     * @param page
     * @param size
     */
    public static String getWarrant(String page, String size) {
        // A paged request with no user field. page and size stay strings, and the stored key signs
        // the body.
        String ket = SPUtils.getAES();
        String net_type = "2";
        Map<String, String> map = new HashMap<>();
        map.put("secret", TimeStmpUtils.getTimeStamp());
        map.put("page", page);
        map.put("size", size);
        String req_json = GsonTransition.setJson(MapSortUtil.sortMapByKey(map));
        String enter_data = DataTransform.setEctInfo(req_json);
        String sign = MD5Utils.generateSign(ket + req_json + ket);
        String result = net_type + enter_data + sign;
        return result;
    }

    /**
     * 登录验证码
     *
     * @param phone
     */
    public static String getLoginPasscode(String phone) {
        // The phone number is the only caller field. As in most builders here, the sign key comes
        // from SPUtils.getAES().
        String ket = SPUtils.getAES();
        String net_type = "2";
        Map<String, String> map = new HashMap<>();
        map.put("secret", TimeStmpUtils.getTimeStamp());
        map.put("phone", phone);
        String req_json = GsonTransition.setJson(MapSortUtil.sortMapByKey(map));
        String enter_data = DataTransform.setEctInfo(req_json);
        String sign = MD5Utils.generateSign(ket + req_json + ket);
        String result = net_type + enter_data + sign;
        return result;
    }

    /**
     * 人脸比对接口（未登录，签名不带密钥）
     */
    public static String getContrastcode(String name, String phone, String cardNo, String faceUrl, String meid) {
        // ket is empty here, so ket + req_json + ket equals req_json and no stored value is read
        // to build this request.
        String ket = "";
        String net_type = "2";
        Map<String, String> map = new HashMap<>();
        map.put("secret", TimeStmpUtils.getTimeStamp());
        map.put("name", name);
        map.put("phone", phone);
        map.put("cardNo", cardNo);
        map.put("faceUrl", faceUrl);
        map.put("meid", meid);
        String req_json = GsonTransition.setJson(MapSortUtil.sortMapByKey(map));
        LogUtils.d("=====1111", req_json);
        String enter_data = DataTransform.setEctInfo(req_json);
        String sign = MD5Utils.generateSign(ket + req_json + ket);
        String result = net_type + enter_data + sign;
        return result;
    }

    /**
     * 注册机关法人
     */
    public static String geLagalRegistercode(String enterpriseUrl, String entName, String license, String entType, String regTime, String validTime, String scope, String entAddress, String corporation, String corPhone, String corNo, String office, String regCapital) {
        // Thirteen caller fields plus the timestamp make up this request, all held as strings.
        // Because the map is sorted before serialization, the order of the put calls below does
        // not affect the output.
        String ket = SPUtils.getAES();
        String net_type = "2";
        Map<String, String> map = new HashMap<>();
        map.put("secret", TimeStmpUtils.getTimeStamp());
        map.put("enterpriseUrl", enterpriseUrl);
        map.put("entName", entName);
        map.put("license", license);
        map.put("entType", entType);
        map.put("regTime", regTime);
        map.put("validTime", validTime);
        map.put("scope", scope);
        map.put("entAddress", entAddress);
        map.put("corporation", corporation);
        map.put("corPhone", corPhone);
        map.put("corNo", corNo);
        map.put("office", office);
        LogUtils.d("登记机关===", office);
        map.put("regCapital", regCapital);
        String req_json = GsonTransition.setJson(MapSortUtil.sortMapByKey(map));
        String enter_data = DataTransform.setEctInfo(req_json);
        String sign = MD5Utils.generateSign(ket + req_json + ket);
        String result = net_type + enter_data + sign;
        return result;
    }


    /**
     * 查个人二维码
     */
    public static String getPersonQrcode() {
        // There is no caller input. cardId and empowerId are sent as empty strings and cardType as
        // the fixed "001", so all three keys are still present in the JSON and covered by the
        // sign.
        String ket = SPUtils.getAES();
        String net_type = "2";
        Map<String, String> map = new HashMap<>();
        map.put("secret", TimeStmpUtils.getTimeStamp());
        map.put("cardId", "");
        map.put("empowerId", "");
        map.put("cardType", "001");
        String req_json = GsonTransition.setJson(MapSortUtil.sortMapByKey(map));
        String enter_data = DataTransform.setEctInfo(req_json);
        String sign = MD5Utils.generateSign(ket + req_json + ket);
        String result = net_type + enter_data + sign;
        return result;
    }


    /**
     * 查别人二维码
     */
    public static String getOtherPersonQrcode(String userId, String cardId, String code, String empowerId, String sceneType) {
        // cardType is fixed to "010" whatever the arguments are. The other five fields come
        // straight from the caller.
        String ket = SPUtils.getAES();
        String net_type = "2";
        Map<String, String> map = new HashMap<>();
        map.put("secret", TimeStmpUtils.getTimeStamp());
        map.put("userId", userId);
        map.put("cardId", cardId);
        map.put("code", code);
        map.put("empowerId", empowerId);
        map.put("sceneType", sceneType);
        map.put("cardType", "010");
        String req_json = GsonTransition.setJson(MapSortUtil.sortMapByKey(map));
        LogUtils.d("-----别人二维码", req_json);
        String enter_data = DataTransform.setEctInfo(req_json);
        String sign = MD5Utils.generateSign(ket + req_json + ket);
        String result = net_type + enter_data + sign;
        return result;
    }


    /**
     * 查法人二维码
     */
    public static String getLegalPersonQrcode(String userId, String cardId, String code, String empowerId, String sceneType) {
        // cardType is fixed to "010" here as well. The JSON is logged and then goes through the
        // same transform and sign steps as the other builders.
        String ket = SPUtils.getAES();
        String net_type = "2";
        Map<String, String> map = new HashMap<>();
        map.put("secret", TimeStmpUtils.getTimeStamp());
        map.put("userId", userId);
        map.put("cardId", "");
        map.put("code", code);
        map.put("empowerId", empowerId);
        map.put("sceneType", "");
        map.put("cardType", "010");
        String req_json = GsonTransition.setJson(MapSortUtil.sortMapByKey(map));
        LogUtils.d("-----法人二维码", req_json);
        String enter_data = DataTransform.setEctInfo(req_json);
        String sign = MD5Utils.generateSign(ket + req_json + ket);
        String result = net_type + enter_data + sign;
        return result;
    }

    /**
     * 删除常用
     */
    public static String getDelectCollectList(String collectionId) {
        // Sends collectionId with the timestamp. getCollectListsort writes the same field set, so
        // both return the same string for the same id and timestamp.
        String ket = SPUtils.getAES();
        String net_type = "2";
        Map<String, String> map = new HashMap<>();
        map.put("secret", TimeStmpUtils.getTimeStamp());
        map.put("collectionId", collectionId);
        String req_json = GsonTransition.setJson(MapSortUtil.sortMapByKey(map));
        String enter_data = DataTransform.setEctInfo(req_json);
        String sign = MD5Utils.generateSign(ket + req_json + ket);
        String result = net_type + enter_data + sign;
        return result;
    }

    /**
     * 更改常用的顺序
     */
    public static String getCollectListsort(String collectionId) {
        // Same fields as getDelectCollectList. Only the method name separates the two builders.
        String ket = SPUtils.getAES();
        String net_type = "2";
        Map<String, String> map = new HashMap<>();
        map.put("secret", TimeStmpUtils.getTimeStamp());
        map.put("collectionId", collectionId);
        String req_json = GsonTransition.setJson(MapSortUtil.sortMapByKey(map));
        String enter_data = DataTransform.setEctInfo(req_json);
        String sign = MD5Utils.generateSign(ket + req_json + ket);
        String result = net_type + enter_data + sign;
        return result;
    }

    /**
     * 查询卡包详情接口
     */
    public static String selectCardDetails(String card) {
        // The single caller field is written under "card". getSelectDelegatee writes its argument
        // under this same key.
        String ket = SPUtils.getAES();
        String net_type = "2";
        Map<String, String> map = new HashMap<>();
        map.put("secret", TimeStmpUtils.getTimeStamp());
        map.put("card", card);
        String req_json = GsonTransition.setJson(MapSortUtil.sortMapByKey(map));
        String enter_data = DataTransform.setEctInfo(req_json);
        String sign = MD5Utils.generateSign(ket + req_json + ket);
        String result = net_type + enter_data + sign;
        return result;
    }

    /**
     * 按授权ID拼装请求
     */
    public static String empowerId(String empowerId) {
        // The argument is stored under "empowerId", next to the timestamp. The method takes its
        // name from that key.
        String ket = SPUtils.getAES();
        String net_type = "2";
        Map<String, String> map = new HashMap<>();
        map.put("secret", TimeStmpUtils.getTimeStamp());
        map.put("empowerId", empowerId);
        String req_json = GsonTransition.setJson(MapSortUtil.sortMapByKey(map));
        String enter_data = DataTransform.setEctInfo(req_json);
        String sign = MD5Utils.generateSign(ket + req_json + ket);
        String result = net_type + enter_data + sign;
        return result;
    }

    /**
     * 查询被授权人
     */
    public static String getSelectDelegatee(String empowerId) {
        // The argument named empowerId is written under the key "card", so for the same value the
        // JSON matches what selectCardDetails produces.
        String ket = SPUtils.getAES();
        String net_type = "2";
        Map<String, String> map = new HashMap<>();
        map.put("secret", TimeStmpUtils.getTimeStamp());
        map.put("card", empowerId);
        String req_json = GsonTransition.setJson(MapSortUtil.sortMapByKey(map));
        String enter_data = DataTransform.setEctInfo(req_json);
        String sign = MD5Utils.generateSign(ket + req_json + ket);
        String result = net_type + enter_data + sign;
        return result;
    }

    /**
     * 添加授权
     */
    public static String getInsertEmpower(String startTime, String endTime, String remarks, String matter,
                                          String authName, String authCompany, String delegateCard, String delegatePhone
            , String card, String cardType, String empowerIdentity, String identity, String checkId, String userId
    ) {
        // Fourteen caller fields plus the timestamp. The sorted JSON is logged and then passed
        // unchanged to the transform and sign steps.
        String ket = SPUtils.getAES();
        String net_type = "2";
        Map<String, String> map = new HashMap<>();
        map.put("secret", TimeStmpUtils.getTimeStamp());
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("remarks", remarks);
        map.put("matter", matter);
        map.put("authName", authName);
        map.put("authCompany", authCompany);
        map.put("delegateCard", delegateCard);
        map.put("delegatePhone", delegatePhone);
        map.put("card", card);
        map.put("cardType", cardType);
        map.put("empowerIdentity", empowerIdentity);
        map.put("identity", identity);
        map.put("checkId", checkId);
        map.put("userId", userId);
        String req_json = GsonTransition.setJson(MapSortUtil.sortMapByKey(map));
        LogUtils.d("====1111", req_json);
        String enter_data = DataTransform.setEctInfo(req_json);
        String sign = MD5Utils.generateSign(ket + req_json + ket);
        String result = net_type + enter_data + sign;
        return result;
    }

    /**
     * 设备管理人脸比对接口
     */
    public static String getCheck(String name, String phone, String cardNo, String faceUrl, String meid) {
        // Same five fields as getContrastcode, but signed with the key from SPUtils.getAES(). For
        // the same inputs and timestamp the two results differ only in their sign part.
        String ket = SPUtils.getAES();
        String net_type = "2";
        Map<String, String> map = new HashMap<>();
        map.put("secret", TimeStmpUtils.getTimeStamp());
        map.put("name", name);
        map.put("phone", phone);
        map.put("cardNo", cardNo);
        map.put("faceUrl", faceUrl);
        map.put("meid", meid);
        String req_json = GsonTransition.setJson(MapSortUtil.sortMapByKey(map));
        String enter_data = DataTransform.setEctInfo(req_json);
        String sign = MD5Utils.generateSign(ket + req_json + ket);
        String result = net_type + enter_data + sign;
        return result;
    }

    /**
     * 删除设备管理接口
     */
    public static String DelectEquipment(String meid, String phone) {
        // Sends the meid and phone pair. insterAccessRecords sends the same pair under the same
        // keys.
        String ket = SPUtils.getAES();
        String net_type = "2";
        Map<String, String> map = new HashMap<>();
        map.put("secret", TimeStmpUtils.getTimeStamp());
        map.put("meid", meid);
        map.put("phone", phone);
        String req_json = GsonTransition.setJson(MapSortUtil.sortMapByKey(map));
        String enter_data = DataTransform.setEctInfo(req_json);
        String sign = MD5Utils.generateSign(ket + req_json + ket);
        String result = net_type + enter_data + sign;
        return result;
    }

    /**
     * 更改登录密码
     *
     * @param oldpass
     * @param newpass
     */
    public static String ChangePasscode(String oldpass, String newpass) {
        // Both passwords travel in one request, under the camel-case keys "oldPassword" and
        // "newPassword".
        String ket = SPUtils.getAES();
        String net_type = "2";
        Map<String, String> map = new HashMap<>();
        map.put("secret", TimeStmpUtils.getTimeStamp());
        map.put("oldPassword", oldpass);
        map.put("newPassword", newpass);
        String req_json = GsonTransition.setJson(MapSortUtil.sortMapByKey(map));
        String enter_data = DataTransform.setEctInfo(req_json);
        String sign = MD5Utils.generateSign(ket + req_json + ket);
        String result = net_type + enter_data + sign;
        return result;
    }


    /**
     * 查看个人信息
     *
     * @param userId
     */
    public static String getPersonInfo(String userId) {
        // A single userId field under "userId", the same body shape getPersonAuth builds.
        String ket = SPUtils.getAES();
        String net_type = "2";
        Map<String, String> map = new HashMap<>();
        map.put("secret", TimeStmpUtils.getTimeStamp());
        map.put("userId", userId);
        String req_json = GsonTransition.setJson(MapSortUtil.sortMapByKey(map));
        String enter_data = DataTransform.setEctInfo(req_json);
        String sign = MD5Utils.generateSign(ket + req_json + ket);
        String result = net_type + enter_data + sign;
        return result;
    }


    /**
     * 获取卡包输墨二维码
     *
     * @param key
     */
    public static String getShowNotes(String key) {
        // "key" is the only caller field. getScanQrCode builds the identical body for the same key
        // and timestamp.
        String ket = SPUtils.getAES();
        String net_type = "2";
        Map<String, String> map = new HashMap<>();
        map.put("secret", TimeStmpUtils.getTimeStamp());
        map.put("key", key);
        String req_json = GsonTransition.setJson(MapSortUtil.sortMapByKey(map));
        String enter_data = DataTransform.setEctInfo(req_json);
        String sign = MD5Utils.generateSign(ket + req_json + ket);
        String result = net_type + enter_data + sign;
        return result;
    }


    /**
     * 扫描二维码
     *
     * @param key
     */
    public static String getScanQrCode(String key) {
        // Identical in content to getShowNotes. Which server call the string serves is not encoded
        // in the string.
        String ket = SPUtils.getAES();
        String net_type = "2";
        Map<String, String> map = new HashMap<>();
        map.put("secret", TimeStmpUtils.getTimeStamp());
        map.put("key", key);
        String req_json = GsonTransition.setJson(MapSortUtil.sortMapByKey(map));
        String enter_data = DataTransform.setEctInfo(req_json);
        String sign = MD5Utils.generateSign(ket + req_json + ket);
        String result = net_type + enter_data + sign;
        return result;
    }


    /**
     * 获取卡包输墨二维码回调
     */
    public static String GetConfirmNotes(String key, String notesJson, String scanStatus, String matter) {
        // Unlike most builders here, this one serializes with its own Gson instead of
        // GsonTransition. That choice matters because the sign covers exactly the text this
        // serializer prints.
        String ket = SPUtils.getAES();
        String net_type = "2";
        Map<String, String> map = new HashMap<>();
        map.put("secret", TimeStmpUtils.getTimeStamp());
        map.put("key", key);
        map.put("notesJson", notesJson);
        map.put("scanStatus", scanStatus);
        map.put("matter", matter);
        // The map always holds "secret", so sortMapByKey never takes its null branch here, and
        // Gson receives a TreeMap.
        Map<String, String> map1 = sortMapByKey(map);
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        // With this Gson setup serializeNulls is off, so an entry whose value is null is left out
        // of the JSON rather than written as null. A quote inside notesJson is escaped as string
        // content.
        String req_json = gson.toJson(map1);
        LogUtils.d("aeskeyreq_json====" + req_json);
        String enter_data = DataTransform.setEctInfo(req_json);
        String sign = MD5Utils.generateSign(ket + req_json + ket);
        String result = net_type + enter_data + sign;
        return result;
    }

    /**
     * 根据Map中的key排序，map为空时返回null
     *
     * @param map
     */
    public static Map<String, String> sortMapByKey(Map<String, String> map) {
        // Both null and empty input return null, not an empty map. Every caller in this class
        // passes a map that already holds "secret", so none of them receives null.
        if (map == null || map.isEmpty()) {
            return null;
        }
        // The TreeMap keeps its keys in the order MapKeyComparator defines, so serializing it
        // gives the same key order every time for the same set of keys.
        Map<String, String> sortMap = new TreeMap<>(new MapKeyComparator());
        // putAll copies the entries into the new map and leaves the input map unchanged, so later
        // puts into the HashMap do not reach the sorted copy.
        sortMap.putAll(map);
        return sortMap;
    }

    /**
     * 根据手机号、身份证号和设备号登录（签名不带密钥）
     */
    public static String landByPhoneAndCardAndMeid(String name, String phone, String cardNo, String meid) {
        // Built with an empty ket, as getContrastcode is, so the sign step reads no stored key.
        // The log line below prints that ket.
        String ket = "";
        String net_type = "2";
        Map<String, String> map = new HashMap<>();
        map.put("secret", TimeStmpUtils.getTimeStamp());
        map.put("name", name);
        map.put("phone", phone);
        map.put("cardNo", cardNo);
        map.put("meid", meid);
        LogUtils.d("aeskey==================" + ket);
        String req_json = GsonTransition.setJson(MapSortUtil.sortMapByKey(map));
        String enter_data = DataTransform.setEctInfo(req_json);
        String sign = MD5Utils.generateSign(ket + req_json + ket);
        String result = net_type + enter_data + sign;
        return result;
    }

    /**
     * 扫描登录二维码
     */
    public static String scanLogQrCode(String userId, String zCode) {
        // The map is sorted twice, first by sortMapByKey and then by MapSortUtil.sortMapByKey. The
        // first result is never null here because "secret" is always present.
        String ket = SPUtils.getAES();
        String net_type = "2";
        Map<String, String> map = new HashMap<>();
        map.put("secret", TimeStmpUtils.getTimeStamp());
        map.put("userId", userId);
        // The JSON key is "zCode", with a lowercase z, exactly as it is spelled here.
        map.put("zCode", zCode);
        LogUtils.d("zCode==================" + zCode);
        Map<String, String> map1 = sortMapByKey(map);
        String req_json = GsonTransition.setJson(MapSortUtil.sortMapByKey(map1));
        String enter_data = DataTransform.setEctInfo(req_json);
        String sign = MD5Utils.generateSign(ket + req_json + ket);
        String result = net_type + enter_data + sign;
        return result;
    }

    /**
     * 获取卡包输墨二维码回调
     */
    public static String confirmCallback(String type, String notesJson, String concealStatus, String scanStatus, String userId, String zCode) {
        // Uses the same custom Gson path as GetConfirmNotes, here with six caller fields.
        // notesJson is placed as a string value, so any JSON inside it is escaped as text rather
        // than nested as an object.
        String ket = SPUtils.getAES();
        String net_type = "2";
        Map<String, String> map = new HashMap<>();
        map.put("secret", TimeStmpUtils.getTimeStamp());
        map.put("type", type);
        map.put("notesJson", notesJson);
        map.put("concealStatus", concealStatus);
        map.put("scanStatus", scanStatus);
        map.put("userId", userId);
        map.put("zCode", zCode);
        Map<String, String> map1 = sortMapByKey(map);
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        String req_json = gson.toJson(map1);
        LogUtils.d("aeskeyreq_json====" + req_json);
        String enter_data = DataTransform.setEctInfo(req_json);
        String sign = MD5Utils.generateSign(ket + req_json + ket);
        String result = net_type + enter_data + sign;
        return result;
    }


    /**
     * 获取卡包输墨二维码回调
     */
    public static String confirmCallbackAdmin(String type, String notesJson, String concealStatus, String scanStatus, String userId, String voId, String zCode) {
        // This overload has seven caller fields: it adds voId to the fields confirmCallback sends.
        String ket = SPUtils.getAES();
        String net_type = "2";
        Map<String, String> map = new HashMap<>();
        map.put("secret", TimeStmpUtils.getTimeStamp());
        map.put("type", type);
        map.put("notesJson", notesJson);
        map.put("concealStatus", concealStatus);
        map.put("scanStatus", scanStatus);
        map.put("userId", userId);
        map.put("voId", voId);
        map.put("zCode", zCode);
        Map<String, String> map1 = sortMapByKey(map);
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        String req_json = gson.toJson(map1);
        LogUtils.d("aeskeyreq_json====" + req_json);
        String enter_data = DataTransform.setEctInfo(req_json);
        String sign = MD5Utils.generateSign(ket + req_json + ket);
        String result = net_type + enter_data + sign;
        return result;
    }

    /**
     * 获取卡包输墨二维码回调
     */
    public static String confirmCallbackAdmin(String type, String notesJson, String concealStatus, String scanStatus, String userId, String voId, String zCode, String contractId) {
        // The longer overload adds contractId. Java picks between the two confirmCallbackAdmin
        // methods at compile time by argument count, eight here against seven.
        String ket = SPUtils.getAES();
        String net_type = "2";
        Map<String, String> map = new HashMap<>();
        map.put("secret", TimeStmpUtils.getTimeStamp());
        map.put("type", type);
        map.put("notesJson", notesJson);
        map.put("concealStatus", concealStatus);
        map.put("scanStatus", scanStatus);
        map.put("userId", userId);
        map.put("voId", voId);
        map.put("zCode", zCode);
        map.put("contractId", contractId);
        Map<String, String> map1 = sortMapByKey(map);
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        String req_json = gson.toJson(map1);
        LogUtils.d("aeskeyreq_json====" + req_json);
        String enter_data = DataTransform.setEctInfo(req_json);
        String sign = MD5Utils.generateSign(ket + req_json + ket);
        String result = net_type + enter_data + sign;
        return result;
    }


    /**
     * 查看授权信息接口
     */
    public static String accessLog(String userId, String appId) {
        // Sends userId and appId with the timestamp. The stored key signs the request.
        String ket = SPUtils.getAES();
        String net_type = "2";
        Map<String, String> map = new HashMap<>();
        map.put("secret", TimeStmpUtils.getTimeStamp());
        map.put("userId", userId);
        map.put("appId", appId);
        Map<String, String> map1 = sortMapByKey(map);
        String req_json = GsonTransition.setJson(MapSortUtil.sortMapByKey(map1));
        String enter_data = DataTransform.setEctInfo(req_json);
        String sign = MD5Utils.generateSign(ket + req_json + ket);
        String result = net_type + enter_data + sign;
        return result;
    }

    /**
     * 登录二维码回调
     */
    public static String confirmLoginCallback(String type, String notesJson, String concealStatus, String scanStatus, String userId, String zCode, String appId) {
        // Adds appId to the confirmCallback field set and uses the same unescaped Gson output, so
        // the sign covers that exact text.
        String ket = SPUtils.getAES();
        String net_type = "2";
        Map<String, String> map = new HashMap<>();
        map.put("secret", TimeStmpUtils.getTimeStamp());
        map.put("type", type);
        map.put("notesJson", notesJson);
        map.put("concealStatus", concealStatus);
        map.put("scanStatus", scanStatus);
        map.put("userId", userId);
        map.put("zCode", zCode);
        map.put("appId", appId);
        Map<String, String> map1 = sortMapByKey(map);
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        String req_json = gson.toJson(map1);
        LogUtils.d("aeskeyreq_json====" + req_json);
        String enter_data = DataTransform.setEctInfo(req_json);
        String sign = MD5Utils.generateSign(ket + req_json + ket);
        String result = net_type + enter_data + sign;
        return result;
    }

    /**
     * 修改头像
     */
    public static String getUpImageCode(String newAvatarUrl) {
        // The avatar URL goes through the GsonTransition path, not the custom Gson used in
        // GetConfirmNotes. How characters such as & or = in the URL are written therefore depends
        // on GsonTransition.
        String ket = SPUtils.getAES();
        String net_type = "2";
        Map<String, String> map = new HashMap<>();
        map.put("secret", TimeStmpUtils.getTimeStamp());
        map.put("newAvatarUrl", newAvatarUrl);
        Map<String, String> map1 = sortMapByKey(map);
        String req_json = GsonTransition.setJson(MapSortUtil.sortMapByKey(map1));
        String enter_data = DataTransform.setEctInfo(req_json);
        String sign = MD5Utils.generateSign(ket + req_json + ket);
        String result = net_type + enter_data + sign;
        return result;
    }

    /**
     * 提交证书公钥
     */
    public static String updatePublicKey(String card, String publicX, String publicY) {
        // publicX and publicY are passed through as the caller's strings. No format or length is
        // checked before they are serialized and signed.
        String ket = SPUtils.getAES();
        String net_type = "2";
        Map<String, String> map = new HashMap<>();
        map.put("secret", TimeStmpUtils.getTimeStamp());
        map.put("card", card);
        map.put("publicX", publicX);
        map.put("publicY", publicY);
        Map<String, String> map1 = sortMapByKey(map);
        String req_json = GsonTransition.setJson(MapSortUtil.sortMapByKey(map1));
        String enter_data = DataTransform.setEctInfo(req_json);
        String sign = MD5Utils.generateSign(ket + req_json + ket);
        String result = net_type + enter_data + sign;
        return result;
    }

    /**
     * 提交电子印章公钥
     */
    public static String insterElectronicSeal(String card, String publicX, String publicY, String companyId) {
        // Same fields as updatePublicKey plus companyId, sorted and signed the same way.
        String ket = SPUtils.getAES();
        String net_type = "2";
        Map<String, String> map = new HashMap<>();
        map.put("secret", TimeStmpUtils.getTimeStamp());
        map.put("card", card);
        map.put("publicX", publicX);
        map.put("publicY", publicY);
        map.put("companyId", companyId);
        Map<String, String> map1 = sortMapByKey(map);
        String req_json = GsonTransition.setJson(MapSortUtil.sortMapByKey(map1));
        String enter_data = DataTransform.setEctInfo(req_json);
        String sign = MD5Utils.generateSign(ket + req_json + ket);
        String result = net_type + enter_data + sign;
        return result;
    }

    /**
     * 更换主体管理员
     */
    public static String ChangeAdminCode(String key, String identity) {
        // Sends key and identity. As with every builder here, only keys and values go into the
        // JSON; no type information is added.
        String ket = SPUtils.getAES();
        String net_type = "2";
        Map<String, String> map = new HashMap<>();
        map.put("secret", TimeStmpUtils.getTimeStamp());
        map.put("key", key);
        map.put("identity", identity);
        Map<String, String> map1 = sortMapByKey(map);
        String req_json = GsonTransition.setJson(MapSortUtil.sortMapByKey(map1));
        String enter_data = DataTransform.setEctInfo(req_json);
        String sign = MD5Utils.generateSign(ket + req_json + ket);
        String result = net_type + enter_data + sign;
        return result;
    }

    /**
     * 取消管理员交接
     */
    public static String ChangeAdminCancleCode(String key) {
        // Only "key" and the timestamp, the same body shape as getShowNotes.
        String ket = SPUtils.getAES();
        String net_type = "2";
        Map<String, String> map = new HashMap<>();
        map.put("secret", TimeStmpUtils.getTimeStamp());
        map.put("key", key);
        Map<String, String> map1 = sortMapByKey(map);
        String req_json = GsonTransition.setJson(MapSortUtil.sortMapByKey(map1));
        String enter_data = DataTransform.setEctInfo(req_json);
        String sign = MD5Utils.generateSign(ket + req_json + ket);
        String result = net_type + enter_data + sign;
        return result;
    }

    /**
     * 保存书记员
     */
    public static String ChangeClerkCode(String key, String startTime, String endTime, String remark, String identity) {
        // The parameter remark is written under "remarks", the key getInsertEmpower also uses.
        String ket = SPUtils.getAES();
        String net_type = "2";
        Map<String, String> map = new HashMap<>();
        map.put("secret", TimeStmpUtils.getTimeStamp());
        map.put("key", key);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("remarks", remark);
        map.put("identity", identity);
        Map<String, String> map1 = sortMapByKey(map);
        String req_json = GsonTransition.setJson(MapSortUtil.sortMapByKey(map1));
        String enter_data = DataTransform.setEctInfo(req_json);
        String sign = MD5Utils.generateSign(ket + req_json + ket);
        String result = net_type + enter_data + sign;
        return result;
    }

    /**
     * 人脸校验并解绑设备（签名不带密钥）
     */
    public static String checkAndUnbundling(String phone, String faceUrl, String name, String cardNo, String meid, String deviceModel, String deviceVersion) {
        // Seven caller fields and an empty ket. The device model and version are sent along with
        // the face URL and identity fields.
        String ket = "";
        String net_type = "2";
        Map<String, String> map = new HashMap<>();
        map.put("secret", TimeStmpUtils.getTimeStamp());
        map.put("phone", phone);
        map.put("faceUrl", faceUrl);
        map.put("name", name);
        map.put("cardNo", cardNo);
        map.put("meid", meid);
        map.put("deviceModel", deviceModel);
        map.put("deviceVersion", deviceVersion);
        LogUtils.d("aeskey==================" + ket);
        Map<String, String> map1 = sortMapByKey(map);
        String req_json = GsonTransition.setJson(MapSortUtil.sortMapByKey(map1));
        LogUtils.d("=========", req_json);
        String enter_data = DataTransform.setEctInfo(req_json);
        String sign = MD5Utils.generateSign(ket + req_json + ket);
        String result = net_type + enter_data + sign;
        return result;
    }

    /**
     * 写入访问记录
     */
    public static String insterAccessRecords(String meid, String phone) {
        // The put calls here run in the opposite order from DelectEquipment, but sorting makes the
        // JSON the same for the same values.
        String ket = SPUtils.getAES();
        String net_type = "2";
        Map<String, String> map = new HashMap<>();
        map.put("secret", TimeStmpUtils.getTimeStamp());
        map.put("phone", phone);
        map.put("meid", meid);
        Map<String, String> map1 = sortMapByKey(map);
        String req_json = GsonTransition.setJson(MapSortUtil.sortMapByKey(map1));
        String enter_data = DataTransform.setEctInfo(req_json);
        String sign = MD5Utils.generateSign(ket + req_json + ket);
        String result = net_type + enter_data + sign;
        return result;
    }

    /**
     * 根据电话号查询卡包列表
     */
    public static String listInfoByPhone(String phone) {
        // Sends the phone number as the only caller field.
        String ket = SPUtils.getAES();
        String net_type = "2";
        Map<String, String> map = new HashMap<>();
        map.put("secret", TimeStmpUtils.getTimeStamp());
        map.put("phone", phone);
        Map<String, String> map1 = sortMapByKey(map);
        String req_json = GsonTransition.setJson(MapSortUtil.sortMapByKey(map1));
        String enter_data = DataTransform.setEctInfo(req_json);
        String sign = MD5Utils.generateSign(ket + req_json + ket);
        String result = net_type + enter_data + sign;
        return result;
    }


    /**
     * 登录记录
     */
    public static String getLoginRecord(String page, String size) {
        // A paged request like getWarrant, with page and size kept as strings.
        String ket = SPUtils.getAES();
        String net_type = "2";
        Map<String, String> map = new HashMap<>();
        map.put("secret", TimeStmpUtils.getTimeStamp());
        map.put("page", page);
        map.put("size", size);
        Map<String, String> map1 = sortMapByKey(map);
        String req_json = GsonTransition.setJson(MapSortUtil.sortMapByKey(map1));
        String enter_data = DataTransform.setEctInfo(req_json);
        String sign = MD5Utils.generateSign(ket + req_json + ket);
        String result = net_type + enter_data + sign;
        return result;
    }

    /**
     * SM4 解密：hex 密文用登录时生成的 loginAppAseKey 解开，返回 UTF-8 明文；无密文时返回空串，不是密文（明文回复）时原样返回
     */
    public static String sm4JieMi(String encrypted) {
        // The key is read before the empty check, so it is fetched even when the method returns
        // early. Both the key and the ciphertext are hex text that Hex.decode turns into bytes.
        String key = SPUtils.getPrefString("loginAppAseKey");
        // TextUtils.isEmpty treats null and "" alike, so a null input returns "" rather than null.
        if (TextUtils.isEmpty(encrypted)) {
            return "";
        }
        try {
            // Any exception from the hex decoding or from SM4Helper lands in the catch below. On
            // success the decrypted bytes are read as UTF-8 text.
            return new String(SM4Helper.decryptEcbPadding(Hex.decode(key), Hex.decode(encrypted)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Not SM4 ciphertext: the reply carried its data in plain text (no "SM4" type).
            LogUtils.i("-------------sm4JieMi-e-" + e);
            // For example, an input of "ok" is not valid hex, so decoding throws and "ok" is
            // returned unchanged.
            return encrypted;
        }
    }
}
