/*
 * Builds and sends the server requests for contract signing, notary applications, seal stamping,
 * batch stamping, yearly signing and cancellation, then reports each outcome to the ConView. Most
 * flows parse an incoming JSON response, either a ConBean whose paramMap is a JSON string or a
 * ConBeanNew whose paramMap is a nested object. They copy shared fields into that paramMap and,
 * for signing flows, add an SM2 signature of a hash. The result is wrapped in an envelope map
 * whose "paramMap" value is the inner JSON as a string. The private key comes either from the
 * chosen seal bean or from the KeyDaoBean JSON saved under the "publicX" preference, which only
 * updatePublicKey writes after the server accepts a new key pair. The fields mPricontent, type and
 * methodName are overwritten by each call that uses them, so they only hold values from the latest
 * request.
 */
package com.rallator.pyramidchain.mvp.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.rallator.pyramidchain.db.KeyContentDatabaseHelper;
import com.rallator.pyramidchain.db.KeyDaoBean;
import com.rallator.pyramidchain.mvp.base.BasePresenter;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.bean.ConBean;
import com.rallator.pyramidchain.mvp.bean.ConBeanNew;
import com.rallator.pyramidchain.mvp.bean.DzgzListBean;
import com.rallator.pyramidchain.mvp.contract.ConView;
import com.rallator.pyramidchain.mvp.model.MainModel;
import com.rallator.pyramidchain.mvp.network.ApiEngine;
import com.rallator.pyramidchain.mvp.network.ApiService;
import com.rallator.pyramidchain.mvp.network.BaseObserver;
import com.rallator.pyramidchain.newui.ContractWebViewActivity;
import com.rallator.pyramidchain.utils.LogUtils;
import com.rallator.pyramidchain.utils.SPUtils;
import com.rallator.pyramidchain.utils.ToastUtil;
import com.rallator.pyramidchain.utils.sm.sm2.SM2Helper;
import com.rallator.pyramidchain.utils.sm.sm2.SM2KeyHelper;
import com.rallator.pyramidchain.utils.sm.sm2.SM2KeyPair;
import com.rallator.pyramidchain.utils.sm.sm2.SM2SignResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.util.encoders.Hex;

/**
 * Each request goes through addSubscription with a BaseObserver, and its result reaches the view
 * through onSuccess(data, tag), where the tag tells the view which flow finished.
 */
public class ConPresenter extends BasePresenter<ConView, MainModel> {

    /**
     * Fetched once from the ApiEngine singleton, so every request from this presenter uses the
     * same service.
     */
    private final ApiService mApiService;
    private byte[] bytes;
    /**
     * Written by commonMethodSaoMa and passed on as commonMethod's contract flag, where "1"
     * selects the notary branch and any other value the contract branch.
     */
    private String type;
    /**
     * Holds the contract list of the latest commonMethods call; its items are changed in place
     * before the enclosing paramMap is serialized.
     */
    private ArrayList<ParamMap.ContractBean> mDzgzListBeans;

    public ConPresenter(ConView view) {
        super(view);
        mApiService = ApiEngine.getInstance().getApiService();

    }

    /**
     * Signs hash with a private key and submits one signing request. When sign is "盖章" the key is
     * the seal bean's privateKey; otherwise it is the locally saved key. con must be ConBeanNew
     * JSON, with paramMap as a nested object.
     */
    public void commonMethod(String con, String id, String contractNumber, String hash, String imgUrl, DzgzListBean.DzgzBean dzgzBean, String contract, String sign) {
        // The loading indicator is shown before the guards below, so each early return has to hide
        // it again.
        getView().showLoading();
        if (TextUtils.equals(sign, "盖章")) {
            mPricontent = dzgzBean.privateKey;
        } else {
            // 读取本地保存的密钥，取其中的私钥
            String publicX = SPUtils.getPrefString("publicX");
            // The preference holds the KeyDaoBean JSON stored by updatePublicKey; when nothing was
            // stored the parse gives null, the key stays null and the empty-key guard stops the
            // request.
            KeyDaoBean keyContent = new Gson().fromJson(publicX, KeyDaoBean.class);
            mPricontent = keyContent == null ? null : keyContent.getPricontent();
        }
        // Without a private key nothing can be signed, so the user is told and no request is sent.
        if (TextUtils.isEmpty(mPricontent)) {
            ToastUtil.show("更新公私钥失败");
            getView().hideLoading();
            return;
        }
        // id is both the business id written into paramMap and the SM2 user identifier used in
        // signing, so an empty id ends the call.
        if (TextUtils.isEmpty(id)) {
            getView().hideLoading();
            return;
        }
        // SM2 签名：对 hash 签名，以 id 作为用户标识
        ECPrivateKeyParameters mECPrivateKeyParameters = SM2KeyHelper.buildECPrivateKeyParameters(Hex.decode(mPricontent));
        // Both byte arrays use the charset from ContractWebViewActivity; the verifying side has to
        // encode the hash and id the same way for the signature to match.
        byte[] messageBytes1 = hash.getBytes(ContractWebViewActivity.charset);
        byte[] signIntilId1 = id.getBytes(ContractWebViewActivity.charset);
        SM2SignResult sign1 = SM2Helper.sign(messageBytes1, mECPrivateKeyParameters, signIntilId1);
        String r = Hex.toHexString(sign1.getSignR());
        String s = Hex.toHexString(sign1.getSignS());


        // The parsed paramMap is filled in place and later serialized as the inner payload, so
        // fields it already carries are kept unless they are overwritten below.
        ConBeanNew conBeanNew = new Gson().fromJson(con, ConBeanNew.class);
        ParamMap paramMapBean = conBeanNew.paramMap;
        paramMapBean.appId = conBeanNew.appId;
        // Flag "1" marks a notary request: id goes to notaryId and authRecordId is restored from
        // identityFileAuthId, which commonMethodSaoMa filled from authRecordId. Any other flag,
        // including null, marks a contract request and fills contractId and contractNumber.
        if (TextUtils.equals(contract, "1")) {
            paramMapBean.notaryId = id;
            paramMapBean.authRecordId = paramMapBean.identityFileAuthId;
        } else {
            paramMapBean.contractId = id;
            paramMapBean.contractNumber = contractNumber;
        }
        paramMapBean.isIdentityFile = conBeanNew.isIdentityFile;

        // These optional outer values overwrite the inner ones only when non-empty, so a value
        // already present in the incoming paramMap survives an empty outer field.
        if (!TextUtils.isEmpty(conBeanNew.bizId)) {
            paramMapBean.bizId = conBeanNew.bizId;
        }
        paramMapBean.hash = hash;
        paramMapBean.signRetR = r;
        paramMapBean.callBackFlag = conBeanNew.callBackFlag;
        paramMapBean.serviceItemCode = conBeanNew.serviceItemCode;
        paramMapBean.signRetS = s;
        paramMapBean.applicationPlanId = conBeanNew.applicationPlanId;
        paramMapBean.accessSource = conBeanNew.accessSource;
        // Only the seal path adds the signer's ID number, name and phone read from SPUtils.
        if (TextUtils.equals(sign, "盖章")) {
            LogUtils.i("-----------------------盖章加-");
            paramMapBean.sealUserCardNo = SPUtils.getIDnumber();
            paramMapBean.sealUserName = SPUtils.getName();
            paramMapBean.sealUserPhone = SPUtils.getPhone();

        }
        if (!TextUtils.isEmpty(conBeanNew.callBackUrl)) {
            paramMapBean.callBackUrl = conBeanNew.callBackUrl;
        }
        if (!TextUtils.isEmpty(conBeanNew.bizType)) {
            paramMapBean.bizType = conBeanNew.bizType;
        }
        if (!TextUtils.isEmpty(conBeanNew.isIdentityFile)) {
            paramMapBean.isIdentityFile = conBeanNew.isIdentityFile;
        }
        // The device identifier comes from the "uuid" preference and the location from "address",
        // the same address that is also put on the outer envelope.
        paramMapBean.meid = SPUtils.getPrefString("uuid");
        paramMapBean.useAddress = SPUtils.getPrefString("address");

        // The two paths are exclusive: a seal request carries the seal's id, and a signature
        // request carries the image URL.
        if (TextUtils.equals(sign, "盖章")) {
            paramMapBean.sealSealId = dzgzBean.id;
        } else {
            paramMapBean.imgUrl = imgUrl;
        }
        // The envelope repeats the routing fields from conBeanNew and holds the inner payload as a
        // JSON string, so the body sent is JSON that contains another serialized JSON object; type
        // is always "0" here.
        HashMap<String, String> map = new HashMap<>();
        map.put("appId", conBeanNew.appId);
        map.put("serviceItemCode", conBeanNew.serviceItemCode);
        map.put("methodName", conBeanNew.methodName);
        map.put("accessSource", conBeanNew.accessSource);
        map.put("callBackFlag", conBeanNew.callBackFlag);
        String s1 = new Gson().toJson(paramMapBean);
        map.put("paramMap", s1);
        map.put("type", "0");
        map.put("useAddress", SPUtils.getPrefString("address"));
        LogUtils.i("--------------paramMap---------" + s1);
        LogUtils.i("-------------map------" + new Gson().toJson(map));
        // On success the server data goes to the view with an empty tag and loading is hidden; on
        // failure the message is shown as a toast and loading is hidden.
        addSubscription(mApiService.commonMethod(new Gson().toJson(map)), new BaseObserver<BaseRSAResult>() {
            @Override
            public void onSuccess(BaseRSAResult result) {
                getView().onSuccess(result.getData(), "");
                LogUtils.i("------------------commonMethod-------", new Gson().toJson(result));
                getView().hideLoading();
            }

            @Override
            public void onFailure(String errmsg, int icode) {
                LogUtils.i("-------------------commonMethod-----" + errmsg);
                ToastUtil.show(errmsg);
                getView().hideLoading();

            }
        });

    }

    //---------------更新公私钥---------
    public void updatePublicKey() {
        //=========生成密钥对===========
        SM2KeyPair skp = SM2KeyHelper.generateKeyPair();

        ECPrivateKeyParameters mECPrivateKeyParameters = SM2KeyHelper.buildECPrivateKeyParameters(skp.getPrivateKey());
        // A fresh SM2 key pair is generated and all three parts are hex-encoded, but only the
        // public X and Y coordinates are sent, together with the user's ID number and device id.
        String encN = Hex.toHexString(skp.getPublicKeyX());
        String encM = Hex.toHexString(skp.getPublicKeyY());
        String encO = Hex.toHexString(skp.getPrivateKey());
        Map<String, String> map = new HashMap<>();
        map.put("card", SPUtils.getIDnumber());
        map.put("publicX", encN);
        map.put("publicY", encM);
        map.put("meid", SPUtils.getUUID());
        // The new private key is saved only after the server accepts the public key; on failure
        // nothing is stored and any earlier key under "publicX" stays in use.
        addSubscription(mApiService.updatePublicKey(new Gson().toJson(map)), new BaseObserver<BaseRSAResult>() {
            @Override
            public void onSuccess(BaseRSAResult result) {
                LogUtils.d("---------------更新公私钥成功");
                KeyContentDatabaseHelper.getMyDatabaseHelper().queryAll();
                KeyDaoBean keyDaoBean = new KeyDaoBean();
                keyDaoBean.setPubkeyxcontent(encN);
                keyDaoBean.setPubkeyycontent(encM);
                keyDaoBean.setPricontent(encO);
                keyDaoBean.setIdentitystr("0");
                keyDaoBean.setUseridnumber(SPUtils.getIDnumber());
                // The key pair is written both to the database and, as KeyDaoBean JSON, to the
                // "publicX" preference, which is the copy that commonMethod, commonMethods and
                // nianSignm read.
                KeyContentDatabaseHelper.getMyDatabaseHelper().insert(keyDaoBean);
                SPUtils.setPrefString("publicX", new Gson().toJson(keyDaoBean));
                LogUtils.i("--------------存公钥--" + encN);


            }

            @Override
            public void onFailure(String errmsg, int icode) {

            }
        });

    }


    /**
     * Hex private key chosen by the most recent signing call; every signing method assigns it
     * before use.
     */
    String mPricontent;

    /**
     * 扫码  合同签署  公证申请  请求
     */
    public void commonMethodSaoMa(String response, String contract, String imgUrl, String sign, DzgzListBean.DzgzBean bean, String key) {
        // Converts a scanned response, whose paramMap is a JSON string, into the ConBeanNew form
        // that commonMethod expects, then delegates to it.
        ConBean conBean = new Gson().fromJson(response, ConBean.class);
        String paramMap1 = conBean.paramMap;
        ParamMap paramMap = new Gson().fromJson(paramMap1, ParamMap.class);
        String hash = paramMap.hash;
        String idStr="";
        // Maps the scan action to the id to sign and the contract flag. For example,
        // "THIRDNOTARYSIGN" takes notaryId and sets type to "1", so commonMethod fills notaryId.
        // For an unmatched action idStr stays "", commonMethod stops at its id guard, and the type
        // field keeps its previous value.
        switch (contract) {
            case "THIRDNOTARYSIGN": //公证申请
                idStr = paramMap.notaryId;
                type = "1";
                break;
            case "THIRDCONTRACTSIGN":
                idStr = paramMap.contractId;
                type = "2";
                break;
            // type is a field, so these two cases clear it and pass null as commonMethod's
            // contract flag.
            case "THIRDNOTARYLIST":
                idStr = paramMap.contractId;
                type = null;
                break;
            case "THIRDCONTRACTBATCHSIGN":
                idStr = paramMap.contractId;
                type = null;
                break;
        }

        String contractNumber = paramMap.contractNumber;

        ConBeanNew conBeanNew = new ConBeanNew();
        // authRecordId is copied into identityFileAuthId so that commonMethod's notary branch can
        // copy it back into authRecordId.
        paramMap.key = key;
        conBeanNew.paramMap = paramMap;
        paramMap.identityFileAuthId = paramMap.authRecordId;
        conBeanNew.bizId = paramMap.bizId;
        conBeanNew.accessSource = conBean.accessSource;
        conBeanNew.callBackFlag = conBean.callBackFlag;
        conBeanNew.serviceItemCode = conBean.serviceItemCode;
        conBeanNew.appId = conBean.appId;
        conBeanNew.methodName = conBean.methodName;
        conBeanNew.bizType = paramMap.bizType;
        conBeanNew.callBackUrl = paramMap.callBackUrl;
        // Arguments map by position onto commonMethod's parameters, so the type field becomes its
        // contract flag and sign decides which key is used.
        commonMethod(new Gson().toJson(conBeanNew), idStr, contractNumber, hash, imgUrl, bean, type, sign);
    }

    /**
     * Builds an envelope without any signature. A non-empty key becomes notaryId and switches
     * methodName, both inside and outside, to the notary authorization path; an empty key keeps
     * the response's own methodName.
     */
    public void commonMethodChoose(String response, String key, String type) {
        ConBean conBean = new Gson().fromJson(response, ConBean.class);
        String paramMap1 = conBean.paramMap;
        ParamMap paramMap = new Gson().fromJson(paramMap1, ParamMap.class);
        HashMap<String, String> map = new HashMap<>();
        map.put("appId", conBean.appId);
        map.put("serviceItemCode", conBean.serviceItemCode);
        map.put("methodName", conBean.methodName);
        map.put("accessSource", conBean.accessSource);
        map.put("callBackFlag", conBean.callBackFlag);
        if (!TextUtils.isEmpty(key)) {
            paramMap.notaryId = key;
            paramMap.methodName = "notarization/thirdNotary/authNotary";
            map.put("methodName", "notarization/thirdNotary/authNotary");

        }
        paramMap.applicationPlanId = conBean.applicationPlanId;
        String s = new Gson().toJson(paramMap);
        LogUtils.i("--------------s---------" + s);
        map.put("paramMap", s);
        map.put("type", "0");
        map.put("useAddress", SPUtils.getPrefString("address"));
        setChoose(map, key, type);
    }

    //选择合同：scanResult 为空为点击选择，不为空为扫码选择
    public void commonMethodChoosee(String response, String key, String type, String scanResult) {
        // An empty or null scanResult means the item was picked by tapping, and its response
        // carries paramMap as an object; otherwise it came from a scan, and paramMap is a JSON
        // string.
        if (TextUtils.isEmpty(scanResult)) {
            setChooseParamClick(response, key, type);
        } else {
            setChooseParamSaoMa(response, key, type);
        }
    }

    /**
     * Scan variant: paramMap is parsed from the string field, then handled the same way as in
     * commonMethodChoose.
     */
    private void setChooseParamSaoMa(String response, String key, String type) {
        ConBean conBean = new Gson().fromJson(response, ConBean.class);
        String paramMap1 = conBean.paramMap;
        ParamMap paramMap = new Gson().fromJson(paramMap1, ParamMap.class);
        HashMap<String, String> map = new HashMap<>();
        map.put("appId", conBean.appId);
        map.put("serviceItemCode", conBean.serviceItemCode);
        map.put("methodName", conBean.methodName);
        map.put("accessSource", conBean.accessSource);
        map.put("callBackFlag", conBean.callBackFlag);
        if (!TextUtils.isEmpty(key)) {
            paramMap.notaryId = key;
            paramMap.methodName = "notarization/thirdNotary/authNotary";
            map.put("methodName", "notarization/thirdNotary/authNotary");

        }
        paramMap.applicationPlanId = conBean.applicationPlanId;
        String s = new Gson().toJson(paramMap);
        LogUtils.i("--------------s---------" + s);
        map.put("paramMap", s);
        map.put("type", "0");
        map.put("useAddress", SPUtils.getPrefString("address"));
        setChoose(map, key, type);
    }

    /**
     * Tap variant: the response is parsed as ConBeanNew, so paramMap is already an object and is
     * changed directly.
     */
    private void setChooseParamClick(String response, String key, String type) {
        ConBeanNew conBean = new Gson().fromJson(response, ConBeanNew.class);
        ParamMap paramMap = conBean.paramMap;
        HashMap<String, String> map = new HashMap<>();
        map.put("appId", conBean.appId);
        map.put("serviceItemCode", conBean.serviceItemCode);
        map.put("methodName", conBean.methodName);
        map.put("accessSource", conBean.accessSource);
        map.put("callBackFlag", conBean.callBackFlag);
        if (!TextUtils.isEmpty(key)) {
            paramMap.notaryId = key;
            paramMap.methodName = "notarization/thirdNotary/authNotary";
            map.put("methodName", "notarization/thirdNotary/authNotary");

        }
        paramMap.applicationPlanId = conBean.applicationPlanId;
        String s = new Gson().toJson(paramMap);
        LogUtils.i("--------------s---------" + s);
        map.put("paramMap", s);
        map.put("type", "0");
        map.put("useAddress", SPUtils.getPrefString("address"));
        setChoose(map, key, type);
    }

    /**
     * Shows loading and sends the envelope. On success the view gets the data with the caller's
     * type as tag, and loading is hidden here only on failure, along with a toast.
     */
    private void setChoose(HashMap<String, String> map, String key, String type) {
        getView().showLoading();
        addSubscription(mApiService.commonMethod(new Gson().toJson(map)), new BaseObserver<BaseRSAResult>() {
            @Override
            public void onSuccess(BaseRSAResult result) {
                getView().onSuccess(result.getData(), type);
                LogUtils.i("------------------commonMethod-------", new Gson().toJson(result));
            }

            @Override
            public void onFailure(String errmsg, int icode) {
                LogUtils.i("-------------------commonMethod-----" + errmsg);
                getView().hideLoading();
                ToastUtil.show(errmsg);
            }
        });
    }


    //签署公证刷二维码
    public void commonMethodChooseSao(String response, String key, String type, String notaryStartTime, String notaryEndTime, String fileName, String notaryType) {
        // Scan variant for signing a notary: the outer envelope also carries the user's phone,
        // device id, ID number and name from SPUtils, plus applicationPlanId.
        ConBean conBean = new Gson().fromJson(response, ConBean.class);
        String paramMap1 = conBean.paramMap;
        ParamMap paramMap = new Gson().fromJson(paramMap1, ParamMap.class);
        HashMap<String, String> map = new HashMap<>();
        map.put("appId", conBean.appId);
        map.put("serviceItemCode", conBean.serviceItemCode);
        map.put("accessSource", conBean.accessSource);
        map.put("callBackFlag", conBean.callBackFlag);
        map.put("methodName", conBean.methodName);
        map.put("applicationPlanId", conBean.applicationPlanId);
        map.put("phone", SPUtils.getPhone());
        map.put("meid", SPUtils.getUUID());
        map.put("realCardNo ", SPUtils.getIDnumber());
        map.put("userName", SPUtils.getName());
        // If any of the four notary fields is non-empty, all four are written, so a field passed
        // empty replaces whatever the response held. For example, passing only fileName also
        // writes the empty start time, end time and type.
        if (!TextUtils.isEmpty(notaryEndTime) || !TextUtils.isEmpty(notaryStartTime) ||
                !TextUtils.isEmpty(fileName) || !TextUtils.isEmpty(notaryType)) {
            paramMap.notaryStartTime = notaryStartTime;
            paramMap.notaryEndTime = notaryEndTime;
            paramMap.fileName = fileName;
            paramMap.notaryType = notaryType;
        }
        paramMap.methodName = conBean.methodName;
        // The same key is sent both as key and as notaryFileKey, and methodName is copied from the
        // envelope into the inner payload.
        paramMap.key = key;
        paramMap.notaryFileKey = key;
        paramMap.applicationPlanId = conBean.applicationPlanId;
        String s = new Gson().toJson(paramMap);
        LogUtils.i("--------------s---------" + s);
        map.put("paramMap", s);
        map.put("type", "0");
        map.put("useAddress", SPUtils.getPrefString("address"));
        setChoose(map, key, type);
    }

    //签署公证点击
    public void commonMethodChooseClick(String response, String key, String type, String notaryStartTime, String notaryEndTime, String fileName, String notaryType) {
        // Tap variant for signing a notary: accessSource on the envelope is always "1" rather than
        // the response's value, and the inner applicationPlanId is left as parsed.
        ConBeanNew conBean = new Gson().fromJson(response, ConBeanNew.class);
        ParamMap paramMap = conBean.paramMap;
        HashMap<String, String> map = new HashMap<>();
        map.put("appId", conBean.appId);
        map.put("serviceItemCode", conBean.serviceItemCode);
        map.put("methodName", conBean.methodName);
        map.put("accessSource", "1");
        map.put("callBackFlag", conBean.callBackFlag);

        if (!TextUtils.isEmpty(key)) {
            paramMap.notaryId = key;
            paramMap.methodName = "notarization/thirdNotary/authNotary";
            map.put("methodName", "notarization/thirdNotary/authNotary");

        }

        if (!TextUtils.isEmpty(notaryEndTime) || !TextUtils.isEmpty(notaryStartTime) ||
                !TextUtils.isEmpty(fileName) || !TextUtils.isEmpty(notaryType)) {
            paramMap.notaryStartTime = notaryStartTime;
            paramMap.notaryEndTime = notaryEndTime;
            paramMap.fileName = fileName;
            paramMap.notaryType = notaryType;
        }
        String s = new Gson().toJson(paramMap);
        LogUtils.i("--------------s---------" + s);
        map.put("paramMap", s);
        map.put("type", "0");
        map.put("useAddress", SPUtils.getPrefString("address"));
        setChoose(map, key, type);
    }


    /*
    单个签名
     */
    public void commonMethodQianMing(String response, String con, String id, String contractNumber, String imgUrl, String type) {
        // Arguments pass by position, so response becomes commonMethod's con JSON, con its id, id
        // its contractNumber, contractNumber the hash that is signed, and type the contract flag.
        // Because sign is "签名", the saved local key is used and the empty DzgzBean only fills the
        // parameter.
        commonMethod(response, con, id, contractNumber, imgUrl, new DzgzListBean.DzgzBean(), type, "签名");
    }

    //----------写一个盖章方法----------
    public void commonMethodGaiZhang(String response, String con, String id, String contractNumber, DzgzListBean.DzgzBean dzgzBean, String contract) {
        // Positional as above, with an empty image URL. Sign "盖章" makes commonMethod use
        // dzgzBean's privateKey and send its id as the seal id.
        commonMethod(response, con, id, contractNumber, "", dzgzBean, contract, "盖章");
    }

    public void commonMethodGaiZhangBatch(String data, DzgzListBean.DzgzBean dzgzBean, String type) {
        // The type argument takes commonMethods' thirdcontractbatchsign position, and "盖章" selects
        // the seal bean's key.
        commonMethods(data, dzgzBean, type, "盖章");
    }

    /**
     * Written only by signCancleSuYuan to choose the cancel path.
     */
    private String methodName;

    /**
     * Batch signing: one key signs every contract in the list, each with its own hash and its own
     * contractId as the SM2 user identifier. One envelope holding all signed items is then sent.
     * Unlike commonMethod, this method shows no loading indicator.
     */
    public void commonMethods(String data, DzgzListBean.DzgzBean dzgzBean, String thirdcontractbatchsign, String sign) {
        if (TextUtils.equals(sign, "盖章")) {
            mPricontent = dzgzBean.privateKey;
        } else {
            // 读取本地保存的密钥，取其中的私钥
            String publicX = SPUtils.getPrefString("publicX");
            KeyDaoBean keyContent = new Gson().fromJson(publicX, KeyDaoBean.class);
            mPricontent = keyContent.getPricontent();
        }
        // With no key, the request is dropped after a toast.
        if (TextUtils.isEmpty(mPricontent)) {
            ToastUtil.show("更新公私钥失败");
            return;
        }
        ConBean conBean = new Gson().fromJson(data, ConBean.class);
        String paramMap1 = conBean.paramMap;
        ParamMap paramMap = new Gson().fromJson(paramMap1, ParamMap.class);
        // With an empty list the loop signs nothing, and the envelope is still sent with the
        // shared fields only.
        mDzgzListBeans = paramMap.contractListJson;
        for (int i = 0; i < mDzgzListBeans.size(); i++) {
            ParamMap.ContractBean mDzgzListBean = mDzgzListBeans.get(i);
            String contractId = mDzgzListBean.contractId;
            String contractNumber = mDzgzListBean.contractNumber;
            String hash = mDzgzListBean.hash;
            byte[] messageBytes1 = hash.getBytes(ContractWebViewActivity.charset);
            byte[] signIntilId1 = contractId.getBytes(ContractWebViewActivity.charset);
            // The key parameters are rebuilt from the same hex string in each pass, so every
            // contract is signed with the same key.
            ECPrivateKeyParameters mECPrivateKeyParameters = SM2KeyHelper.buildECPrivateKeyParameters(Hex.decode(mPricontent));
            SM2SignResult sign1 = SM2Helper.sign(messageBytes1, mECPrivateKeyParameters, signIntilId1);
            String r = Hex.toHexString(sign1.getSignR());
            String s = Hex.toHexString(sign1.getSignS());
            mDzgzListBean.signRetR = r;
            mDzgzListBean.signRetS = s;
            //公共
            mDzgzListBean.appId = conBean.appId;
            // Each item receives the same shared routing fields as the outer payload. Optional
            // values are copied only when non-empty, so values already on an item are kept
            // otherwise.
            if (!TextUtils.isEmpty(conBean.bizId)) {
                mDzgzListBean.bizId = conBean.bizId;
            }
            mDzgzListBean.callBackFlag = conBean.callBackFlag;
            mDzgzListBean.serviceItemCode = conBean.serviceItemCode;
            mDzgzListBean.applicationPlanId = conBean.applicationPlanId;
            mDzgzListBean.accessSource = conBean.accessSource;
            if (!TextUtils.isEmpty(conBean.callBackUrl)) {
                mDzgzListBean.callBackUrl = conBean.callBackUrl;
            }
            if (!TextUtils.isEmpty(conBean.bizType)) {
                mDzgzListBean.bizType = conBean.bizType;
            }
            mDzgzListBean.meid = SPUtils.getPrefString("uuid");
            //签署
            if (TextUtils.equals(sign, "盖章")) {
                mDzgzListBean.sealSealId = dzgzBean.id;
            }

        }
        //公共
        paramMap.appId = conBean.appId;
        if (!TextUtils.isEmpty(conBean.bizId)) {
            paramMap.bizId = conBean.bizId;
        }

        // meid is set here from SPUtils.getUUID() and set again further down from the "uuid"
        // preference; the later value is the one serialized.
        paramMap.meid = SPUtils.getUUID();
        paramMap.callBackFlag = conBean.callBackFlag;
        paramMap.serviceItemCode = conBean.serviceItemCode;

        paramMap.applicationPlanId = conBean.applicationPlanId;
        paramMap.accessSource = conBean.accessSource;
        if (!TextUtils.isEmpty(conBean.callBackUrl)) {
            paramMap.callBackUrl = conBean.callBackUrl;
        }
        if (!TextUtils.isEmpty(conBean.bizType)) {
            paramMap.bizType = conBean.bizType;
        }
        if (!TextUtils.isEmpty(conBean.isIdentityFile)) {
            paramMap.isIdentityFile = conBean.isIdentityFile;
        }
        paramMap.meid = SPUtils.getPrefString("uuid");
        //签署
        if (TextUtils.equals(sign, "盖章")) {
            paramMap.sealSealId = dzgzBean.id;
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("appId", conBean.appId);
        map.put("serviceItemCode", conBean.serviceItemCode);
        map.put("methodName", conBean.methodName);
        map.put("accessSource", conBean.accessSource);
        map.put("callBackFlag", conBean.callBackFlag);

        String paramMap2 = new Gson().toJson(paramMap);
        map.put("paramMap", paramMap2);
        map.put("type", "0");
        map.put("useAddress", SPUtils.getPrefString("address"));
        LogUtils.i("--------------paramMap---------" + paramMap2);
        LogUtils.i("-------------map------" + new Gson().toJson(map));
        // On success the server message is shown as a toast and the data goes to the view with an
        // empty tag; on failure only the error is shown.
        addSubscription(mApiService.commonMethod(new Gson().toJson(map)), new BaseObserver<BaseRSAResult>() {
            @Override
            public void onSuccess(BaseRSAResult result) {
                getView().onSuccess(result.getData(), "");
                ToastUtil.show(result.getMsg());
                LogUtils.i("------------------commonMethod-------", new Gson().toJson(result));
            }

            @Override
            public void onFailure(String errmsg, int icode) {
                LogUtils.i("-------------------commonMethod-----" + errmsg);
                ToastUtil.show(errmsg);


            }
        });

    }

    /**
     * 年签签署时调用
     *
     * @param hash           要签名的二维码 hash
     * @param contractNumber 签名用户标识
     * @param imgUrl         为空时使用传入的私钥，否则使用本地保存的私钥
     */
    public void nianSignm(String hash, String contractNumber, String sealSealId, String sealType, String imgUrl, String key, String mPricontents) {
        // Chooses the key, checks the key and then the hash, so a missing key is reported before a
        // missing hash.
        if (TextUtils.isEmpty(imgUrl)) {
            mPricontent = mPricontents;
        } else {
            mPricontent = SPUtils.getPrefString("publicX");
            KeyDaoBean keyContent = new Gson().fromJson(mPricontent, KeyDaoBean.class);
            mPricontent = keyContent.getPricontent();
        }
        if (TextUtils.isEmpty(mPricontent)) {
            ToastUtil.show("更新公私钥失败");
            return;
        }

        if (TextUtils.isEmpty(hash)){
            ToastUtil.show("获取二维码hash值为空");
            return;
        }
        // Signs the QR hash with contractNumber as the SM2 user identifier, in the same way as
        // commonMethod signs with the contract id.
        ECPrivateKeyParameters mECPrivateKeyParameters = SM2KeyHelper.buildECPrivateKeyParameters(Hex.decode(mPricontent));
        byte[] messageBytes1 = hash.getBytes(ContractWebViewActivity.charset);
        byte[] signIntilId1 = contractNumber.getBytes(ContractWebViewActivity.charset);
        SM2SignResult sign1 = SM2Helper.sign(messageBytes1, mECPrivateKeyParameters, signIntilId1);
        String r = Hex.toHexString(sign1.getSignR());
        String s = Hex.toHexString(sign1.getSignS());
        // This request is a flat map sent to the sign endpoint, not the envelope with a nested
        // paramMap. It carries the signature parts, the seal data and the signer's identity from
        // SPUtils.
        HashMap<String, String> map = new HashMap<>();
        map.put("key", key);
        map.put("sealSealId", sealSealId);
        map.put("sealType", sealType);
        map.put("signRetR", r);
        map.put("signRetS", s);
        map.put("imgUrl", imgUrl);
        map.put("meid", SPUtils.getUUID());
        map.put("userCardNo", SPUtils.getIDnumber());
        map.put("userName", SPUtils.getName());
        map.put("userPhone", SPUtils.getPhone());
        map.put("useAddress", SPUtils.getPrefString("address"));
        LogUtils.i("-------------map------" + new Gson().toJson(map));
        // On success the view receives the data with an empty tag and the server message is shown;
        // on failure only the error is shown.
        addSubscription(mApiService.sign(new Gson().toJson(map)), new BaseObserver<BaseRSAResult>() {
            @Override
            public void onSuccess(BaseRSAResult result) {
                getView().onSuccess(result.getData(), "");
                ToastUtil.show(result.getMsg());
                LogUtils.i("------------------sign-------", new Gson().toJson(result));
            }

            @Override
            public void onFailure(String errmsg, int icode) {
                LogUtils.i("-------------------sign-----" + errmsg);
                ToastUtil.show(errmsg);

            }
        });

    }

    /**
     * Sends the key as the only field. Success and failure both report the same "chenggong" data
     * with tag "saoma", so the view continues the same way whatever the server answered.
     */
    public void nianSignCancle(String contractNumber) {
        HashMap<String, String> map = new HashMap<>();
        map.put("key", contractNumber);
        LogUtils.i("-------------map------" + new Gson().toJson(map));
        addSubscription(mApiService.signCancle(new Gson().toJson(map)), new BaseObserver<BaseRSAResult>() {
            @Override
            public void onSuccess(BaseRSAResult result) {
                LogUtils.i("------------------sign-------", new Gson().toJson(result));
                getView().onSuccess("chenggong", "saoma");

            }

            @Override
            public void onFailure(String errmsg, int icode) {
                LogUtils.i("-------------------sign-----" + errmsg);
                getView().onSuccess("chenggong", "saoma");

            }
        });

    }

    /**
     * contractNumber is passed straight to signCancleHeTong; the map is built only for the log
     * line. As in nianSignCancle, both outcomes report the same result to the view.
     */
    public void signCancle(String contractNumber) {
        HashMap<String, String> map = new HashMap<>();
        map.put("key", contractNumber);
        LogUtils.i("-------------map------" + new Gson().toJson(map));
        addSubscription(mApiService.signCancleHeTong(contractNumber), new BaseObserver<BaseRSAResult>() {
            @Override
            public void onSuccess(BaseRSAResult result) {
                LogUtils.i("------------------sign-------", new Gson().toJson(result));
                getView().onSuccess("chenggong", "saoma");

            }

            @Override
            public void onFailure(String errmsg, int icode) {
                LogUtils.i("-------------------sign-----" + errmsg);
                getView().onSuccess("chenggong", "saoma");

            }
        });

    }

    /**
     * Picks the cancel path from the flow type: "THIRDCONTRACTSIGN" selects the contract cancel
     * method, and any other value, including null, selects the notary cancel method. The key and
     * the user's ID number go with it.
     */
    public void signCancleSuYuan(String data1, String contract) {
        Map<String, String> map = new HashMap<>();
        map.put("key", data1);
        if (TextUtils.equals(contract, "THIRDCONTRACTSIGN")) {
            methodName = "contract/thirdContract/cancel";
        } else {
            methodName = "notarization/thirdNotary/cancel";
        }
        map.put("cardNo", SPUtils.getIDnumber());
        map.put("methodName", methodName);
        // The view receives an empty value with tag "saoma" on failure and on any non-null
        // success, whatever data the server returned; a null result reaches the view not at all.
        addSubscription(mApiService.getInfoByNpm(new Gson().toJson(map)), new BaseObserver<BaseRSAResult>() {
            @Override
            public void onSuccess(BaseRSAResult result) {
                LogUtils.i("-------------getInfoByNpm-------------" + new Gson().toJson(result));
                if (result != null) {
                    String data = result.getData();
                    getView().onSuccess("", "saoma");
                }
            }

            @Override
            public void onFailure(String errmsg, int icode) {
                getView().onSuccess("", "saoma");
            }
        });
    }
}
