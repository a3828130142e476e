/*
 * Shows one authorization record, identified by the empowerId extra, as read-only text. initData
 * picks the load path from the title extra: the scan title relabels the two headings and calls
 * getEmpowerDetailsQR with the gerenType flag, and any other title calls getEmpowerDetails. The
 * presenter's answer lands in onSuccess, which parses an AuthBean and fills the views, while
 * failures dismiss the dialog and show a toast. The complete button and back both just close the
 * screen.
 */
package com.rallator.pyramidchain.ui.fristpage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.mvp.base.BaseMvpActivity;
import com.rallator.pyramidchain.mvp.bean.AuthBean;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.contract.AddclerkContract;
import com.rallator.pyramidchain.mvp.presenter.AddclerkPresenter;
import com.rallator.pyramidchain.utils.GsonUtil;
import com.rallator.pyramidchain.utils.StatusUtils;
import com.rallator.pyramidchain.utils.TimeUtil;
import com.rallator.pyramidchain.utils.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ShouQuanScanActivity extends BaseMvpActivity<AddclerkPresenter> implements AddclerkContract.AddclerkView {
    @BindView(R.id.left)
    ImageView left;

    @BindView(R.id.title_head)
    TextView titleHead;

    @BindView(R.id.button_complete)
    Button buttonComplete;

    @BindView(R.id.tvShi)
    TextView tvShi;

    @BindView(R.id.tvName)
    TextView tvName;

    @BindView(R.id.tvPhone)
    TextView tvPhone;

    @BindView(R.id.tvId)
    TextView tvId;

    @BindView(R.id.tvData)
    TextView tvData;

    @BindView(R.id.tvYou)
    TextView tvYou;

    @BindView(R.id.tvNameJ)
    TextView tvNameJ;

    @BindView(R.id.tvPhoneJ)
    TextView tvPhoneJ;

    @BindView(R.id.tvIdj)
    TextView tvIdj;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvTitle2)
    TextView tvTitle2;
    private boolean isScan = true;
    /**
     * Id of the record to show, read from the intent; both detail requests take it.
     */
    private String empowerId;

    @Override
    public void onSuccess(int code, String data) {//授权信息详情
        // mBean is replaced on every answer, so the views show only the latest record.
        mBean = GsonUtil.GsonToBean(data, AuthBean.class);
        tvShi.setText(mBean.matter);
        tvName.setText(mBean.delegateeName);
        // Prefers delegatePhone and falls back to delegateePhone when the first is null or empty.
        tvPhone.setText(TextUtils.isEmpty(mBean.delegatePhone) ? mBean.delegateePhone : mBean.delegatePhone);
        tvId.setText(mBean.delegateeCard);
        // startTime and endTime are formatted to day precision, so the time of day is not shown.
        tvData.setText(TimeUtil.ToDateStr(mBean.startTime, "yyyy-MM-dd"));
        tvYou.setText(TimeUtil.ToDateStr(mBean.endTime, "yyyy-MM-dd"));
        tvNameJ.setText(mBean.authName);
        tvPhoneJ.setText(mBean.authPhone);
        tvIdj.setText(mBean.card);
    }

    @Override
    public void getCheckCode(BaseRSAResult baseRSAResult) {
        ToastUtil.show(baseRSAResult.getMsg());
        if (dialog != null) {
            dialog.dismiss();
        }
        finish();
    }

    @Override
    public void getContrastcode(BaseRSAResult baseRSAResult) {

    }

    @Override
    public void getIdNum(String idNum) {

    }


    @Override
    public void getFailure(String message, int code) {
        if (dialog != null) {
            dialog.dismiss();
        }
        ToastUtil.show(message);
    }

    @Override
    public void selectEmpowerRemarksFailure(String message, int code) {

    }

    @Override
    public void selectEmpowerRemarks(BaseRSAResult baseRSAResult) {

    }

    @Override
    public void getCheckCodeFailure(String message, int code) {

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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and the button_complete click handler from the activity's
        // window.
        ButterKnife.bind(this);
    }

    @Override
    public void showNoData() {

    }

    /**
     * Only button_complete is wired to this handler, and it only closes the screen.
     */
    @OnClick({R.id.button_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_complete:
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * Tells the base activity that this screen takes part in EventBus.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected AddclerkPresenter createPresenter() {
        return new AddclerkPresenter(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_shouquan_scan;
    }

    /**
     * Last parsed record; null until onSuccess runs.
     */
    private AuthBean mBean;

    /**
     * gerenType extra, false when absent; only the scan path passes it on.
     */
    private boolean mIsGe;

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusUtils.setDarkStatusBarText(this, true, R.color.white);
        Intent intent = getIntent();
        empowerId = intent.getStringExtra("empowerId");
        String title = intent.getStringExtra("title");
        mIsGe = intent.getBooleanExtra("gerenType", false);
        titleHead.setText(title);
        if (TextUtils.equals(title, "扫一扫")) {
            tvTitle.setText("授权信息");
            tvTitle2.setText("授权人");
            mPresenter.getEmpowerDetailsQR(empowerId, mIsGe);
        } else {
            mPresenter.getEmpowerDetails(empowerId);
        }

    }


    @Override
    public void back(View view) {
        finish();
    }

    /**
     * Parses a "yyyy-MM-dd" string in the device time zone and returns milliseconds since the
     * epoch as a decimal string, so "2020-01-01" gives local midnight of that day.
     */
    public static String dateToStamp(String s) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = simpleDateFormat.parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long ts = date.getTime();
        res = String.valueOf(ts);
        return res;
    }
}
