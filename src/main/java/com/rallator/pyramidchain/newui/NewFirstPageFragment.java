/*
 * Runs the home screen: a RecyclerView of four data sections, plus a QR scanner whose results open
 * other screens or start presenter requests. initView builds the sections with empty placeholder
 * lists, and initData starts four presenter requests whose answers overwrite the sections by their
 * index in mList. A scan goes from onClick through sweepcode or openCa (camera permission), then
 * to CaptureActivity2, and comes back to onActivityResult. There the text is split and routed by
 * its type field. The scan's fields are stored in instance fields, because later callbacks
 * (getScanQrCode, scanLogQrCode, onSuccess, the request-2000 result and the EventBus face event)
 * read them after the scan has returned. EventBus is registered in initView and unregistered in
 * onDestroyView, so onMessageEvent receives events only while the view exists.
 */
package com.rallator.pyramidchain.newui;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.zxingstr.client.android.CaptureActivity2;
import com.tencent.imsdk.v2.V2TIMFriendCheckResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.MessageEvent;
import com.rallator.pyramidchain.PyramidChainApplication;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.mvp.ContentData;
import com.rallator.pyramidchain.mvp.base.AppConst;
import com.rallator.pyramidchain.mvp.base.BaseFragment;
import com.rallator.pyramidchain.mvp.bean.BannerBaen;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.bean.CollectNewBean;
import com.rallator.pyramidchain.mvp.bean.LogQrCodeBean;
import com.rallator.pyramidchain.mvp.bean.NoticeBaen;
import com.rallator.pyramidchain.mvp.bean.SaoMaBean;
import com.rallator.pyramidchain.mvp.bean.ServiceBaen;
import com.rallator.pyramidchain.mvp.contract.FristPageContract;
import com.rallator.pyramidchain.mvp.presenter.FristPagePresenter;
import com.rallator.pyramidchain.newui.dialog.NewMessDialog;
import com.rallator.pyramidchain.newui.dialog.ShareDialog;
import com.rallator.pyramidchain.ui.ThirdChooseActivity;
import com.rallator.pyramidchain.ui.ThirdSignActivity;
import com.rallator.pyramidchain.ui.addfriend.AddFriendActivity;
import com.rallator.pyramidchain.ui.addfriend.FriendInfoActivity;
import com.rallator.pyramidchain.ui.binder.FirstHuoDongViewBinder;
import com.rallator.pyramidchain.ui.binder.FirstHuoDongViewBinderRv;
import com.rallator.pyramidchain.ui.binder.FirstRecommServiceViewBinder;
import com.rallator.pyramidchain.ui.binder.FirstTzViewBinder;
import com.rallator.pyramidchain.ui.binder.FirstZiXunViewBinder;
import com.rallator.pyramidchain.ui.contract.ContractLoginActivity;
import com.rallator.pyramidchain.ui.contract.SaoMaShouQuanActivity;
import com.rallator.pyramidchain.ui.fristpage.AuthoriActivity;
import com.rallator.pyramidchain.ui.fristpage.NewFristPageLicenceActivity;
import com.rallator.pyramidchain.ui.scan.LoginAuthActivity;
import com.rallator.pyramidchain.ui.scan.ScanSuccessActivity;
import com.rallator.pyramidchain.utils.GsonUtils;
import com.rallator.pyramidchain.utils.IDCardInfoExtractor;
import com.rallator.pyramidchain.utils.LogUtils;
import com.rallator.pyramidchain.utils.SPUtils;
import com.rallator.pyramidchain.utils.ToastUtil;
import com.rallator.pyramidchain.utils.Utils;
import com.rallator.pyramidchain.view.LoadingDialog;
import com.rallator.pyramidchain.view.QuanXianDialog;
import com.rallator.pyramidchain.view.dialog.QuanXianDialogNew;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */

public class NewFirstPageFragment extends BaseFragment<FristPagePresenter> implements FristPageContract.FristPageView {
    /**
     * Bound by ButterKnife to the list view; it shows the four sections that initView puts into
     * mList.
     */
    @BindView(R.id.rv)
    RecyclerView rv;

    private MultiTypeAdapter mAdapter;
    /**
     * Holds the section data objects in a fixed order: 0 notices, 1 recommended services, 2
     * banners, and the last one (3) information. The presenter callbacks cast and overwrite by
     * these indexes, so adding, removing or reordering entries breaks getNoticList, getService,
     * rotationlist or selectInformation.
     */
    private ArrayList mList = new ArrayList();

    public static String CCM = "CCM";
    public static String PCM = "PCM";
    private LoadingDialog loadingDialogsaoma;
    String CREDENTIALS_ENTCARD = "CREDENTIALSENTCARD";
    /*******************二维码扫码参数********************/
    private static final int SCAN_REQUEST_CODE = 100;
    /**
     * contentstr is field 0 of a '#' scan and contenttype is field 1. For a scan with '&' and no
     * '#', contentstr holds the text after "userId=" and contenttype keeps its earlier value.
     */
    String contentstr, contenttype;
    /**
     * Explanation dialog that openCa shows while the camera permission request runs. Both the
     * granted and the denied callback dismiss it.
     */
    private QuanXianDialog quanXianDialog;

    /**
     * matterType, contentstr, contenttype, conId, pingtai and showType are fields so that later
     * presenter callbacks and onActivityResult can read the values of the scan that started them.
     * A scan that lacks a field keeps the earlier value. Only onSuccess and a third-party sign code
     * without field 2 clear matterType.
     */
    private String matterType;

    /**
     * Field 3 of an ACCESSSIGN code. onSuccess passes it on as the "conId" extra.
     */
    private String conId;
    /**
     * Field 3 of a CREATEPERSON code or field 5 of an ACCESSSIGN code. It starts empty and is
     * never reset, so a later code without these fields sends the earlier value.
     */
    private String pingtai = "";
    /**
     * Set only by PLOG scans: "1" or "2" when the last field is exactly one of them, otherwise
     * "3". Only scanLogQrCode reads it.
     */
    private String showType;
    /**
     * Recreated on each getHomeData call and then filled by getData with four fixed entries.
     */
    private ArrayList<CollectNewBean> mDataList;

    /**
     * The layout must contain R.id.rv and the four view ids that onClick binds.
     */
    @Override
    protected int setLayoutId() {
        return R.layout.fragment_firstpage_new;
    }

    @Override
    protected void initVariables() {
    }

    /**
     * The presenter gets this fragment as its view, so its answers come back through the
     * FristPageView methods below.
     */
    @Override
    protected FristPagePresenter createPresenter() {
        return new FristPagePresenter(this);
    }

    /**
     * Undoes the register in initView. Registering again in a later initView without this call
     * would fail in EventBus, because the subscriber would already be registered.
     */
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    protected void initView() {
        // The loading dialog opened here is closed through hideLoading or getFailure.
        showLoading();
        LogUtils.i("--------------------aaaaaaaaaaaaaaaaaaaaaaaaaa--------------------");
        EventBus.getDefault().register(this);
        // Each register call maps a data class to the binder that draws it. The class of each
        // mList entry selects its row layout.
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new MultiTypeAdapter();
        mAdapter.register(FirstTzViewBinder.Data.class, new FirstTzViewBinder(getActivity()));
        mAdapter.register(FirstRecommServiceViewBinder.Data.class, new FirstRecommServiceViewBinder(getActivity()));
        mAdapter.register(FirstHuoDongViewBinderRv.Data.class, new FirstHuoDongViewBinderRv(getActivity()));
        mAdapter.register(FirstHuoDongViewBinder.Data.class, new FirstHuoDongViewBinder(getActivity()));
        mAdapter.register(FirstZiXunViewBinder.Datas.class, new FirstZiXunViewBinder(getActivity()));
        rv.setAdapter(mAdapter);
        // Every section starts with an empty list, so the page draws straight away, and the
        // callbacks can later replace the data in a slot that already exists.
        mList.add(new FirstTzViewBinder.Data(new ArrayList<>(), rv));
        mList.add(new FirstRecommServiceViewBinder.Data(new ArrayList<>()));
        ArrayList<Integer> banners = new ArrayList<>();
        banners.add(R.mipmap.bg_huodong_new_suyuan);
        banners.add(R.mipmap.bg_huodong_2);
        mList.add(new FirstHuoDongViewBinderRv.Data(new ArrayList<>()));
        mList.add(new FirstZiXunViewBinder.Datas(new ArrayList<>()));
        // The callbacks change the objects inside mList and then call notifyItemChanged with the
        // matching index. They never replace the list.
        mAdapter.setItems(mList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        // This delays the four presenter requests by 500 ms. The Handler posts to the Looper of
        // the thread running initData.
        new Handler().postDelayed(this::getApplicationData, 500);
    }


    /**
     * Each of the four answers fills only its own slot, so the order in which they arrive does not
     * matter. The notice request asks for page "1" with "5" items for the stored user ID.
     */
    private void getApplicationData() {
        mPresenter.getNoticList("1", "5", SPUtils.getUSERID());
        mPresenter.getService();
        mPresenter.selectInformation();
        mPresenter.rotationlist();
    }

    @Override
    public void showNoData() {

    }

    /**
     * One handler for four views, chosen by view id. ids outside the four fall through to default
     * and do nothing.
     */
    @OnClick({R.id.linear_authorization, R.id.linear_licence, R.id.linear_scan, R.id.ivShare})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_authorization:
                //授权管理
                startActivity(new Intent(getActivity(), AuthoriActivity.class));
                break;
            case R.id.linear_licence:
                //电子营业执照
                if (SPUtils.getPrefInt("isShiMing", 0) == 2) {
                    // Reached only when the pref "isShiMing" is 2. A missing pref reads as 0, so
                    // that user goes to Utils.toShiMingYeMian instead.
                    startActivity(new Intent(getActivity(), NewFristPageLicenceActivity.class));
                } else {
                    Utils.toShiMingYeMian(getActivity());
                }
                break;
            case R.id.linear_scan:
                // Scanning starts the flow that ends in onActivityResult with SCAN_REQUEST_CODE.
                sweepcode();
                break;
            case R.id.ivShare:
                new ShareDialog(getActivity()).show();
                break;
            default:
                break;
        }
    }

    /**
     * A null answer or null data returns early and leaves the empty notice placeholder in slot 0.
     * The list inside is assigned even when it is null.
     */
    @Override
    public void getNoticList(NoticeBaen baen) {
        if (baen == null || baen.getData() == null) return;
        List<NoticeBaen.DataBean.ListBean> list = baen.getData().getList();
        if (mList != null && mList.size() > 0) {
            ((FirstTzViewBinder.Data) mList.get(0)).mData = list;
            mAdapter.notifyItemChanged(0);

        }
    }


    /**
     * A null list keeps the placeholder. Otherwise the list replaces the data in slot 1 and only
     * that row is redrawn.
     */
    @Override
    public void getService(List<ServiceBaen.DataBean> mData) {
        if (mData != null) {
            ((FirstRecommServiceViewBinder.Data) mList.get(1)).mData = mData;
            mAdapter.notifyItemChanged(1);
        }
    }

    /**
     * Shared failure path for the presenter requests. It closes both the base loading dialog and
     * the scan loading dialog from onMessageEvent, so neither stays on screen after an error.
     */
    @Override
    public void getFailure(String msg, int code) {
        ToastUtil.show(msg);


        if (dialog != null) {
            dialog.dismiss();
        }
        if (loadingDialogsaoma != null) {
            loadingDialogsaoma.dismiss();
        }
    }

    @Override
    public void showLoading() {
        // The dialog comes from BaseFragment. The null check covers calls made before it exists.
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * 扫码功能
     */
    private void sweepcode() {
        // With the camera permission already granted, the scanner opens at once, without the
        // "PHONE" extra that the openCa path adds.
        if (Utils.checkPermissions(Manifest.permission.CAMERA)) {
            Intent intent = new Intent(getActivity(), CaptureActivity2.class);
            intent.putExtra("use_defualt_isbn_activity", true);
            startActivityForResult(intent, SCAN_REQUEST_CODE);
        } else {
            // When the stored phone equals a phone constant in AppConst, a QuanXianDialogNew is
            // shown first, and openCa runs only from its apply listener. Every other user goes
            // straight to openCa.
            if (TextUtils.equals(SPUtils.getPhone(), AppConst.luyaoPhone)) {
                QuanXianDialogNew qxdn = new QuanXianDialogNew(getContext());
                qxdn.setOnQuanXianApplyListener(() -> openCa());
                qxdn.show();
            } else {
                openCa();
            }
        }
    }

    /**
     * Shows an explanation dialog on the current activity, then asks for CAMERA through
     * AndPermission. Any exception while building the dialog is swallowed, so the permission
     * request still runs without it.
     */
    private void openCa() {
        try {
            quanXianDialog = new QuanXianDialog.Builder(PyramidChainApplication.currentActivity()).setMessage(getResources().getString(R.string.quanxianmsg)).create();
            quanXianDialog.show();
        } catch (Exception e) {

        }

        AndPermission.with(getContext())
                .runtime()
                .permission(Manifest.permission.CAMERA)
                .onGranted(permissions -> {
                    // On grant, opens the scanner with the stored phone and the same ISBN flag as
                    // sweepcode. The result returns with SCAN_REQUEST_CODE.
                    Intent intent = new Intent(getActivity(), CaptureActivity2.class);
                    intent.putExtra("PHONE", SPUtils.getPhone());
                    intent.putExtra("use_defualt_isbn_activity", true);
                    startActivityForResult(intent, SCAN_REQUEST_CODE);
                    if (quanXianDialog != null) {
                        quanXianDialog.dismiss();
                    }
                })
                .onDenied(permissions -> {
                    // On denial, opens this app's system settings page so the user can turn the
                    // permission on by hand. The "package:" URI selects the app by its package
                    // name.
                    Uri uri = Uri.parse("package:" + getContext().getPackageName());
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    if (quanXianDialog != null) {
                        quanXianDialog.dismiss();
                    }
                })
                .start();
    }

    /**
     * Handles two request codes: SCAN_REQUEST_CODE (100) from the scanner and 2000 from
     * SaoMaShouQuanActivity. A result that has no Intent returns at once for both codes, so the
     * request-2000 block below never runs in that case.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        LogUtils.i(("---requestCode--" + requestCode + "-----------data----" + data.getStringExtra("CaptureIsbn")));
        // The scanner returns its text in the "CaptureIsbn" extra. A cancelled scan or an empty
        // text ends here without a message.
        if (resultCode == Activity.RESULT_OK && requestCode == SCAN_REQUEST_CODE) {
            /**
             * 二维码相关信息
             */
            String scanResult = data.getStringExtra("CaptureIsbn");
            if (TextUtils.isEmpty(scanResult)) {
                return;
            }
            // All parsing sits in this try. Any index or split error, for example a missing field,
            // shows the "无效二维码" toast and opens nothing.
            try {
                // A code with '#' is id#type#more fields. For example "ABC#PLOG#x#y#1" gives
                // contentstr "ABC", contenttype "PLOG", matterType "x", area code "y" and showType
                // "1". Java's split drops trailing empty parts, so "ABC#" gives one field, con[1]
                // throws and the toast shows.
                if (scanResult.contains("#")) {
                    String[] con = scanResult.split("#");
                    contentstr = con[0];
                    // Here CONTRACTSIGN is field 0 rather than field 1. Fields 1 to 6 are each
                    // optional and default to "". This branch leaves contenttype and matterType at
                    // their earlier values.
                    if (TextUtils.equals(contentstr, AppConst.CONTRACTSIGN)) {
                        String pcType = "", contractId = "", pcIds = "", code = "", contractType = "", str = "";
                        if (con.length > 1) {
                            pcType = con[1];
                        }
                        if (con.length > 2) {
                            contractId = con[2];
                        }
                        if (con.length > 3) {
                            pcIds = con[3];
                        }
                        if (con.length > 4) {
                            code = con[4];
                        }

                        if (con.length > 5) {
                            contractType = con[5];
                        }

                        if (con.length > 6) {
                            str = con[6];
                        }
                        Intent intent = new Intent(getActivity(), ContractLoginActivity.class);
                        intent.putExtra("contractId", contractId);
                        intent.putExtra("pcType", pcType);
                        intent.putExtra("pcIds", pcIds);
                        intent.putExtra("code", code);
                        intent.putExtra("saoma", "1");
                        intent.putExtra("contractType", AppConst.CONTRACTSIGN);
                        intent.putExtra("keyCon", contractType);
                        // Field 6 equal to "2" picks the shuziqian title. Any other value, or no
                        // field 6, picks htdl.
                        intent.putExtra("title", TextUtils.equals(str, "2") ? getResources().getString(R.string.shuziqian) : getResources().getString(R.string.htdl));
                        getActivity().startActivity(intent);

                    } else {
                        // From this point every type branch reads field 1 as the type and compares
                        // it against the constants below, in order. The first match wins.
                        contenttype = con[1];

                        // Field 2 replaces matterType for every type below when it exists.
                        // Otherwise the value left by an earlier scan stays.
                        if (con.length > 2) {
                            matterType = con[2];
                        }
                        LogUtils.i("------------con--" + contentstr + "-----------type----" + contenttype);

                        // Stores the area code from field 2 under AppConst.地区扫码code. With only two
                        // fields, the log call reads con[2] and throws before the length check, so
                        // the catch stores the same AppConst.山西code default. Utils.goToFace then
                        // starts face verification, whose result arrives as a MessageEvent in
                        // onMessageEvent.
                        if (TextUtils.equals(contenttype, "CREDENTIALSECARD") || TextUtils.equals(contenttype, "LICENSEENTCARD")) {
                            try {
                                String areacode;
                                LogUtils.i("--------areacode1-------------" + con[2]);
                                if (con.length > 2) {
                                    areacode = con[2];
                                } else {
                                    areacode = AppConst.山西code;
                                }
                                SPUtils.setPrefString(AppConst.地区扫码code, areacode);
                            } catch (Exception e) {
                                SPUtils.setPrefString(AppConst.地区扫码code, AppConst.山西code);
                            }
                            Utils.goToFace(getActivity(), AppConst.saoyisaoface);
                        } else if (TextUtils.equals(contenttype, AppConst.PLOG)) {
                            try {
                                String areacode;
                                if (con.length > 3) {
                                    areacode = con[3];
                                } else {
                                    areacode = AppConst.山西code;
                                }
                                SPUtils.setPrefString(AppConst.地区扫码code, areacode);
                            } catch (Exception e) {
                                SPUtils.setPrefString(AppConst.地区扫码code, AppConst.山西code);
                            }
                            if (TextUtils.equals(con[con.length - 1], "1") || TextUtils.equals(con[con.length - 1], "2")) {
                                showType = con[con.length - 1];
                            } else {
                                showType = "3";
                            }
                            mPresenter.scanLogQrCode(SPUtils.getUSERID(), contentstr);
                        } else if (TextUtils.equals(contenttype, AppConst.MANAGELOG)) {
                            // The answer arrives in scanManageLogQrCode, which uses matterType but
                            // not showType.
                            mPresenter.scanManageLogQrCode(SPUtils.getUSERID(), contentstr);
                        } else if (TextUtils.equals(contenttype, AppConst.STRINGUSER)) {
                            // Asks the IM SDK whether contentstr is a friend. The callback reads
                            // the contentstr field when the answer arrives, not the value at the
                            // time of the scan. An error is only logged and opens no screen.
                            V2TIMManager.getFriendshipManager().checkFriend(contentstr, 1, new V2TIMValueCallback<V2TIMFriendCheckResult>() {
                                @Override
                                public void onError(int i, String s) {
                                    Log.d("checkFriend", "check follow state onError: " + i);
                                }

                                @Override
                                public void onSuccess(V2TIMFriendCheckResult v2TIMFriendCheckResult) {
                                    if (v2TIMFriendCheckResult != null) {
                                        int num = v2TIMFriendCheckResult.getResultType();
                                        Log.d("checkFriend", "check follow state Success result type is : " + num);
                                        // Result type 0 opens the add-friend screen. Any other
                                        // type opens the friend's profile. A null result opens
                                        // nothing.
                                        if (num == 0) {
                                            Intent intent = new Intent(getActivity(), AddFriendActivity.class);
                                            intent.putExtra("userid", contentstr);
                                            startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(getActivity(), FriendInfoActivity.class);
                                            intent.putExtra("userid", contentstr);
                                            startActivity(intent);
                                        }
                                    }
                                }
                            });
                        } else if (TextUtils.equals(contenttype, AppConst.CONTRACTDETAILS) || (TextUtils.equals(contenttype, AppConst.CONTRACTSIGN))) {
                            Intent intent = new Intent(getActivity(), ContractLoginActivity.class);
                            intent.putExtra("contractId", contentstr);
                            intent.putExtra("contractType", contenttype);
                            intent.putExtra("saoma", "1");
                            intent.putExtra("title", getResources().getString(R.string.htdl));
                            getActivity().startActivity(intent);
                        } else if (TextUtils.equals(contenttype, AppConst.CERTIFICATESEAL)) {
                            String areacode = "";
                            if (con.length > 3) {
                                areacode = con[3];
                            }
                            //扫码请求数据
                            if (!TextUtils.isEmpty(matterType)) {
                                IDCardInfoExtractor extractor = new IDCardInfoExtractor(matterType, "");
                                String province = extractor.getProvince();
                                SPUtils.setPrefString(AppConst.地区公正, province);
                            } else {
                                SPUtils.setPrefString(AppConst.地区公正, "山西");
                            }

                            // The request and the screen start together. The screen does not wait
                            // for the request's answer.
                            mPresenter.scanCertificateQrCode(areacode);
                            Intent intent = new Intent(getActivity(), ContractLoginActivity.class);
                            intent.putExtra("contractId", contentstr);
                            intent.putExtra("contractType", contenttype);
                            intent.putExtra("uscc", matterType);
                            intent.putExtra("key", areacode);
                            intent.putExtra("title", getResources().getString(R.string.gzpt));
                            getActivity().startActivity(intent);
                        } else if (TextUtils.equals(contenttype, AppConst.SIGNDETAILS)) {
                            Intent intent = new Intent(getActivity(), ContractLoginActivity.class);
                            intent.putExtra("contractId", contentstr);
                            intent.putExtra("saoma", "1");
                            intent.putExtra("contractType", AppConst.SIGNDETAILS);
                            intent.putExtra("title", getResources().getString(R.string.htdl));
                            getActivity().startActivity(intent);
                        } else if (TextUtils.equals(contenttype, AppConst.SEALDETAILS)) {
                            String[] newCon = scanResult.split("#");
                            contentstr = newCon.length > 0 ? newCon[0] : "";
                            contenttype = newCon.length > 1 ? newCon[1] : "";
                            if (con.length > 2) {
                                matterType = con[2];
                            }
                            Intent intent = new Intent(getActivity(), ContractLoginActivity.class);
                            intent.putExtra("contractId", contentstr);
                            intent.putExtra("saoma", "1");
                            intent.putExtra("contractType", contenttype);
                            intent.putExtra("title", getResources().getString(R.string.htdl));
                            getActivity().startActivity(intent);

                        } else if (TextUtils.equals(contenttype, AppConst.NOTARIZATIONDETAILS)) {
                            // Unlike the other contract screens, this one gets no "saoma" extra.
                            Intent intent = new Intent(getActivity(), GZRZActivity.class);
                            intent.putExtra("contractId", contentstr);
                            intent.putExtra("contractType", contenttype);
                            intent.putExtra("title", getResources().getString(R.string.gzpt));
                            getActivity().startActivity(intent);
                        } else if (TextUtils.equals(contenttype, AppConst.NOTARYDETAILS) || (TextUtils.equals(contenttype, AppConst.CTNOTARIZATIONDETAILS))) {
                            Intent intent = new Intent(getActivity(), ContractLoginActivity.class);
                            intent.putExtra("contractId", contentstr);
                            intent.putExtra("saoma", "1");
                            intent.putExtra("contractType", contenttype);
                            intent.putExtra("title", getResources().getString(R.string.gzpt));
                            getActivity().startActivity(intent);
                        } else if (TextUtils.equals(contenttype, "ZIZHILINQU")) {
                            // Same launch as the other contract branches, but with the zizhi
                            // title.
                            Intent intent = new Intent(getActivity(), ContractLoginActivity.class);
                            intent.putExtra("contractId", contentstr);
                            intent.putExtra("saoma", "1");
                            intent.putExtra("contractType", contenttype);
                            intent.putExtra("title", getResources().getString(R.string.zizhi));
                            getActivity().startActivity(intent);
                        } else if (TextUtils.equals(contenttype, "THIRDNOTARYSIGN") || (TextUtils.equals(contenttype, "THIRDCONTRACTSIGN")) || (TextUtils.equals(contenttype, "THIRDNOTARYLIST")) || (TextUtils.equals(contenttype, "THIRDCONTRACTBATCHSIGN"))) {
                            // The answer arrives in onSuccess, which picks the screen from
                            // matterType. That value is field 2 of this code, or empty when the
                            // code has no field 2.
                            if (con.length <= 2) {
                                matterType = "";
                            }
                            mPresenter.getInfoByNpm(contentstr, contenttype, matterType);
                        } else if (TextUtils.equals(contenttype, "CREATEPERSON")) {
                            // pingtai takes field 3 when it exists. SaoMaShouQuanActivity reports
                            // back with request code 2000, handled at the end of onActivityResult.
                            if (con.length > 3) {
                                pingtai = con[3];
                            }
                            Intent intent = new Intent(getActivity(), SaoMaShouQuanActivity.class);
                            intent.putExtra("pingtai", pingtai);
                            startActivityForResult(intent, 2000);
                        } else if (TextUtils.equals(contenttype, "ACCESSSIGN")) {
                            // conId takes field 3 when it exists, and onSuccess later sends it on.
                            if (con.length > 3) {
                                conId = con[3];
                            }
                            try {
                                // Field 2 "1" together with a field 4 that differs from the stored
                                // ID number blocks the request. Field 5 "archives" selects the
                                // first toast, anything else the second. A code too short for
                                // fields 2 or 4 throws, the empty catch swallows it, and the
                                // request is sent anyway.
                                String qiaodao = con[2];
                                String zhaiyao = con[4];
                                if (TextUtils.equals(qiaodao, "1") && !TextUtils.equals(zhaiyao, SPUtils.getIDnumber())) {
                                    if (con.length > 5) {
                                        pingtai = con[5];
                                    }
                                    if (TextUtils.equals(pingtai, "archives")) {
                                        ToastUtil.show("当前不可进行签名操作，请稍后重试~");
                                    } else {
                                        ToastUtil.show("请法定代表人进行签名");
                                    }
                                    return;
                                }
                            } catch (Exception e) {

                            }

                            mPresenter.getSignQrCodeContent(contentstr);
                        } else {
                            // Any unknown type with '#' still opens the contract screen, using the
                            // gzpt title.
                            Intent intent = new Intent(getActivity(), ContractLoginActivity.class);
                            intent.putExtra("contractId", contentstr);
                            intent.putExtra("saoma", "1");
                            intent.putExtra("contractType", contenttype);
                            intent.putExtra("title", getResources().getString(R.string.gzpt));
                            getActivity().startActivity(intent);
                        }
                    }
                } else {
                    // A code without '#' is checked in this order: contains "TRA", contains "&",
                    // contains "certificate", and only then the URL check. A code matching several
                    // tests takes the first one.
                    if (scanResult.contains("TRA")) {
                        SaoMaBean saoMaBean = new SaoMaBean();
                        saoMaBean.userName = SPUtils.getName();
                        saoMaBean.cardNo = SPUtils.getIDnumber();
                        saoMaBean.scanAddress = SPUtils.getPrefString("address");
                        saoMaBean.syCode = scanResult;
                        // The traceability page receives the raw scan text as "syCode".
                        Intent intent = new Intent(getActivity(), ContractWebViewActivity.class);
                        intent.putExtra("syCode", scanResult);
                        intent.putExtra("title", getResources().getString(R.string.suyuan));
                        getActivity().startActivity(intent);
                    } else if (scanResult.contains("&")) {
                        String[] split = scanResult.split("&");
                        LogUtils.i("------------split-------" + new Gson().toJson(split));
                        String[] split1 = split[1].split("userId=");
                        contentstr = split1[1];
                        LogUtils.i("------------split-------" + split1[1]);
                        V2TIMManager.getFriendshipManager().checkFriend(contentstr, 1, new V2TIMValueCallback<V2TIMFriendCheckResult>() {
                            @Override
                            public void onError(int i, String s) {
                                LogUtils.i("----------------------+heck follow state onError: " + i);
                            }

                            @Override
                            public void onSuccess(V2TIMFriendCheckResult v2TIMFriendCheckResult) {
                                if (v2TIMFriendCheckResult != null) {
                                    int num = v2TIMFriendCheckResult.getResultType();
                                    LogUtils.i("checkFriend", "-------------check follow state Success result type is : " + num);
                                    if (num == 0) {
                                        Intent intent = new Intent(getActivity(), AddFriendActivity.class);
                                        intent.putExtra("userid", contentstr);
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(getActivity(), FriendInfoActivity.class);
                                        intent.putExtra("userid", contentstr);
                                        startActivity(intent);
                                    }
                                }
                            }
                        });
                    } else if (scanResult.contains("certificate")) {
                        String zizhiinfo = scanResult;
                        // The whole scan text is passed as "zizhiinfo" to the web view with the
                        // zizhi title.
                        Intent intent = new Intent(getActivity(), ContractWebViewActivity.class);
                        intent.putExtra("zizhiinfo", zizhiinfo);
                        intent.putExtra("title", getResources().getString(R.string.zizhi));
                        getActivity().startActivity(intent);
                    } else {
                        // Only http and https schemes reach the web view. Any other scheme, or a
                        // text with no scheme, shows "无效二维码" and stops.
                        String scheme = Uri.parse(scanResult.trim()).getScheme();
                        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
                            ToastUtil.show("无效二维码");
                            return;
                        }
                        Intent intent = new Intent(getActivity(), ContractWebViewActivity.class);
                        intent.putExtra("url", scanResult);
                        getActivity().startActivity(intent);
                    }
                }
            } catch (Exception e) {
                ToastUtil.show("无效二维码");
            }
        }
        // Result of the CREATEPERSON authorization screen. resultCode -1 is Activity.RESULT_OK,
        // which sends contentstr and matterType from that scan. Any other code only shows the
        // cancel toast.
        if (requestCode == 2000) {
            if (resultCode == -1) {
                //授权成功
                mPresenter.createPersonCallbacka(contentstr, matterType);
            } else {
                ToastUtil.show("用户已取消授权");
            }
        }
    }

    /**
     * Uses the contenttype stored by the last scan as the type key.
     */
    @Override
    public void getScanQrCode(BaseRSAResult data) {
        getScanQrCode(data, contenttype);
    }

    @Override
    public void getScanQrCode(BaseRSAResult data, String key) {
        try {
            // The dialog closed here is the one onMessageEvent opened before sending the request.
            if (loadingDialogsaoma != null) {
                loadingDialogsaoma.dismiss();
            }
            // The decrypted text is only logged. The next screen gets contentstr and the type key,
            // not this data. The loading dialog is dismissed first, then any exception, including
            // a failed decryption, shows the invalid-code toast.
            String zhenshi = ContentData.sm4JieMi(data.getData());
            LogUtils.d("二维码扫码成功==", zhenshi);
            Intent intent = new Intent(getActivity(), ScanSuccessActivity.class);

            intent.putExtra("key", contentstr);
            intent.putExtra("type", key);
            startActivity(intent);
        } catch (Exception e) {
            ToastUtil.show("无效二维码");
        }
    }

    /**
     * The data is converted by DataTransform.getDptInfo and then parsed by Gson into a
     * LogQrCodeBean, which goes to LoginAuthActivity together with the scan's matterType.
     */
    @Override
    public void scanLogQrCode(BaseRSAResult data) {
        try {
            // This path sends state "0", against "1" in scanManageLogQrCode, and only this path
            // passes showType. Failures show the invalid-code toast.
            LogQrCodeBean baen = GsonUtils.josnToModule(com.rallator.pyramidchain.pyramid.base.net.DataTransform.getDptInfo(data.getData()), LogQrCodeBean.class);
            LogUtils.i("-------------aaaaaaaaaaaaaaaaa-----------------" + new Gson().toJson(baen));
            Intent intent = new Intent(getActivity(), LoginAuthActivity.class);
            intent.putExtra("state", "0");
            intent.putExtra("matterType", matterType);
            intent.putExtra("bean", baen);
            intent.putExtra("showType", showType);
            startActivity(intent);
        } catch (Exception e) {
            ToastUtil.show("无效二维码");
        }
    }

    /**
     * Same parsing as scanLogQrCode, but sends state "1" and no showType. Any exception shows the
     * invalid-code toast.
     */
    @Override
    public void scanManageLogQrCode(BaseRSAResult data) {
        try {
            LogQrCodeBean baen = GsonUtils.josnToModule(com.rallator.pyramidchain.pyramid.base.net.DataTransform.getDptInfo(data.getData()), LogQrCodeBean.class);
            Intent intent = new Intent(getActivity(), LoginAuthActivity.class);
            intent.putExtra("state", "1");
            intent.putExtra("matterType", matterType);
            intent.putExtra("bean", baen);
            startActivity(intent);

        } catch (Exception e) {
            ToastUtil.show("无效二维码");
        }
    }

    /**
     * Shows only the server message. The PLOG scan path opens no loading dialog, so there is none
     * to close.
     */
    @Override
    public void scanLogQrCodeFailure(String msg, int code) {
        ToastUtil.show(msg);
    }

    @Override
    public void scanManageLogQrCodeFailure(String msg, int code) {
        ToastUtil.show(msg);
    }

    /**
     * Replaces any earlier mDataList with a new list, which getData then fills with four fixed
     * entries.
     */
    @Override
    public void getHomeData(List<CollectNewBean> data) {
        mDataList = new ArrayList<>();
        getData();
    }

    /**
     * Writes to the last slot of mList, so the information section must stay the final entry. A
     * null answer, null data or any cast error is swallowed, and the empty placeholder stays.
     */
    @Override
    public void selectInformation(NoticeBaen baen) {
        try {
            List<NoticeBaen.DataBean.ListBean> list = baen.getData().getList();
            ((FirstZiXunViewBinder.Datas) mList.get(mList.size() - 1)).mData = list;
            mAdapter.notifyItemChanged(mList.size() - 1);
        } catch (Exception e) {

        }

    }

    /**
     * Decrypts the answer with ContentData.sm4JieMi. "-1" shows the no-permission toast and stops.
     * Otherwise matterType picks the screen: "1" opens ThirdSignActivity for signing, "2" opens it
     * for sealing (with the "batch" extra when the type is THIRDCONTRACTBATCHSIGN), and anything
     * else opens ThirdChooseActivity. For example "K#THIRDCONTRACTSIGN#2" leads to a non-batch
     * seal screen.
     */
    @Override
    public void onSuccess(String s) {
        String datas = ContentData.sm4JieMi(s);
        LogUtils.i("--------s----------------" + datas);
        if (TextUtils.equals(datas, "-1")) {
            LogUtils.i("--------sssss----------------00000" + datas);
            ToastUtil.show("暂无权限");
            return;
        }
        if (TextUtils.equals(matterType, "1")) {
            Intent intent = new Intent(getActivity(), ThirdSignActivity.class);
            intent.putExtra("data", datas);
            intent.putExtra("contenttype", contenttype);
            intent.putExtra("typeQian", "qianming");
            intent.putExtra("key", contentstr);
            intent.putExtra("conId", conId);
            getActivity().startActivity(intent);
            // Each branch clears matterType after starting its screen, so the next answer is not
            // routed by this scan's value.
            matterType = "";
        } else if (TextUtils.equals(matterType, "2")) {
            if (TextUtils.equals(contenttype, "THIRDCONTRACTBATCHSIGN")) {
                Intent intent = new Intent(getActivity(), ThirdSignActivity.class);
                intent.putExtra("data", datas);
                intent.putExtra("batch", "batch");
                intent.putExtra("contenttype", contenttype);
                intent.putExtra("typeQian", "gaizhang");
                intent.putExtra("key", contentstr);
                intent.putExtra("conId", conId);
                getActivity().startActivity(intent);
                matterType = "";
            } else {
                Intent intent = new Intent(getActivity(), ThirdSignActivity.class);
                intent.putExtra("data", datas);
                intent.putExtra("contenttype", contenttype);
                intent.putExtra("typeQian", "gaizhang");
                intent.putExtra("key", contentstr);
                intent.putExtra("conId", conId);
                getActivity().startActivity(intent);
                matterType = "";
            }
        } else {
            Intent intent = new Intent(getActivity(), ThirdChooseActivity.class);
            intent.putExtra("data", datas);
            intent.putExtra("contentstr", contentstr);
            getActivity().startActivity(intent);
            matterType = "";
        }
    }

    /**
     * A null answer, null data or an empty list installs two blank DataBean entries, so the banner
     * row still has two pages to show. Otherwise the server list is used. Either way only slot 2
     * is redrawn.
     */
    @Override
    public void rotationlist(BannerBaen baen) {
        if (baen == null || baen.getData() == null || baen.getData().size() == 0) {
            ArrayList<BannerBaen.DataBean> list = new ArrayList<>();
            list.add(new BannerBaen.DataBean());
            list.add(new BannerBaen.DataBean());
            ((FirstHuoDongViewBinderRv.Data) mList.get(2)).mBannerList = list;
        } else {
            ArrayList<BannerBaen.DataBean> data = baen.getData();
            ((FirstHuoDongViewBinderRv.Data) mList.get(2)).mBannerList = data;
        }

        mAdapter.notifyItemChanged(2);
    }

    /**
     * Adds four share entries in a fixed order, each with a label, an icon and a colour read from
     * resources. getActivity() must be non-null, so the fragment has to be attached when this
     * runs.
     */
    private void getData() {
        CollectNewBean mCollectBean = new CollectNewBean();
        mCollectBean.setWord("锥体链");
        mCollectBean.setBitmap(R.mipmap.icon_ztl_home);
        mCollectBean.setColor(getActivity().getResources().getColor(R.color.lan_5f8ff0));
        mDataList.add(mCollectBean);

        CollectNewBean mCollectBean1 = new CollectNewBean();
        mCollectBean1.setWord("微博");
        mCollectBean1.setBitmap(R.mipmap.icon_sina_home);
        mCollectBean1.setColor(getActivity().getResources().getColor(R.color.huang_10));
        mDataList.add(mCollectBean1);

        CollectNewBean mCollectBean2 = new CollectNewBean();
        mCollectBean2.setWord("微信");
        mCollectBean2.setColor(getActivity().getResources().getColor(R.color.lv_10));
        mCollectBean2.setBitmap(R.mipmap.icon_wechat_home);
        mDataList.add(mCollectBean2);

        CollectNewBean mCollectBean3 = new CollectNewBean();
        mCollectBean3.setWord("头条");
        mCollectBean3.setColor(getActivity().getResources().getColor(R.color.hong_10));
        mCollectBean3.setBitmap(R.mipmap.icon_news_home);
        mDataList.add(mCollectBean3);

    }


    private void showDialog() {
        // The positive button calls toJiHuo, which opens VipActivity. setCancelable(true) below
        // lets the user dismiss the dialog without acting.
        NewMessDialog newMessDialog = new NewMessDialog.Builder(getActivity()).setMessage(getResources().getString(R.string.tydq)).setTitle("温馨提示").setPositiveButton("马上激活", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                toJiHuo("温馨提示");
            }
        }).creat();
        newMessDialog.setCancelable(true);
        newMessDialog.show();
    }

    private void toJiHuo(String des) {
        LogUtils.i("----------看看再说-----" + des);
        startActivity(new Intent(getActivity(), VipActivity.class));
    }

    /**
     * Runs on the main thread because it shows a dialog. Only an event whose content equals
     * AppConst.saoyisaoface acts, which is the face step started by the CREDENTIALSECARD or
     * LICENSEENTCARD scan branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (TextUtils.equals(String.valueOf(event.getContent()), AppConst.saoyisaoface)) {
            builder1 = new LoadingDialog.Builder(getActivity()).setCancelable(false);
            // The dialog cannot be cancelled, so it stays up until getScanQrCode or getFailure
            // closes it.
            loadingDialogsaoma = builder1.setMessage("等待结果中...").create();
            loadingDialogsaoma.show();
            // Sends the stored contentstr, contenttype and matterType from that earlier scan
            // together with the event's message. A scan made in between would replace these
            // fields.
            mPresenter.getScanQrCode(contentstr, contenttype, event.getMessage(), matterType);
        }
    }


}
