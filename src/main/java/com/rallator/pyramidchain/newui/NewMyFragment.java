/*
 * Shows the account page for the signed-in user. initView fills the name, the masked phone and a
 * stored date from SPUtils, and initData parses the saved "userInfo" JSON to load the round avatar
 * and to show or hide llFa; onResume reruns initData. The saved "isShiMing" int drives both layout
 * and taps: only the value 2 shows llName and the QR icon and hides rlWei, and eight of the
 * handled taps open their screen only at that value, otherwise calling Utils.toShiMingYeMian.
 * Every tap arrives at the single onClick, which the generated NewMyFragment_ViewBinding wires to
 * each listed view.
 */
package com.rallator.pyramidchain.newui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.mvp.base.BaseFragment;
import com.rallator.pyramidchain.mvp.base.BasePresenter;
import com.rallator.pyramidchain.mvp.base.GlideEngine;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.bean.MainPersonInfoBean;
import com.rallator.pyramidchain.mvp.contract.MyContract;
import com.rallator.pyramidchain.newui.dialog.ZhiFuDialog;
import com.rallator.pyramidchain.ui.my.CollectActivity;
import com.rallator.pyramidchain.ui.my.EquipmentActivityNew;
import com.rallator.pyramidchain.ui.my.LegalpersonActivity;
import com.rallator.pyramidchain.ui.my.LicenceActivity;
import com.rallator.pyramidchain.ui.my.PersonInfoActivity;
import com.rallator.pyramidchain.ui.my.QrCodeActivity;
import com.rallator.pyramidchain.ui.my.RealNameLoginAuthActivity;
import com.rallator.pyramidchain.ui.my.SecurityActivity;
import com.rallator.pyramidchain.ui.my.SettingActivity;
import com.rallator.pyramidchain.utils.LogUtils;
import com.rallator.pyramidchain.utils.OnClickUtils;
import com.rallator.pyramidchain.utils.SPUtils;
import com.rallator.pyramidchain.utils.ToastUtil;
import com.rallator.pyramidchain.utils.Utils;
import com.rallator.pyramidchain.view.CircleImageView;

/**
 * Implements MyContract.MyView, but all shown data comes from SPUtils rather than from a
 * presenter, since createPresenter returns null.
 */
public class NewMyFragment extends BaseFragment implements MyContract.MyView {
    @BindView(R.id.title_head)
    TextView titleHead;
    @BindView(R.id.image_person)
    CircleImageView imagePerson;
    @BindView(R.id.text_myname)
    TextView textMyname;
    @BindView(R.id.text_myphone)
    TextView textMyphone;

    @BindView(R.id.rela_licence)
    LinearLayout relaLicence;
    @BindView(R.id.rela_legalperson)
    LinearLayout relaLegalperson;
    @BindView(R.id.rela_collect)
    LinearLayout relaCollect;
    @BindView(R.id.rela_equipment)
    LinearLayout relaEquipment;
    @BindView(R.id.rela_security)
    LinearLayout relaSecurity;
    @BindView(R.id.rela_setting)
    LinearLayout relaSetting;
    @BindView(R.id.image_qrcode)
    ImageView imageQrcode;

    @BindView(R.id.textview_personauth)
    TextView textviewPersonauth;
    @BindView(R.id.textview_legalpersonauth)
    TextView textviewLegalpersonauth;
    @BindView(R.id.linear_data)
    RelativeLayout linearData;
    @BindView(R.id.llTui)
    LinearLayout llTui;
    @BindView(R.id.tvKaiTong)
    TextView tvKaiTong;
    @BindView(R.id.rlYiKai)
    RelativeLayout rlYiKai;
    @BindView(R.id.rlWeiKai)
    RelativeLayout rlWeiKai;
    @BindView(R.id.tvData)
    TextView tvData;
    @BindView(R.id.llFa)
    LinearLayout llFa;
    @BindView(R.id.llName)
    LinearLayout llName;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.rlWei)
    RelativeLayout rlWei;

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initView() {
        // The stored "daoqishijian" string is shown exactly as saved, with no parsing or
        // formatting.
        tvData.setText(SPUtils.getPrefString("daoqishijian"));
        textMyname.setText(SPUtils.getName());
        textMyphone.setText("手机号:" + SPUtils.getPhone());
        // Each of these three lines reads "isShiMing" on its own with default 0, so a missing key
        // behaves like any value other than 2: rlWei visible, llName and the QR icon hidden.
        rlWei.setVisibility(SPUtils.getPrefInt("isShiMing", 0) == 2 ? View.GONE : View.VISIBLE);
        llName.setVisibility(SPUtils.getPrefInt("isShiMing", 0) == 2 ? View.VISIBLE : View.GONE);
        imageQrcode.setVisibility(SPUtils.getPrefInt("isShiMing", 0) == 2 ? View.VISIBLE : View.GONE);

        // Keeps the first three and last four digits and stars out the middle: "12345678901"
        // matches with group 1 = "123" and group 2 = "8901" (the greedy \d* backs off four
        // digits), giving "手机号:123****8901". A value with fewer than seven digits doesn't match
        // and is shown unchanged.
        tvLogin.setText("手机号:" + SPUtils.getPhone().replaceAll("(\\d{3})\\d*(\\d{4})", "$1****$2"));

    }

    @Override
    protected void initData() {
        // The whole user record is kept as one JSON string in preferences and parsed again on
        // every call, so it reflects whatever was last saved.
        String prefString = SPUtils.getPrefString("userInfo");
        // Any exception here, such as malformed JSON, is caught and only logged with the raw
        // string, so the avatar and llFa keep whatever state they had before.
        try {
            if (!TextUtils.isEmpty(prefString)) {
                MainPersonInfoBean mainPersonInfoBean = new Gson().fromJson(prefString, MainPersonInfoBean.class);

                GlideEngine.loadImgCircleOss(mainPersonInfoBean.getAvatar(), imagePerson);
                LogUtils.i("-----------------initData----------" + mainPersonInfoBean.getAvatar());
                // llFa shows only when getLegalPersonCertification is exactly "1";
                // TextUtils.equals treats null as unequal, so a missing field hides it.
                llFa.setVisibility(TextUtils.equals(mainPersonInfoBean.getLegalPersonCertification(), "1") ? View.VISIBLE : View.GONE);

            } else {
                GlideEngine.loadImgCircleOss("", imagePerson);
            }
        } catch (Exception e) {
            LogUtils.i("-----------------initData------prefString----" + prefString);
        }
    }


    @Override
    protected int setLayoutId() {
        return R.layout.fragment_my_new;
    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showNoData() {

    }

    /**
     * Runs initData again whenever the fragment resumes, so the avatar and llFa pick up user info
     * saved by screens opened from here; the name and phone set in initView are not refreshed
     * here.
     */
    @Override
    public void onResume() {
        super.onResume();
        initData();

    }

    /**
     * These 17 ids are the views the binding class attaches a click listener to; each listener
     * passes the tapped view here, and the switch picks the action by its id.
     */
    @OnClick({R.id.tvKaiTong, R.id.llTui, R.id.linear_data, R.id.tvVip, R.id.tvLogin, R.id.rela_setting, R.id.rela_security, R.id.rela_equipment, R.id.rela_aginlogin, R.id.rela_collect, R.id.rlWei, R.id.rela_licence, R.id.rela_legalperson, R.id.llDianji, R.id.image_qrcode, R.id.rlcode, R.id.tvCeShi})
    public void onClick(View view) {
        // Most gated cases check "isShiMing" first and only then the fast-click throttle, so the
        // redirect to Utils.toShiMingYeMian is never throttled, only the screen launch is.
        switch (view.getId()) {
            case R.id.tvKaiTong:
                new ZhiFuDialog(getActivity()).show();
                break;
            case R.id.llTui:
                // llTui redirects unless "isShiMing" is 2, and on 2 opens MyTuiGuangMaActivity
                // with no fast-click check.
                if (SPUtils.getPrefInt("isShiMing", 0) != 2) {

                    Utils.toShiMingYeMian(getActivity());

                } else {
                    startActivity(new Intent(getActivity(), MyTuiGuangMaActivity.class));
                }

                break;
            case R.id.rela_aginlogin:
                // When OnClickUtils.isFastClick() returns false the handler returns at once and
                // nothing is started.
                if (!OnClickUtils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), RealNameLoginAuthActivity.class);
                // RealNameLoginAuthActivity receives the "state" extra as the string "0", not as
                // an int.
                intent.putExtra("state", "0");
                startActivity(intent);
                break;
            case R.id.llDianji:
                if (SPUtils.getPrefInt("isShiMing", 0) != 2) {

                    Utils.toShiMingYeMian(getActivity());

                } else {
                    // The throttle sits inside the else, after the gate has passed.
                    if (!OnClickUtils.isFastClick()) {
                        return;
                    }
                    startActivity(new Intent(getActivity(), PersonInfoActivity.class));
                }

                break;
            case R.id.image_qrcode:
            // Both the QR icon and rlcode fall through to the same launch, with neither the
            // "isShiMing" gate nor the throttle.
            case R.id.rlcode:
                startActivity(new Intent(getActivity(), QrCodeActivity.class));
                break;
            case R.id.rlWei:

                // rlWei always redirects; initView makes it visible only when "isShiMing" is not
                // 2.
                Utils.toShiMingYeMian(getActivity());
                break;
            case R.id.rela_setting://设置
                if (!OnClickUtils.isFastClick()) {
                    return;
                }
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;


            case R.id.rela_security://安全中心
                if (SPUtils.getPrefInt("isShiMing", 0) != 2) {

                    Utils.toShiMingYeMian(getActivity());

                } else {
                    if (!OnClickUtils.isFastClick()) {
                        return;
                    }
                    startActivity(new Intent(getActivity(), SecurityActivity.class));
                }

                break;
            // tvVip opens VipActivity without gate or throttle.
            case R.id.tvVip:
                startActivity(new Intent(getActivity(), VipActivity.class));
                break;
            case R.id.tvShou:
                startActivity(new Intent(getActivity(), SealTypeActivity.class));
                break;
            // tvCeShi and rela_equipment follow the same gate and throttle and open the same
            // EquipmentActivityNew.
            case R.id.tvCeShi://设备
                if (SPUtils.getPrefInt("isShiMing", 0) != 2) {

                    Utils.toShiMingYeMian(getActivity());

                } else {
                    if (!OnClickUtils.isFastClick()) {
                        return;
                    }
                    startActivity(new Intent(getActivity(), EquipmentActivityNew.class));
                }
                break;
            case R.id.rela_equipment://设备
                if (SPUtils.getPrefInt("isShiMing", 0) != 2) {

                    Utils.toShiMingYeMian(getActivity());

                } else {
                    if (!OnClickUtils.isFastClick()) {
                        return;
                    }
                    startActivity(new Intent(getActivity(), EquipmentActivityNew.class));
                }

                break;
            case R.id.rela_collect://我的收藏
                if (SPUtils.getPrefInt("isShiMing", 0) != 2) {

                    Utils.toShiMingYeMian(getActivity());

                } else {
                    if (!OnClickUtils.isFastClick()) {
                        return;
                    }
                    startActivity(new Intent(getActivity(), CollectActivity.class));
                }

                break;
            case R.id.rela_legalperson://法人认证
                if (SPUtils.getPrefInt("isShiMing", 0) != 2) {

                    Utils.toShiMingYeMian(getActivity());

                } else {
                    if (!OnClickUtils.isFastClick()) {
                        return;
                    }
                    startActivity(new Intent(getActivity(), LegalpersonActivity.class));
                }

                break;
            case R.id.rela_licence:
                if (SPUtils.getPrefInt("isShiMing", 0) != 2) {

                    Utils.toShiMingYeMian(getActivity());


                } else {
                    if (!OnClickUtils.isFastClick()) {
                        return;
                    }

                    startActivity(new Intent(getActivity(), LicenceActivity.class));
                }

                break;
        }
    }

    @Override
    public void getPersonalcode(BaseRSAResult result) {

    }

    /**
     * Shows the message text as a toast; the error code is not used.
     */
    @Override
    public void getFailure(String msg, int code) {
        ToastUtil.show(msg);
    }
}
