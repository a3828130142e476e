/*
 * Shows one administrator's licence and person fields, then sends either a power change or a
 * revocation for the record keyed by empowerId. initData fills the screen from the intent. When no
 * bean came but an id did, it fetches the record through ChangeClerkActivity.loadRecord, which
 * calls back into show. A pick in the power dialog goes through setPower into powerIdentity. A
 * change needs both empowerId and powerIdentity, while revocation needs only empowerId. On success
 * the presenter calls back into done, which shows the server message and closes the screen; a
 * failure shows the message and leaves the screen open.
 */
package com.rallator.pyramidchain.ui.fristpage;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.mvp.base.BaseMvpActivity;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.bean.LicenseAuthListBean;
import com.rallator.pyramidchain.mvp.contract.ChangeAdminContract;
import com.rallator.pyramidchain.mvp.presenter.ChangeAdminPresenter;
import com.rallator.pyramidchain.utils.StatusUtils;
import com.rallator.pyramidchain.utils.ToastUtil;

/**
 * Changes an administrator's power or revokes the administrator. Opened with "empowerId" (the
 * record, used as the request key and, alone, to load the record) or with "bean" (a
 * LicenseAuthListBean.ListBean) plus the licence extras "name", "code", "pname" and "identity".
 */
public class ChangeAdminActivity extends BaseMvpActivity<ChangeAdminPresenter> implements ChangeAdminContract.ChangeAdminView {
    @BindView(R.id.left)
    ImageView left;
    @BindView(R.id.title_head)
    TextView titleHead;
    @BindView(R.id.textview_name)
    TextView textviewName;
    @BindView(R.id.textview_idnumber)
    TextView textviewIdnumber;
    @BindView(R.id.edittext_phone)
    TextView edittextPhone;
    @BindView(R.id.textview_enterprisename)
    TextView textviewEnterprisename;
    @BindView(R.id.textview_enterprisesex)
    TextView textviewEnterprisesex;
    @BindView(R.id.textview_enterpriseidcard)
    TextView textviewEnterpriseidcard;
    @BindView(R.id.textview_phone)
    TextView textviewPhone;
    @BindView(R.id.textview_powername)
    TextView textviewPowername;
    @BindView(R.id.rela_power)
    RelativeLayout relaPower;
    @BindView(R.id.button_cancle)
    Button buttonCancle;
    @BindView(R.id.button_authchange)
    Button buttonAuthchange;

    /**
     * Key of both requests, read once from the intent; null when the extra is absent, which blocks
     * both buttons.
     */
    private String empowerId;
    /** The admin's identity, "11" or "12"; changed through the power picker. */
    private String powerIdentity;

    @Override
    protected ChangeAdminPresenter createPresenter() {
        return new ChangeAdminPresenter(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_changeadmin;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusUtils.setDarkStatusBarText(this, true, R.color.white);
        Intent intent = getIntent();
        empowerId = intent.getStringExtra("empowerId");
        titleHead.setText("管理员信息");
        LicenseAuthListBean.ListBean bean = (LicenseAuthListBean.ListBean) intent.getSerializableExtra("bean");
        // The extras are shown even when bean is null, so the company fields are filled before any
        // fetch, and the fetch later overwrites them with the server's values.
        show(intent.getStringExtra("name"), intent.getStringExtra("pname"), intent.getStringExtra("code"), bean);
        // Fetches only when no bean was passed, so a screen opened with its bean makes no request.
        if (bean == null && !TextUtils.isEmpty(empowerId)) {
            ChangeClerkActivity.loadRecord(this, empowerId, this::show);
        }
    }

    /**
     * Has the shape of ChangeClerkActivity.Record, so loadRecord can call it back; company fields
     * are always written, person fields and power only for a non-null bean.
     */
    private void show(String name, String pname, String code, LicenseAuthListBean.ListBean bean) {
        textviewEnterprisename.setText(name);
        textviewEnterprisesex.setText(pname);
        textviewEnterpriseidcard.setText(code);
        if (bean != null) {
            textviewName.setText(bean.getDelegateeName());
            edittextPhone.setText(bean.getPhone());
            setPower(bean.getIdentity());
        }
    }

    /**
     * Finds identity's index in POWER_IDENTITIES and shows the POWERS label at that same index,
     * e.g. an identity at index 1 shows POWERS[1]; an identity not in the table, or null, leaves
     * powerIdentity and the label unchanged.
     */
    private void setPower(String identity) {
        for (int i = 0; i < AddAdminActivity.POWER_IDENTITIES.length; i++) {
            if (TextUtils.equals(identity, AddAdminActivity.POWER_IDENTITIES[i])) {
                powerIdentity = identity;
                textviewPowername.setText(AddAdminActivity.POWERS[i]);
            }
        }
    }

    @OnClick({R.id.textview_phone, R.id.rela_power, R.id.button_cancle, R.id.button_authchange})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.textview_phone:
                // ACTION_DIAL opens the dialler with the shown number filled in rather than
                // placing the call; an empty field does nothing.
                String phone = edittextPhone.getText().toString();
                if (!TextUtils.isEmpty(phone)) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                }
                break;
            case R.id.rela_power:
                // The tapped index goes straight into POWER_IDENTITIES, so POWERS and
                // POWER_IDENTITIES must keep the same length and order.
                new AlertDialog.Builder(this).setItems(AddAdminActivity.POWERS,
                        (d, which) -> setPower(AddAdminActivity.POWER_IDENTITIES[which])).show();
                break;
            case R.id.button_authchange:
                // A missing id is reported before an unpicked power.
                if (TextUtils.isEmpty(empowerId)) {
                    ToastUtil.show("缺少授权信息");
                } else if (powerIdentity == null) {
                    ToastUtil.show("管理权限未选择");
                } else {
                    mPresenter.ChangeAdminCode(empowerId, powerIdentity);
                }
                break;
            case R.id.button_cancle:
                // Revocation skips the power check and needs only the record id.
                if (TextUtils.isEmpty(empowerId)) {
                    ToastUtil.show("缺少授权信息");
                } else {
                    mPresenter.ChangeAdminCancleCode(empowerId);
                }
                break;
        }
    }

    /**
     * Both requests end the screen on success; the list screens reload when shown again.
     */
    private void done(BaseRSAResult body) {
        ToastUtil.show(body.getMsg());
        finish();
    }

    @Override
    public void ChangeAdminCode(BaseRSAResult body) {
        done(body);
    }

    @Override
    public void getChangeAdminCodeFailure(String msg, int type) {
        // The screen stays open after a failure so the request can be sent again; type is not
        // used.
        ToastUtil.show(msg);
    }

    @Override
    public void ChangeAdminCancleCode(BaseRSAResult body) {
        done(body);
    }

    @Override
    public void getChangeAdminCancleCodeFailure(String msg, int type) {
        ToastUtil.show(msg);
    }
}
