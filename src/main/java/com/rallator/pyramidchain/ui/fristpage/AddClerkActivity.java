/*
 * A form screen for adding a clerk with a validity window and either all business or one chosen
 * matter. initData builds a single time picker that fills whichever row opened it. onClick
 * validates the form in a fixed order and calls startFaceCheck, which AddAdminActivity also uses.
 * The FACE_CODE event sends getInsertEmpower with the times converted by DateTimeUtils, and
 * getCheckCode closes the screen. Matter names are fetched from the presenter into remarks and
 * then reused. Name, phone and ID number can also come from contacts or from a friend-list event.
 */
package com.rallator.pyramidchain.ui.fristpage;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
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

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.base.AppConstant;
import com.rallator.pyramidchain.mvp.base.BaseMvpActivity;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.bean.EmpowerRemarksBean;
import com.rallator.pyramidchain.mvp.contract.AddclerkContract;
import com.rallator.pyramidchain.mvp.presenter.AddclerkPresenter;
import com.rallator.pyramidchain.ui.register.FaceLivenessExpActivity;
import com.rallator.pyramidchain.utils.DateTimeUtils;
import com.rallator.pyramidchain.utils.GsonUtils;
import com.rallator.pyramidchain.utils.SPUtils;
import com.rallator.pyramidchain.utils.StatusUtils;
import com.rallator.pyramidchain.utils.ToastUtil;
import com.rallator.pyramidchain.utils.Utils;
import com.tencent.qcloud.tim.uikit.base.MessageEvent;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Adds a clerk (办事人, identity "20") to a licence. Extras: "name" (company), "pname" (legal
 * person), "code" (licence number), "identity" (the current user's role) and, from the list
 * screen, "empowerId". The entry is submitted after a face check whose check id comes back as a
 * FACE_CODE event.
 */
public class AddClerkActivity extends BaseMvpActivity<AddclerkPresenter> implements AddclerkContract.AddclerkView {
    /** Face-check code of "授权-APP法人身份授权"; FaceUploadActivity answers it with the check id. */
    public static final String FACE_CODE = "tianjiaguanliyuanrenzheng";
    /**
     * Serves both as the dialog label and as the remark sent when the matter row is hidden.
     */
    private static final String ALL = "全业务";
    /**
     * Validation treats a time row whose text equals this value as not chosen yet.
     */
    private static final String PICK = "请选择";
    /**
     * Used to parse the picked time text back into a value for the insert request.
     */
    private static final String TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    @BindView(R.id.left)
    ImageView left;
    @BindView(R.id.title_head)
    TextView titleHead;
    @BindView(R.id.textview_enterprisename)
    TextView textviewEnterprisename;
    @BindView(R.id.textview_enterprisesex)
    TextView textviewEnterprisesex;
    @BindView(R.id.textview_enterpriseidcard)
    TextView textviewEnterpriseidcard;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.textview_nation)
    TextView textviewNation;
    @BindView(R.id.textview_nationstr)
    TextView textviewNationstr;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_idnumber)
    EditText editIdnumber;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.textview_phone)
    TextView textviewPhone;
    @BindView(R.id.textview_starttime)
    TextView textviewStarttime;
    @BindView(R.id.textendtime)
    TextView textendtime;
    @BindView(R.id.textview_endtime)
    TextView textviewEndtime;
    @BindView(R.id.button_complete)
    Button buttonComplete;
    @BindView(R.id.rela_starttime)
    RelativeLayout relaStarttime;
    @BindView(R.id.rela_endtime)
    RelativeLayout relaEndtime;
    @BindView(R.id.rela_authsty)
    RelativeLayout relaAuthsty;
    @BindView(R.id.rela_auth)
    RelativeLayout relaAuth;
    @BindView(R.id.textview_friendslist)
    TextView textviewFriendslist;
    @BindView(R.id.text13)
    TextView text13;

    private String name, code, pname, identity, empowerId;
    /**
     * Empty means the list was not fetched yet or the server returned none. In both cases a tap on
     * the matter row starts a fetch.
     */
    private final List<String> remarks = new ArrayList<>();
    private TimePickerView pvTime;

    @Override
    protected AddclerkPresenter createPresenter() {
        return new AddclerkPresenter(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_addclerk;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusUtils.setDarkStatusBarText(this, true, R.color.white);
        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        code = intent.getStringExtra("code");
        pname = intent.getStringExtra("pname");
        identity = intent.getStringExtra("identity");
        empowerId = intent.getStringExtra("empowerId");
        titleHead.setText("添加办事人");
        textviewEnterprisename.setText(name);
        textviewEnterprisesex.setText(pname);
        textviewEnterpriseidcard.setText(code);
        // The start and end rows share one picker; show() is given the TextView to fill.
        Calendar end = Calendar.getInstance();
        // The picker offers times from now up to one year ahead. The type flags enable year,
        // month, day, hour and minute and hide seconds.
        end.add(Calendar.YEAR, 1);
        pvTime = new TimePickerBuilder(this, (date, v) -> {
            // v is the view passed to show(). It is recoloured dark so that a chosen time looks
            // different from the untouched row.
            TextView tv = (TextView) v;
            tv.setText(Utils.getTimesHH(date));
            tv.setTextColor(Color.parseColor("#222222"));
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setRangDate(Calendar.getInstance(), end)
                .build();
    }

    @OnClick({R.id.textview_phone, R.id.button_complete, R.id.rela_starttime, R.id.rela_endtime,
            R.id.rela_authsty, R.id.rela_auth, R.id.textview_friendslist})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.textview_phone:
                Utils.goToCon(this);
                break;
            case R.id.textview_friendslist:
                startActivity(new Intent(this, FriendListActivity.class));
                break;
            case R.id.rela_starttime:
                pvTime.show(textviewStarttime);
                break;
            case R.id.rela_endtime:
                pvTime.show(textviewEndtime);
                break;
            case R.id.rela_authsty:
                // 全业务 needs no matter; 精准授权 shows the matter row, filled from the server list.
                final String[] styles = {ALL, "精准授权"};
                // Choosing index 1 shows the matter row, so the submit check then requires a
                // matter. The list is fetched only when nothing is cached.
                new AlertDialog.Builder(this).setItems(styles, (d, which) -> {
                    textviewNationstr.setText(styles[which]);
                    relaAuth.setVisibility(which == 0 ? View.GONE : View.VISIBLE);
                    if (which == 1 && remarks.isEmpty()) {
                        mPresenter.selectEmpowerRemarks();
                    }
                }).show();
                break;
            case R.id.rela_auth:
                // A fetch opens the list itself when it returns, so the cached list is shown
                // directly only when it is already filled.
                if (remarks.isEmpty()) {
                    mPresenter.selectEmpowerRemarks();
                } else {
                    showRemarks();
                }
                break;
            case R.id.button_complete:
                // The order below decides which single toast appears. Text fields are trimmed, and
                // the time rows are compared with PICK.
                if (TextUtils.isEmpty(editName.getText().toString().trim())) {
                    ToastUtil.show("姓名未填写");
                } else if (TextUtils.isEmpty(editIdnumber.getText().toString().trim())) {
                    ToastUtil.show("身份证号未填写");
                } else if (TextUtils.isEmpty(editPhone.getText().toString().trim())) {
                    ToastUtil.show("手机号未填写");
                } else if (TextUtils.isEmpty(textviewNationstr.getText())) {
                    ToastUtil.show("授权方式未选择");
                } else if (relaAuth.getVisibility() == View.VISIBLE && TextUtils.isEmpty(text13.getText())) {
                    ToastUtil.show("授权事项未选择");
                } else if (TextUtils.equals(textviewStarttime.getText(), PICK)) {
                    ToastUtil.show("开始时间未选择");
                } else if (TextUtils.equals(textviewEndtime.getText(), PICK)) {
                    ToastUtil.show("结束时间未选择");
                } else if (textviewEndtime.getText().toString().compareTo(textviewStarttime.getText().toString()) < 0) {
                    ToastUtil.show("结束时间不能早于开始时间");
                } else {
                    startFaceCheck(this, code, name, empowerId);
                }
                break;
        }
    }

    /**
     * Opens the face check for adding an admin or clerk of licence code; the camera permission is
     * asked for first when missing.
     */
    static void startFaceCheck(Activity activity, String code, String name, String empowerId) {
        // "code" carries FACE_CODE so that the result event comes back with that content, while
        // the licence number travels as "elicense".
        Intent intent = new Intent(activity, FaceLivenessExpActivity.class);
        intent.putExtra("code", FACE_CODE);
        intent.putExtra("elicense", code);
        intent.putExtra("belongName", name);
        intent.putExtra("sceneType", "");
        intent.putExtra("empowerId", empowerId);
        // With the permission already granted, the check starts at once. Otherwise AndPermission
        // asks for it, and a refusal only shows a toast.
        if (Utils.checkPermissions(Manifest.permission.CAMERA)) {
            activity.startActivity(intent);
            return;
        }
        AndPermission.with(activity)
                .runtime()
                .permission(Manifest.permission.CAMERA)
                .onGranted(permissions -> activity.startActivity(intent))
                .onDenied(permissions -> ToastUtil.show("请开启相机权限"))
                .start();
    }

    private void showRemarks() {
        // The array is a snapshot, so the index clicked maps to the same names even if remarks is
        // refilled while the dialog is open.
        final String[] items = remarks.toArray(new String[0]);
        new AlertDialog.Builder(this).setItems(items, (d, which) -> text13.setText(items[which])).show();
    }

    /**
     * The face check's result: message is the check id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (TextUtils.equals(event.getContent(), FACE_CODE)) {
            // A hidden matter row means all business, so ALL is sent as the remark.
            boolean all = relaAuth.getVisibility() != View.VISIBLE;
            String remark = all ? ALL : text13.getText().toString();
            // Each picked time is parsed back with TIME_PATTERN, and the result is appended to ""
            // so that it can be sent as a string.
            String start = DateTimeUtils.getStringToDate(textviewStarttime.getText().toString(), TIME_PATTERN) + "";
            String endTime = DateTimeUtils.getStringToDate(textviewEndtime.getText().toString(), TIME_PATTERN) + "";
            // The remark fills both matter arguments, "20" marks the new entry as a clerk, and the
            // check id comes from the event message.
            mPresenter.getInsertEmpower(start, endTime, remark, remark,
                    editName.getText().toString().trim(), name, editIdnumber.getText().toString().trim(),
                    editPhone.getText().toString().trim(), code, "", identity, "20", event.getMessage(), SPUtils.getUSERID());
        }
    }

    /**
     * A friend picked in FriendListActivity; its signature is the phone number.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFriendEvent(com.rallator.pyramidchain.eventbus.MessageEvent event) {
        if (event.getCode() == AppConstant.friendlistocode) {
            editPhone.setText(event.getMessage());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the contact picker; the ID number is looked up for the picked person.
        if (requestCode == 0 && data != null) {
            String[] contact = Utils.getPhoneContacts(this, data.getData());
            editName.setText(contact[0]);
            editPhone.setText(contact[1]);
            mPresenter.getIdNum(contact[0], contact[1]);
        }
    }

    @Override
    public void getCheckCode(BaseRSAResult body) {
        ToastUtil.show(body.getMsg());
        finish();
    }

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
        // The reply data is decoded through GsonUtils.josnToModuleSm4. A null bean or list leaves
        // remarks empty.
        EmpowerRemarksBean bean = GsonUtils.josnToModuleSm4(body.getData(), EmpowerRemarksBean.class);
        // Clearing first makes a repeated fetch replace the cached names instead of adding
        // duplicates.
        remarks.clear();
        if (bean != null && bean.getList() != null) {
            for (EmpowerRemarksBean.ListBean item : bean.getList()) {
                remarks.add(item.getRemarks());
            }
        }
        // Every successful fetch either opens the list or reports that there are no matters,
        // whichever tap started it.
        if (remarks.isEmpty()) {
            ToastUtil.show("暂无授权事项");
        } else {
            showRemarks();
        }
    }

    @Override
    public void selectEmpowerRemarksFailure(String msg, int type) {
        ToastUtil.show(msg);
    }

    @Override
    public void getIdNum(String idNum) {
        // Replaces any typed ID number with the one looked up for the contact picked in
        // onActivityResult.
        editIdnumber.setText(idNum);
    }

    @Override
    public void onSuccess(int state, String data) {
    }
}
