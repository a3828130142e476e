/*
 * Shows one WarrantListBean.ListBean record, taken from the Intent extra "list", with the header
 * text taken from the "title" extra. initData chooses a revoke or grant heading from the status,
 * and the icon from the status and the stored ID number. It then fills in the grantor, the
 * grantee, the matter, an optional validity range and the creation time.
 */
package com.rallator.pyramidchain.ui.record;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.mvp.base.BaseMvpActivity;
import com.rallator.pyramidchain.mvp.base.BasePresenter;
import com.rallator.pyramidchain.mvp.bean.WarrantListBean;
import com.rallator.pyramidchain.utils.SPUtils;
import com.rallator.pyramidchain.utils.TimeUtil;

public class WarrantPersonDetailActivity extends BaseMvpActivity {
    @BindView(R.id.left)
    ImageView left;
    @BindView(R.id.title_head)
    TextView titleHead;
    @BindView(R.id.ivState)
    ImageView ivState;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvShou)
    TextView tvShou;
    @BindView(R.id.tvShouB)
    TextView tvShouB;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.tvYou)
    TextView tvYou;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvShouT)
    TextView tvShouT;
    @BindView(R.id.tvShouTb)
    TextView tvShouTb;
    /**
     * Stays null when the extra is missing, and then nothing is filled.
     */
    WarrantListBean.ListBean mListBean;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; the screen only displays the passed record.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields so initData can write into them.
        ButterKnife.bind(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mListBean = (WarrantListBean.ListBean) getIntent().getSerializableExtra("list");
        if (mListBean == null) {
            return;
        }
        String title = getIntent().getStringExtra("title");
        titleHead.setText(title);
        if (mListBean == null) {
            return;
        }
        // Here isShouQuan is true when the record's authId equals the stored ID number. For
        // example, "A" and "A" give icon_che_x or icon_shou_q, while different values give the _b
        // variant.
        boolean isShouQuan = TextUtils.equals(mListBean.getAuthId(), SPUtils.getIDnumber());
        // Status "3" shows the "撤销" heading; every other status shows "授权".
        if (TextUtils.equals(mListBean.getStatus(), "3")) {
            ivState.setImageResource(isShouQuan ? R.mipmap.icon_che_x : R.mipmap.icon_che_x_b);
            tvTitle.setText("撤销");
        } else {
            tvTitle.setText("授权");
            ivState.setImageResource(isShouQuan ? R.mipmap.icon_shou_q : R.mipmap.icon_shou_q_b);
        }
        tvShou.setText(mListBean.getAuthName());
        tvShouB.setText(mListBean.getDelegateeName());

        tvRemark.setText(mListBean.getMatter());
        // The range is written only when a start time exists. In that case endTime must also parse
        // as a long; otherwise tvYou keeps its layout text.
        if (mListBean.getStartTime() != null) {
            String starttime = TimeUtil.ToDateStr(Long.valueOf(mListBean.getStartTime()));
            String endtime = TimeUtil.ToDateStr(Long.valueOf(mListBean.getEndTime()));
            tvYou.setText(starttime + "-" + endtime);
        }
        // createDate is always parsed, so it must be a numeric string.
        tvTime.setText(TimeUtil.stampToDate(Long.valueOf(mListBean.getCreateDate())));

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_warrantdetail_person;
    }
}
