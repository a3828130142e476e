/*
 * Runs one screen that creates, shows, edits or cancels an authorization granted to another
 * person, with the mode chosen by the "title" intent extra. In create mode the user fills in the
 * matter, name, phone, ID number and a time range, then confirms in a popup that starts a face
 * check tagged "gerenshouquan". The check's result arrives as an EventBus MessageEvent (or through
 * getContrastcode), and only then is insertEmpower sent, using the values captured when the
 * complete button was pressed. The other modes load an existing record from a JSON extra, and
 * AddclerkPresenter reports each outcome back through the view callbacks.
 */
package com.rallator.pyramidchain.ui.fristpage;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.tencent.qcloud.tim.uikit.base.MessageEvent;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.mvp.base.AppConst;
import com.rallator.pyramidchain.mvp.base.BaseMvpActivity;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.bean.ContrastcodeBean;
import com.rallator.pyramidchain.mvp.bean.EmpowerRemarksBean;
import com.rallator.pyramidchain.mvp.bean.FristPageAuthBean;
import com.rallator.pyramidchain.mvp.contract.AddclerkContract;
import com.rallator.pyramidchain.mvp.presenter.AddclerkPresenter;
import com.rallator.pyramidchain.utils.DateTimeUtils;
import com.rallator.pyramidchain.utils.GsonUtils;
import com.rallator.pyramidchain.utils.SPUtils;
import com.rallator.pyramidchain.utils.StatusUtils;
import com.rallator.pyramidchain.utils.TimeUtil;
import com.rallator.pyramidchain.utils.ToastUtil;
import com.rallator.pyramidchain.utils.UIUtils;
import com.rallator.pyramidchain.utils.Utils;
import com.rallator.pyramidchain.view.pop.PersonInfoPopup;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShouQuanTActivity extends BaseMvpActivity<AddclerkPresenter>
        implements AddclerkContract.AddclerkView {
    /**
     * Title value for create mode; initData compares the intent's title with it to decide whether
     * name and phone stay editable and whether the complete button and llChoose appear.
     */
    public static String titleG = "个人授权";

    @BindView(R.id.title_head)
    TextView titleHead;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_id)
    EditText edit_id;
    @BindView(R.id.textview_friendslist)
    TextView textviewFriendslist;
    @BindView(R.id.textview_phone)
    TextView textviewPhone;
    @BindView(R.id.textview_starttime)
    TextView textviewStarttime;
    @BindView(R.id.textview_endtime)
    TextView textviewEndtime;
    @BindView(R.id.etShi)
    EditText etShi;
    @BindView(R.id.textendtime)
    TextView textendtime;
    @BindView(R.id.button_complete)
    Button buttonComplete;
    @BindView(R.id.llShouInfo)
    LinearLayout llShouInfo;
    @BindView(R.id.btCancle)
    Button btCancle;
    @BindView(R.id.btSure)
    Button btSure;
    @BindView(R.id.llBu)
    LinearLayout llBu;
    @BindView(R.id.text13)
    TextView text13;
    @BindView(R.id.rela_auth)
    RelativeLayout relaAuth;
    @BindView(R.id.rela_starttime)
    RelativeLayout relaStarttime;
    @BindView(R.id.rela_endtime)
    RelativeLayout relaEndtime;
    @BindView(R.id.left)
    ImageView left;
    @BindView(R.id.llChoose)
    LinearLayout llChoose;
    @BindView(R.id.rlAddress)
    RelativeLayout rlAddress;
    @BindView(R.id.tvAddress)
    TextView tvAddress;

    /**
     * One picker serves both time rows; the row's TextView passed to show() is the view that
     * onTimeSelect writes into.
     */
    TimePickerView pvTime;

    /**
     * Parsed from the "listBean" JSON extra; the edit, view and cancel paths read the record's
     * fields and id from it.
     */
    private FristPageAuthBean.ListBean mListBean;
    /**
     * Authorization matter text; the TextWatcher and both buttons set it, and the insert calls
     * later send it.
     */
    String auth;


    String code = "";
    String pname = "";
    /**
     * Captured by the complete button and held until the face-check result arrives, when
     * onMessageEvent or getContrastcode sends them to insertEmpower; starttime and endtime are
     * parsed timestamps kept as strings.
     */
    private String phoneB, starttime, editname, endtime;
    List<EmpowerRemarksBean.ListBean> lists = new ArrayList<>();

    /**
     * Id of the loaded record, copied in every mode except create; after a successful edit (state
     * 3) it is the id handed to the next screen.
     */
    private String empowerId;

    @Override
    protected AddclerkPresenter createPresenter() {
        return new AddclerkPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void back(View view) {
        finish();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusUtils.setDarkStatusBarText(this, true, R.color.white);

        initTime();
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String itemData = intent.getStringExtra("listBean");
        mListBean = new Gson().fromJson(itemData, FristPageAuthBean.ListBean.class);
        titleHead.setText(title);
        // Must be set here, before the times are formatted below and before any click parses the
        // time rows back to timestamps.
        dateFormatPattern = "yyyy-MM-dd HH:mm:ss";
        // Every title other than the create one loads an existing record, so name and phone are
        // locked and each field is filled from it.
        if (!TextUtils.equals(titleG, title)) {
            editPhone.setEnabled(false);
            editName.setEnabled(false);
            empowerId  = mListBean.getEmpowerId();
            etShi.setText(mListBean.getMatter());
            edit_id.setText(mListBean.getDelegateeCard());
            editPhone.setText(mListBean.getDelegateePhone());
            editName.setText(mListBean.getDelegateeName());
            textviewStarttime.setText(TimeUtil.ToDateStr(mListBean.getStartTime(), dateFormatPattern));
            textviewEndtime.setText(TimeUtil.ToDateStr(mListBean.getEndTime(), dateFormatPattern));
        }
        if (TextUtils.equals("授权信息", title)) {
            llShouInfo.setVisibility(View.VISIBLE);
            etShi.setClickable(false);
            textviewStarttime.setClickable(false);
            textviewEndtime.setClickable(false);

        }
        // For example, the title "修改授权信息" shows llBu with cancel and confirm and hides the
        // complete button, while the create title shows llChoose and the complete button.
        llBu.setVisibility(TextUtils.equals("修改授权信息", title) ? View.VISIBLE : View.GONE);
        llChoose.setVisibility(TextUtils.equals(titleG, title) ? View.VISIBLE : View.GONE);
        buttonComplete.setVisibility(TextUtils.equals("修改授权信息", title) ? View.GONE : View.VISIBLE);
        // The location row appears only when the stored login phone equals the fixed phone
        // constant in AppConst.
        rlAddress.setVisibility(TextUtils.equals(SPUtils.getPhone(), AppConst.luyaoPhone) ? View.VISIBLE : View.GONE);


        // auth follows etShi only after its text changes. The complete and confirm buttons read
        // etShi directly instead.
        etShi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                auth = s.toString();
            }
        });
    }

    @Override
    public void getCheckCode(BaseRSAResult baseResult) {
        ToastUtil.show(baseResult.getMsg());
        if (dialog != null) {
            dialog.dismiss();
        }
        finish();
    }

    @Override
    public void selectEmpowerRemarks(BaseRSAResult baseResult) {
        EmpowerRemarksBean empowerRemarksBean = GsonUtils.josnToModuleSm4(baseResult.getData(), EmpowerRemarksBean.class);
    }

    @Override
    public void getCheckCodeFailure(String msg, int code) {
        if (dialog != null) {
            dialog.dismiss();
        }
        ToastUtil.show(msg);
    }

    @Override
    public void selectEmpowerRemarksFailure(String msg, int code) {
        ToastUtil.show(msg);
    }

    @Override
    public void showNoData() {

    }

    @Override
    public void getFailure(String msg, int code) {
        if (dialog != null) {
            dialog.dismiss();
        }
        ToastUtil.show(msg);
    }

    @Override
    public void onSuccess(int state, String data) {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (state == 1 || state == 3) {
            ToastUtil.show(state == 1 ? "授权成功" : "修改授权成功");
            Intent intent = new Intent(this, ShouQuanScanActivity.class);
            intent.putExtra("title", "授权信息");
            intent.putExtra("empowerId", state == 3 ? empowerId:data);
            startActivity(intent);
        } else {
            ToastUtil.show("取消授权成功");
        }
        finish();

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
    public int initView(Bundle savedInstanceState) {

        return R.layout.activity_shouquan_taren;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 0:
                if (data == null) {
                    return;
                }
                Uri contactData = data.getData();
                String[] contact = Utils.getPhoneContacts(this, contactData);
                editName.setText(contact[0]);
                editPhone.setText(contact[1]);
                mPresenter.getIdNum(contact[0], contact[1]);


                break;

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({
            R.id.textview_friendslist,
            R.id.textview_phone,
            R.id.button_complete,
            R.id.btCancle,
            R.id.btSure,
            R.id.rela_auth,
            R.id.rela_starttime,
            R.id.rela_endtime,
            R.id.tvAddress})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_complete:
                // The values are stored in fields, not locals, because the insert happens later in
                // onMessageEvent after the face check.
                editname = editName.getText().toString().trim();
                phoneB = editPhone.getText().toString().trim();
                auth = etShi.getText().toString();
                // Each time row's text is parsed with dateFormatPattern and turned into a string;
                // a result of "0" is taken to mean that no time was chosen.
                starttime = DateTimeUtils.getStringToDate(textviewStarttime.getText().toString(), dateFormatPattern) + "";
                endtime = DateTimeUtils.getStringToDate(textviewEndtime.getText().toString(), dateFormatPattern) + "";


                // The checks run in order, and only the first failure shows a toast; "请选择" is
                // treated like empty text, as an unchosen matter.
                if (TextUtils.isEmpty(auth) || TextUtils.equals(auth, "请选择")) {
                    ToastUtil.show("授权事项未选择");
                } else if (TextUtils.isEmpty(editname)) {
                    ToastUtil.show("姓名未填写");
                } else if (TextUtils.isEmpty(phoneB)) {
                    ToastUtil.show("手机号未填写");
                } else if (TextUtils.isEmpty(edit_id.getText().toString())) {
                    ToastUtil.show("身份证号未填写");
                } else if (starttime.equals("0")) {
                    ToastUtil.show("开始时间未选择");
                } else if (endtime.equals("0")) {
                    ToastUtil.show("结束时间未选择");
                } else {
                    // Confirming in the popup starts a face check under the tag "gerenshouquan";
                    // onMessageEvent matches that tag to send the insert.
                    final PersonInfoPopup personInfoPopup = new PersonInfoPopup(this, buttonComplete, "");
                    personInfoPopup.setOnButtonClickListener(new PersonInfoPopup.OnButtonClickListener() {

                        @Override
                        public void back() {
                            personInfoPopup.dismiss();
                        }

                        @Override
                        public void inputok() {
                            Utils.goToFace(ShouQuanTActivity.this, "gerenshouquan");
                            personInfoPopup.dismiss();
                        }
                    });
                }

                break;
            case R.id.textview_friendslist:
                startActivity(new Intent(this, FriendListActivity.class));
                break;

            case R.id.textview_phone:
                Utils.goToCon(this);
                break;
            case R.id.btCancle:
                // Cancels by the loaded record's id; success reaches onSuccess with a state other
                // than 1 or 3.
                mPresenter.cancle(mListBean.getEmpowerId());

                break;
            case R.id.btSure:
                // Only the matter, times and ID number are read again, since name and phone are
                // locked in this mode; "请输入授权事项" counts as an empty matter.
                auth = etShi.getText().toString();
                starttime = DateTimeUtils.getStringToDate(textviewStarttime.getText().toString(), dateFormatPattern) + "";
                endtime = DateTimeUtils.getStringToDate(textviewEndtime.getText().toString(), dateFormatPattern) + "";
                if (TextUtils.isEmpty(auth) || TextUtils.equals(auth, "请输入授权事项")) {
                    ToastUtil.show("授权事项未输入");
                } else if (TextUtils.isEmpty(edit_id.getText().toString())) {
                    ToastUtil.show("身份证号未填写");
                } else if (starttime.equals("0")) {
                    ToastUtil.show("开始时间未选择");
                } else if (endtime.equals("0")) {
                    ToastUtil.show("结束时间未选择");
                } else {
                    mPresenter.updateEmpower(auth, starttime, endtime, mListBean.getEmpowerId(), edit_id.getText().toString());
                }


                break;



            case R.id.rela_starttime:
                // Hides the keyboard before showing the bottom picker dialog.
                hideInput();
                if (pvTime != null) {
                    pvTime.show(textviewStarttime);
                }
                break;
            case R.id.rela_endtime:
                hideInput();
                if (pvTime != null) {
                    pvTime.show(textviewEndtime);
                }
                break;
            case R.id.tvAddress:
                // Shows the fetched address, or the "获取当前位置" prompt when the result is empty.
                String address = Utils.reqLocal(this);
                tvAddress.setText(TextUtils.isEmpty(address) ? "获取当前位置" : address);
                break;

        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (TextUtils.equals(String.valueOf(event.getContent()), "gerenshouquan")) {
            mPresenter.insertEmpower(auth, editname, phoneB, starttime, endtime, event.getMessage(), edit_id.getText().toString());
        } else if (TextUtils.equals(event.getProt(), "shouquanxinxi")) {
            editPhone.setText(event.getMessage());
            editName.setText(event.getContent());
            mPresenter.getIdNum(event.getContent(), event.getMessage());

        }

    }

    @Override
    public void getIdNum(String reuslt) {
        edit_id.setText(reuslt);
    }

    @Override
    public void getContrastcode(BaseRSAResult result) {
        ContrastcodeBean contrastcodeBean = GsonUtils.josnToModuleSm4(result.getData(), ContrastcodeBean.class);
        String checkId = contrastcodeBean.getCheckId();
        mPresenter.insertEmpower(auth, editname, phoneB, starttime, endtime, checkId, edit_id.getText().toString());

    }


    /**
     * peekDecorView can return null before the window has a decor view, in which case there is
     * nothing to hide.
     */
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }


    private String dateFormatPattern;

    private void initTime() {
        Calendar rangeTime = Calendar.getInstance();
        // The picker range runs from the moment of setup to the same moment one year later, so
        // past times can't be chosen.
        rangeTime.add(Calendar.YEAR, 1); // 年份增加1
        Calendar selectedDate = Calendar.getInstance();
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                TextView tv = (TextView) v;


                // The picked time is written into the row's text, and onClick later parses that
                // text with dateFormatPattern to get the timestamp.
                tv.setText(Utils.getTimesHH(date));
                tv.setTextColor(Color.parseColor("#222222"));//设置颜色


            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .isDialog(true)
                .setRangDate(selectedDate, rangeTime)
                .setSubmitColor(UIUtils.getColor(R.color.text_font_blue))
                .setCancelColor(UIUtils.getColor(R.color.text_font_666))
                .build();


        // In dialog mode the picker's container is stretched to full width and pinned to the
        // bottom, and the window slides in from there.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }
}
