/*
 * Holds the server endpoint URLs as string constants, plus static helpers that build JSON request
 * bodies. Every helper takes the same path: it fills a fresh HashMap with a "secret" entry from
 * TimeStmpUtils.getTimeStamp() and its own named fields, passes the map to
 * MapSortUtil.sortMapByKey, and returns the string GsonTransition.setJson produces from that
 * result. No helper reads a URL constant and none keeps state between calls, so the caller picks
 * the endpoint and sends the body itself. The nested classes hold further groups of endpoint
 * strings and have no helpers.
 */
package com.rallator.pyramidchain.pyramid.base.net;

import android.util.Log;

import com.rallator.pyramidchain.utils.GsonTransition;
import com.rallator.pyramidchain.pyramid.base.utils.MapSortUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * All members are static constants or static methods that keep no state, so no instance is needed
 * and concurrent calls do not share anything except the immutable strings.
 */
public class UrlAddress {
    /**
     * ------------↑------------------------------------基础接口------------------------------------------------------↑---------------------------------------------------------
     */
    public static final String BASE_DEAL = "http://h5.protocol-host.example/protocol/JybServiceProtocol.html";
    /**
     * Written out in full rather than built from BASE_URL, so editing BASE_URL does not change
     * this string or any other constant in the class.
     */
    public static final String BASE_EXPLOSION = "http://203.0.113.10:6100/api/explosion3";
    public static final String BASE_IMAGE = "http://203.0.113.20/";
    public static final String BASE_IMAGE_URL = "http://203.0.113.30:90/";
    /**
     * Most endpoints below repeat this host and port literally instead of concatenating BASE_URL,
     * so moving the server means editing each string, including those inside the nested classes.
     */
    public static final String BASE_URL = "http://203.0.113.10:6100";
    public static final String IMAGE_URL = "http://img.image-host.example/";
    /**
     * Uses a host and port that differ from BASE_URL, so a host change made to the other endpoints
     * does not reach this one.
     */
    public static final String TimeStamp = "http://192.168.1.126:10001/api/user/secret";
    /**
     * -----------------------------------APP 版本更新------------------------------------
     */
    public static final String VersionApy = "http://203.0.113.10:6100/api/system/open/version/getVersion";
    /**
     * Shares port 6100 with BASE_URL but uses a different host, so it will not follow a change to
     * the main host.
     */
    public final static String Reg_Code_UI = "http://203.0.113.30:6100/api/operator/normal/land/sendRegCode";

    /**
     * Returns a body with three entries: secret, phone and meid. The secret is fetched when this
     * method runs, so a body built early and sent later carries that earlier value.
     */
    public static String getRegCodeSMS(String phone, String meid) {
        // A new map per call keeps calls independent. HashMap iteration order is unspecified, so
        // any key order in the output comes from the sortMapByKey step, not from the order of the
        // put calls.
        Map<String, String> mapRegCode = new HashMap<String, String>();
        mapRegCode.put("secret", TimeStmpUtils.getTimeStamp());
        mapRegCode.put("phone", phone);
        mapRegCode.put("meid", meid);
        // HashMap accepts null values, so a null phone or meid is stored as a null entry. Whether
        // it then appears in the JSON is up to GsonTransition.setJson.
        return GsonTransition.setJson(MapSortUtil.sortMapByKey(mapRegCode));
    }

    /**
     * ------------------------------------Verify_Code_Register验证码注册------------------------------------------
     */
    public static final String UUID = "http://203.0.113.10:6100/api/operator/normal/operator/getUUId";
    public static final String Verify_Code_Register = "http://203.0.113.10:6100/api/operator/normal/operator/checkRegCode";
    public static final String updatePublicKey = "http://203.0.113.10:6100//api/operator/normal/land/updatePublicKey";

    /**
     * Same shape as getRegCodeSMS without meid. The result carries only secret and phone.
     */
    public static String getUUID(String phone) {
        Map<String, String> mapRegCode = new HashMap<String, String>();
        mapRegCode.put("secret", TimeStmpUtils.getTimeStamp());
        mapRegCode.put("phone", phone);
        return GsonTransition.setJson(MapSortUtil.sortMapByKey(mapRegCode));
    }

    /**
     * Produces six entries. The code argument is sent under the key smsCode, while cardNo and name
     * keep their own names.
     */
    public static String setVerifyCodeReg(String phone, String meid, String code, String cardNo, String name) {
        Map<String, String> mapVerifyCode = new HashMap<String, String>();
        mapVerifyCode.put("secret", TimeStmpUtils.getTimeStamp());
        mapVerifyCode.put("phone", phone);
        mapVerifyCode.put("meid", meid);
        mapVerifyCode.put("smsCode", code);
        mapVerifyCode.put("cardNo", cardNo);
        mapVerifyCode.put("name", name);
        return GsonTransition.setJson(MapSortUtil.sortMapByKey(mapVerifyCode));
    }

    /**
     * --------------------------------Login_Code_UI登陆验证码------------------------------------------------
     */
    public static final String Login_Code_UI = "http://203.0.113.10:6100/api/usercenter/user/sendLoginCode";

    /**
     * Sends the current meid and oldMeid under separate keys. Passing the same value for both
     * yields two identical entries, not one.
     */
    public static String getLoginCodeSMS(String phone, String meid, String oldMeid) {
        Map<String, String> mapLoginCode = new HashMap<String, String>();
        mapLoginCode.put("secret", TimeStmpUtils.getTimeStamp());
        mapLoginCode.put("phone", phone);
        mapLoginCode.put("meid", meid);
        mapLoginCode.put("oldMeid", oldMeid);
        return GsonTransition.setJson(MapSortUtil.sortMapByKey(mapLoginCode));
    }

    /**
     * Same keys as setVerifyCodeReg minus cardNo and name: four entries, with code again sent as
     * smsCode.
     */
    public static String setVerifyCode(String phone, String meid, String code) {
        Map<String, String> mapVerifyCode = new HashMap<String, String>();
        mapVerifyCode.put("secret", TimeStmpUtils.getTimeStamp());
        mapVerifyCode.put("phone", phone);
        mapVerifyCode.put("meid", meid);
        mapVerifyCode.put("smsCode", code);

        return GsonTransition.setJson(MapSortUtil.sortMapByKey(mapVerifyCode));
    }

    /**
     * -----------------------------------loginGover判断是否绑定设备--------------------------------------------------
     */
    public static final String UserGoverURI = "http://203.0.113.10:6100/api/usercenter/user/loginGover";

    /**
     * Takes a token in place of a phone number and returns three entries: secret, token and meid.
     */
    public static final String getUserGoverInfo(String token, String meid) {

        Map<String, String> mapNew = new HashMap<String, String>();
        mapNew.put("secret", TimeStmpUtils.getTimeStamp());
        mapNew.put("token", token);
        mapNew.put("meid", meid);

        String json = GsonTransition.setJson(MapSortUtil.sortMapByKey(mapNew));
        return json;
    }

    /**
     * --------------------------------------checkLogin人脸登录验证------------------------------------------------
     */
    public static final String LoginIn_URI = "http://203.0.113.10:6100/api/usercenter/user/checkLoginFace";

    /**
     * Maps the snake_case parameters to camelCase keys: face_url becomes faceUrl and u_id becomes
     * userId. Phone, meid and type pass through under their own names, giving six entries.
     */
    public static final String getLoginIn(String face_url, String phone, String meid, String u_id, String type) {
        Map<String, String> mapNew = new HashMap<String, String>();
        mapNew.put("secret", TimeStmpUtils.getTimeStamp());
        mapNew.put("faceUrl", face_url);
        mapNew.put("phone", phone);
        mapNew.put("meid", meid);
        mapNew.put("userId", u_id);
        mapNew.put("type", type);

        String json = GsonTransition.setJson(MapSortUtil.sortMapByKey(mapNew));
        return json;
    }


    /**
     * -----------------------------checkLoginCode登陆验证码校验-----------------------------------------------------------------------------------------------------------
     */
    public static final String Verify_Code = "http://203.0.113.10:6100/api/usercenter/user/checkLoginCode";

    /**
     * --------------------------------uploadImage上传身份信息照片-------------------------------------------------------------------------------------------------------------------------
     */
    public static final String UploadImgUri = "http://203.0.113.10:6100//api/file/open/file/upload";
    public static final String OssUploadImgUri = "http://203.0.113.10:6100/api/file/open/oss/upload";
    public static final String OssDownload = "http://203.0.113.10:6100/api/file/open/oss/download";
    /**
     * Ends in show?path=, so the caller appends the path value directly to this string. The
     * constant itself adds no encoding or separator.
     */
    public static final String OssImgUrl = "http://203.0.113.10:6100/api/file/open/oss/show?path=";

    /**
     * -------------------------------------Indentify_Author提交个人身份信息---------------------------------------------------------------------------------------------------------------------------------------------------------------------
     */
    public static final String CPM_Identify = "http://203.0.113.10:6100/api/business/legalPerson/register";
    public static final String Identify_Author = "http://203.0.113.10:6100//api/operator/normal/operator/realNameAuthentication";

    /**
     * Takes eighteen positional String parameters of one type. Swapped arguments still compile and
     * are sent under the wrong keys, so check each call site against the put calls below.
     */
    public static String setIdentifyAuthor(String front_url, String back_url, String name, String gender, String nation,
                                           String birth, String addre, String card_num, String iss, String indate, String first_face,
                                           String second_face, String third_face, String meid, String device, String phone, String system,
                                           String brand) {
        Map<String, String> mapNew = new HashMap<String, String>();
        mapNew.put("secret", TimeStmpUtils.getTimeStamp());
        mapNew.put("frontUrl", front_url);
        mapNew.put("backUrl", back_url);
        mapNew.put("name", name);
        // The gender argument goes out under the key sex, not gender.
        mapNew.put("sex", gender);
        mapNew.put("nation", nation);
        // birth is sent as birthTime, addre as addr, card_num as cardNo, iss as office and indate
        // as validTime. Only these key names reach the serialised body.
        mapNew.put("birthTime", birth);
        mapNew.put("addr", addre);
        mapNew.put("cardNo", card_num);
        mapNew.put("office", iss);
        mapNew.put("validTime", indate);
        // The three face image arguments map to firstFaceUrl, secondFaceUrl and thirdlyFaceUrl.
        // The key strings here are what the body carries, whatever the parameter names say.
        mapNew.put("firstFaceUrl", first_face);
        mapNew.put("secondFaceUrl", second_face);
        mapNew.put("thirdlyFaceUrl", third_face);
        mapNew.put("meid", meid);
        // device is sent as deviceModel and system as deviceVersion, next to meid, phone and
        // brand.
        mapNew.put("deviceModel", device);
        mapNew.put("phone", phone);
        mapNew.put("deviceVersion", system);
        mapNew.put("brand", brand);


        // The body holds nineteen entries: the secret plus one per parameter. For example, with
        // all eighteen arguments set, the map has eighteen named fields and the secret.
        String req_json = GsonTransition.setJson(MapSortUtil.sortMapByKey(mapNew));
        return req_json;
    }

    /**
     * ---------------------------------ExpCard_URI有效证件——我持有的卡证信息—------------------------------------------------------------------------------------------------------------------------------------------------------
     */
    public static final String ExpCard_URI = "http://203.0.113.10:6100/api/explosion3/credentials/selectMyCredentialsListByTypeCode";

    /**
     * The ent_id argument goes out under credentialsTypeCode, alongside secret and token, for
     * three entries in all.
     */
    public static String getExpCardList(String token, String ent_id) {
        Map<String, String> mapNew = new HashMap<String, String>();
        mapNew.put("secret", TimeStmpUtils.getTimeStamp());
        mapNew.put("token", token);
        mapNew.put("credentialsTypeCode", ent_id);
        return GsonTransition.setJson(MapSortUtil.sortMapByKey(mapNew));
    }

    /**
     * ---------------------------------Cft_Add_Work_Permit提交我的持有卡证类型---------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
     */
    public static final String CFT_Add_Work_Permit = "http://203.0.113.10:6100/api/credentials/manage/addCredentials";
    public static final String Home_FUNCTION = "http://203.0.113.10:6100/api/system/open/module/selectModule";
    public static final String Carousel_Ads = "http://203.0.113.10:6100/api/system/open/rotation/list";
    public static final String Home_News = "http://203.0.113.10:6100/api/system/open/information/selectInformation";
    public static final String Home_Notice = "http://203.0.113.10:6100/api/system/open/notice/listTitle";
    public static final String My_Work_Mask_Submit = "http://203.0.113.10:6100/api/credentials/credentials/confirmNotesTwo";
    public static final String My_CFT_Detail = "http://203.0.113.10:6100/api/credentials/credentials/selectMyCredentialsDetail";
    public static final String My_CFT_Auth_List = "http://203.0.113.10:6100/api/credentials/credentialsAuth/selectAuthToMeList";
    public static final String ENT_CFT_Mask_Submit = "http://203.0.113.10:6100/api/elicense/elicense/confirmNotes";

    /**
     * The body holds three entries: secret, userId taken from u_id, and credentialsTypeCode taken
     * from cft_cfy_code.
     */
    public static String getCftAddWorkPermit(String u_id, String ent_id, String cft_cfy_code) {

        Log.i("hhhh", "LLLLLLLLLLLLLLL  ");

        Map<String, String> mapWork = new HashMap<String, String>();
        mapWork.put("secret", TimeStmpUtils.getTimeStamp());
        mapWork.put("userId", u_id);
        mapWork.put("credentialsTypeCode", cft_cfy_code);
        String work = GsonTransition.setJson(MapSortUtil.sortMapByKey(mapWork));
        return work;

    }

    /**
     * page and size arrive as Strings and go into the map exactly as given. No range check or
     * numeric conversion happens here, so "1" and "10" are stored as those strings.
     */
    public static String getMyCftList(String u_id, String page, String size) {

        Map<String, String> mapNew = new HashMap<String, String>();
        mapNew.put("secret", TimeStmpUtils.getTimeStamp());
        mapNew.put("userId", u_id);
        mapNew.put("page", page);
        mapNew.put("size", size);

        return GsonTransition.setJson(MapSortUtil.sortMapByKey(mapNew));
    }

    /**
     * cft_id is sent under credentialsId together with userId and the secret.
     */
    public static String getMyCftDetail(String u_id, String cft_id) {
        Map<String, String> mapNew = new HashMap<String, String>();
        mapNew.put("secret", TimeStmpUtils.getTimeStamp());
        mapNew.put("userId", u_id);
        mapNew.put("credentialsId", cft_id);

        return GsonTransition.setJson(MapSortUtil.sortMapByKey(mapNew));
    }

    /**
     * Returns the smallest user-scoped body in the class: the secret and userId only.
     */
    public static String getCFTAuthToList(String u_id) {
        Map<String, String> mapNew = new HashMap<String, String>();
        mapNew.put("secret", TimeStmpUtils.getTimeStamp());
        mapNew.put("userId", u_id);
        return GsonTransition.setJson(MapSortUtil.sortMapByKey(mapNew));
    }


    /**
     * qr_code goes out as zCode, mask_json as notesJson, remark as matter and ScanStatus as
     * scanStatus. mask_json is stored as a plain String value; this method does not parse or check
     * it.
     */
    public static String getEntCftMaskSub(String qr_code, String mask_json, String remark, String ScanStatus) {

        Map<String, String> mapWork = new HashMap<String, String>();
        mapWork.put("secret", TimeStmpUtils.getTimeStamp());
        mapWork.put("zCode", qr_code);
        mapWork.put("notesJson", mask_json);
        mapWork.put("matter", remark);
        mapWork.put("scanStatus", ScanStatus);

        String work = GsonTransition.setJson(MapSortUtil.sortMapByKey(mapWork));
        return work;
    }

    /**
     * Shares zCode, matter and scanStatus with getEntCftMaskSub but replaces notesJson with two
     * separate fields, entNote and userNote, for six entries.
     */
    public static String getMyWorkMaskSub(String code_id, String ent_note, String user_note, String remark, String ScanStatus) {

        Map<String, String> mapWork = new HashMap<String, String>();
        mapWork.put("secret", TimeStmpUtils.getTimeStamp());
        mapWork.put("zCode", code_id);
        mapWork.put("entNote", ent_note);
        mapWork.put("userNote", user_note);
        mapWork.put("matter", remark);
        mapWork.put("scanStatus", ScanStatus);

        String work = GsonTransition.setJson(MapSortUtil.sortMapByKey(mapWork));
        return work;
    }

    /**
     * ---------------------------------FeedBack_URI意见反馈-------------------------------------------------------------------------------------------------------------------------------------------------------------------------
     */
    public static final String FeedBack_URI = "http://203.0.113.10:6100/api/usercenter/feedback/saveFeedback";

    /**
     * img_uri is one String sent under imgUrls, so several image addresses must already be
     * combined into it by the caller. feed_type goes out as fbType.
     */
    public static final String getFeedBack(String content, String feed_type, String img_uri) {
        Map<String, String> mapNew = new HashMap<String, String>();
        mapNew.put("secret", TimeStmpUtils.getTimeStamp());
        mapNew.put("content", content);
        mapNew.put("fbType", feed_type);
        mapNew.put("imgUrls", img_uri);

        String json = GsonTransition.setJson(MapSortUtil.sortMapByKey(mapNew));
        return json;
    }

    /**
     * -----------------------------------------------selectSolution场景方案查询---------------------------------------------------------------------------------------------------------
     */
    public final static String GET_SCENE_PROJECT = "http://203.0.113.10:6100/api/system/open/solution/selectSolution";

    /**
     * Only the secret is sent. getHomeNews builds the same one-entry body, and each call fetches
     * its own secret.
     */
    public static String getCarouselAds() {
        Map<String, String> mapNew = new HashMap<String, String>();
        mapNew.put("secret", TimeStmpUtils.getTimeStamp());

        String json = GsonTransition.setJson(MapSortUtil.sortMapByKey(mapNew));
        return json;
    }

    public static String getHomeNews() {
        Map<String, String> mapNew = new HashMap<String, String>();
        mapNew.put("secret", TimeStmpUtils.getTimeStamp());
        String json = GsonTransition.setJson(MapSortUtil.sortMapByKey(mapNew));
        return json;
    }

    /**
     * Adds userId to the secret-only body used by getCarouselAds and getHomeNews.
     */
    public static String getHomeNotice(String userId) {
        Map<String, String> mapNew = new HashMap<>();
        mapNew.put("secret", TimeStmpUtils.getTimeStamp());
        mapNew.put("userId", userId);
        String json = GsonTransition.setJson(MapSortUtil.sortMapByKey(mapNew));
        return json;
    }

    /**
     * Extends the getHomeNotice body with page and size, both Strings passed through unchanged,
     * for four entries.
     */
    public static String getFristPagetice(String userId, String page, String size) {
        Map<String, String> mapNew = new HashMap<>();
        mapNew.put("secret", TimeStmpUtils.getTimeStamp());
        mapNew.put("userId", userId);
        mapNew.put("page", page);
        mapNew.put("size", size);
        String json = GsonTransition.setJson(MapSortUtil.sortMapByKey(mapNew));
        return json;
    }

    public final static String Home_Notice_List = "http://203.0.113.10:6100/api/system/open/notice/listByPage";

    /**
     * ----------------------------------------getScenesCheck根据场景码查询安全检测项id集合---------------------------------------------------------------------------------------------------
     */
    public static final String getSceneVerify(String u_id, String scene_code) {
        // scene_code is sent under scenesCode and u_id under userId, giving three entries with the
        // secret.
        Map<String, String> mapNew = new HashMap<String, String>();
        mapNew.put("secret", TimeStmpUtils.getTimeStamp());
        mapNew.put("userId", u_id);
        mapNew.put("scenesCode", scene_code);

        String json = GsonTransition.setJson(MapSortUtil.sortMapByKey(mapNew));
        return json;
    }

    /**
     * -------------------------------------------getFlowCheckId根据场景码查询场景流转码---------------------------------------------------------------------------------------------------------------------------
     */
    public final static String Scene_Verify = "http://203.0.113.10:6100/api/currency/check/flow/getCheckId";

    /**
     * ------------------------------------------getSMS获取短信--------------------------------------------------------------------------------------------------------------------------------------------------
     */
    public final static String Scene_Verify_Note = "http://203.0.113.10:6100/api/operator/normal/checkItem/getSmsCode";

    /**
     * The body holds three entries: secret, checkId and phone.
     */
    public static final String getVerifyNote(String u_id, String check_id, String phone) {
        Map<String, String> mapNew = new HashMap<String, String>();
        mapNew.put("secret", TimeStmpUtils.getTimeStamp());
        mapNew.put("checkId", check_id);
        mapNew.put("phone", phone);

        String json = GsonTransition.setJson(MapSortUtil.sortMapByKey(mapNew));
        return json;
    }

    /**
     * ----------------------------------------------smsInspect短信安全检测---------------------------------------------------------------------------------------------------------------------------------
     */
    public final static String Scene_Verify_Note_InValid = "http://203.0.113.10:6100/api/operator/normal/checkItem/smsCheck";

    /**
     * Same entries as getVerifyNote plus vef_code, sent under the key verfCode.
     */
    public static final String getVerifyNoteInValid(String u_id, String check_id, String phone, String vef_code) {
        Map<String, String> mapNew = new HashMap<String, String>();
        mapNew.put("secret", TimeStmpUtils.getTimeStamp());
        mapNew.put("checkId", check_id);
        mapNew.put("phone", phone);
        mapNew.put("verfCode", vef_code);

        String json = GsonTransition.setJson(MapSortUtil.sortMapByKey(mapNew));
        return json;
    }

    /**
     * -----------------------------------------------deviceInspect安全设备检测--------------------------------------------------------------------------------------------------------------------------------
     */
    public final static String Scene_Verify_Equipment = "http://203.0.113.10:6100/api/currency/check/device/deviceCheck";

    /**
     * mei_id goes out as meid. The body has five entries: secret, userId, checkId, phone and meid.
     */
    public static final String getVerifyEquipment(String u_id, String check_id, String phone, String mei_id) {
        Map<String, String> mapNew = new HashMap<String, String>();
        mapNew.put("secret", TimeStmpUtils.getTimeStamp());
        mapNew.put("userId", u_id);
        mapNew.put("checkId", check_id);
        mapNew.put("phone", phone);
        mapNew.put("meid", mei_id);

        String json = GsonTransition.setJson(MapSortUtil.sortMapByKey(mapNew));
        return json;
    }

    //--------------------------------------faceInspect人脸检测--------------------------------------------

    public final static String Scene_Verify_Face = "http://203.0.113.10:6100/api/currency/check/face/faceCheck";

    /**
     * face_uri is sent as faceUrl next to userId and checkId.
     */
    public static final String getVerifyFace(String u_id, String check_id, String face_uri) {
        Map<String, String> mapNew = new HashMap<String, String>();
        mapNew.put("secret", TimeStmpUtils.getTimeStamp());
        mapNew.put("userId", u_id);
        mapNew.put("checkId", check_id);
        mapNew.put("faceUrl", face_uri);

        String json = GsonTransition.setJson(MapSortUtil.sortMapByKey(mapNew));
        return json;
    }

    /**
     * -------------------------------------------uploadFingerprintHash指纹安全检测---------------------------------------------------------------------------------------------------------------------------------------
     */
    public final static String Scene_Verify_Figner = "http://203.0.113.10:6100/api/operator/normal/checkItem/fingerCheck";

    /**
     * The body holds two entries only: secret and checkId.
     */
    public static final String getVerifyFinger(String u_id, String check_id, String finger_id) {
        Map<String, String> mapNew = new HashMap<String, String>();
        mapNew.put("secret", TimeStmpUtils.getTimeStamp());
        mapNew.put("checkId", check_id);

        String json = GsonTransition.setJson(MapSortUtil.sortMapByKey(mapNew));
        return json;
    }

    /**
     * -------------------------------------------flowCheck流程安全调用检测---------------------------------------------------------------------------------------------------------------------------------------
     */
    public final static String Scene_Verify_FlowCheck = "http://203.0.113.10:6100/api/operator/normal/checkItem/flowCheck";

    /**
     * Its output has the same two keys as getVerifyFinger, so the bodies cannot be told apart.
     * Only the URL the caller posts to distinguishes the two checks.
     */
    public static final String getVerifyFlow(String u_id, String check_id, String scene_code) {
        Map<String, String> mapNew = new HashMap<String, String>();
        mapNew.put("secret", TimeStmpUtils.getTimeStamp());
        mapNew.put("checkId", check_id);

        String json = GsonTransition.setJson(MapSortUtil.sortMapByKey(mapNew));
        return json;
    }

    /**
     * -------------------------------------------企业、个人及设备验证--------------------------------------------------------------------------------------------------------------------------------------------------------
     */
    public final static String LEGAL_VERIFY = "http://203.0.113.10:6100/api/business/normal/legalPerson/verification";
    public final static String PERSON_VERIFY = "http://203.0.113.10:6100/api/operator/normal/pcm/check";
    public final static String DEVICE_VERIFY = "http://203.0.113.10:6100/api/operator/normal/operator/checkMeid";
    public final static String Scene_Verify_ENT_FlowCheck = "http://203.0.113.10:6100/api/operator/normal/checkItem/flowEntCheck";


    /**
     * Parameter order does not follow the put order below. The first argument, cpm_cpl, becomes
     * regCapital, and the second, lgl_phone, becomes corPhone, so match arguments by name rather
     * than by position.
     */
    public static String getCpmIdentifySub(String cpm_cpl, String lgl_phone, String cpm_name, String cpm_code,
                                           String lgl_code_number, String cpm_type, String cpm_scope, String cpm_uri, String lgl_name,
                                           String cpm_addre, String setup_date, String cpm_indate, String office) {


        Log.i("hhh", "LLLLLL " + cpm_scope);

        Map<String, String> mapNew = new HashMap<String, String>();
        mapNew.put("secret", TimeStmpUtils.getTimeStamp());
        // cpm_name becomes entName, cpm_code becomes license, lgl_code_number becomes corNo and
        // cpm_type becomes entType.
        mapNew.put("entName", cpm_name);
        mapNew.put("license", cpm_code);
        mapNew.put("corNo", lgl_code_number);
        mapNew.put("entType", cpm_type);
        // setup_date is sent as regTime and cpm_indate as validTime. cpm_scope goes out as scope.
        mapNew.put("regTime", setup_date);
        mapNew.put("validTime", cpm_indate);
        mapNew.put("regCapital", cpm_cpl);
        mapNew.put("scope", cpm_scope);
        // lgl_name becomes corporation, cpm_addre becomes entAddress and cpm_uri becomes
        // enterpriseUrl. office keeps its own name.
        mapNew.put("corporation", lgl_name);
        mapNew.put("entAddress", cpm_addre);
        mapNew.put("enterpriseUrl", cpm_uri);
        mapNew.put("corPhone", lgl_phone);
        mapNew.put("office", office);

        // Fourteen entries result: the secret plus one per parameter.
        String json = GsonTransition.setJson(MapSortUtil.sortMapByKey(mapNew));
        return json;
    }

    /**
     * -------------------------------------------我的持证 二维码------------------------------------------------------------------------
     */


    public static String getMyCftQrCode(String cardType, String cardId, String checkId, String empowerId) {

        // All four identifiers go out under their own parameter names with the secret, giving five
        // entries.
        Map<String, String> mapNew = new HashMap<String, String>();
        mapNew.put("secret", TimeStmpUtils.getTimeStamp());
        mapNew.put("cardType", cardType);
        mapNew.put("cardId", cardId);
        mapNew.put("checkId", checkId);
        mapNew.put("empowerId", empowerId);

        String json = GsonTransition.setJson(MapSortUtil.sortMapByKey(mapNew));
        return json;
    }

    /**
     * Sends the secret and key only. setScanPeople and getScanVefResult build a body with the same
     * two keys.
     */
    public static String getMyCftMask(String key) {

        Map<String, String> mapNew = new HashMap<String, String>();
        mapNew.put("secret", TimeStmpUtils.getTimeStamp());
        mapNew.put("key", key);

        String json = GsonTransition.setJson(MapSortUtil.sortMapByKey(mapNew));
        return json;
    }

    /**
     * Uses key where getEntCftMaskSub uses zCode. notesJson, matter and scanStatus carry the same
     * roles as in that method.
     */
    public static String getMyCftMaskSub(String key, String mask_json, String remark, String scan_status) {

        Map<String, String> mapNew = new HashMap<String, String>();
        mapNew.put("secret", TimeStmpUtils.getTimeStamp());
        mapNew.put("key", key);
        mapNew.put("notesJson", mask_json);
        mapNew.put("matter", remark);
        mapNew.put("scanStatus", scan_status);

        String json = GsonTransition.setJson(MapSortUtil.sortMapByKey(mapNew));
        return json;
    }

    public final static String My_CFT_Mask = "http://203.0.113.10:6100/api/publicsafety/QrCode/showNotes";
    public final static String My_CFT_Mask_Submit = "http://203.0.113.10:6100/api/publicsafety/QrCode/confirmNotes";
    public final static String My_CFT_Qr_Code = "http://203.0.113.10:6100/api/publicsafety/QrCode/QrCode";


    public final static String My_CFT_List = "http://203.0.113.10:6100/api/credentials/credentials/selectMyCredentialsList";

    /**
     * ------------------------------------扫一扫-----------------------------------------------------------------------------------------------
     */
    public static final String MOBILE_CONTACT = "http://203.0.113.10:6100/api/operator/im/checkAddrBook";
    public static final String MOBILE_CONTACT_INVITE_REGISTER = "http://203.0.113.10:6100/api/operator/friend/sendSmsApply";


    public final static String Scan_People = "http://203.0.113.10:6100/api/publicsafety/QrCode/scanQrCode";
    public final static String Scan_Result_CFT = "http://203.0.113.10:6100/api/publicsafety/QrCode/scanResult";
    public final static String Scan_Type = "http://203.0.113.10:6100/api/system/open/qrCode/getType";


    /**
     * Builds the same two-entry body as getMyCftMask and getScanVefResult. Only the target URL
     * chosen by the caller differs.
     */
    public static String setScanPeople(String key) {

        Map<String, String> mapNew = new HashMap<String, String>();
        mapNew.put("secret", TimeStmpUtils.getTimeStamp());
        mapNew.put("key", key);

        String json = GsonTransition.setJson(MapSortUtil.sortMapByKey(mapNew));
        return json;
    }

    public static String getScanVefResult(String key) {

        Map<String, String> mapNew = new HashMap<String, String>();
        mapNew.put("secret", TimeStmpUtils.getTimeStamp());
        mapNew.put("key", key);
        String json = GsonTransition.setJson(MapSortUtil.sortMapByKey(mapNew));
        return json;
    }

    /**
     * Takes no arguments and returns two entries: the secret and a fixed appFlag.
     */
    public static String getVersion() {
        Map<String, String> mapNew = new HashMap<>();
        mapNew.put("secret", TimeStmpUtils.getTimeStamp());
        // appFlag is the fixed string "4" rather than a parameter, so each call sends the same
        // value.
        mapNew.put("appFlag", "4");
        String json = GsonTransition.setJson(MapSortUtil.sortMapByKey(mapNew));
        return json;
    }


    /**
     * Holds only endpoint strings. Like the outer constants, each repeats the full host and port,
     * so a host change must be repeated here too.
     */
    public static class Mine {
        public final static String SAFETY_LIST = "http://203.0.113.10:6100/api/operator/normal/operator/getVerifySetting";
        public final static String SAFETY_SETTING_SUBMIT = "http://203.0.113.10:6100/api/operator/verifySetting/updateVerifySetting";
        public final static String UNBIND_LIST = "http://203.0.113.10:6100/api/operator/phone/selectPhoneAndDeviceModel";
        public final static String UNBIND_SUBMIT = "http://203.0.113.10:6100/api/operator/phone/delectPhoneAndDeviceModel";

        public final static String UPDATE_AVATAR = "http://203.0.113.10:6100/api/system/user/updateAvatar";
    }

    /**
     * GET_VERSION uses a different path from the outer VersionApy constant. Both exist side by
     * side, and neither refers to the other.
     */
    public static class Version {
        public final static String GET_SERIAL_NUMBER = "http://203.0.113.10:6100/api/usercenter/deviceTemplate/selectSerialNumByMeid";
        public final static String GET_VERSION = "http://203.0.113.10:6100/api/currency/version/getVersion";
    }

    /**
     * Seven endpoint strings under api/system/empower, each written out with the full host.
     */
    public static class Authorization {
        public final static String AUTHORIZATION_LIST = "http://203.0.113.10:6100/api/system/empower/selectCard";
        public final static String AUTHORIZATION_MINE = "http://203.0.113.10:6100/api/system/empower/selectEmpoweredCard";
        public final static String AUTHORIZATION_SEARCH_USER = "http://203.0.113.10:6100/api/system/empower/selectNameAndUserId";
        public final static String AUTHORIZATION_SUBMIT = "http://203.0.113.10:6100/api/system/empower/insertEmpower";
        public final static String AUTHORIZATION_UPDATE = "http://203.0.113.10:6100/api/system/empower/updateEmpower";
        public final static String AUTHORIZATION_DELETE = "http://203.0.113.10:6100/api/system/empower/delectEmpower";
        public final static String AUTHORIZATION_RECORD = "http://203.0.113.10:6100/api/system/empower/selectEmpowerRecord";
    }

    /**
     * Two groups of five constants, GET_*_CHAIN and GET_*_RECORD, with one entry each for PERSON,
     * LEGAL, DEVICE, AUTHORIZATION and SIGNATURE. The paths spread across several service
     * prefixes.
     */
    public static class Chain {
        public final static String GET_PERSON_CHAIN = "http://203.0.113.10:6100/api/publicsafety/publicsafety/getPChain";
        public final static String GET_LEGAL_CHAIN = "http://203.0.113.10:6100/api/business/legalPerson/selectCompany";
        public final static String GET_DEVICE_CHAIN = "http://203.0.113.10:6100/api/operator/operator/getPcmList";
        public final static String GET_AUTHORIZATION_CHAIN = "http://203.0.113.10:6100/api/system/empower/selectEmpowerChain";
        public final static String GET_SIGNATURE_CHAIN = "http://203.0.113.10:6100/api/system/sign/getSignList";


        public final static String GET_DEVICE_RECORD = "http://203.0.113.10:6100/api/operator/operator/getCheckPcmList";
        public final static String GET_LEGAL_RECORD = "http://203.0.113.10:6100/api/business/legalPerson/getCheckQRList";
        public final static String GET_PERSON_RECORD = "http://203.0.113.10:6100/api/publicsafety/publicsafety/getCheckQRList";
        public final static String GET_AUTHORIZATION_RECORD = "http://203.0.113.10:6100/api/system/empower/selectCheckQRList";
        public final static String GET_SIGNATURE_RECORD = "http://203.0.113.10:6100/api/system/sign/getSignRecordList";


    }

    /**
     * Two endpoint strings under api/operator. Neither has a body builder in this class.
     */
    public static class IM {
        public final static String GET_USER_SIGN = "http://203.0.113.10:6100/api/operator/tx/getTxUserSign";
        public final static String SEARCH_FRIEND_BY_PHONE = "http://203.0.113.10:6100/api/operator/im/listInfoByPhone";

    }

    /**
     * Mixes paths under api/system/sign, api/contract and api/usercenter. All of them repeat the
     * literal host and port instead of using BASE_URL.
     */
    public static class Document {
        public final static String GENERATE_DOCUMENT = "http://203.0.113.10:6100/api/system/sign/generate";
        public final static String SIGN_DOCUMENT = "http://203.0.113.10:6100/api/system/sign/sign";
        public final static String DELETE_DOCUMENT = "http://203.0.113.10:6100/api/system/sign/remove";
        public final static String GET_RECENTLY_DOCUMENT = "http://203.0.113.10:6100/api/system/sign/list";
        public final static String GET_SIGN_DOCUMENT = "http://203.0.113.10:6100/api/system/sign/get";
        public final static String SEARCH_DOCUMENT = "http://203.0.113.10:6100/api/contract/contract/searchContract";
        public final static String GET_MY_INITIATE_DOCUMENT = "http://203.0.113.10:6100/api/contract/contract/listMyInitiateContract";
        public final static String GET_MY_SIGNED_DOCUMENT = "http://203.0.113.10:6100/api/contract/contract/listMySignContract";
        public final static String GET_AUTH_ME_DOCUMENT = "http://203.0.113.10:6100/api/contract/contract/listAuthMeWatchContract";
        public final static String GET_WAIT_ME_SIGN_DOCUMENT = "http://203.0.113.10:6100/api/contract/contract/listWaitMeSign";
        public final static String AUTHORIZE_FRIEND_DOCUMENT = "http://203.0.113.10:6100/api/contract/auth/authContract";
        public final static String DOCUMENT_AUTHORIZE_LIST = "http://203.0.113.10:6100/api/contract/auth/contractAuthList";
        public final static String DELETE_DOCUMENT_AUTHORIZE = "http://203.0.113.10:6100/api/contract/auth/deleteContractAuth";
        public final static String SEARCH_COMPANY = "http://203.0.113.10:6100/api/usercenter/im/getEnterDetail";
        public final static String GET_RECORD = "http://203.0.113.10:6100/api/system/sign/getSignInfoByCode";
        public final static String GET_TIME_IMAGE = "http://203.0.113.10:6100/api/system/sign/generateDateSign";
        public final static String GET_SIGN_IMAGE = "http://203.0.113.10:6100/api/system/open/sign/generateUserSign";
        public final static String GET_STAMP_IMAGE = "http://203.0.113.10:6100/api/contract/signature/getEnterSignImg";

        /**
         * Sits under api/system/open/sign, a different prefix from the other sign endpoints in
         * this group.
         */
        public final static String UPLOAD_DOCUMENT = "http://203.0.113.10:6100/api/system/open/sign/transFile";
    }
}
