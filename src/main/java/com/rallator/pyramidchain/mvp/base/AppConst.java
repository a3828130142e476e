/*
 * Process-wide addresses, preference keys and message codes for the newer stack. The static
 * initializer calls setHuan, which reads the stored environment number and hands it to select.
 * select clamps that number to the host table and rewrites every mutable backend and H5 field from
 * a single host. These are plain static Strings, so a caller that copied one earlier keeps the old
 * value after a switch. If the preference read throws during class loading, the built-in
 * environment is selected instead.
 */
package com.rallator.pyramidchain.mvp.base;

import com.rallator.pyramidchain.utils.SPUtils;

/**
 * Constants of the newer stack: backend and H5 addresses (per environment, re-selected by
 * setHuan()), preference keys, region values, QR content types and EventBus/face-flow codes.
 *
 * The deployment addresses are not part of the sources; the hosts below follow the form of the
 * first commit's other address constants (network.ApiService, pyramid.base.net.UrlAddress, the
 * H5 pages in ui.register.RegisterPhoneActivity): API on port 6100, H5 pages on port 403 with
 * hash routes. Replace them with the real ones for a deployment.
 */
public class AppConst {

    //---------------------------- 环境 ----------------------------
    /** 内置环境：1 开发，2 测试，3 正式（正式环境不显示环境切换） */
    public static final int isDebugTem = 3;
    /** 当前环境，setHuan() 从偏好 "huanjing" 读取 */
    public static int isDebug = isDebugTem;
    /** 环境 1/2/3 的主机 */
    private static final String[] HOSTS = {"http://203.0.113.30", "http://203.0.113.18", "http://203.0.113.10"};

    //---------------------------- 后端（HeadInterceptorGuojia 只取其 scheme/host/port） ----------------------------
    public static String BASE_URL;
    /** 人证机；也用作个人解绑覆盖地址的偏好键 */
    public static String BASE_URL_R_Z_J;
    /**
     * After select, these three hold the same API base string as BASE_URL.
     */
    public static String BASE_URL_GE_REN;
    public static String BASE_URL_FA_REN;
    public static String BASE_URL_JIE_RU_CENG;
    /** 锥链管理平台；图片为 BASE_URL_MANGE + OssImage + 路径 */
    public static String BASE_URL_MANGE;
    /**
     * BASE_URL_GZ, BASE_URL_DZGZ and SUYUAN_URL_Add_NAME also equal the API base after select.
     */
    public static String BASE_URL_GZ;
    public static String BASE_URL_DZGZ;
    public static String SUYUAN_URL_Add_NAME;
    /**
     * Has no leading slash because BASE_URL_MANGE already ends with one; the path value is
     * appended as is, with no encoding here.
     */
    public static final String OssImage = "api/file/open/oss/show?path=";

    //---------------------------- H5 ----------------------------
    public static String WEB_URL_HT_HTTPS;
    public static String WEB_URL_GZPT_HTTPS;
    public static String G_Z_WEB_URL_HTTPS;
    /**
     * The three result pages are built from WEB_URL_GZPT_HTTPS, so each lands under gzpt/#/, e.g.
     * ending in payResult.
     */
    public static String G_Z_WEB_RESULT_URL;
    public static String G_Z_C_T_WEB_RESULT_URL;
    public static String G_Z_GOUMAI_COUNT_WEB_RESULT_URL;
    public static String WEB_URL_OPEN_SERVICE;
    /**
     * WEB_URL_zi_zhi and SUYUAN_URL end in a plain slash with no #/ route prefix, unlike the other
     * H5 bases.
     */
    public static String WEB_URL_zi_zhi;
    public static String SUYUAN_URL;
    public static String DangAnChaXun_URL;
    public static String DangAnGuanLi_URL;
    public static String shuziqian_URL;

    //---------------------------- 偏好键：getByPara 下发的分地区后端地址 ----------------------------
    public static final String BASE_URL_R_Z_J_NEW_SHANXI = "BASE_URL_R_Z_J_NEW_SHANXI";
    /**
     * Each key string equals its constant's name, so the names can be read directly as the stored
     * preference keys.
     */
    public static final String BASE_URL_R_Z_J_NEW_GUOJIA = "BASE_URL_R_Z_J_NEW_GUOJIA";
    public static final String BASE_URL_GE_REN_NEW_SHANXI = "BASE_URL_GE_REN_NEW_SHANXI";
    public static final String BASE_URL_GE_REN_NEW_GUOJIA = "BASE_URL_GE_REN_NEW_GUOJIA";
    public static final String BASE_URL_FA_REN_NEW_SHANXI = "BASE_URL_FA_REN_NEW_SHANXI";
    public static final String BASE_URL_FA_REN_NEW_GUOJIA = "BASE_URL_FA_REN_NEW_GUOJIA";
    public static final String BASE_URL_JIE_RU_CENG_NEW_SHANXI = "BASE_URL_JIE_RU_CENG_NEW_SHANXI";
    public static final String BASE_URL_MANGE_NEW = "BASE_URL_MANGE_NEW";
    public static final String BASE_URL_GZ_NEW_SHANXI = "BASE_URL_GZ_NEW_SHANXI";
    public static final String BASE_URL_GZ_NEW_GUOJIA = "BASE_URL_GZ_NEW_GUOJIA";

    //---------------------------- 偏好键：地区 ----------------------------
    public static final String 地区身份 = "地区身份";
    /**
     * These are only key names; the values stored under them are written elsewhere.
     */
    public static final String 地区手机号 = "地区手机号";
    public static final String 地区认证码当前 = "地区认证码当前";
    public static final String 地区扫码code = "地区扫码code";
    public static final String 地区扫码 = "地区扫码";
    public static final String 地区公正 = "地区公正";
    public static final String 地区个人注册 = "地区个人注册";
    public static final String 地区法人认证 = "地区法人认证";

    //---------------------------- 偏好键：其他 ----------------------------
    /** 上传走哪个后端："1" 法人，"2" 管理平台，"4" 个人，其他电子公章 */
    public static final String OssUploadUrlType = "OssUploadUrlType";
    public static final String isAuth = "isAuth";
    public static final String CURRNAME = "CURRNAME";
    public static final String CURRCODE = "CURRCODE";

    //---------------------------- 地区与平台（getByPara 参数） ----------------------------
    public static final String 山西Na = "山西";
    /**
     * Both codes are six-character strings passed as text, not as numbers.
     */
    public static final String 山西code = "140000";
    public static final String 国家code = "000000";
    public static final String 人证机 = "人证机";
    public static final String 个人 = "个人";
    public static final String 法人 = "法人";
    public static final String 接入层 = "接入层";
    public static final String 锥链管理平台 = "锥链管理平台";
    public static final String 公证管理平台 = "公证管理平台";

    //---------------------------- 二维码内容类型（"内容#类型#..."） ----------------------------
    public static final String CONTRACTSIGN = "CONTRACTSIGN";
    public static final String CONTRACTDETAILS = "CONTRACTDETAILS";
    public static final String SIGNDETAILS = "SIGNDETAILS";
    public static final String SEALDETAILS = "SEALDETAILS";
    public static final String CERTIFICATESEAL = "CERTIFICATESEAL";
    public static final String CERTIFICATEDETAILS = "CERTIFICATEDETAILS";
    public static final String NOTARIZATIONDETAILS = "NOTARIZATIONDETAILS";
    public static final String NOTARYDETAILS = "NOTARYDETAILS";
    public static final String CTNOTARIZATIONDETAILS = "CTNOTARIZATIONDETAILS";
    public static final String PLOG = "PLOG";
    public static final String MANAGELOG = "MANAGELOG";
    /**
     * The constant's name differs from its value: QR type comparisons are made against the text
     * ADDFRIEND.
     */
    public static final String STRINGUSER = "ADDFRIEND";

    //---------------------------- EventBus 消息码（与 base.AppConstant 同值，接收方按其比较） ----------------------------
    public static final int authentication = 100;
    public static final int timeoutcode1 = 401;
    public static final int Registerfinshcode = 500;
    public static final int fogetpasscode = 800;
    public static final int Fristpagecode = 900;
    public static final int personinfocodee = 902;

    //---------------------------- 人脸识别流程码（FaceUploadActivity 的 code，原样回传） ----------------------------
    public static final String registercode = "registercode";
    public static final String registercodephone = "registercodephone";
    public static final String saoyisaoface = "saoyisaoface";
    public static final String saoyisaofaceautygeren = "saoyisaofaceautygeren";
    public static final String saoyisaofaceautyferen = "saoyisaofaceautyferen";

    //---------------------------- 其他 ----------------------------
    /** 审核演示账号（用内置人脸与地址）；占位号码，不会与真实手机号相同 */
    public static final String luyaoPhone = "00000000000";
    public static final String luyaoPhone198 = "00000000198";
    public static final String farenMess = "您还未进行法人认证，请先完成法人认证";

    static {
        try {
            // Runs once, on first use of the class, so the preference value at that moment decides
            // the initial addresses.
            setHuan();
        } catch (RuntimeException e) {
            // 应用尚未创建（无偏好可读）时用内置环境
            select(isDebugTem);
        }
    }

    /**
     * 按偏好 "huanjing"（缺省为内置环境）重新选定 isDebug 及各环境地址；之后需重建 ApiEngine。
     */
    public static void setHuan() {
        // An unset preference yields isDebugTem (3); any stored value goes through select's range
        // check.
        select(SPUtils.getPrefInt("huanjing", isDebugTem));
    }

    private static void select(int env) {
        // Out-of-range values fall back: a stored 0 or 7 gives isDebug 3, while 2 stays 2, which
        // keeps the HOSTS index below in bounds.
        isDebug = env >= 1 && env <= HOSTS.length ? env : isDebugTem;
        // isDebug is 1-based, so environment 1 reads HOSTS[0].
        String host = HOSTS[isDebug - 1];
        // The API base is the host, port 6100 and a trailing slash, and every backend field below
        // receives this same string.
        String api = host + ":6100/";
        BASE_URL = api;
        BASE_URL_R_Z_J = api;
        BASE_URL_GE_REN = api;
        BASE_URL_FA_REN = api;
        BASE_URL_JIE_RU_CENG = api;
        BASE_URL_MANGE = api;
        BASE_URL_GZ = api;
        BASE_URL_DZGZ = api;
        SUYUAN_URL_Add_NAME = api;
        // H5 pages use port 403 on the same host, and each base ends in its route prefix so page
        // paths can be appended directly.
        String h5 = host + ":403/";
        WEB_URL_HT_HTTPS = h5 + "ht/#/";
        WEB_URL_GZPT_HTTPS = h5 + "gzpt/#/";
        G_Z_WEB_URL_HTTPS = h5 + "gz/#/";
        // Must come after the WEB_URL_GZPT_HTTPS assignment, or the result URLs would be built
        // from the previous environment's value, or from null on first load.
        G_Z_WEB_RESULT_URL = WEB_URL_GZPT_HTTPS + "payResult";
        G_Z_C_T_WEB_RESULT_URL = WEB_URL_GZPT_HTTPS + "traditionPayResult";
        G_Z_GOUMAI_COUNT_WEB_RESULT_URL = WEB_URL_GZPT_HTTPS + "countPayResult";
        WEB_URL_OPEN_SERVICE = h5 + "openService/#/";
        WEB_URL_zi_zhi = h5 + "zizhi/";
        SUYUAN_URL = h5 + "suyuan/";
        DangAnChaXun_URL = h5 + "dangAnChaXun/#/";
        DangAnGuanLi_URL = h5 + "dangAnGuanLi/#/";
        shuziqian_URL = h5 + "shuziqian/#/";
    }
}
