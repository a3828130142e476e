/*
 * Shows a read-only detail screen for a record passed in the "list" extra as a serialized
 * LoginRecordBean.ListBean. No presenter is created, so every value shown comes from that bean.
 * initData fills the text views and maps sceneType "0", "1" and "2" to role labels. It also hides
 * the llFA section when sceneType is "0".
 */
package com.rallator.pyramidchain.ui.record;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.mvp.base.BaseMvpActivity;
import com.rallator.pyramidchain.mvp.base.BasePresenter;
import com.rallator.pyramidchain.mvp.bean.LoginRecordBean;
import com.rallator.pyramidchain.utils.TimeUtil;

public class LegalPersonAuthDetailNewActivity extends BaseMvpActivity {

    private LoginRecordBean.ListBean mListBean;

    @BindView(R.id.left)
    ImageView left;
    @BindView(R.id.title_head)
    TextView titleHead;
    @BindView(R.id.view)
    View view;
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
    @BindView(R.id.view1)
    View view1;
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
    @BindView(R.id.textview_adminname)
    TextView textviewAdminname;
    @BindView(R.id.tvMatter)
    TextView tvMatter;
    @BindView(R.id.llFA)
    LinearLayout llFA;


    /**
     * Returning null means this screen has no presenter and issues no requests of its own.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void back(View view) {
        finish();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleHead.setText("法人认证详情");
        // The caller must supply the "list" extra. The lines below dereference the bean with no
        // null check.
        mListBean = (LoginRecordBean.ListBean) getIntent().getSerializableExtra("list");
        tvMatter.setText(mListBean.getMatter());
        textviewCertifier.setText(mListBean.getVerifyName());
        textviewRecordnumber.setText(mListBean.getBelongCode());
        // The time string is parsed as a long timestamp before TimeUtil formats it. A non-numeric
        // value throws NumberFormatException.
        textviewTime.setText(TimeUtil.stampToDate(Long.valueOf(mListBean.getTime())));
        textviewName.setText(mListBean.getBelongName());
        // belongCode is shown three times: as the record number, the id number and the credit
        // code. belongName is shown as both the name and the organization.
        textviewIdnumber.setText(mListBean.getBelongCode());
        // These are three independent checks, so at most one matches. A sceneType outside "0" to
        // "2" keeps the layout's default label, and a null sceneType throws at equals.
        if (mListBean.getSceneType().equals("0")) {
            textviewAdminname.setText("法人");
        }
        if (mListBean.getSceneType().equals("1")) {
            textviewAdminname.setText("管理员");
        }
        if (mListBean.getSceneType().equals("2")) {
            textviewAdminname.setText("办事人");
        }

        textviewCreditcode.setText(mListBean.getBelongCode());
        textviewOrganization.setText(mListBean.getBelongName());
        textviewAgent.setText(mListBean.getShowName());
        textviewAgentidnumber.setText(mListBean.getShowCode());
        textviewAgmentphone.setText(mListBean.getShowPhone());

        // For example, sceneType "1" makes llFA VISIBLE, while "0" hides it. TextUtils.equals does
        // not throw on null, but the equals calls above would already have thrown.
        llFA.setVisibility(TextUtils.equals(mListBean.getSceneType(), "0") ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields are bound here through LegalPersonAuthDetailNewActivity_ViewBinding. Before this
        // call, every @BindView field is null.
        ButterKnife.bind(this);

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_authlegaldetail;
    }

}
