/*
 * Sends face-check requests for a captured face image URL and hands each response back to the
 * bound UploadImgCheckView. Each public method builds a HashMap from its arguments, values read
 * through SPUtils and device details, turns it into the JSON string the ApiService call takes with
 * Gson, and subscribes a BaseObserver whose success or failure goes to the view. The code argument
 * is never put into a request itself; it only picks getVData values and is echoed back with the
 * result so the view can tell which flow ran. getContrastcode first fills three shared fields
 * through getVData.
 */
package com.rallator.pyramidchain.mvp.presenter;

import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.mvp.base.BasePresenter;
import com.rallator.pyramidchain.mvp.bean.BaseBean;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.model.MainModel;
import com.rallator.pyramidchain.mvp.network.ApiEngine;
import com.rallator.pyramidchain.mvp.network.ApiService;
import com.rallator.pyramidchain.mvp.network.BaseObserver;
import com.rallator.pyramidchain.mvp.view.UploadImgCheckView;
import com.rallator.pyramidchain.ui.register.FaceLivenessExpActivity;
import com.rallator.pyramidchain.utils.CommUtils;
import com.rallator.pyramidchain.utils.ResourceUtils;
import com.rallator.pyramidchain.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;

public class UploadImgCheckPresent extends BasePresenter<UploadImgCheckView, MainModel> {
    /**
     * Fetched once from the ApiEngine singleton in the constructor and shared by every request
     * this presenter makes.
     */
    private final ApiService mApiService;
    /**
     * The same view passed to super; verify reports through this field, while the other two
     * request methods go through getView().
     */
    private UploadImgCheckView uploadView;
    /**
     * Together with verifyName and matter, written only by getVData and read only by
     * getContrastcode; the values persist between calls, so a code matching no case reuses the
     * previous call's values, or null before any match.
     */
    private String verifyUserType;
    private String verifyName;
    private String matter;

    public UploadImgCheckPresent(UploadImgCheckView uploadImgCheckViews) {
        super(uploadImgCheckViews);
        uploadView = uploadImgCheckViews;
        mApiService = ApiEngine.getInstance().getApiService();
    }

    /**
     * Posts only phone, meid and faceUrl to the getContrastcode endpoint, with a BaseBean observer
     * rather than BaseRSAResult and without the false flag the other two methods pass to
     * addSubscription.
     */
    public void verify(String faceUrl, FaceLivenessExpActivity faceLivenessExpActivity, String code) {
        Map map = new HashMap();
        map.put("phone", SPUtils.getPhone());
        map.put("meid", SPUtils.getUUID());

        map.put("faceUrl", faceUrl);
        addSubscription(mApiService.getContrastcode(new Gson().toJson(map)), new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                uploadView.setCheckFace(baseBean, code);
            }

            @Override
            public void onFailure(String e, int errorCode) {
                uploadView.setCheckFaceFail(e);
            }
        });
    }

    /**
     * Builds the legal-person authorization request: the caller supplies the licence, owner, scene
     * and empower fields, identity comes from SPUtils with phone and ID number each sent under two
     * keys, matter and verifyName are fixed, verifyType is "1", and the verifyUser fields go as
     * empty strings.
     */
    public void getContrastcodeFa(String faceUrl, String code, String elicense, String belongName, String sceneType, String empowerId) {
        Map map = new HashMap();
        map.put("empowerId", empowerId);
        map.put("sceneType", sceneType);
        map.put("elicense", elicense);
        map.put("belongName", belongName);
        map.put("userName", SPUtils.getName());
        map.put("userPhone", SPUtils.getPhone());
        map.put("phone", SPUtils.getPhone());
        map.put("userCard", SPUtils.getIDnumber());
        map.put("cardNo", SPUtils.getIDnumber());
        map.put("faceUrl", faceUrl);
        map.put("meid", SPUtils.getUUID());
        map.put("matter", ("授权-APP法人身份授权"));
        map.put("verifyName", "锥体链APP");
        map.put("verifyAddress", SPUtils.getPrefString("address"));
        map.put("meid", SPUtils.getUUID());
        map.put("deviceModel", CommUtils.getSystemModel());
        map.put("deviceVersion", CommUtils.getDeviceModel());
        map.put("brand", Build.BRAND);
        map.put("verifyType", "1");
        map.put("verifyUserPhone", "");
        map.put("verifyUserName", "");
        map.put("verifyCode", "");
        map.put("verifyCard", "");
        addSubscription(false, mApiService.getContrastcodeFa(new Gson().toJson(map)), new BaseObserver<BaseRSAResult>() {

            @Override
            public void onSuccess(BaseRSAResult baseRSAResult) {
                // The code received here is the caller's argument, returned unchanged alongside
                // the parsed result.
                getView().getContrastcodeFa(baseRSAResult, code);
            }

            @Override
            public void onFailure(String e, int errorCode) {
                getView().setCheckFaceFail(e);
            }
        });
    }

    /**
     * Requires a non-null code, since getVData switches on it and a switch on a null String throws
     * NullPointerException.
     */
    public void getContrastcode(String faceUrl, String code, String name) {
        // Must run before the map is built, because it sets verifyUserType, verifyName and matter,
        // which are read a few lines below.
        getVData(code, name);
        Map map = new HashMap();
        map.put("userName", SPUtils.getName());
        map.put("phone", SPUtils.getPhone());
        map.put("cardNo", SPUtils.getIDnumber());
        map.put("faceUrl", faceUrl);
        map.put("meid", SPUtils.getUUID());
        map.put("verifyUserType", verifyUserType);
        map.put("verifyName", verifyName);
        map.put("matter", matter);
        map.put("deviceModel", CommUtils.getSystemModel());
        map.put("brand", Build.BRAND);
        map.put("verifyAddress", SPUtils.getPrefString("address"));
        addSubscription(false, mApiService.getContrastcode(new Gson().toJson(map)), new BaseObserver<BaseRSAResult>() {

            @Override
            public void onSuccess(BaseRSAResult baseRSAResult) {
                getView().getContrastcode(baseRSAResult, code);
            }

            @Override
            public void onFailure(String e, int errorCode) {
                getView().setCheckFaceFail(e);
            }
        });
    }

    // verifyUserType: 0-普通用户，1-法人用户
    private void getVData(String type, String name) {
        // Matching is exact and case-sensitive. Example: type "jgdzgz" with name equal to the
        // R.string.htdl text takes the first verifyName branch and sets verifyUserType to "1" with
        // the seal matter; any other name, including null, gives the second verifyName. Unmatched
        // types change none of the fields.
        switch (type) {
            case "ziZhiFace"://资质认领
                verifyName = "资质证明";
                verifyUserType = "1";
                matter = "资质-认领";
                break;
            // Sets exactly the same three values as the ziZhiFace case.
            case "lingquzizhi":
                verifyName = "资质证明";
                verifyUserType = "1";
                matter = "资质-认领";
                break;
            case "ACCESSSIGN"://个人签名
                verifyName = "锥体链APP";
                verifyUserType = "1";
                matter = "个人签名";
                break;
            case "hetongziqian"://个人签名
                if (TextUtils.equals(name, ResourceUtils.getResources().getString(R.string.htdl))) {
                    verifyName = "合同服务平台";
                } else {
                    verifyName = "公证平台";
                }
                verifyUserType = "1";
                matter = "个人签名";
                break;
            case "jgdzgz"://法人章
                if (TextUtils.equals(name, ResourceUtils.getResources().getString(R.string.htdl))) {
                    verifyName = "合同服务平台";
                } else {
                    verifyName = "公证平台";
                }
                verifyUserType = "1";
                matter = "法人签章";
                break;
            case "dzgzshouquan"://公章授权
                verifyName = "公章备案平台";
                verifyUserType = "1";
                matter = "授权-公章授权";
                break;

            case "dzgzrenzheng"://公章认证
                verifyName = "公章备案平台";
                verifyUserType = "1";
                matter = "公章认证";
                break;
            case "sanfanghetongziqian"://合同签名
                verifyName = "三方合同";
                verifyUserType = "1";
                matter = "个人签名";
                break;
            case "sanfanghetonggaizhang"://合同盖章
                verifyName = "三方合同";
                verifyUserType = "1";
                matter = "法人盖章";
                break;
            case "tianjiaguanliyuanrenzheng"://添加权限用户认证
                verifyName = "锥体链APP";
                verifyUserType = "1";
                matter = "授权-APP法人身份授权";
                break;
            // Only this case and legalauthentication set verifyUserType to "0"; every other case
            // sets "1".
            case "gerenshouquan"://个人授权
                verifyName = "锥体链APP";
                verifyUserType = "0";
                matter = "授权-APP个人身份授权";
                break;
            case "legalauthentication"://法人注册
                verifyName = "锥体链APP";
                verifyUserType = "0";
                matter = "法人注册认证";
                break;
        }
    }
}
