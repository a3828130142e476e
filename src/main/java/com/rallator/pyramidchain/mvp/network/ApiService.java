/*
 * Declares the app's HTTP endpoints as a Retrofit service interface: each method maps to one POST
 * path, and Retrofit builds the request from the annotations when the returned RxJava Observable
 * is subscribed. Every method except getUUId and insterElectronicSeal is tagged through @Headers
 * with one of the url_name constants, which sorts the endpoints into groups such as personal,
 * legal-person, access-layer and management calls. Most methods send one form-encoded field named
 * data, whose string the caller prepares. The exceptions are a multipart upload, a body-less
 * service query, a version query sending appFlag, paged lists taking page, size and userId, two
 * calls sending a key field and a four-field callback. The interface holds no state and imposes no
 * call order, so sequences such as sending a code and then checking it are left to callers.
 */
package com.rallator.pyramidchain.mvp.network;

import com.rallator.pyramidchain.mvp.bean.BannerBaen;
import com.rallator.pyramidchain.mvp.bean.BaseDataResult;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.bean.BaseResultCode;
import com.rallator.pyramidchain.mvp.bean.DataBean;
import com.rallator.pyramidchain.mvp.bean.DataObjectNoBean;
import com.rallator.pyramidchain.mvp.bean.NoticeBaen;
import com.rallator.pyramidchain.mvp.bean.PersonInfoImageBean;
import com.rallator.pyramidchain.mvp.bean.PhoneCodeResponse;
import com.rallator.pyramidchain.mvp.bean.RegisterInfoBean;
import com.rallator.pyramidchain.mvp.bean.RegisterPhoneCodeResponse;
import com.rallator.pyramidchain.mvp.bean.ServiceBaen;
import com.rallator.pyramidchain.mvp.bean.TokenBean;
import com.rallator.pyramidchain.mvp.bean.UpdateVersionInfo;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Instances come from Retrofit.create, which needs an RxJava 2 call adapter registered because
 * every method returns io.reactivex.Observable. Each Observable is cold: nothing is sent until
 * subscription, and every new subscription issues a fresh HTTP call, so resubscribing repeats
 * side-effecting requests such as sending an SMS code or saving an order. Paths beginning with
 * api/ are relative and resolve against the Retrofit base URL, which Retrofit rejects unless it
 * ends in a slash.
 */
public interface ApiService {

    String URL_COMMON = "url_name:url_commom";

    //个人主体
    String URL_GE_REN = "url_name:url_geren";

    //法人主体
    String URL_FA_REN = "url_name:url_faren";

    /**
     * Tag shared by scanCertificateQrCode and signCancleHeTong, the only two methods that post a
     * form field named key instead of data.
     */
    String URL_GZ = "url_name:url_gz";

    /**
     * Tag on the calls under api/operator, covering device checks, SMS codes, real-name
     * authentication, unbinding and device listing. Each of these sends a single data field.
     */
    String URL_REN_Z_J = "url_name:url_renzhengji";

    /**
     * Used by checkAndUnbundlinggeren only. That method posts the same path, field and response
     * type as checkAndUnbundling, so this header value is the sole difference between the two
     * requests.
     */
    String URL_REN_Z_J_GE = "url_name:url_renzhengjigeren";

    //接入层
    String URL_JIE_RU_CENG = "url_name:url_jieruceng";

    //溯源系统
    String URL_SuYuan = "url_name:url_suyuan";

    //公共管理系统
    String URL_MANAGE = "url_name:url_mange";

    //文件上传
    String URL_UPLOAD = "url_name:url_upload";

    @Headers(URL_UPLOAD)
    @Multipart
    @POST("api/file/open/oss/upload")
    Observable<PersonInfoImageBean> upload(
            @Part MultipartBody.Part file
    );

    //公用--查询运营商信息
    @Headers(URL_COMMON)
    @FormUrlEncoded
    @POST("api/operator/normal/operator/getByPara")
    Observable<BaseRSAResult> getByPara(@Field("data") String data);


    /**
     * 系统--公共--上传头像
     *
     * @param name
     * @return
     */
    @Headers(URL_MANAGE)
    @FormUrlEncoded
    @POST("api/system/user/updateAvatar")
    Observable<BaseRSAResult> getUpImageCode(@Field("data") String name);

    /**
     * 查询通讯录
     *
     * @param phone
     * @return
     */
    @Headers(URL_MANAGE)
    @FormUrlEncoded
    @POST("api/system/im/checkAddrBook")
    Observable<BaseRSAResult> allPhone(@Field("data") String phone);

    /**
     * 登陆密码登陆认证正真的登陆
     *
     * @param phone
     * @return
     */
    @Headers(URL_MANAGE)
    @FormUrlEncoded
    @POST("api/system/loginPassword/loginPassword")
    Observable<RegisterPhoneCodeResponse> getLogincode(@Field("data") String phone);

    /**
     * 这个登陆密码是否存才
     *
     * @param phone
     * @return
     */
    @Headers(URL_MANAGE)
    @FormUrlEncoded
    @POST("api/system/loginPassword/ifLoginPassword")
    Observable<RegisterPhoneCodeResponse> getLoginPasscode(@Field("data") String phone);

    /**
     * 登陆密码登陆--设置登陆密码
     *
     * @param passCode
     * @return
     */
    @Headers(URL_MANAGE)
    @FormUrlEncoded
    @POST("api/system/loginPassword/insterLoginPassword")
    Observable<RegisterPhoneCodeResponse> getSettingPasscode(@Field("data") String passCode);

    /**
     * 登陆密码登陆--重置登陆密码
     *
     * @param passCode
     * @return
     */
    @Headers(URL_MANAGE)
    @FormUrlEncoded
    @POST("api/system/loginPassword/resetLoginPassword")
    Observable<RegisterPhoneCodeResponse> resetPasscode(@Field("data") String passCode);

    /**
     * 登陆密码登陆--修改登陆密码
     *
     * @param passCode
     * @return
     */
    @Headers(URL_MANAGE)
    @FormUrlEncoded
    @POST("api/system/loginPassword/updateLoginPassword")
    Observable<RegisterPhoneCodeResponse> ChangePasscode(@Field("data") String passCode);

    /**
     * 发送登陆短信验证码
     *
     * @param phone
     * @return
     */
    @Headers(URL_MANAGE)
    @FormUrlEncoded
    @POST("api/system/im/sendSmsApply")
    Observable<BaseRSAResult> yao(@Field("data") String phone);

    /**
     * 公共--获取版本信息
     *
     * @return
     */
    @Headers(URL_MANAGE)
    @FormUrlEncoded
    @POST("api/system/open/version/getVersion")
    Observable<UpdateVersionInfo> getVersionUpdate(@Field("appFlag") String appFlag);


    /**
     * 接入层---得到access 和 refresh
     *
     * @param phone
     * @return
     */
    @Headers(URL_JIE_RU_CENG)
    @FormUrlEncoded
    @POST("api/access/mobile/accessLog")
    Observable<BaseRSAResult> accessLog(@Field("data") String phone);

    //登陆进入接入层
    @Headers(URL_JIE_RU_CENG)
    @FormUrlEncoded
    @POST("api/manageSystem/open/login/loginApp")
    Observable<DataBean> loginAppJieRuCeng(@Field("data") String code);

    //接入层-扫码确认登录
    @Headers(URL_JIE_RU_CENG)
    @FormUrlEncoded
    @POST("api/access/qrCode/confirmCallback")
    Observable<BaseRSAResult> confirmCallback(@Field("data") String code);

    //接入层-扫码登录二维码
    @Headers(URL_JIE_RU_CENG)
    @FormUrlEncoded
    @POST("api/access/qrCode/scanLogQrCode")
    Observable<BaseRSAResult> scanLogQrCode(@Field("data") String code);

    //接入层-扫码认证个人
    @Headers(URL_JIE_RU_CENG)
    @FormUrlEncoded
    @POST("api/access/certificate/personalCertificate")
    Observable<BaseRSAResult> getContrastcodeSanFang(@Field("data") String code);

    //接入层-扫码认证法人
    @Headers(URL_JIE_RU_CENG)
    @FormUrlEncoded
    @POST("api/access/certificate/businessCertificate")
    Observable<BaseRSAResult> getContrastcodeFaSanFang(@Field("data") String code);

    //接入层-通用方法
    @Headers(URL_JIE_RU_CENG)
    @FormUrlEncoded
    @POST("api/access/common/commonMethod")
    Observable<BaseRSAResult> commonMethod(@Field("data") String code);

    //接入层-签名
    @Headers(URL_JIE_RU_CENG)
    @FormUrlEncoded
    @POST("api/access/signServer/sign")
    Observable<BaseRSAResult> sign(@Field("data") String code);

    //取消确认
    @Headers(URL_JIE_RU_CENG)
    @FormUrlEncoded
    @POST("api/access/signServer/cancel")
    Observable<BaseRSAResult> signCancle(@Field("data") String code);

    //根据溯源key 获取接入层内容
    @Headers(URL_JIE_RU_CENG)
    @FormUrlEncoded
    @POST("api/access/signServer/getSignQrCodeContent")
    Observable<BaseRSAResult> getSignQrCodeContent(@Field("data") String code);


    //查询是否登陆登出
    @Headers(URL_JIE_RU_CENG)
    @FormUrlEncoded
    @POST("api/access/record/getLoginRecord")
    Observable<BaseRSAResult> getLoginRecord(@Field("data") String code);

    //接入层-仓单
    @Headers(URL_JIE_RU_CENG)
    @FormUrlEncoded
    @POST("api/access/common/getInfoByNpm")
    Observable<BaseRSAResult> getInfoByNpm(@Field("data") String code);

    //接入层-获取实时token
    @Headers(URL_JIE_RU_CENG)
    @FormUrlEncoded
    @POST("api/access/mobile/confirm")
    Observable<BaseRSAResult> confirmLoginCallback(@Field("data") String code);
    /**
     * 点击扫一扫---识别成功后点击确定
     *
     * @param code
     * @return
     */
    @Headers(URL_GZ)
    @FormUrlEncoded
    @POST("api/notarization/open/callBack/scanCertificateQrCode")
    Observable<Object> scanCertificateQrCode(@Field("key") String code);


    /**
     * 扫码操作
     *
     * @param code
     * @return
     */
    @Headers(URL_GE_REN)
    @FormUrlEncoded
    @POST("api/publicsafety/QrCode/scanQrCode")
    Observable<BaseRSAResult> getScanQrCode(@Field("data") String code);


    /**
     * Business QR scan sent to the publicsafety/businessQrCode path under the personal URL_GE_REN
     * tag. By contrast, getScanQrCodeFa below uses URL_FA_REN and the api/business path, while the
     * payload is the same single data field.
     */
    @Headers(URL_GE_REN)
    @FormUrlEncoded
    @POST("api/publicsafety/businessQrCode/scanQrCode")
    Observable<BaseRSAResult> getScanQrCodeFaNew(@Field("data") String code);


    //法人二维码
    @Headers(URL_FA_REN)
    @FormUrlEncoded
    @POST("api/business/QrCode/scanQrCode")
    Observable<BaseRSAResult> getScanQrCodeFa(@Field("data") String code);


    /**
     * Fetches the outcome of a personal QR scan from publicsafety/QrCode/scanResult. It pairs with
     * getScanQrCode, which shares its header and path prefix.
     */
    @Headers(URL_GE_REN)
    @FormUrlEncoded
    @POST("api/publicsafety/QrCode/scanResult")
    Observable<BaseRSAResult> getScanResult(@Field("data") String code);


    /**
     * The same scanResult step for the business QR code under publicsafety. It keeps the
     * URL_GE_REN tag, as getScanQrCodeFaNew does.
     */
    @Headers(URL_GE_REN)
    @FormUrlEncoded
    @POST("api/publicsafety/businessQrCode/scanResult")
    Observable<BaseRSAResult> getScanResultFaNew(@Field("data") String code);


    /**
     * Legal-person scanResult on the api/business path with URL_FA_REN, matching the tag and
     * prefix of getScanQrCodeFa.
     */
    @Headers(URL_FA_REN)
    @FormUrlEncoded
    @POST("api/business/QrCode/scanResult")
    Observable<BaseRSAResult> getScanResultFa(@Field("data") String code);

    /**
     * 新个人发送公钥 且发送登陆信息
     *
     * @return
     */
    @Headers(URL_GE_REN)
    @FormUrlEncoded
    @POST("api/publicsafety/QrCode/showNotes")
    Observable<BaseRSAResult> getShowNotes(@Field("data") String show);

    /**
     * 新法人发送公钥 且发送登陆信息
     *
     * @return
     */
    @Headers(URL_FA_REN)
    @FormUrlEncoded
    @POST("api/business/QrCode/showNotes")
    Observable<BaseRSAResult> getShowNotesFa(@Field("data") String show);

    /**
     * 点击登陆-确认登陆
     *
     * @return
     */
    @Headers(URL_GE_REN)
    @FormUrlEncoded
    @POST("api/publicsafety/QrCode/confirmNotes")
    Observable<BaseRSAResult> GetConfirmNotes(@Field("data") String data);

    /**
     * 点击登陆-确认登陆
     *
     * @return
     */
    @Headers(URL_FA_REN)
    @FormUrlEncoded
    @POST("api/business/QrCode/confirmNotes")
    Observable<BaseRSAResult> GetConfirmNotesFa(@Field("data") String data);

    /**
     * 拿到扫码操作
     *
     * @return
     */
    @Headers(URL_GE_REN)
    @FormUrlEncoded
    @POST("api/publicsafety/QrCode/QrCode")
    Observable<BaseRSAResult> getPersonQrcode(@Field("data") String data);

    /**
     * Legal-person variant of getPersonQrcode. It has the identical form field and response type
     * but uses the api/business path and the URL_FA_REN tag.
     */
    @Headers(URL_FA_REN)
    @FormUrlEncoded
    @POST("api/business/QrCode/QrCode")
    Observable<BaseRSAResult> getPersonQrcodeFa(@Field("data") String data);

    //个人认证
    @Headers(URL_GE_REN)
    @FormUrlEncoded
    @POST("api/publicsafety/publicsafety/personalCertificate")
    Observable<BaseRSAResult> getContrastcode(@Field("data") String data);

    //法人认证
    @Headers(URL_FA_REN)
    @FormUrlEncoded
    @POST("api/business/legalPerson/businessCertificate")
    Observable<BaseRSAResult> getContrastcodeFa(@Field("data") String data);

    //----------------仓单系统-------------------------

    //仓单（根据电子仓单编号获取仓单信息）
    @Headers(URL_FA_REN)
    @FormUrlEncoded
    @POST("api/business/legalPerson/getCheckQRList")
    Observable<BaseRSAResult> getLegalPersonAuthFaRen(@Field("data") String data);

    /**
     * Personal list query on publicsafety/getCheckQRList. It mirrors getLegalPersonAuthFaRen,
     * which calls the same endpoint name under api/business with URL_FA_REN.
     */
    @Headers(URL_GE_REN)
    @FormUrlEncoded
    @POST("api/publicsafety/publicsafety/getCheckQRList")
    Observable<BaseRSAResult> getCheckQRListGeRen(@Field("data") String data);

    /**
     * Detail query for one record from the personal list. Whatever identifies the record must be
     * packed by the caller into the data string, since no other field is declared.
     */
    @Headers(URL_GE_REN)
    @FormUrlEncoded
    @POST("api/publicsafety/publicsafety/checkRecordDetail")
    Observable<BaseRSAResult> getCheckQRListGeRenDetail(@Field("data") String data);

    //查询身份证号
    @Headers(URL_REN_Z_J)
    @FormUrlEncoded
    @POST("api/operator/operator/getUserInfo")
    Observable<BaseRSAResult> getIdNum(@Field("data") String data);

    //查询是否重置身份信息
    @Headers(URL_REN_Z_J)
    @FormUrlEncoded
    @POST("api/operator/normal/operator/reAuth")
    Observable<RegisterInfoBean> reAuth(@Field("data") String phone);


    /**
     * 这个未知是否有用
     *
     * @param phone
     * @return
     */
    @Headers(URL_REN_Z_J)
    @FormUrlEncoded
    @POST("api/operator/normal/land/check")
    Observable<PhoneCodeResponse> getCheck(@Field("data") String phone);


    /**
     * Device check on the land group that returns BaseRSAResult. checkMeidNew also targets the
     * land checkMeid endpoint but parses into BaseResultCode, and getCheckMeid uses the operator
     * group path instead.
     */
    @Headers(URL_REN_Z_J)
    @FormUrlEncoded
    @POST("api/operator//normal/land/checkMeid")
    Observable<BaseRSAResult> checkMeid(@Field("data") String phone);

    //账号+设备号能否登陆成功
    @Headers(URL_REN_Z_J)
    @FormUrlEncoded
    @POST("api/operator/normal/operator/checkMeid")
    Observable<BaseRSAResult> getCheckMeid(@Field("data") String phone);

    /**
     * Posts to api/operator/normal/land/checkMeid with the same tag and field as its neighbours.
     * Only the response type, BaseResultCode, sets it apart, so callers choose among the device
     * checks by path and by the shape they expect back.
     */
    @Headers(URL_REN_Z_J)
    @FormUrlEncoded
    @POST("api/operator/normal/land/checkMeid")
    Observable<BaseResultCode> checkMeidNew(@Field("data") String phone);

    /**
     * 未知
     */
    @Headers(URL_REN_Z_J)
    @FormUrlEncoded
    @POST("api/operator/phone/delectPhoneAndDeviceModel")
    Observable<BaseRSAResult> delectPhoneAndDeviceModel(@Field("data") String phone);


    /**
     * 获取UUID
     *
     * @param phone
     * @return
     */
    @FormUrlEncoded
    @POST("api/operator/normal/operator/getUUId")
    Observable<RegisterPhoneCodeResponse> getUUId(@Field("data") String phone);

    /**
     * 检查短信验证码是否正确
     *
     * @param phone
     * @return
     */
    @Headers(URL_REN_Z_J)
    @FormUrlEncoded
    @POST("api/operator/normal/land/checkRegCode")
    Observable<RegisterPhoneCodeResponse> getRegiterstr(@Field("data") String phone);


    //------------------------------------------------

    /**
     * 发送短信验证码
     *
     * @param phoneCode
     * @return
     */
    @Headers(URL_REN_Z_J)
    @FormUrlEncoded
    @POST("api/operator/normal/land/sendRegCode")
    Observable<RegisterPhoneCodeResponse> getPhonecode(@Field("data") String phoneCode);


    //更新公钥
    @Headers(URL_GE_REN)
    @FormUrlEncoded
    @POST("api/publicsafety/publicsafety/updatePublicKey")
    Observable<BaseRSAResult> updatePublicKey(@Field("data") String data);

    //获取个人链信息
    @Headers(URL_GE_REN)
    @FormUrlEncoded
    @POST("api/publicsafety/publicsafety/getPChain")
    Observable<BaseRSAResult> getPChain(@Field("data") String data);

    //获取认证token
    @Headers(URL_REN_Z_J)
    @FormUrlEncoded
    @POST("api/operator/open/aliyun/getVerifyToken")
    Observable<TokenBean> getVerifyToken(@Field("data") String data);

    //实名认证
    @Headers(URL_REN_Z_J)
    @FormUrlEncoded
    @POST("api/operator/normal/operator/realNameAuthentication")
    Observable<RegisterInfoBean> getRealNameAuthentication(@Field("data") String data);

    //新老解绑
    @Headers(URL_REN_Z_J)
    @FormUrlEncoded
    @POST("api/operator/normal/land/checkAndUnbundling")
    Observable<RegisterInfoBean> checkAndUnbundling(@Field("data") String data);


    //新老解绑个人
    @Headers(URL_REN_Z_J_GE)
    @FormUrlEncoded
    @POST("api/operator/normal/land/checkAndUnbundling")
    Observable<RegisterInfoBean> checkAndUnbundlinggeren(@Field("data") String data);


    //解绑
    @Headers(URL_REN_Z_J)
    @FormUrlEncoded
    @POST("api/operator/normal/land/landByPhoneAndCardAndMeid")
    Observable<BaseRSAResult> landByPhoneAndCardAndMeid(@Field("data") String data);

    //获取设备号
    @Headers(URL_REN_Z_J)
    @FormUrlEncoded
    @POST("api/operator/phone/selectPhoneAndDeviceModel")
    Observable<BaseRSAResult> getEquipmentList(@Field("data") String code);

    //添加访问记录
    @Headers(URL_REN_Z_J)
    @FormUrlEncoded
    @POST("api/operator/phone/insterAccessRecords")
    Observable<BaseRSAResult> insterAccessRecords(@Field("data") String code);

    //解绑设备
    @Headers(URL_REN_Z_J)
    @FormUrlEncoded
    @POST("api/operator/phone/untieDevice ")
    Observable<BaseRSAResult> untieDevice(@Field("data") String code);

    //登出设备
    @Headers(URL_REN_Z_J)
    @FormUrlEncoded
    @POST("api/operator/phone/logoutDevice")
    Observable<BaseRSAResult> logoutDevice(@Field("data") String code);


    //获取别人给自己授权的书数字
    @Headers(URL_GE_REN)
    @FormUrlEncoded
    @POST("api/publicsafety/empower/getMeEmpower")
    Observable<BaseRSAResult> getMeEmpower(@Field("data") String data);

    //获取个人的授权信息
    @Headers(URL_GE_REN)
    @FormUrlEncoded
    @POST("api/publicsafety/empower/getEmpowerMe")
    Observable<BaseRSAResult> getEmpowerMe(@Field("data") String data);

    //删除授权的书数字
    @Headers(URL_GE_REN)
    @FormUrlEncoded
    @POST("api/publicsafety/empower/delectEmpower")
    Observable<BaseRSAResult> delectEmpower(@Field("data") String data);

    //修改授权的书数字
    @Headers(URL_GE_REN)
    @FormUrlEncoded
    @POST("api/publicsafety/empower/updateEmpower")
    Observable<BaseRSAResult> updateEmpower(@Field("data") String data);


    //充值一个维码授权个多个人
    @Headers(URL_GE_REN)
    @FormUrlEncoded
    @POST("api/publicsafety/empower/insertEmpower")
    Observable<BaseRSAResult> insertEmpowerpuGe(@Field("data") String data);

    //根据私有id和关联的人查看详情的信息
    @Headers(URL_GE_REN)
    @FormUrlEncoded
    @POST("api/publicsafety/empower/getEmpowerDetailsQR")
    Observable<BaseRSAResult> getEmpowerDetailsQRGe(@Field("data") String data);

    //根据私有id和授权的人查看关于个福塔信息
    @Headers(URL_FA_REN)
    @FormUrlEncoded
    @POST("api/business/empower/getEmpowerDetailsQR")
    Observable<BaseRSAResult> getEmpowerDetailsQRFa(@Field("data") String data);

    //通过关联关系的人查找到授权信息
    @Headers(URL_GE_REN)
    @FormUrlEncoded
    @POST("api/publicsafety/empower/getEmpowerDetails")
    Observable<BaseRSAResult> getEmpowerDetails(@Field("data") String data);

    //获取授权记录
    @Headers(URL_GE_REN)
    @FormUrlEncoded
    @POST("api/publicsafety/empower/getEmpowerPersonalRecoedList")
    Observable<BaseRSAResult> getEmpowerPersonalRecoedList(@Field("data") String data);

    //滚动图片
    @Headers(URL_MANAGE)
    @FormUrlEncoded
    @POST("api/system/open/rotation/list")
    Observable<BannerBaen> rotationlist(@Field("page") String page, @Field("size") String size, @Field("userId") String userId);

    //公告
    @Headers(URL_MANAGE)
    @FormUrlEncoded
    @POST("api/system/open/notice/listByPage")
    Observable<NoticeBaen> getNoticList(@Field("page") String page, @Field("size") String size, @Field("userId") String userId);

    //信息
    @Headers(URL_MANAGE)
    @FormUrlEncoded
    @POST("api/system/open/information/selectInformation")
    Observable<NoticeBaen> selectInformation(@Field("page") String page, @Field("size") String size, @Field("userId") String userId);

    //账号服务
    @Headers(URL_MANAGE)
    @POST("api/system/open/serviceModule/selectModule")
    Observable<ServiceBaen> getService();

    //首页收藏
    @Headers(URL_MANAGE)
    @FormUrlEncoded
    @POST("api/system/favorites/selectCollectionHome")
    Observable<BaseDataResult> getHomeData(@Field("data") String data);

    //选择收藏列表
    @Headers(URL_MANAGE)
    @FormUrlEncoded
    @POST("api/system/favorites/selectCollection")
    Observable<BaseRSAResult> getCollectList(@Field("data") String data);

    //添加收藏
    @Headers(URL_MANAGE)
    @FormUrlEncoded
    @POST("api/system/favorites/insertFavorites")
    Observable<BaseRSAResult> getAddCollect(@Field("data") String data);

    //修改收藏顺序
    @Headers(URL_MANAGE)
    @FormUrlEncoded
    @POST("api/system/favorites/updateFavorites")
    Observable<BaseRSAResult> getCollectListsort(@Field("data") String data);

    //删除收藏
    @Headers(URL_MANAGE)
    @FormUrlEncoded
    @POST("api/system/favorites/deleteFavorites")
    Observable<BaseRSAResult> getDelectCollectList(@Field("data") String data);


    //法人企业相关

    @Headers(URL_FA_REN)
    @FormUrlEncoded
    @POST("api/business/empower/insertEmpower")
    Observable<BaseRSAResult> insertEmpowerbu(@Field("data") String data);

    //获取别人给自己授权的书数字
    @Headers(URL_FA_REN)
    @FormUrlEncoded
    @POST("api/business/empower/getEmpowerMe")
    Observable<BaseRSAResult> getEmpowerMeFa(@Field("data") String data);

    //获取法人的授权信息
    @Headers(URL_FA_REN)
    @FormUrlEncoded
    @POST("api/business/empower/getMeEmpower")
    Observable<BaseRSAResult> getMeEmpowerFa(@Field("data") String data);

    //获取给自己授权的和授权他人的
    @Headers(URL_FA_REN)
    @FormUrlEncoded
    @POST("api/business/empower/getMeAndadministrators")
    Observable<BaseRSAResult> getMeAndadministrators(@Field("data") String data);

    //获取授权人的维码授权信息
    @Headers(URL_FA_REN)
    @FormUrlEncoded
    @POST("api/business/empower/getMeEmpowerDetails")
    Observable<BaseRSAResult> getMeEmpowerDetails(@Field("data") String data);

    //查询选择法人信息
    @Headers(URL_FA_REN)
    @FormUrlEncoded
    @POST("api/business/legalPerson/selectCompany")
    Observable<BaseRSAResult> getLegalPersonliceList(@Field("data") String data);

    //查询经办人
    @Headers(URL_FA_REN)
    @FormUrlEncoded
    @POST("api/business/empower/selectDelegatee")
    Observable<BaseRSAResult> getSelectDelegatee(@Field("data") String data);

    //根据受权的tlext  id查询详情
    @Headers(URL_FA_REN)
    @FormUrlEncoded
    @POST("api/business/empower/selectDelegateeDetails")
    Observable<BaseRSAResult> selectDelegateeDetails(@Field("data") String data);

    //根据当前法人信息的id查询详情
    @Headers(URL_FA_REN)
    @FormUrlEncoded
    @POST("api/business/empower/selectEmpowerRemarks")
    Observable<BaseRSAResult> selectEmpowerRemarks(@Field("data") String data);

    //查询授权记录
    @Headers(URL_FA_REN)
    @FormUrlEncoded
    @POST("api/business/empower/selectRecord")
    Observable<BaseRSAResult> selectRecord(@Field("data") String data);

    //给别人充值多个授权绑定的 卡号
    @Headers(URL_FA_REN)
    @FormUrlEncoded
    @POST("api/business/empower/selectCard")
    Observable<BaseRSAResult> selectCard(@Field("data") String data);

    //查询下注充值的组合卡详情  向只能你这个法人所拥有的查看只能知道这个卡组合的数量和库存
    @Headers(URL_FA_REN)
    @FormUrlEncoded
    @POST("api/business/empower/selectCardDetails")
    Observable<BaseRSAResult> selectCardDetails(@Field("data") String data);

    //修改关联2充值多个授权给经办人信息（只是备注姓名和理由其他不能变）
    @Headers(URL_FA_REN)
    @FormUrlEncoded
    @POST("api/business/empower/updateEmpower")
    Observable<BaseRSAResult> ChangeClerkCode(@Field("data") String data);

    //撤销关联充值多个授权给经办人生效期的
    @Headers(URL_FA_REN)
    @FormUrlEncoded
    @POST("api/business/empower/delectEmpower")
    Observable<BaseRSAResult> ChangeClerkCancleCode(@Field("data") String data);


    //修改—（此领是生效期）-id密码及授权他人的（拿相对应id查询出来数据操作的）
    @Headers(URL_FA_REN)
    @FormUrlEncoded
    @POST("api/business/empower/updateEmpower")
    Observable<BaseRSAResult> ChangeAdminCode(@Field("data") String data);

    //撤销生效期-id密码及授权他人的
    @Headers(URL_FA_REN)
    @FormUrlEncoded
    @POST("api/business/empower/delectEmpower")
    Observable<BaseRSAResult> ChangeAdminCancleCode(@Field("data") String data);

    //查询详情
    @Headers(URL_FA_REN)
    @FormUrlEncoded
    @POST("api/business/legalPerson/getById")
    Observable<BaseRSAResult> getByIdDetail(@Field("data") String data);

    /**
     * Legal-person registration, parsed into RegisterPhoneCodeResponse like the SMS-code calls
     * rather than into BaseRSAResult.
     */
    @Headers(URL_FA_REN)
    @FormUrlEncoded
    @POST("api/business/legalPerson/register")
    Observable<RegisterPhoneCodeResponse> geLagalRegistercode(@Field("data") String phoneCode);

    @FormUrlEncoded
    @POST("api/business/legalPerson/insterElectronicSeal")
    Observable<BaseRSAResult> insterElectronicSeal(@Field("data") String data);

    //解绑限制
    @Headers(URL_MANAGE)
    @FormUrlEncoded
    @POST("api/system/app/comAuthValidity/checkAuthValidity")
    Observable<BaseRSAResult> checkAuthValidity(@Field("data") String data);

    //权限到期
    @Headers(URL_MANAGE)
    @FormUrlEncoded
    @POST("api/system/app/comAuthValidity/getDueTimeList")
    Observable<BaseRSAResult> getDueTimeList(@Field("data") String data);

    //合同管理 服务时
    @Headers(URL_GZ)
    @FormUrlEncoded
    @POST("api/contract/open/sign/cancel")
    Observable<BaseRSAResult> signCancleHeTong(@Field("key") String key);

    /**
     * Contract cancel tagged with the access-layer URL_JIE_RU_CENG and sending a data field.
     * signCancleHeTong above cancels through URL_GZ with a key field instead, so the two differ in
     * path, tag and field name.
     */
    @Headers(URL_JIE_RU_CENG)
    @FormUrlEncoded
    @POST("api/contract/thirdContract/cancel")
    Observable<BaseRSAResult> signCancleSuYuan(@Field("data") String code);

    //服务订单管理
    @Headers(URL_MANAGE)
    @FormUrlEncoded
    @POST("api/system/app/charge/scheme/listAll")
    Observable<BaseRSAResult> listAll(@Field("data") String code);

    /**
     * From here through getIncomeInfo, most management calls return DataBean rather than
     * BaseRSAResult. The declared type alone fixes how the converter parses each body, so changing
     * it changes the parsed shape for every caller.
     */
    @Headers(URL_MANAGE)
    @FormUrlEncoded
    @POST("api/system/AppSpread/selectUserNews")
    Observable<DataBean> selectUserNews(@Field("data") String code);

    /**
     * Update call paired with selectUserNews. Both share the AppSpread path prefix and the
     * DataBean response.
     */
    @Headers(URL_MANAGE)
    @FormUrlEncoded
    @POST("api/system/AppSpread/updateUserNoticeStatus")
    Observable<DataBean> updateUserNoticeStatus(@Field("data") String code);

    /**
     * Saves an order under api/system/order and returns DataBean. saveOrderPay posts a different
     * saveOrder path under app/charge/order and returns BaseRSAResult, so the two are not
     * interchangeable.
     */
    @Headers(URL_MANAGE)
    @FormUrlEncoded
    @POST("api/system/order/saveOrder")
    Observable<DataBean> saveOrder(@Field("data") String code);

    /**
     * Charge-order query under app/charge/order. Together with saveOrderPay, it forms the
     * charge-order pair that answers with BaseRSAResult.
     */
    @Headers(URL_MANAGE)
    @FormUrlEncoded
    @POST("api/system/app/charge/order/qryChargeComInfoVo")
    Observable<BaseRSAResult> qryChargeComInfoVo(@Field("data") String code);

    /**
     * Shares its final path segment with saveOrder but uses a different prefix and a different
     * response type.
     */
    @Headers(URL_MANAGE)
    @FormUrlEncoded
    @POST("api/system/app/charge/order/saveOrder")
    Observable<BaseRSAResult> saveOrderPay(@Field("data") String code);

    /**
     * Renewal request under api/system/order that returns DataBean. Each subscription posts once
     * more, so it is subscribed once per renewal.
     */
    @Headers(URL_MANAGE)
    @FormUrlEncoded
    @POST("api/system/order/incomeRenewal")
    Observable<DataBean> incomeRenewal(@Field("data") String code);

    /**
     * Invoice submission. The following AppSpread invoice calls query records, preview and list
     * history, and all of them answer with DataBean.
     */
    @Headers(URL_MANAGE)
    @FormUrlEncoded
    @POST("api/system/AppSpread/insertInvoiceInfo")
    Observable<DataBean> insertInvoiceInfo(@Field("data") String code);

    /**
     * Invoice record query under AppSpread that returns DataBean.
     */
    @Headers(URL_MANAGE)
    @FormUrlEncoded
    @POST("api/system/AppSpread/selectIsInvoiceRecord")
    Observable<DataBean> selectIsInvoiceRecord(@Field("data") String code);

    /**
     * Invoice preview under AppSpread, with the same data field and DataBean response as its
     * invoice neighbours.
     */
    @Headers(URL_MANAGE)
    @FormUrlEncoded
    @POST("api/system/AppSpread/InvoicePreview")
    Observable<DataBean> InvoicePreview(@Field("data") String code);

    /**
     * Invoice history list. Any paging has to travel inside the data string, since no page or size
     * fields are declared here.
     */
    @Headers(URL_MANAGE)
    @FormUrlEncoded
    @POST("api/system/AppSpread/selectInvoiceRecordhistory")
    Observable<DataBean> selectInvoiceRecordhistory(@Field("data") String code);

    /**
     * Cancels a charge order and, unlike the surrounding order calls, returns BaseRSAResult.
     */
    @Headers(URL_MANAGE)
    @FormUrlEncoded
    @POST("api/system/cancelChargeOrder")
    Observable<BaseRSAResult> cancelChargeOrder(@Field("data") String code);

    /**
     * The only method parsed into DataObjectNoBean, a shape decided entirely by this declared
     * return type.
     */
    @Headers(URL_MANAGE)
    @FormUrlEncoded
    @POST("api/system/appOrder")
    Observable<DataObjectNoBean> appOrder(@Field("data") String code);

    /**
     * Account query. With userOutMoney and the two queryUserOutMoney calls below, it forms a group
     * directly under api/system that all return DataBean.
     */
    @Headers(URL_MANAGE)
    @FormUrlEncoded
    @POST("api/system/queryUserAccount")
    Observable<DataBean> queryUserAccount(@Field("data") String data);

    /**
     * Posts a money-out request. A repeated subscription posts it again, so callers must subscribe
     * exactly once per request.
     */
    @Headers(URL_MANAGE)
    @FormUrlEncoded
    @POST("api/system/userOutMoney")
    Observable<DataBean> userOutMoney(@Field("data") String data);

    /**
     * List of money-out records, parsed into DataBean.
     */
    @Headers(URL_MANAGE)
    @FormUrlEncoded
    @POST("api/system/queryUserOutMoneyList")
    Observable<DataBean> queryUserOutMoneyList(@Field("data") String data);

    /**
     * Detail of one money-out record. The record's identifier goes inside the data string.
     */
    @Headers(URL_MANAGE)
    @FormUrlEncoded
    @POST("api/system/queryUserOutMoneyDetails")
    Observable<DataBean> queryUserOutMoneyDetails(@Field("data") String data);

    /**
     * Tree query under ServiceSpread. Any nested structure comes back inside DataBean, not as a
     * dedicated type.
     */
    @Headers(URL_MANAGE)
    @FormUrlEncoded
    @POST("api/system/ServiceSpread/selectUserSpreadTree")
    Observable<DataBean> selectUserSpreadTreer(@Field("data") String data);

    /**
     * The response is deserialized into a generic Map<String, Object> instead of a bean. Callers
     * therefore read values by key and must cast them, and numbers or nested objects arrive in
     * whatever form the configured converter produces.
     */
    @Headers(URL_MANAGE)
    @FormUrlEncoded
    @POST("api/system/AppSpread/selectSettings")
    Observable<Map<String, Object>> selectSettings(@Field("data") String data);

    /**
     * Same Map-typed response as selectSettings, so field names and value types are not checked at
     * compile time.
     */
    @Headers(URL_MANAGE)
    @FormUrlEncoded
    @POST("api/system/AppSpread/insertUserNotice")
    Observable<Map<String, Object>> insertUserNotice(@Field("data") String data);

    /**
     * User info query under AppSpread that returns DataBean.
     */
    @Headers(URL_MANAGE)
    @FormUrlEncoded
    @POST("api/system/AppSpread/selectUserInfos")
    Observable<DataBean> selectUserInfos(@Field("data") String data);

    /**
     * Declared as Observable<Object>, so the converter picks the runtime type and callers must
     * inspect or cast it. getApiIncomeRecordList is the DataBean-typed call on a similar path.
     */
    @Headers(URL_MANAGE)
    @FormUrlEncoded
    @POST("api/system/order/getIncomeRecordList")
    Observable<Object> getIncomeRecordList(@Field("data") String data);

    /**
     * Order list on the order group, parsed into DataBean.
     */
    @Headers(URL_MANAGE)
    @FormUrlEncoded
    @POST("api/system/order/getApiOrderList")
    Observable<DataBean> getApiOrderList(@Field("data") String data);

    /**
     * Income record list returning DataBean. Compare getIncomeRecordList above, whose response is
     * untyped.
     */
    @Headers(URL_MANAGE)
    @FormUrlEncoded
    @POST("api/system/order/getApiIncomeRecordList")
    Observable<DataBean> getApiIncomeRecordList(@Field("data") String data);

    /**
     * Order query directly under api/system rather than api/system/order, answering with DataBean.
     */
    @Headers(URL_MANAGE)
    @FormUrlEncoded
    @POST("api/system/queryOrder")
    Observable<DataBean> queryOrder(@Field("data") String data);

    /**
     * Income summary under api/system/order, parsed into DataBean.
     */
    @Headers(URL_MANAGE)
    @FormUrlEncoded
    @POST("api/system/order/getIncomeInfo")
    Observable<DataBean> getIncomeInfo(@Field("data") String data);

    /**
     * Phone-based lookup on the im group, sharing its prefix with allPhone and yao and answering
     * with BaseRSAResult.
     */
    @Headers(URL_MANAGE)
    @FormUrlEncoded
    @POST("api/system/im/listInfoByPhone")
    Observable<BaseRSAResult> listInfoByPhone(@Field("data") String data);

    //此登陆
    @Headers(URL_MANAGE)
    @FormUrlEncoded
    @POST("api/system/tx/getTxUserSign")
    Observable<BaseRSAResult> LoginTIM(@Field("data") String data);

    //此登陆
    @Headers(URL_MANAGE)
    @FormUrlEncoded
    @POST("api/system/qrCode/confirmCallback")
    Observable<BaseRSAResult> confirmCallbackAdmin(@Field("data") String data);

    //此登陆
    @Headers(URL_MANAGE)
    @FormUrlEncoded
    @POST("api/system/qrCode/scanManageLogQrCode")
    Observable<BaseRSAResult> scanManageLogQrCode(@Field("data") String data);

    //另类登陆登陆
    @Headers(URL_FA_REN)
    @FormUrlEncoded
    @POST("api/manageSystem/open/login/loginApp")
    Observable<DataBean> loginAppFaRen(@Field("data") String data);

    //另类登陆登陆
    @Headers(URL_GE_REN)
    @FormUrlEncoded
    @POST("api/manageSystem/open/login/loginApp")
    Observable<DataBean> loginAppGeRen(@Field("data") String data);

    //另类登陆登陆
    @Headers(URL_MANAGE)
    @FormUrlEncoded
    @POST("api/manageSystem/open/login/loginApp")
    Observable<DataBean> logInAppMange(@Field("data") String data);

    /**
     * Reads personal info from api/manageSystem with the URL_MANAGE tag. logInAppMange uses the
     * same tag for its manageSystem login.
     */
    @Headers(URL_MANAGE)
    @FormUrlEncoded
    @POST("api/manageSystem/user/getPersonal")
    Observable<BaseRSAResult> getPersonal(@Field("data") String data);


    /**
     * The only method tagged URL_SuYuan. Instead of one data string, it sends qrCodeKey, userName,
     * cardNo and mobile as four separate form pairs, the most fields of any method here. Retrofit
     * form-encodes each value and omits a pair whose argument is null, so a null argument simply
     * drops that field from the body.
     */
    @Headers(URL_SuYuan)
    @FormUrlEncoded
    @POST("api/traceability/open/log/createPersonCallback")
    Observable<BaseRSAResult> createPersonCallback(
            @Field("qrCodeKey") String qrCodeKey, @Field("userName") String userName, @Field("cardNo") String cardNo,
            @Field("mobile") String mobile
    );


}
