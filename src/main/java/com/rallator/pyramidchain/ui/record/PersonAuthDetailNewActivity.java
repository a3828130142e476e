/*
 * Shows a personal record detail. initData takes a serialized LoginRecordBean.ListBean from the
 * "list" extra, fills the views through setData, sets fixed mode and type labels, and asks
 * RecordDetailPresenter for details by the bean's checkId. When the answer arrives in
 * getLoginRecord, the data is decoded into a LoginRecordBean and logged. The views are then filled
 * again from the intent's bean, not from the decoded response. The loading, empty and failure
 * callbacks do nothing.
 */
package com.rallator.pyramidchain.ui.record;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.mvp.base.BaseMvpActivity;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.bean.LoginRecordBean;
import com.rallator.pyramidchain.mvp.presenter.RecordDetailPresenter;
import com.rallator.pyramidchain.mvp.view.RecorDetailView;
import com.rallator.pyramidchain.utils.GsonUtils;
import com.rallator.pyramidchain.utils.LogUtils;
import com.rallator.pyramidchain.utils.TimeUtil;

public class PersonAuthDetailNewActivity extends BaseMvpActivity<RecordDetailPresenter> implements RecorDetailView {

    private LoginRecordBean.ListBean mListBean;

    @BindView(R.id.left)
    ImageView left;
    @BindView(R.id.title_head)
    TextView titleHead;


    @BindView(R.id.image_collectno)
    ImageView imageCollectno;
    @BindView(R.id.image_collectyes)
    ImageView imageCollectyes;
    @BindView(R.id.textview_certifier)
    TextView textviewCertifier;
    @BindView(R.id.textview_recordnumber)
    TextView textviewRecordnumber;
    @BindView(R.id.textview_mode)
    TextView textviewMode;
    @BindView(R.id.textview_authtype)
    TextView textviewAuthtype;
    @BindView(R.id.textview_time)
    TextView textviewTime;

    @BindView(R.id.textview_name)
    TextView textviewName;
    @BindView(R.id.textview_idnumber)
    TextView textviewIdnumber;
    @BindView(R.id.textview_phone)
    TextView textviewPhone;
    @BindView(R.id.textview_organization)
    TextView textviewOrganization;
    @BindView(R.id.textview_creditcode)
    TextView textviewCreditcode;
    @BindView(R.id.textview_agent)
    TextView textviewAgent;
    @BindView(R.id.textview_agentidnumber)
    TextView textviewAgentidnumber;
    @BindView(R.id.textview_agmentphone)
    TextView textviewAgmentphone;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.tvShi)
    TextView tvShi;


    @Override
    protected RecordDetailPresenter createPresenter() {
        return new RecordDetailPresenter(this);
    }

    @Override
    public void back(View view) {
        finish();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleHead.setText("个人认证详情");
        mListBean = (LoginRecordBean.ListBean) getIntent().getSerializableExtra("list");
        // Without the extra, the screen keeps only its title and layout defaults, and no request
        // is sent.
        if(mListBean == null)
            return;
        setData(mListBean);
        textviewMode.setText("方式");
        textviewAuthtype.setText("个人身份证认证");
        // The answer returns through getLoginRecord, or through getFailure on error.
        mPresenter.getLoginRecordDetail(mListBean.getCheckId());
    }

    private void setData(LoginRecordBean.ListBean bean) {
        // The try block stops a bad field from crashing the screen. Fields set before the failure
        // keep their values, and later ones stay unset. For example, with createTime "abc", the
        // certifier and record number are shown, but the time, name, id, phone and matter are not.
        try {
            textviewCertifier.setText(bean.getVerifyName());
            textviewRecordnumber.setText(bean.getCheckId());
            textviewTime.setText(TimeUtil.stampToDate(Long.valueOf(bean.getCreateTime())));
            textviewName.setText(bean.getBelongName());
            textviewIdnumber.setText(bean.getCardNo());
            textviewPhone.setText(bean.getPhone());

            // A null or empty matter shows the placeholder "无".
            tvShi.setText(TextUtils.isEmpty(bean.getMatter()) ? "无" : bean.getMatter());
        }catch (Exception e){
            LogUtils.i("--------------mListBean------------"+e);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_authdetail;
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
    public void getLoginRecord(BaseRSAResult baseRSAResult) {
        try {
            // Any decoding or logging exception is swallowed by the empty catch below, leaving the
            // views as initData set them.
            LoginRecordBean recordBean = (LoginRecordBean) GsonUtils.josnToModuleSm4(baseRSAResult.getData(), LoginRecordBean.class);
            LogUtils.i("---------getLoginRecordDetail-----res--"+new Gson().toJson(recordBean));
            // The bean is reloaded from the intent, so the values shown match the ones initData
            // already displayed.
            mListBean = (LoginRecordBean.ListBean)getIntent().getSerializableExtra("list");
            if(mListBean != null){
                setData(mListBean);
            }
        }catch (Exception e){

        }
    }

    @Override
    public void getFailure(String msg, int code) {

    }
}
