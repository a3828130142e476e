/*
 * Declares the backend's HTTP endpoints for Retrofit. Each method becomes a POST request whose
 * reply arrives as an RxJava Observable, so no request goes out until the caller subscribes.
 * Nearly every call is form-encoded with one field named "data", so the caller must build the
 * whole payload as a single string first. getNoticList instead sends page, size and userId as
 * three separate fields, and getService sends no fields at all. Most replies are typed as
 * BaseRSAResult, with other bean types for the QR code, registration, login-password, notice,
 * service and add-favorite calls, and every path resolves against BASE_URL.
 */
package com.rallator.pyramidchain.network;

import com.rallator.pyramidchain.mvp.bean.BaseQrCodeResult;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.bean.CommonResult;
import com.rallator.pyramidchain.mvp.bean.NoticeBaen;
import com.rallator.pyramidchain.mvp.bean.RegisterInfoBean;
import com.rallator.pyramidchain.mvp.bean.RegisterPhoneCodeResponse;
import com.rallator.pyramidchain.mvp.bean.ServiceBaen;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit.create builds an implementation of this interface from the annotations alone, so a
 * method's path, form fields and return type are its whole contract. Several methods differ only
 * in name and share one endpoint. getPersonliceList and getPersonList both post to getPChain, and
 * getPersonQrcode and getOtherPersonQrcode both post to QrCode/QrCode. ChangeAdminCode and
 * ChangeClerkCode share updateEmpower, ChangeAdminCancleCode and ChangeClerkCancleCode share
 * delectEmpower, and getAuthlist and getLegalPersonList share selectCard. A server-side change to
 * one of these paths therefore reaches both callers.
 */
public interface ApiService {
        /**
         * Retrofit resolves every path below against this base address, and Retrofit requires a
         * base URL to end in "/". Its own path is just "/", so a path with a leading slash
         * (resolved from the host root) and one without (resolved relative to the base path) reach
         * the same place. For example, "api/operator/normal/land/sendRegCode" and
         * "/api/operator/phone/..." both land under host:6100/api/. If a path segment were ever
         * added to this base, only the paths without a leading slash would keep it.
         */
        public static final String BASE_URL = "http://203.0.113.18:6100/";
    /**
     * This second address sits beside BASE_URL, but no endpoint method in this interface refers to
     * it. Retrofit resolves paths only against the base URL given to its builder.
     */
    public static final String WEB_URL = "http://web.example";

    /**
     * 获取服务市场应用列表
     * @return
     */
    @POST("/api/system/open/serviceModule/selectModule")
    Observable<ServiceBaen> getService();

    //获取通知列表
    @FormUrlEncoded
    @POST("/api/system/open/notice/listByPage")
    Observable<NoticeBaen> getNoticList(@Field("page") String page, @Field("size") String size, @Field("userId") String userId);

    //修改用户头像
    @FormUrlEncoded
    @POST("/api/system/user/updateAvatar")
    Observable<BaseRSAResult> getUpImageCode(@Field("data") String data);

    //个人证书列表
    @FormUrlEncoded
    @POST("/api/publicsafety/publicsafety/getPChain")
    Observable<BaseRSAResult> getPersonliceList(@Field("data") String data);

    //个人证书列表（首页）
    @FormUrlEncoded
    @POST("/api/publicsafety/publicsafety/getPChain")
    Observable<BaseRSAResult> getPersonList(@Field("data") String data);

    //个人验证凭证记录
    @FormUrlEncoded
    @POST("/api/publicsafety/publicsafety/getCheckQRList")
    Observable<BaseRSAResult> getPersonAuth(@Field("data") String data);

    //扫码回调授权信息列表
    @FormUrlEncoded
    @POST("/api/publicsafety/QrCode/showNotes")
    Observable<BaseRSAResult> getShowNotes(@Field("data") String data);

    //个人实名认证
    @FormUrlEncoded
    @POST("/api/publicsafety/publicsafety/getPersonal")
    Observable<BaseRSAResult> getPersonal(@Field("data") String data);

    //个人信息扫码实名认证获取二维码
    @FormUrlEncoded
    @POST("/api/publicsafety/QrCode/QrCode")
    Observable<BaseQrCodeResult> getPersonQrcode(@Field("data") String data);

    //个人信息扫码实名认证APP扫票据信息二维码
    @FormUrlEncoded
    @POST("/api/publicsafety/QrCode/scanQrCode")
    Observable<BaseRSAResult> getScanQrCode(@Field("data") String data);

    //个人信息扫码实名认证获取身份信息
    @FormUrlEncoded
    @POST("/api/publicsafety/QrCode/scanResult")
    Observable<BaseRSAResult> getScanResult(@Field("data") String data);

    //个人信息扫码实名认证确认信息
    @FormUrlEncoded
    @POST("/api/publicsafety/QrCode/confirmNotes")
    Observable<BaseRSAResult> GetConfirmNotes(@Field("data") String data);

    //法人证书列表
    @FormUrlEncoded
    @POST("/api/business/legalPerson/selectCompany")
    Observable<BaseRSAResult> getLegalPersonliceList(@Field("data") String data);

    //法人实名认证
    @FormUrlEncoded
    @POST("/api/business/legalPerson/register")
    Observable<RegisterPhoneCodeResponse> geLagalRegistercode(@Field("data") String data);

    //法人信息扫码实名认证获取二维码
    @FormUrlEncoded
    @POST("/api/publicsafety/QrCode/QrCode")
    Observable<BaseQrCodeResult> getOtherPersonQrcode(@Field("data") String data);

    //法人信息扫码实名认证APP扫票据信息二维码
    @FormUrlEncoded
    @POST("/api/business/legalPerson/getCheckQRList")
    Observable<BaseRSAResult> getLegalPersonAuth(@Field("data") String data);

    //法人信息扫码实名认证确认信息
    @FormUrlEncoded
    @POST("/api/business/legalPerson/insterElectronicSeal")
    Observable<BaseRSAResult> insterElectronicSeal(@Field("data") String data);

    //获取公钥
    @FormUrlEncoded
    @POST("/api/operator/operator/updatePublicKey")
    Observable<BaseRSAResult> updatePublicKey(@Field("data") String data);

    //获取验证码
    @FormUrlEncoded
    @POST("api/operator/normal/land/sendRegCode")
    Observable<RegisterPhoneCodeResponse> getPhonecode(@Field("data") String data);

    //手机号密码登录/验证码登录
    @FormUrlEncoded
    @POST("/api/operator/normal/land/checkAndUnbundling")
    Observable<RegisterInfoBean> checkAndUnbundling(@Field("data") String data);

    /**
     * Posts the single encoded "data" payload to loginPassword/loginPassword and emits the reply
     * as RegisterPhoneCodeResponse. That is the same reply type as the update, check, reset and
     * insert calls of the loginPassword group below. The path has no leading slash, so it is
     * resolved relative to BASE_URL's path, which is "/".
     */
    @FormUrlEncoded
    @POST("api/system/loginPassword/loginPassword")
    Observable<RegisterPhoneCodeResponse> getLogincode(@Field("data") String data);

    //更换密码
    @FormUrlEncoded
    @POST("/api/system/loginPassword/updateLoginPassword")
    Observable<RegisterPhoneCodeResponse> ChangePasscode(@Field("data") String data);

    //查看是否设置登录密码
    @FormUrlEncoded
    @POST("/api/system/loginPassword/ifLoginPassword")
    Observable<RegisterPhoneCodeResponse> getLoginPasscode(@Field("data") String data);

    //忘记登录密码
    @FormUrlEncoded
    @POST("/api/system/loginPassword/resetLoginPassword")
    Observable<RegisterPhoneCodeResponse> resetPasscode(@Field("data") String data);

    //设置登录密码
    @FormUrlEncoded
    @POST("/api/system/loginPassword/insterLoginPassword")
    Observable<RegisterPhoneCodeResponse> getSettingPasscode(@Field("data") String data);

    /**
     * 获取手机客户端密钥
     *
     * @param operatorUid
     * @return
     */
    @FormUrlEncoded
    @POST("api/operator/normal/operator/getUUId")
    Observable<RegisterPhoneCodeResponse> getUUId(@Field("data") String operatorUid);


    //注册第一步
    @FormUrlEncoded
    @POST("api/operator/normal/land/checkRegCode")
    Observable<RegisterPhoneCodeResponse> getRegiterstr(@Field("data") String operatorUid);

    //注册第二步
    @FormUrlEncoded
    @POST("api/operator/normal/land/landByPhoneAndCardAndMeid\n")
    Observable<BaseRSAResult> landByPhoneAndCardAndMeid(@Field("data") String operatorUid);

    /**
     * 查询登录记录
     *
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("/api/access/record/getLoginRecord ")
    Observable<BaseRSAResult> getLoginRecord(@Field("data") String data);

    /**
     * 接触扫码
     *
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("/api/access/mobile/confirm")
    Observable<BaseRSAResult> confirmLoginCallback(@Field("data") String data);

    /**
     * 扫码登录
     *
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("/api/access/mobile/accessLog")
    Observable<BaseRSAResult> accessLog(@Field("data") String data);

    /**
     * 个人收款码扫码确认
     *
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("/api/access/qrCode/confirmCallback")
    Observable<BaseRSAResult> confirmCallback(@Field("data") String data);


    /**
     * 企业收款码扫码确认
     *
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("/api/system/qrCode/confirmCallback")
    Observable<BaseRSAResult> confirmCallbackAdmin(@Field("data") String data);

    /**
     * 个人扫码收款确认
     *
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("/api/access/qrCode/scanLogQrCode")
    Observable<BaseRSAResult> scanLogQrCode(@Field("data") String data);

    /**
     * 企业扫码收款确认
     *
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("/api/system/qrCode/scanManageLogQrCode ")
    Observable<BaseRSAResult> scanManageLogQrCode(@Field("data") String data);

    /**
     * 代理人列表 选择新增代理人
     *
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("/api/business/empower/selectCard")
    Observable<BaseRSAResult> getAuthlist(@Field("data") String data);

    //添加代理人
    @FormUrlEncoded
    @POST("/api/business/empower/insertEmpower")
    Observable<BaseRSAResult> getCheckCode(@Field("data") String data);

    /**
     * 代理人列表  代理人列表详情页面
     *
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("/api/business/empower/selectDelegatee")
    Observable<BaseRSAResult> getSelectDelegatee(@Field("data") String data);

    /**
     * 变更管理员
     *
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("/api/business/empower/updateEmpower")
    Observable<BaseRSAResult> ChangeAdminCode(@Field("data") String data);

    //撤销变更管理员
    @FormUrlEncoded
    @POST("/api/business/empower/delectEmpower")
    Observable<BaseRSAResult> ChangeAdminCancleCode(@Field("data") String data);

    //变更店员
    @FormUrlEncoded
    @POST("/api/business/empower/updateEmpower")
    Observable<BaseRSAResult> ChangeClerkCode(@Field("data") String data);

    //撤销变更店员
    @FormUrlEncoded
    @POST("/api/business/empower/delectEmpower")
    Observable<BaseRSAResult> ChangeClerkCancleCode(@Field("data") String data);

    /**
     * 授权列表
     *
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("/api/business/empower/selectRecord")
    Observable<BaseRSAResult> getWarrant(@Field("data") String data);

    //授权详情
    @FormUrlEncoded
    @POST("/api/business/empower/selectCardDetails")
    Observable<BaseRSAResult> selectCardDetails(@Field("data") String data);

    //代理人列表
    @FormUrlEncoded
    @POST("/api/business/empower/selectCard")
    Observable<BaseRSAResult> getLegalPersonList(@Field("data") String data);

    //代理人授权详情
    @FormUrlEncoded
    @POST("/api/business/empower/selectDelegateeDetails")
    Observable<BaseRSAResult> selectDelegateeDetails(@Field("data") String data);

    //授权书信息 变更管理员
    @FormUrlEncoded
    @POST("/api/business/empower/selectEmpowerRemarks\n")
    Observable<BaseRSAResult> selectEmpowerRemarks(@Field("data") String data);

    //接触/取消 设备绑定
    @FormUrlEncoded
    @POST("/api/operator/phone/delectPhoneAndDeviceModel")
    Observable<BaseRSAResult> DelectEquipment(@Field("data") String data);

    //获取设备列表
    @FormUrlEncoded
    @POST("/api/operator/phone/selectPhoneAndDeviceModel")
    Observable<BaseRSAResult> getEquipmentList(@Field("data") String data);

    //校验扫描信息
    @FormUrlEncoded
    @POST("/api/operator/normal/pcm/check")
    Observable<BaseRSAResult> getContrastcode(@Field("data") String data);

    //添加收藏
    @FormUrlEncoded
    @POST("/api/system/favorites/insertFavorites")
    Observable<CommonResult> getAddCollect(@Field("data") String data);

    //获取收藏列表
    @FormUrlEncoded
    @POST("/api/system/favorites/selectCollection")
    Observable<BaseRSAResult> getCollectList(@Field("data") String data);

    //取消收藏
    @FormUrlEncoded
    @POST("/api/system/favorites/deleteFavorites")
    Observable<BaseRSAResult> getDelectCollectList(@Field("data") String data);

    //更新收藏排序
    @FormUrlEncoded
    @POST("/api/system/favorites/updateFavorites")
    Observable<BaseRSAResult> getCollectListsort(@Field("data") String data);

    //检测版本更新
    @FormUrlEncoded
    @POST("/api/system/open/version/getVersion")
    Observable<BaseRSAResult> getVersionUpdate(@Field("data") String data);

    //添加验证记录
    @FormUrlEncoded
    @POST("/api/operator/phone/insterAccessRecords")
    Observable<BaseRSAResult> insterAccessRecords(@Field("data") String data);

    //查询验证记录
    @FormUrlEncoded
    @POST("/api/operator/im/listInfoByPhone")
    Observable<BaseRSAResult> listInfoByPhone(@Field("data") String data);

    //登录TIM获取userSign
    @FormUrlEncoded
    @POST("/api/operator/tx/getTxUserSign")
    Observable<BaseRSAResult> LoginTIM(@Field("data") String data);
}
