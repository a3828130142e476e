/*
 * Shows the detail of one authorization record, passed in through the launching Intent under the
 * key "list" as a LoginRecordBean.ListBean. initView supplies the layout id, onCreate fills the
 * annotated view fields, and initData writes the record into them. The header always reads the
 * same legal-person authorization title. The state icon and label depend on the record status and
 * on whether the delegatee's card matches the ID number from SPUtils. The type label and the
 * validity row depend on the identity code.
 */
package com.rallator.pyramidchain.ui.record;

import android.graphics.Color;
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
import com.rallator.pyramidchain.utils.SPUtils;
import com.rallator.pyramidchain.utils.TimeUtil;

/**
 * 记录详情
 */
public class WarrantDetailNewActivity extends BaseMvpActivity {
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
    @BindView(R.id.tvYouXiaoQi)
    TextView tvYouXiaoQi;
    @BindView(R.id.ivState)
    ImageView ivState;
    @BindView(R.id.llYouXiao)
    LinearLayout llYouXiao;

    /**
     * Record read from the Intent in initData. If the extra is missing it stays null and no view
     * is filled.
     */
    LoginRecordBean.ListBean mListBean;
    /**
     * starttime and endtime get values only when identity is "20" and a start time is present.
     * Otherwise starttime keeps its previous value, null on a new instance, and the validity row
     * is hidden.
     */
    String starttime;
    String endtime;

    @Override
    protected BasePresenter createPresenter() {
        // Returns no presenter; everything shown comes from the Intent extra.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's view tree, so initData can write into
        // them.
        ButterKnife.bind(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mListBean = (LoginRecordBean.ListBean) getIntent().getSerializableExtra("list");
        if (mListBean == null) {
            return;
        }
        String title = getIntent().getStringExtra("title");
        // The header text is fixed here; the title extra read just above does not reach it.
        titleHead.setText("法人授权详情");
        if (mListBean == null) {
            return;
        }

        textviewCertifier.setText(mListBean.getDelegateeName());
        // isShouQuan is true when the delegatee card differs from the stored ID number. For
        // example, card "A" against stored "B" gives true and picks the first icon of each pair.
        // Equal values give false and the _b icons.
        boolean isShouQuan = !TextUtils.equals(mListBean.getDelegateeCard(), SPUtils.getIDnumber());
        // Status "3" takes the che_x icon pair and hides tvState. Every other status takes the
        // shou_q pair and leaves tvState's visibility as the layout set it.
        if (TextUtils.equals(mListBean.getStatus(), "3")) {
            ivState.setImageResource(isShouQuan ? R.mipmap.icon_che_x : R.mipmap.icon_che_x_b);
            tvState.setVisibility(View.GONE);
            if (isShouQuan) {
                tvState.setText("撤销");
                tvState.setTextColor(Color.parseColor("#427BE4"));
                tvState.setBackgroundResource(R.drawable.bg_296fe2_fffff_2);
            }
        } else {
            ivState.setImageResource(isShouQuan ? R.mipmap.icon_shou_q : R.mipmap.icon_shou_q_b);
            if (isShouQuan) {
                tvState.setText("授权给");
                tvState.setBackground(getResources().getDrawable(R.drawable.button_bg_red));
            }
        }
        // createDate must parse as a long; otherwise Long.valueOf throws NumberFormatException.
        textviewTime.setText(TimeUtil.stampToDate(Long.valueOf(mListBean.getCreateDate())));
        textviewGongname.setText(mListBean.getAuthCompany());
        // Identity "11" and "12" both hide the validity row and differ only in the type label.
        // Codes other than these and "20" leave the label and the row as the layout has them.
        if (TextUtils.equals(mListBean.getIdentity(), "11")) {
            textviewAuthtype.setText("管理员 | 可下级授权");
            llYouXiao.setVisibility(View.GONE);
        }
        if (TextUtils.equals(mListBean.getIdentity(), "12")) {
            textviewAuthtype.setText("管理员 | 不可下级授权");
            llYouXiao.setVisibility(View.GONE);
        }

        // For "20" the label appends the record's remarks: remarks "X" gives "办事人 | X". endTime is
        // parsed whenever startTime is present, so both must then be numeric. The row is visible
        // only if starttime is set.
        if (TextUtils.equals(mListBean.getIdentity(), "20")) {
            if (mListBean.getStartTime() != null) {
                starttime = TimeUtil.ToDateStrsnian(Long.valueOf(mListBean.getStartTime()));
                endtime = TimeUtil.ToDateStrsnian(Long.valueOf(mListBean.getEndTime()));
            }

            textviewAuthtype.setText("办事人 | " + mListBean.getRemarks());
            llYouXiao.setVisibility(starttime != null ? View.VISIBLE : View.GONE);
            tvYouXiaoQi.setText(starttime + "-" + endtime);
        }
        textviewAuthperson.setText(mListBean.getAuthName());

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_warrantdetail;
    }
}
