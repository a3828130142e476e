/*
 * Shows the details of one authorization record, which arrives as a serialized
 * WarrantListBean.ListBean in the intent extra "list". initView supplies the layout, onCreate
 * binds the views with ButterKnife after the base onCreate, and initData copies the record's
 * fields into the bound text views. The state label and the role label are chosen from the
 * record's ids and identity code. The screen has no presenter.
 */
package com.rallator.pyramidchain.ui.record;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.base.BaseMvpActivity;
import com.rallator.pyramidchain.base.BasePresenter;
import com.rallator.pyramidchain.mvp.bean.WarrantListBean;
import com.rallator.pyramidchain.utils.SPUtils;
import com.rallator.pyramidchain.utils.TimeUtil;

/**
 * 授权详情类
 */
public class WarrantDetailActivity extends BaseMvpActivity {

    @BindView(R.id.left)
    ImageView left;
    @BindView(R.id.title_head)
    TextView titleHead;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.textview_certifier)
    TextView textviewCertifier;
    @BindView(R.id.textview_recordnumber)
    TextView textviewRecordnumber;
    @BindView(R.id.textview_mode)
    TextView textviewMode;
    @BindView(R.id.textview_time)
    TextView textviewTime;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.textview_gongname)
    TextView textviewGongname;
    @BindView(R.id.textview_authtype)
    TextView textviewAuthtype;
    @BindView(R.id.textview_authperson)
    TextView textviewAuthperson;
    @BindView(R.id.tvState)
    TextView tvState;

    /**
     * Record shown on this screen; it stays null when the extra is missing, and then only the
     * title is filled in.
     */
    WarrantListBean.ListBean mListBean;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_warrantdetail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleHead.setText("授权详情");
        // getSerializableExtra returns null when "list" was not put in the intent, which takes the
        // early return below.
        mListBean = (WarrantListBean.ListBean) getIntent().getSerializableExtra("list");

        if (mListBean == null) {
            return;
        }

        textviewCertifier.setText(mListBean.getDelegateeName());
        // TextUtils.equals counts two nulls as equal, so the label changes only when the author id
        // differs from the stored user id; otherwise the layout's default state text and
        // background remain.
        if (!TextUtils.equals(mListBean.getAuthId(), SPUtils.getUSERID())) {
            tvState.setText("被授权");
            tvState.setBackground(getResources().getDrawable(R.drawable.button_bg_gray_2));
        }

        if (mListBean.getStartTime() != null) {
            TimeUtil.ToDateStr(Long.valueOf(mListBean.getStartTime()));
            TimeUtil.ToDateStr(Long.valueOf(mListBean.getEndTime()));
        }
        // Long.valueOf parses the create date as a numeric string, so a null or non-numeric value
        // throws NumberFormatException.
        textviewTime.setText(TimeUtil.stampToDate(Long.valueOf(mListBean.getCreateDate())));
        textviewGongname.setText(mListBean.getAuthCompany());
        // Identity codes map to role labels: "11" is an admin who may grant further down, "12" an
        // admin who may not, and "20" a clerk. Any other code leaves the layout's text, and the
        // identity must be non-null here.
        if (mListBean.getIdentity().equals("11")) {
            textviewAuthtype.setText("管理员 | 可下级授权");
        }
        if (mListBean.getIdentity().equals("12")) {
            textviewAuthtype.setText("管理员 | 不可下级授权");
        }
        if (mListBean.getIdentity().equals("20")) {
            // The clerk label appends the remarks, so remarks "财务" give "办事员 | 财务", and null
            // remarks give "办事员 | null" through string concatenation.
            textviewAuthtype.setText("办事员 | " + mListBean.getRemarks());
        }
        textviewAuthperson.setText(mListBean.getAuthName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

}
