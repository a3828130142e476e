/*
 * Shows an authorization screen for a signing or sealing request carried in the launching intent,
 * and forwards an accepted request to the next screen. initData first requires a stored user id;
 * without one it opens the login flow and sets up nothing else. With one, getDatas copies the
 * extras into fields, the title and prompt are chosen from contenttype and typeQian, and the data
 * extra is parsed as JSON to show the signer's name. Confirming starts ThirdSignInterfaceActivity
 * for "qianming" requests or ThirdSealTypeActivity otherwise, then finishes. Back and the left
 * icon both go through quxiao.
 */
package com.rallator.pyramidchain.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.mvp.base.AppConst;
import com.rallator.pyramidchain.mvp.base.BaseMvpActivity;
import com.rallator.pyramidchain.mvp.bean.ConBean;
import com.rallator.pyramidchain.mvp.bean.LogCompanyListVoBean;
import com.rallator.pyramidchain.mvp.bean.LogQrCodeBean;
import com.rallator.pyramidchain.mvp.bean.LogUserVoBean;
import com.rallator.pyramidchain.mvp.bean.NianSignBean;
import com.rallator.pyramidchain.mvp.contract.ConView;
import com.rallator.pyramidchain.mvp.presenter.ConPresenter;
import com.rallator.pyramidchain.mvp.presenter.ParamMap;
import com.rallator.pyramidchain.newui.ThirdSealTypeActivity;
import com.rallator.pyramidchain.ui.adapter.LoginAuthPersonAdapter;
import com.rallator.pyramidchain.utils.SPUtils;
import com.rallator.pyramidchain.utils.ToastUtil;
import com.rallator.pyramidchain.utils.Utils;
import com.rallator.pyramidchain.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 第三方签名页面
 */
public class ThirdSignActivity extends BaseMvpActivity<ConPresenter> implements ConView {

    /**
     * These fields are filled by ThirdSignActivity_ViewBinding when ButterKnife.bind runs in
     * onCreate.
     */
    @BindView(R.id.left)
    ImageView left;
    @BindView(R.id.textview_companyname)
    TextView textviewCompanyname;
    @BindView(R.id.textview_companyadress)
    TextView textviewCompanyadress;
    @BindView(R.id.textview_recordnumber)
    TextView textviewRecordnumber;
    @BindView(R.id.button_ok)
    Button buttonOk;
    @BindView(R.id.tvName)
    TextView tvName;

    @BindView(R.id.tv11)
    TextView tv11;

    @BindView(R.id.tvCon)
    TextView tvCon;
    List<LogCompanyListVoBean> logCompanyListVoBean = new ArrayList<>();
    LoginAuthPersonAdapter mLoginAuthPersonAdapter;
    LogUserVoBean logUserVoBean;
    LogQrCodeBean mLogQrCodeBean;
    String Void = "";
    /**
     * Extras of the latest intent, kept so button_ok can copy further keys from them; null until
     * getDatas runs.
     */
    private Bundle bundle;
    /**
     * "qianming" selects the signing flow; any other value, including null, selects the seal flow.
     */
    private String typeQian;
    /**
     * Request kind; the values ACCESSSIGN, THIRDCONTRACTSIGN and THIRDNOTARYSIGN drive the title
     * and the cancel call.
     */
    private String contenttype;
    /**
     * JSON text parsed in initData to show the signer's name.
     */
    private String data;
    /**
     * Sent with cancel calls and forwarded to the next screen as the key extra.
     */
    private String erweimaKey;
    private String conId;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            getDatas(bundle);
        }

    }

    /**
     * A missing key leaves the matching field null; Utils.initLicense is called with this activity
     * on every call.
     */
    private void getDatas(Bundle bundle) {
        this.bundle = bundle;
        typeQian = bundle.getString("typeQian");
        contenttype = bundle.getString("contenttype");
        data = bundle.getString("data");
        erweimaKey = bundle.getString("key");
        conId = bundle.getString("conId");
        Utils.initLicense(this);
    }

    @Override
    public void onBackPressed() {
        quxiao();
    }

    /**
     * For the three request kinds a cancel call goes to the presenter with erweimaKey and the
     * screen stays open; any other contenttype, including null, finishes at once.
     */
    private void quxiao() {
        if (TextUtils.equals(contenttype, "ACCESSSIGN")) {//年报
            mPresenter.nianSignCancle(erweimaKey);
        } else if (TextUtils.equals(contenttype, "THIRDCONTRACTSIGN")) {
            // Both third-party kinds share one presenter call, told apart by the type string
            // passed with it.
            mPresenter.signCancleSuYuan(erweimaKey, "THIRDCONTRACTSIGN");
        } else if (TextUtils.equals(contenttype, "THIRDNOTARYSIGN")) {
            mPresenter.signCancleSuYuan(erweimaKey, "THIRDNOTARYSIGN");
        } else {
            finish();
        }
    }

    @Override
    protected ConPresenter createPresenter() {
        return new ConPresenter(this);
    }

    String zCode = "";

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_third_sign;
    }

    private String niming = "0";                        // 0：实名  1：匿名

    @Override
    public void initData(Bundle savedInstanceState) {

        // Built as non-cancelable; onDestroy dismisses it.
        dialog = new LoadingDialog.Builder(this)
                .setCancelable(false)
                .create();

        // Without a stored user id, the screen only sends the user to login and shows a toast. The
        // extras are not read and the left icon gets no listener, though the system back button
        // still reaches quxiao.
        if (TextUtils.isEmpty(SPUtils.getUSERID())) {
            Utils.goToLogin(this);
            ToastUtil.show("请先登录锥体链app");
        } else {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                getDatas(bundle);
            }

            // The ACCESSSIGN heading is set later, once data has been parsed.
            if (TextUtils.equals(contenttype, "THIRDNOTARYSIGN")) {//三方存证
                textviewCompanyname.setText("三方合同存证服务平台");
            } else if (TextUtils.equals(contenttype, "THIRDCONTRACTSIGN")) {//三方合同
                textviewCompanyname.setText("三方合同合同服务平台");
            } else if (TextUtils.equals(contenttype, "ACCESSSIGN")) {//人事或者企业年报
            }
            // Any typeQian other than "qianming", including null, shows the seal prompt.
            if (TextUtils.equals(typeQian, "qianming")) {//签名
                tvCon.setText("请求签名，是否确认授权？");
            } else {
                tvCon.setText("请求盖章，是否确认授权？");
            }
            if (!TextUtils.isEmpty(contenttype)) {
                try {
                    if (TextUtils.equals(contenttype, "ACCESSSIGN")) {//人事或者企业年报
                        // A null or malformed data extra ends in the catch below, which shows the
                        // invalid-code toast and leaves the name unset.
                        NianSignBean nianSignBean = new Gson().fromJson(data, NianSignBean.class);
                        // A missing sealSite, or one without 企业, picks the personnel archive
                        // labels; only a sealSite containing it picks the annual report labels.
                        if (TextUtils.isEmpty(nianSignBean.sealSite)||!nianSignBean.sealSite.contains("企业")){
                            textviewCompanyname.setText("人事档案服务平台");
                            tv11.setText("人事档案系统");
                        }else {
                            textviewCompanyname.setText("企业年报服务平台");
                            tv11.setText("企业年报系统");
                        }
                        // The closing parenthesis is appended after either branch: signType "2"
                        // with company name A and license L shows A(L); otherwise the stored user
                        // name and ID number are shown in the same form.
                        tvName.setText((TextUtils.equals(nianSignBean.signType, "2") ? nianSignBean.companyName + "(" + nianSignBean.license : SPUtils.getName() + "(" + SPUtils.getIDnumber()) + ")");
                    } else {
                        ConBean conBean = new Gson().fromJson(data, ConBean.class);
                        // paramMap is itself a JSON string inside data, so it is parsed a second
                        // time.
                        ParamMap paramMap = new Gson().fromJson(conBean.paramMap, ParamMap.class);
                        // userType "2" shows the company and its license; any other value shows
                        // the stored user.
                        tvName.setText((TextUtils.equals(paramMap.userType, "2") ? paramMap.companyName + "(" + paramMap.license : SPUtils.getName() + "(" + SPUtils.getIDnumber()) + ")");
                    }
                } catch (Exception e) {
                    ToastUtil.show("无效二维码");
                }
            } else {
                // Without a contenttype, the info extra is shown verbatim when present; otherwise
                // the name and code stored under CURRNAME and CURRCODE are shown.
                if (bundle == null || TextUtils.isEmpty(bundle.getString("info"))) {//二维码扫描
                    tvName.setText(SPUtils.getPrefString(AppConst.CURRNAME) + "(" + SPUtils.getPrefString(AppConst.CURRCODE) + ")");
                } else {
                    tvName.setText(bundle.getString("info"));
                }
            }
            left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    quxiao();
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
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

    @Override
    public void back(View view) {
        finish();
    }

    @Override
    public void onSuccess(String result, String companyId) {
        // Only a companyId of "saoma" closes the screen; any other success leaves it open.
        if (TextUtils.equals(companyId, "saoma")) {
            finish();
        }
    }

    @OnClick(R.id.button_ok)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_ok:
                // Both intents carry the same keys, except that the seal flow also gets batch.
                // contenttype, key and conId come from the fields; the rest are read from the
                // stored bundle.
                if (TextUtils.equals(typeQian, "qianming")) {
                    Intent intent = new Intent(ThirdSignActivity.this, ThirdSignInterfaceActivity.class);
                    intent.putExtra("param", bundle.getString("param"));
                    intent.putExtra("data", bundle.getString("data"));
                    intent.putExtra("hash", bundle.getString("hash"));
                    intent.putExtra("contractId", bundle.getString("contractId"));
                    intent.putExtra("contenttype", contenttype);
                    intent.putExtra("contractNumber", bundle.getString("contractNumber"));
                    intent.putExtra("type", bundle.getString("type"));
                    intent.putExtra("key", erweimaKey);
                    intent.putExtra("conId", conId);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(ThirdSignActivity.this, ThirdSealTypeActivity.class);
                    intent.putExtra("param", bundle.getString("param"));
                    intent.putExtra("data", bundle.getString("data"));
                    intent.putExtra("hash", bundle.getString("hash"));
                    intent.putExtra("contractId", bundle.getString("contractId"));
                    intent.putExtra("contractNumber", bundle.getString("contractNumber"));
                    intent.putExtra("contenttype", contenttype);
                    intent.putExtra("batch", bundle.getString("batch"));
                    intent.putExtra("type", bundle.getString("type"));
                    intent.putExtra("key", erweimaKey);
                    intent.putExtra("conId", conId);
                    startActivity(intent);
                }
                // Finishing after starting the next screen removes this one from the back stack,
                // so going back from there does not return here.
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the non-cancelable dialog from outliving the activity's window.
        if (dialog != null)
            dialog.dismiss();
    }

}
