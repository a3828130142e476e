/*
 * Shows a read-only personal identity record passed in as JSON. initData reads the "title" and
 * "url" extras and sets the title. It then parses "url" into an AuthBean, and setData copies its
 * fields into the text views bound in onCreate. Both the back action and the complete button close
 * the screen.
 */
package com.rallator.pyramidchain.ui.fristpage;

import android.annotation.SuppressLint;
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
import com.rallator.pyramidchain.mvp.presenter.AddclerkPresenter;
import com.rallator.pyramidchain.utils.DateTimeUtils;
import com.rallator.pyramidchain.utils.GsonUtil;
import com.rallator.pyramidchain.utils.StatusUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FaceScanActivity extends BaseMvpActivity {

    @BindView(R.id.left)
    ImageView left;
    @BindView(R.id.title_head)
    TextView titleHead;
    @BindView(R.id.button_complete)
    Button buttonComplete;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvId)
    TextView tvId;
    @BindView(R.id.tvMinZ)
    TextView tvMinZ;
    @BindView(R.id.tvData)
    TextView tvData;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.tvJi)
    TextView tvJi;
    @BindView(R.id.tvAData)
    TextView tvAData;
    @BindView(R.id.tvYou)
    TextView tvYou;
    @BindView(R.id.tvSex)
    TextView tvSex;
    /**
     * Parsed from the "url" extra; it stays null when that extra is empty, and setData only runs
     * after a parse.
     */
    private AuthBean mBean;

    @Override
    protected AddclerkPresenter createPresenter() {
        // Returns no presenter, because this screen only displays data from its intent.
        return null;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Layout id handed to the base activity.
        return R.layout.activity_shouquan_face_new;
    }

    @Override
    public void back(View view) {
        finish();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusUtils.setDarkStatusBarText(this, true, R.color.white);
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String url = intent.getStringExtra("url");
        titleHead.setText(title);
        // A missing or empty extra skips parsing. Any exception from parsing or from setData is
        // caught and ignored, leaving the views as laid out.
        if (!TextUtils.isEmpty(url)) {
            try {
                mBean = GsonUtil.GsonToBean(url, AuthBean.class);
                setData();
            } catch (Exception e) {
                //添加异常捕获
            }

        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }


    @SuppressLint("SetTextI18n")
    private void setData() {
        tvSex.setText(mBean.gender);
        tvName.setText(mBean.name);
        tvPhone.setText(mBean.phone);
        tvId.setText(mBean.cardNo);
        tvMinZ.setText(mBean.nation);
        tvData.setText(mBean.birthday);

        tvAdd.setText(mBean.address);
        tvYou.setText(mBean.term);
        tvJi.setText(mBean.office);
        // Only createTime is converted, through DateTimeUtils.getDateFrom; the other fields are
        // shown as received.
        tvAData.setText(DateTimeUtils.getDateFrom(mBean.createTime));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the complete button's click handler to this activity.
        ButterKnife.bind(this);
    }


    private String getTimes(Date date) {
        // Formats the date as yyyy-MM-dd, for example four-digit year, two-digit month and
        // two-digit day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }


    @OnClick(R.id.button_complete)
    public void onClick(View v) {
        // The only id handled is the complete button, and it just closes the screen.
        switch (v.getId()) {
            case R.id.button_complete:
                finish();
                break;
        }
    }

    /**
     * Parses a yyyy-MM-dd string in the default time zone and returns the epoch milliseconds of
     * that day's midnight as a decimal string.
     */
    public static String dateToStamp(String s) {
        Date date = null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            date = simpleDateFormat.parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return String.valueOf(date.getTime());
    }
}
