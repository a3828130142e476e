/*
 * Shows one login record and lets the user mark its company as collected. initData reads the
 * record passed as the "list" extra, fills the text views from it and loads the company image.
 * Tapping imageCollectno sends the current isColl value to the presenter. After a successful call
 * the presenter calls setColl with the flipped value, which updates both the flag and the icon.
 */
package com.rallator.pyramidchain.ui.record;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.tencent.qcloud.tim.tuikit.live.utils.GlideEngine;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.base.BaseMvpActivity;
import com.rallator.pyramidchain.mvp.bean.LoginRecordBean;
import com.rallator.pyramidchain.utils.LogUtils;
import com.rallator.pyramidchain.utils.TimeUtil;

/**
 * 登录详情
 */
public class LoginRecordDetailActivity extends BaseMvpActivity<LoginRecordDetailPresenter> implements ILoginRecordDetailView {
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
    @BindView(R.id.textview_namestr)
    TextView textviewNamestr;
    @BindView(R.id.textview_time)
    TextView textviewTime;
    @BindView(R.id.textview_organization)
    TextView textviewOrganization;
    @BindView(R.id.textview_name)
    TextView textviewName;
    @BindView(R.id.textview_idnumber)
    TextView textviewIdnumber;
    @BindView(R.id.textview_phone)
    TextView textviewPhone;
    @BindView(R.id.image_person)
    ImageView image_person;
    /**
     * Read from the "list" extra in initData and used directly without a null check, so the screen
     * must be started with that extra set.
     */
    LoginRecordBean.ListBean mListBean;
    /**
     * Starts false and changes only through setColl, so the first tap always sends false.
     */
    private boolean isColl;


    @Override
    protected LoginRecordDetailPresenter createPresenter() {
        return new LoginRecordDetailPresenter(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_loginrecorddetail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleHead.setText("登录详情");
        mListBean = (LoginRecordBean.ListBean) getIntent().getSerializableExtra("list");
        LogUtils.i("-----------------------shuju" + new Gson().toJson(mListBean));
        textviewCertifier.setText(mListBean.getCompanyName());
        textviewRecordnumber.setText(mListBean.getIcpNum());
        // loginType 1 shows "APP"; every other value shows "网站" (website).
        textviewMode.setText(mListBean.getLoginType() == 1 ? "APP" : "网站");
        // certType 1 shows "实名" (real-name); any other value shows "匿名" (anonymous). The next line
        // applies the same mapping to the organization field.
        textviewAuthtype.setText(mListBean.getCertType() == 1 ? "实名" : "匿名");
        textviewOrganization.setText(mListBean.getCertType() == 1 ? "实名" : "匿名");
        textviewNamestr.setText(mListBean.getApplicationName());
        // createTime is turned into display text by TimeUtil.ToDateStr before it is shown.
        String s = TimeUtil.ToDateStr(mListBean.getCreateTime());
        textviewTime.setText(s);
        textviewName.setText(mListBean.getUsername());
        textviewIdnumber.setText(mListBean.getCardNo());
        textviewPhone.setText(mListBean.getPhone());
        GlideEngine.loadImage(image_person, mListBean.getCompanyUrl());
        imageCollectno.setOnClickListener(v -> {
            // The current flag is sent so the presenter can report its opposite back through
            // setColl once the request succeeds.
            mPresenter.getColl(mListBean.getCompanyUrl(), mListBean.getCompanyName(), mListBean.userId, isColl);

        });
    }


    @Override
    public void back(View view) {
        finish();
    }


    /**
     * Both loading callbacks are empty, so this screen shows no progress indicator during the
     * request.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setColl(boolean isCollect) {
        // Stores the new state first so the next tap sends it, then picks icon_coll when collected
        // and image_collectno otherwise.
        isColl = isCollect;
        imageCollectno.setImageDrawable(getResources().getDrawable(
                isColl ? R.mipmap.icon_coll : R.mipmap.image_collectno));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
