/*
 * Displays one personal authentication record that PersonAuthActivity passes in the "list" extra.
 * initData copies the verifier name, record id, time, owner name, ID number and phone into the
 * bound text views, while the mode and authentication type get fixed text. No presenter is
 * created, so the screen uses only the intent data.
 */
package com.rallator.pyramidchain.ui.record;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.base.BaseMvpActivity;
import com.rallator.pyramidchain.base.BasePresenter;
import com.rallator.pyramidchain.mvp.bean.PersonAuthBean;
import com.rallator.pyramidchain.utils.TimeUtil;

/**
 * 个人认证详情
 */
public class PersonAuthDetailActivity extends BaseMvpActivity {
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
    private PersonAuthBean.ListBean mListBean;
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

    /**
     * Returns null because this screen sends no requests.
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
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_authdetail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleHead.setText("个人认证记录详情");
        Intent intent = getIntent();
        // Reads the record under the same "list" key that PersonAuthActivity writes.
        mListBean = (PersonAuthBean.ListBean) intent.getSerializableExtra("list");
        // Without the extra the method returns before filling any field, leaving the layout's own
        // text in place.
        if (mListBean == null) {
            return;
        }
        textviewCertifier.setText(mListBean.getVerifyName());
        textviewRecordnumber.setText(mListBean.getCheckId());
        // The stored time is parsed as a long timestamp and formatted by TimeUtil.stampToDate.
        textviewTime.setText(TimeUtil.stampToDate(Long.valueOf(mListBean.getTime())));
        textviewName.setText(mListBean.getBelongName());//姓名
        textviewIdnumber.setText(mListBean.getBelongCode());//身份证
        textviewPhone.setText(mListBean.getShowPhone());//手机号
        // Mode and authentication type are fixed strings, not read from the record.
        textviewMode.setText("方式");
        textviewAuthtype.setText("个人身份证");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound once the base onCreate has run.
        ButterKnife.bind(this);
    }
}
