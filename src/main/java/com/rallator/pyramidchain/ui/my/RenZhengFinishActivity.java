/*
 * Shows a result screen after a step has completed. It reads a license and an entity name from the
 * launching intent, and asks SettingInfoPresenter for a due-time list keyed by that license. When
 * the answer arrives in onSuccess, it decodes the response and switches panels if the first
 * entry's comStatus is "2". Tapping tvOpen passes both extras on to OpenActivity and closes this
 * screen.
 */
package com.rallator.pyramidchain.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.mvp.base.BaseMvpActivity;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.bean.LegalPersonlBean;
import com.rallator.pyramidchain.mvp.contract.ConView;
import com.rallator.pyramidchain.mvp.presenter.SettingInfoPresenter;
import com.rallator.pyramidchain.utils.GsonUtils;

public class RenZhengFinishActivity extends BaseMvpActivity<SettingInfoPresenter> implements ConView {

    /**
     * Both values come from the launching intent. license alone drives the presenter request,
     * while both are forwarded to OpenActivity. getStringExtra leaves them null when an extra is
     * absent.
     */
    private String license, entName;
    private String comStatus;
    @BindView(R.id.tvOpen)
    Button tvOpen;
    @BindView(R.id.mianfei)
    LinearLayout mianfei;
    @BindView(R.id.fufei)
    LinearLayout fufei;

    @Override
    protected SettingInfoPresenter createPresenter() {
        return new SettingInfoPresenter(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        license = getIntent().getStringExtra("license");
        entName = getIntent().getStringExtra("entName");
        // The request's answer comes back later through onSuccess, which is where the panels are
        // switched.
        mPresenter.getDueTimeList(license);


    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void back(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the tvOpen click handler through
        // RenZhengFinishActivity_ViewBinding. Until this runs, tvOpen, mianfei and fufei are null.
        ButterKnife.bind(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_legalperson_new;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }


    @Override
    public void showLoading() {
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

    @Override
    public void showNoData() {

    }

    @OnClick(R.id.tvOpen)
    public void onClick() {
        Intent intent = new Intent(RenZhengFinishActivity.this, OpenActivity.class);
        intent.putExtra("license", license);
        intent.putExtra("entName", entName);
        startActivity(intent);
        // Finishing here removes this screen from the back stack, so pressing back in OpenActivity
        // does not return to it.
        finish();
    }

    @Override
    public void onSuccess(String result, String update) {
        Gson gson = new Gson();
        // The response is a BaseRSAResult envelope. Its data field is then decoded by
        // GsonUtils.josnToModuleSm4 into a LegalPersonlBean.
        BaseRSAResult jsonData = gson.fromJson(result, BaseRSAResult.class);
        LegalPersonlBean legalPersonlBean = (LegalPersonlBean) GsonUtils.josnToModuleSm4(jsonData.getData(), LegalPersonlBean.class);
        // Only the first list entry is read. An empty list throws IndexOutOfBoundsException.
        LegalPersonlBean.ListBean listBean = legalPersonlBean.getList().get(0);
        comStatus = listBean.comStatus;
        // TextUtils.equals tolerates a null comStatus. Any value other than "2" leaves the
        // layout's default visibility untouched.
        if (TextUtils.equals(comStatus, "2")) {
            tvOpen.setVisibility(View.GONE);
            mianfei.setVisibility(View.VISIBLE);
            fufei.setVisibility(View.GONE);
        }

    }
}
