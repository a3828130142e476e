/*
 * Shows a person-authorization record passed as a LoginRecordBean.ListBean under the Intent key
 * "list", with the header from the "title" extra. initData compares the delegatee card with the
 * stored ID number. From that and the status it picks the heading, the icon, and whether and how
 * the state label appears. It then fills in the names, the matter (with a default), the optional
 * validity range and the creation time.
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
import com.rallator.pyramidchain.mvp.base.BaseMvpActivity;
import com.rallator.pyramidchain.mvp.base.BasePresenter;
import com.rallator.pyramidchain.mvp.bean.LoginRecordBean;
import com.rallator.pyramidchain.utils.SPUtils;
import com.rallator.pyramidchain.utils.TimeUtil;

/**
 *人员授权详情
 */
public class WarrantPersonDetailNewActivity extends BaseMvpActivity {
    @BindView(R.id.left)
    ImageView left;
    @BindView(R.id.title_head)
    TextView titleHead;
    @BindView(R.id.tvState)
    TextView tvState;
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
     * Set in initData; when the extra is missing it stays null and the views keep their layout
     * content.
     */
    LoginRecordBean.ListBean mListBean;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; only the Intent data is displayed.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields used by initData.
        ButterKnife.bind(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mListBean = (LoginRecordBean.ListBean) getIntent().getSerializableExtra("list");
        if (mListBean == null) {
            return;
        }
        String title = getIntent().getStringExtra("title");
        titleHead.setText(title);
        // isShouQuan is true when the delegatee card differs from the stored ID number. A card
        // equal to that ID gives false, selecting the _b icons and the gray "被授权" label.
        boolean isShouQuan = !TextUtils.equals(mListBean.getDelegateeCard(), SPUtils.getIDnumber());
        // Status "3" hides tvState entirely. Any other status shows it, so its text and background
        // below are always visible then.
        if (TextUtils.equals(mListBean.getStatus(), "3")) {  //撤销
            tvState.setVisibility(View.GONE);
            ivState.setImageResource(isShouQuan ? R.mipmap.icon_che_x : R.mipmap.icon_che_x_b);
            tvTitle.setText("撤销");
        } else {
            tvTitle.setText("授权");
            tvState.setVisibility(View.VISIBLE);
            ivState.setImageResource(isShouQuan ? R.mipmap.icon_shou_q : R.mipmap.icon_shou_q_b);
            tvState.setText(isShouQuan ? "授权给" : "被授权");
            // Red background for "授权给" and gray for "被授权", matching the isShouQuan choice above.
            tvState.setBackground(isShouQuan ? getResources().getDrawable(R.drawable.button_bg_red) : getResources().getDrawable(R.drawable.button_bg_gray_2));
        }
        tvShou.setText(mListBean.getAuthName());
        tvShouB.setText(mListBean.getDelegateeName());
        // An empty or null matter shows "无" instead of a blank field.
        tvRemark.setText(TextUtils.isEmpty(mListBean.getMatter()) ? "无" : mListBean.getMatter());
        // Only when a start time exists is the range "start-end" written. In that case both times
        // must parse as long values.
        if (mListBean.getStartTime() != null) {
            String starttime = TimeUtil.ToDateStrsnian(Long.valueOf(mListBean.getStartTime()));
            String endtime = TimeUtil.ToDateStrsnian(Long.valueOf(mListBean.getEndTime()));
            tvYou.setText(starttime + "-" + endtime);
        }
        // createDate must be numeric, since it is always passed to Long.valueOf.
        tvTime.setText(TimeUtil.stampToDate(Long.valueOf(mListBean.getCreateDate())));
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_warrantdetail_person;
    }
}
