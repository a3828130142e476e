/*
 * A form screen for adding an administrator. initData copies the licence extras into fields and
 * shows them. onClick validates the name, ID number, phone and chosen power, then starts the
 * shared face check in AddClerkActivity. The FACE_CODE event from that check sends
 * getInsertEmpower, and its success callback closes the screen. Name and phone can also come from
 * the contact picker, which then asks the presenter for the ID number, or from a friend picked in
 * FriendListActivity.
 */
package com.rallator.pyramidchain.ui.fristpage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.base.AppConstant;
import com.rallator.pyramidchain.mvp.base.BaseMvpActivity;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.contract.AddclerkContract;
import com.rallator.pyramidchain.mvp.presenter.AddclerkPresenter;
import com.rallator.pyramidchain.utils.SPUtils;
import com.rallator.pyramidchain.utils.StatusUtils;
import com.rallator.pyramidchain.utils.ToastUtil;
import com.rallator.pyramidchain.utils.Utils;
import com.tencent.qcloud.tim.uikit.base.MessageEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Adds an administrator to a licence: identity "11" may authorize others below it, "12" may not.
 * Extras as for AddClerkActivity ("name", "code", "pname", "identity"); the entry is submitted
 * after the same face check.
 */
public class AddAdminActivity extends BaseMvpActivity<AddclerkPresenter> implements AddclerkContract.AddclerkView {
    /** Power names and the identity each one stands for. */
    static final String[] POWERS = {"可下级授权", "不可下级授权"};
    /**
     * Indexed in step with POWERS, so one dialog index picks both: which 1 shows 不可下级授权 and sets
     * "12". A new power needs an entry at the same position in both arrays.
     */
    static final String[] POWER_IDENTITIES = {"11", "12"};

    @BindView(R.id.left)
    ImageView left;
    @BindView(R.id.title_head)
    TextView titleHead;
    @BindView(R.id.textview_name)
    EditText textviewName;
    @BindView(R.id.textview_idnumber)
    EditText textviewIdnumber;
    @BindView(R.id.edittext_phone)
    EditText edittextPhone;
    @BindView(R.id.textview_enterprisename)
    TextView textviewEnterprisename;
    @BindView(R.id.textview_enterprisesex)
    TextView textviewEnterprisesex;
    @BindView(R.id.textview_enterpriseidcard)
    TextView textviewEnterpriseidcard;
    @BindView(R.id.button_complete)
    Button buttonComplete;
    @BindView(R.id.textview_phone)
    TextView textviewPhone;
    @BindView(R.id.textview_powername)
    TextView textviewPowername;
    @BindView(R.id.rela_power)
    RelativeLayout relaPower;
    @BindView(R.id.textview_friendslist)
    TextView textviewFriendslist;

    /**
     * All four come from extras in initData, and they are passed unchanged to the insert request.
     */
    private String name, code, pname, identity;
    /** Identity of the new admin; null until a power is chosen. */
    private String powerIdentity;

    @Override
    protected AddclerkPresenter createPresenter() {
        return new AddclerkPresenter(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_addadmin;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The licence details are shown read-only. Only the person fields and the power are
        // entered on this screen.
        StatusUtils.setDarkStatusBarText(this, true, R.color.white);
        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        code = intent.getStringExtra("code");
        pname = intent.getStringExtra("pname");
        identity = intent.getStringExtra("identity");
        titleHead.setText("添加管理员");
        textviewEnterprisename.setText(name);
        textviewEnterprisesex.setText(pname);
        textviewEnterpriseidcard.setText(code);
    }

    @OnClick({R.id.button_complete, R.id.textview_phone, R.id.rela_power, R.id.textview_friendslist})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.textview_phone:
                Utils.goToCon(this);
                break;
            case R.id.textview_friendslist:
                startActivity(new Intent(this, FriendListActivity.class));
                break;
            case R.id.rela_power:
                // The dialog lists POWERS, and its index also selects the identity, so the text
                // shown and the value sent always match.
                new AlertDialog.Builder(this).setItems(POWERS, (d, which) -> {
                    textviewPowername.setText(POWERS[which]);
                    powerIdentity = POWER_IDENTITIES[which];
                }).show();
                break;
            case R.id.button_complete:
                // The checks run in order and stop at the first failure, so one tap shows one
                // toast. Trimming means that a field holding only spaces counts as empty.
                if (TextUtils.isEmpty(textviewName.getText().toString().trim())) {
                    ToastUtil.show("姓名未填写");
                } else if (TextUtils.isEmpty(textviewIdnumber.getText().toString().trim())) {
                    ToastUtil.show("身份证号未填写");
                } else if (TextUtils.isEmpty(edittextPhone.getText().toString().trim())) {
                    ToastUtil.show("手机号未填写");
                } else if (powerIdentity == null) {
                    ToastUtil.show("管理权限未选择");
                } else {
                    // Nothing is sent here. An empty empowerId is passed, and submission waits for
                    // the face check's event.
                    AddClerkActivity.startFaceCheck(this, code, name, "");
                }
                break;
        }
    }

    /**
     * The face check's result: message is the check id. Admins hold every matter with no time
     * limit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only events whose content is FACE_CODE are handled; other contents on the bus are
        // ignored.
        if (TextUtils.equals(event.getContent(), AddClerkActivity.FACE_CODE)) {
            // Times and the precise matter are sent empty, with 全业务 as the type, powerIdentity as
            // the new role and the check id from the event message. The form fields are read when
            // the event arrives, not when the button was tapped.
            mPresenter.getInsertEmpower("", "", "", "全业务", textviewName.getText().toString().trim(), name,
                    textviewIdnumber.getText().toString().trim(), edittextPhone.getText().toString().trim(),
                    code, "", identity, powerIdentity, event.getMessage(), SPUtils.getUSERID());
        }
    }

    /**
     * A friend picked in FriendListActivity; its signature is the phone number.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFriendEvent(com.rallator.pyramidchain.eventbus.MessageEvent event) {
        // This event class is not the one above, so each subscriber receives only its own type.
        // Only friend-list events fill the phone.
        if (event.getCode() == AppConstant.friendlistocode) {
            edittextPhone.setText(event.getMessage());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the contact picker; the ID number is looked up for the picked person.
        if (requestCode == 0 && data != null) {
            // The picker result is not checked beyond data being non-null. contact[0] is taken as
            // the name and contact[1] as the phone.
            String[] contact = Utils.getPhoneContacts(this, data.getData());
            textviewName.setText(contact[0]);
            edittextPhone.setText(contact[1]);
            mPresenter.getIdNum(contact[0], contact[1]);
        }
    }

    /**
     * The insert succeeded: the server's message is shown and the screen closes.
     */
    @Override
    public void getCheckCode(BaseRSAResult body) {
        ToastUtil.show(body.getMsg());
        finish();
    }

    /**
     * Failures only show a toast and keep the form, so a retry goes through a new face check.
     */
    @Override
    public void getCheckCodeFailure(String msg, int type) {
        ToastUtil.show(msg);
    }

    @Override
    public void getFailure(String msg, int type) {
        ToastUtil.show(msg);
    }

    @Override
    public void getContrastcode(BaseRSAResult body) {
    }

    @Override
    public void selectEmpowerRemarks(BaseRSAResult body) {
    }

    @Override
    public void selectEmpowerRemarksFailure(String msg, int type) {
    }

    /**
     * Overwrites any ID number already typed with the one looked up for the picked contact.
     */
    @Override
    public void getIdNum(String idNum) {
        textviewIdnumber.setText(idNum);
    }

    @Override
    public void onSuccess(int state, String data) {
    }
}
