/*
 * Holds the network addresses: two base-address strings and a long list of endpoint paths, all
 * public static, so request code anywhere reads them directly. The paths are only strings; nothing
 * here builds a request or checks that a path matches a server route. Some paths start with '/'
 * and some do not; under standard relative-URL resolution, a leading slash resolves from the host
 * root, while a path without one is appended to the directory of the base address. Some constants
 * hold identical values, such as getAuthlist and getLegalPersonList, or ChangeClerkCode and
 * ChangeAdminCode, so each must be edited separately.
 */
package com.rallator.pyramidchain.network;

/**
 * All members are static fields, so the class is used through its name and holds no per-instance
 * state.
 */
public class Api {
	/**
	 * Unlike every other field here, SERVER_HTTP_V is not final, so code can reassign it at run
	 * time; anything that copied the value earlier keeps the old address. It ends with '/', so a
	 * path without a leading slash, such as GETUUID_URL, is appended after it instead of replacing
	 * its last segment.
	 */
	public static String SERVER_HTTP_V = "http://203.0.113.3/";
	/**
	 * URL_PATH is final and ends in a path segment rather than '/'. Under relative resolution, a
	 * path without a leading slash replaces that last segment, and a path with one drops the whole
	 * path of this base.
	 */
	public static final String URL_PATH = "http://203.0.113.2/acl";

	/************** 登录验证*************/
	//获取UUID
	public static final String GETUUID_URL = "api/operator/normal/operator/getUUId";

	//图片服务地址
	public static final String IMAGEURL = "http://203.0.113.1:90/";

	//注册验证码
	public static final String REGISTER_URL = "api/operator/normal/land/checkRegCode";

	//发送登录验证码
	public static final String LOGIN_MODTH = "api/operator/normal/land/sendRegCode";

	//页面数据上传
	public static final String landByPhoneAndCardAndMeid = "api/operator/normal/land/landByPhoneAndCardAndMeid\n";

	//  发送腾讯IM
	public static final String LoginTIM = "/api/operator/tx/getTxUserSign";

	//获取登录密码状态
	public static  final  String getLoginPasscode ="/api/system/loginPassword/ifLoginPassword";

	//登录重置密码
	public static  final  String resetPasscode ="/api/system/loginPassword/resetLoginPassword";

	//设置密码
	public static  final  String getSettingPasscode ="/api/system/loginPassword/insterLoginPassword";

	//修改密码
	public static  final  String ChangePasscode ="/api/system/loginPassword/updateLoginPassword";

	//登录获取验证码
	public static  final  String getLogincode ="api/system/loginPassword/loginPassword";

	//比对加密密码
	public static  final  String getContrastcode ="/api/operator/normal/pcm/check";

	//存储用户欲登录的手机、设备、卡信息
	public static  final  String insterAccessRecords ="/api/operator/phone/insterAccessRecords";

	//获取电子钥匙明码 hasldap
	public static  final  String insterElectronicSeal ="/api/business/legalPerson/insterElectronicSeal";

	//发起系统日志上传接口
	public static  final  String scanLogQrCode ="/api/access/qrCode/scanLogQrCode";

	//发起管理权限扫码接口
	public static  final  String confirmCallbackAdmin ="/api/system/qrCode/confirmCallback";
	//	移动端发送登录解绑密码
	public static  final  String checkAndUnbundling ="/api/operator/normal/land/checkAndUnbundling";
	//扫码权限验证
	public static  final  String scanManageLogQrCode ="/api/system/qrCode/scanManageLogQrCode ";
	//日志回调接口
	public static  final  String confirmCallback ="/api/access/qrCode/confirmCallback";

	//获取版本更新
	public static  final  String getVersionUpdate ="/api/system/open/version/getVersion";

	//无秘钥卸载控件
	public static  final  String DelectEquipment ="/api/operator/phone/delectPhoneAndDeviceModel";

	// 设备列表
	public static final String EQIULIST_URL = "/api/operator/phone/selectPhoneAndDeviceModel";

	//扫码登录回调
	public static  final  String confirmLoginCallback ="/api/access/mobile/confirm";

	//上传头像
	public static final String getUpImageCode = "/api/system/user/updateAvatar";

	//更新客户端公钥
	public static  final  String updatePublicKey ="/api/operator/operator/updatePublicKey";

	//修改后管理权限调用
	public static  final  String accessLog ="/api/access/mobile/accessLog";

	/********业务接口**************/

	  //通宝云法人获取凭证
	public static final String geLagalRegistercode = "/api/business/legalPerson/register";

	//获取权限列表
	public static final String getAuthlist = "/api/business/empower/selectCard";

	//通宝云法人获取权限按钮
	public static final String getLegalPersonList = "/api/business/empower/selectCard";

	//通宝云法人获取权限列表
	public static final String LEGALPERSONLIST_URL = "/api/business/legalPerson/selectCompany";

	//授权列表
	public static final String getSelectDelegatee = "/api/business/empower/selectDelegatee";

	//法人验证通宝云凭证二维码
	public static final String getCheckQRList_URL = "/api/business/legalPerson/getCheckQRList";

	//个人验证通宝云凭证二维码
	public static final String getPersonCheckQRList_URL = "/api/publicsafety/publicsafety/getCheckQRList";

	//通宝云法人授权凭证
	public static final String getCheckCode = "/api/business/empower/insertEmpower";

	//拒绝通宝云法人授权凭证
	public static final String ChangeClerkCode = "/api/business/empower/updateEmpower";

	//超管权限转移
	public static final String ChangeAdminCode = "/api/business/empower/updateEmpower";

	//撤销通宝云法人超管
	public static final String ChangeAdminCancleCode = "/api/business/empower/delectEmpower";

	//获取购买记录
	public static final String selectRecord_URL = "/api/business/empower/selectRecord";

	//获取授权人信息
	public static final String selectCardDetails = "/api/business/empower/selectCardDetails";

	//获取被授权人信息
	public static final String selectDelegateeDetails = "/api/business/empower/selectDelegateeDetails";
	//获取备注信息
	public static final String selectEmpowerRemarks = "/api/business/empower/selectEmpowerRemarks\n";

	//在条漏斗金字塔链存储上传数据
	public static final String PERSONLIST_URL = "/api/publicsafety/publicsafety/getPChain";
	/**
	 * getPersonList holds the same path as PERSONLIST_URL; both name one server route, so a change
	 * to that route must be made in both.
	 */
	public static final String getPersonList = "/api/publicsafety/publicsafety/getPChain";
	/**
	 * getPersonal shares the publicsafety/publicsafety prefix with the two constants above but
	 * ends in a different final segment.
	 */
	public static final String getPersonal = "/api/publicsafety/publicsafety/getPersonal";

	/************** 常用*************/

	//通知公告列表
	public static final String NOTICE_URL = "/api/system/open/notice/listByPage";

	//服务模块列表
	public static final String SERVICE_URL = "/api/system/open/serviceModule/selectModule";

	//获取常用列表
	public static final String COLLECTLIST_URL = "/api/system/favorites/selectCollection";

	//增加收藏
	public static final String ADD_COLLECT_URL = "/api/system/favorites/insertFavorites";

	//排序收藏列表
	public static final String getCollectListsort = "/api/system/favorites/updateFavorites";

	//删除收藏列表
	public static final String getDelectCollectList = "/api/system/favorites/deleteFavorites";

	//生成个人授权二维码
	public static final String getPersonQrcode = "/api/publicsafety/QrCode/QrCode";

	//扫描获取授权列表
	public static final String getScanQrCode = "/api/publicsafety/QrCode/scanQrCode";

	//用户授权
	public static final String getScanResult = "/api/publicsafety/QrCode/scanResult";
	//扫码回调授权信息列表
	public static final String getShowNotes = "/api/publicsafety/QrCode/showNotes";
	//获取授权人和授权单位信息接口
	public static final String GetConfirmNotes = "/api/publicsafety/QrCode/confirmNotes";

	/************** 通讯录*************/
		//同手机下注册用户信息列表
    public static final String AddrBookListAPI = "/api/operator/im/listInfoByPhone";
	//查询用户关系
    public static final String AddrBookCheckAPI = "/api/operator/im/checkAddrBook";


	/************** 获取日志*************/

	public static final String getLoginRecord ="/api/access/record/getLoginRecord ";




}
