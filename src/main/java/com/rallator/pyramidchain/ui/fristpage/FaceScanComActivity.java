/*
 * Shows a read-only company record passed in as JSON, in the same way as the personal screen.
 * initData reads the "title" and "url" extras, parses "url" into an AuthBean, and setData writes
 * the company fields into the views bound in onCreate. setData also lets the business scope text
 * switch between a short and a long view. Both the back action and the complete button close the
 * screen.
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
import com.rallator.pyramidchain.utils.GsonUtil;
import com.rallator.pyramidchain.utils.StatusUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FaceScanComActivity extends BaseMvpActivity {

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
    @BindView(R.id.tvYou)
    TextView tvYou;
    @BindView(R.id.tvJiG)
    TextView tvJiG;
    @BindView(R.id.tvJ)
    TextView tvJ;
    @BindView(R.id.tvOpen)
    TextView tvOpen;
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
        return R.layout.activity_scan_face_com;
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
        // There is no try/catch around parsing here, so anything GsonUtil.GsonToBean throws leaves
        // initData.
        if (!TextUtils.isEmpty(url)) {
            mBean = GsonUtil.GsonToBean(url, AuthBean.class);
            setData();
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }


    @SuppressLint("SetTextI18n")
    private void setData() {
        tvName.setText(mBean.entName);
        // Several view ids are shared with the personal layout but hold company fields: tvPhone
        // shows the licence, tvId the type, tvMinZ the legal representative, tvData the registered
        // capital, and tvAdd the setup date.
        tvPhone.setText(mBean.license);
        tvId.setText(mBean.type);
        tvMinZ.setText(mBean.legalName);
        tvData.setText(mBean.registeredCapital);

        tvAdd.setText(mBean.setupDate);
        tvYou.setText(mBean.businessPeriod);
        tvJi.setText(mBean.address);
        // An empty or null office is shown as 无 (none).
        tvJiG.setText(TextUtils.isEmpty(mBean.office) ? "无" : mBean.office);
        tvJ.setText(mBean.businessScope);
        // The label text serves as the state. When it reads 展开 (expand), a tap changes it to 收起
        // (collapse) and allows 20 lines of scope text. Any other text collapses the scope back to
        // 3 lines and restores 展开.
        tvOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.equals(tvOpen.getText(), "展开")) {
                    tvOpen.setText("收起");
                    tvJ.setMaxLines(20);
                } else {
                    tvOpen.setText("展开");
                    tvJ.setMaxLines(3);
                }
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the complete button's click handler to this activity.
        ButterKnife.bind(this);
    }


    private String getTimes(Date date) {
        // Formats the date as yyyy-MM-dd.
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
