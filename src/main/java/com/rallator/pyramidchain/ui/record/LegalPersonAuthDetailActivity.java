/*
 * Shows one legal-person authentication record, read from the "list" serializable extra that
 * LegalPersonAuthActivity puts on the Intent. initData fills the text views from that record and
 * maps the scene type code to a role label. There is no presenter or network call. The extra must
 * be present, since every value shown is read through mListBean.
 */
package com.rallator.pyramidchain.ui.record;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.base.BaseMvpActivity;
import com.rallator.pyramidchain.base.BasePresenter;
import com.rallator.pyramidchain.mvp.bean.LegalPersonAuthBean;
import com.rallator.pyramidchain.utils.TimeUtil;

/**
 * 法人认证详情
 */
public class LegalPersonAuthDetailActivity extends BaseMvpActivity {
    @BindView(R.id.title_head)
    TextView titleHead;
    @BindView(R.id.left)
    ImageView left;
    @BindView(R.id.image_collectyes)
    ImageView imageCollectyes;
    @BindView(R.id.image_collectno)
    ImageView imageCollectno;
    @BindView(R.id.textview_certifier)
    TextView textviewCertifier;
    @BindView(R.id.textview_recordnumber)
    TextView textviewRecordnumber;
    @BindView(R.id.textview_time)
    TextView textviewTime;
    @BindView(R.id.textview_name)
    TextView textviewName;
    @BindView(R.id.textview_phone)
    TextView textviewPhone;
    @BindView(R.id.textview_idnumber)
    TextView textviewIdnumber;
    @BindView(R.id.textview_adminname)
    TextView textviewAdminname;
    @BindView(R.id.textview_mode)
    TextView textviewMode;
    @BindView(R.id.textview_creditcode)
    TextView textviewCreditcode;
    @BindView(R.id.textview_organization)
    TextView textviewOrganization;
    @BindView(R.id.textview_agent)
    TextView textviewAgent;
    @BindView(R.id.textview_agentidnumber)
    TextView textviewAgentidnumber;
    @BindView(R.id.textview_agmentphone)
    TextView textviewAgmentphone;
    @BindView(R.id.textview_authtype)
    TextView textviewAuthtype;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.view1)
    View view1;
    private LegalPersonAuthBean.ListBean mListBean;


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
        return R.layout.activity_authlegaldetail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleHead.setText("法人认证记录详情");
        // Reads the record placed under "list" by the list screen's item click; a missing extra
        // leaves mListBean null, and the getters below would then throw.
        mListBean = (LegalPersonAuthBean.ListBean) getIntent().getSerializableExtra("list");
        textviewCertifier.setText(mListBean.getVerifyName());
        textviewRecordnumber.setText(mListBean.getBelongCode());
        // getTime() is parsed as a long timestamp and formatted by TimeUtil.stampToDate; a
        // non-numeric value throws NumberFormatException.
        textviewTime.setText(TimeUtil.stampToDate(Long.valueOf(mListBean.getTime())));
        textviewName.setText(mListBean.getBelongName());
        // getBelongCode() feeds the record number, the ID number and the credit code views alike.
        textviewIdnumber.setText(mListBean.getBelongCode());
        // Scene type mapping: "0" shows 法人, "1" shows 管理员 and "2" shows 办事员. Any other value
        // leaves the layout's text unchanged, and a null type throws on equals.
        if(mListBean.getSceneType().equals("0")){
            textviewAdminname.setText("法人");
        }
        if(mListBean.getSceneType().equals("1")){
            textviewAdminname.setText("管理员");
        }
        if(mListBean.getSceneType().equals("2")){
            textviewAdminname.setText("办事员");
        }
        textviewCreditcode.setText(mListBean.getBelongCode());
        textviewOrganization.setText(mListBean.getBelongName());
        // The agent rows come from the show fields of the same record.
        textviewAgent.setText(mListBean.getShowName());
        textviewAgentidnumber.setText(mListBean.getShowCode());
        textviewAgmentphone.setText(mListBean.getShowPhone());

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the bound view fields; they are null until this call.
        ButterKnife.bind(this);

    }


}
