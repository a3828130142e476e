/*
 * Shows one clerk's licence and person fields, then sends either a change of matter and period or
 * a revocation for the record keyed by empowerId. initData reads the extras, looks up the views,
 * fills them through show, and fetches the record when only the id came. It then builds one time
 * picker shared by the start and end fields and wires both buttons to onClick. onClick validates
 * in a fixed order and passes the parsed times to the presenter, whose success callbacks show the
 * message and close the screen. The static loadRecord and Record are also used by
 * ChangeAdminActivity.
 */
package com.rallator.pyramidchain.ui.fristpage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.base.BaseModel;
import com.rallator.pyramidchain.base.BaseView;
import com.rallator.pyramidchain.mvp.ContentData;
import com.rallator.pyramidchain.mvp.base.BaseMvpActivity;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.bean.LicenseAuthListBean;
import com.rallator.pyramidchain.mvp.bean.LicenseDetailBean;
import com.rallator.pyramidchain.mvp.contract.ChangeClerkContract;
import com.rallator.pyramidchain.mvp.presenter.ChangeClerkPresenter;
import com.rallator.pyramidchain.network.BaseObserver;
import com.rallator.pyramidchain.network.rx.RxTransformer;
import com.rallator.pyramidchain.pyramid.base.net.DataTransform;
import com.rallator.pyramidchain.utils.DateTimeUtils;
import com.rallator.pyramidchain.utils.GsonUtils;
import com.rallator.pyramidchain.utils.StatusUtils;
import com.rallator.pyramidchain.utils.ToastUtil;
import com.rallator.pyramidchain.utils.Utils;

import java.util.Calendar;

/**
 * Changes a clerk's matter and period, or revokes the clerk. Opened with "empowerId" (the record,
 * used as the request key and, alone, to load the record) or with "bean" (a
 * LicenseAuthListBean.ListBean) plus the licence extras "name", "code", "pname" and "identity". It
 * has no ButterKnife binding, so views are looked up directly.
 */
public class ChangeClerkActivity extends BaseMvpActivity<ChangeClerkPresenter> implements ChangeClerkContract.ChangeClerkView {
    /**
     * Text a time field shows while no time is picked; onClick treats a field still equal to it as
     * unchosen.
     */
    private static final String PICK = "请选择";
    /**
     * Pattern the picked time texts are parsed with before they are sent.
     */
    private static final String TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private TextView textviewStarttime;
    private TextView textviewEndtime;
    private EditText editRemarks;
    private TimePickerView pvTime;
    private String empowerId;

    @Override
    protected ChangeClerkPresenter createPresenter() {
        return new ChangeClerkPresenter(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_changeclerk;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusUtils.setDarkStatusBarText(this, true, R.color.white);
        Intent intent = getIntent();
        empowerId = intent.getStringExtra("empowerId");
        ((TextView) findViewById(R.id.title_head)).setText("办事人信息");
        // These lookups must come before show, which writes into editRemarks.
        textviewStarttime = findViewById(R.id.textview_starttime);
        textviewEndtime = findViewById(R.id.textview_endtime);
        editRemarks = findViewById(R.id.edit_remarks);
        LicenseAuthListBean.ListBean bean = (LicenseAuthListBean.ListBean) intent.getSerializableExtra("bean");
        show(intent.getStringExtra("name"), intent.getStringExtra("pname"), intent.getStringExtra("code"), bean);
        if (bean == null && !TextUtils.isEmpty(empowerId)) {
            loadRecord(this, empowerId, this::show);
        }

        // Picks are limited to the span from now to one year ahead; both bounds are fixed when the
        // screen opens.
        Calendar end = Calendar.getInstance();
        end.add(Calendar.YEAR, 1);
        // One picker serves both fields: show(view) hands the tapped field back as v, and the
        // callback writes the formatted time into it in a dark colour. The type flags turn on
        // year, month, day, hour and minute and leave seconds off.
        pvTime = new TimePickerBuilder(this, (date, v) -> {
            TextView tv = (TextView) v;
            tv.setText(Utils.getTimesHH(date));
            tv.setTextColor(Color.parseColor("#222222"));
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setRangDate(Calendar.getInstance(), end)
                .build();
        findViewById(R.id.rela_starttime).setOnClickListener(v -> pvTime.show(textviewStarttime));
        findViewById(R.id.rela_endtime).setOnClickListener(v -> pvTime.show(textviewEndtime));
        // Both buttons share onClick, which tells them apart by id.
        findViewById(R.id.button_authchange).setOnClickListener(this::onClick);
        findViewById(R.id.button_cancle).setOnClickListener(this::onClick);
    }

    /**
     * Writes the company fields always, and the person fields and matter only for a non-null bean.
     */
    private void show(String name, String pname, String code, LicenseAuthListBean.ListBean bean) {
        ((TextView) findViewById(R.id.textview_enterprisename)).setText(name);
        ((TextView) findViewById(R.id.textview_enterprisesex)).setText(pname);
        ((TextView) findViewById(R.id.textview_enterpriseidcard)).setText(code);
        if (bean != null) {
            ((TextView) findViewById(R.id.textview_name)).setText(bean.getDelegateeName());
            ((TextView) findViewById(R.id.textview_phone)).setText(bean.getPhone());
            editRemarks.setText(bean.getRemarks());
        }
    }

    /**
     * What a change screen shows of a record: the company's name, legal person and licence number,
     * and the person.
     */
    interface Record {
        void show(String name, String pname, String code, LicenseAuthListBean.ListBean person);
    }

    /**
     * Loads the admin's or clerk's record of empowerId (selectDelegateeDetails), for a change screen
     * opened with that id alone (from the authorisations tab), and shows it.
     */
    static void loadRecord(BaseView screen, String empowerId, Record record) {
        // The id is wrapped by ContentData.empowerId into the request, and the call is composed
        // with the screen's loading transformer.
        BaseModel.mApiService.selectDelegateeDetails(ContentData.empowerId(empowerId))
                .compose(RxTransformer.transformWithLoading(screen))
                .subscribe(new BaseObserver<BaseRSAResult>() {
                    @Override
                    public void onSuccess(BaseRSAResult response) {
                        // The payload is first passed through DataTransform.getDptInfo, then the
                        // same text is parsed twice: once as LicenseDetailBean for the company
                        // fields and once as ListBean for the person, so one response fills both.
                        String data = DataTransform.getDptInfo(response.getData());
                        LicenseDetailBean company = GsonUtils.josnToModule(data, LicenseDetailBean.class);
                        record.show(company.getName(), company.getPname(), company.getCode(),
                                GsonUtils.josnToModule(data, LicenseAuthListBean.ListBean.class));
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        // A failed fetch only shows the message, and the fields keep what the
                        // extras gave them.
                        ToastUtil.show(msg);
                    }
                });
    }

    private void onClick(View view) {
        // Checks stop at the first failure. Revocation is decided right after the id check, so it
        // needs no matter or times. A change needs a trimmed non-empty matter, both times picked,
        // and an end not before the start.
        if (TextUtils.isEmpty(empowerId)) {
            ToastUtil.show("缺少授权信息");
        } else if (view.getId() == R.id.button_cancle) {
            mPresenter.ChangeClerkCancleCode(empowerId);
        } else if (TextUtils.isEmpty(editRemarks.getText().toString().trim())) {
            ToastUtil.show("授权事项未输入");
        } else if (TextUtils.equals(textviewStarttime.getText(), PICK)) {
            ToastUtil.show("开始时间未选择");
        } else if (TextUtils.equals(textviewEndtime.getText(), PICK)) {
            ToastUtil.show("结束时间未选择");
        } else if (textviewEndtime.getText().toString().compareTo(textviewStarttime.getText().toString()) < 0) {
            ToastUtil.show("结束时间不能早于开始时间");
        } else {
            // Each time text is parsed with TIME_PATTERN and its value is sent as a string,
            // together with the trimmed matter and the constant "20" as the last argument.
            mPresenter.ChangeClerkCode(empowerId,
                    DateTimeUtils.getStringToDate(textviewStarttime.getText().toString(), TIME_PATTERN) + "",
                    DateTimeUtils.getStringToDate(textviewEndtime.getText().toString(), TIME_PATTERN) + "",
                    editRemarks.getText().toString().trim(), "20");
        }
    }

    @Override
    public void ChangeClerkCode(BaseRSAResult body) {
        // Success shows the server's message and closes the screen, as ChangeAdminActivity does.
        ToastUtil.show(body.getMsg());
        finish();
    }

    @Override
    public void getChangeClerkCodeFailure(String msg, int type) {
        ToastUtil.show(msg);
    }

    @Override
    public void ChangeClerkCancleCode(BaseRSAResult body) {
        ToastUtil.show(body.getMsg());
        finish();
    }

    @Override
    public void getChangeClerkCancleCodeFailure(String msg, int type) {
        ToastUtil.show(msg);
    }
}
