/*
 * Shows the identity-card fields passed in as a PersonalCardBean, lets the user edit them, and
 * submits them together with a captured portrait. initView fills the edit texts from the intent
 * extra; the portrait path list arrives later through onActivityResult with request 111 and result
 * 2. Submission starts either from that result or from the submit button, and in both cases only
 * after inputJudge passes and the list is non-empty. setSubmitInfo calls the presenter after a
 * one-second delay, and the presenter answers through setData or setDataFail, which close the
 * waiting dialog; on success the screen also opens the registration success screen and finishes
 * with RESULT_OK.
 */
package com.rallator.pyramidchain.pyramid.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.pyramid.base.BaseActivity;
import com.rallator.pyramidchain.pyramid.base.entity.ResponseInfo;
import com.rallator.pyramidchain.pyramid.base.utils.CommUtils;
import com.rallator.pyramidchain.utils.FileUtils;
import com.rallator.pyramidchain.utils.GsonUtil;
import com.rallator.pyramidchain.pyramid.base.utils.LogUtils;
import com.rallator.pyramidchain.pyramid.base.utils.ToastUtils;
import com.rallator.pyramidchain.pyramid.base.widget.tab.TranslucentActionBar;
import com.rallator.pyramidchain.pyramid.home.newhome.device.RegisterSuccessActivity;
import com.rallator.pyramidchain.pyramid.login.bean.PersonalCardBean;
import com.rallator.pyramidchain.pyramid.login.present.IdentifyUploadPresent1;
import com.rallator.pyramidchain.pyramid.login.view.IdentifyUploadInfoView1;
import com.rallator.pyramidchain.utils.OnClickUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *  身份证识别出的用户认证信息确认界面
 */

public class IdentityCardActivity1  extends BaseActivity implements IdentifyUploadInfoView1 {
    private static final String TAG = IdentityCardActivity1.class.getSimpleName();
    @BindView(R.id.pes_add_actionbar)
    TranslucentActionBar actionBar;
    @BindView(R.id.ps_name)
    EditText psName;
    @BindView(R.id.ps_card_num)
    EditText psNum;
    @BindView(R.id.ps_gender)
    EditText psGender;
    @BindView(R.id.ps_nation)
    EditText psNation;
    @BindView(R.id.ps_birthday)
    EditText psBirthday;
    @BindView(R.id.ps_iss)
    EditText psIss;
    @BindView(R.id.ps_indate)
    EditText psIndate;
    @BindView(R.id.ps_address)
    EditText psAddress;
    @BindView(R.id.card_del_cmt)
    TextView cardCmt;


    /**
     * 用户信息字段
     */
    private String p_name;
    private String p_id_number;
    private String p_gender;
    private String p_nation;
    private String p_birth;
    private String p_address = null;
    private String p_issue;
    private String p_indate;


    /**
     * Replaced in initCardData by the intent extra; its meid, phone and the two card image URLs
     * feed the submission.
     */
    private PersonalCardBean personalBean = new PersonalCardBean();
    /**
     * These three values are passed unchanged to the presenter, and nothing in this class
     * reassigns them.
     */
    private String encryptType = "2";
    private String aesKey = "";
    private String token = "";
    private IdentifyUploadPresent1 present;

    private String userId = null;         //用户ID
    private String userPhone = null;
    /**
     * Set from the card bean; it is sent with the submission and, after a successful response,
     * written to a file when the device IMEI is empty.
     */
    private String meid = "";
    private String deviceModel = null;
    private String system = "Android";


    /**
     * Used only to delay the submission; it is built with the no-argument constructor while the
     * activity is constructed, so posted tasks run on the main thread's looper.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * Portrait paths delivered by onActivityResult; the submission sends only the first entry, in
     * three slots.
     */
    private List<String> list = new ArrayList<>();    //照片集合


    /**
     * Starts this screen with the card data under the key card_info; the caller receives this
     * screen's result under request code 1098.
     */
    public static void  startForResult(Activity context, PersonalCardBean personalCardBean){
        Intent intent = new Intent(context, IdentityCardActivity1.class);
        intent.putExtra("card_info",personalCardBean);   //传递对象信息
        context.startActivityForResult(intent,1098);
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_identity_card;
    }

    @Override
    protected void initView() {
        initActionBar();

        initCardData();


    }

    /**
     * Pulls meid and phone from the bean, reads the device info, creates the presenter, then fills
     * each edit text from the bean; the fields stay editable, and inputJudge re-reads them on
     * submit.
     */
    private void initCardData() {
            personalBean = (PersonalCardBean) getIntent().getSerializableExtra("card_info");

            meid = personalBean.getMeid();

            userPhone = this.personalBean.getPhone();
            LogUtils.i(TAG,meid);
            deviceModel = CommUtils.getSystemModel(this);   //手机型号
            system = CommUtils.getDeviceModel(this);

            present = new IdentifyUploadPresent1(this);
            if(personalBean != null) {
                psName.setText(personalBean.getName());   //用户名称
                psNum.setText(personalBean.getIdNumber());
                psGender.setText(personalBean.getGender());   //性别
                psNation.setText(personalBean.getEthnic());   //民族
                psBirthday.setText(personalBean.getBirthday());   //生日
                psIss.setText(personalBean.getIssueAuthority());   //签发机关
                psIndate.setText(personalBean.getInDate());   //有效期
                psAddress.setText(personalBean.getAddress());
            }

    }


    private void initActionBar() {
        if (actionBar != null) {
            actionBar.setStatusBar(true);
            actionBar.setTitle("身份信息");
            actionBar.setStatusLeftIcon(true);
            // The left icon finishes the screen without setting a result, so the caller gets
            // RESULT_CANCELED.
            actionBar.setOnClickLeftIcon(this);
            actionBar.setOnLeftIconListener(new TranslucentActionBar.OnLeftIconListener() {
                @Override
                public void OnClickLeftImg() {
                    finish();
                }
            });
        }
    }



    /**
     * 点击监听事件处理
     */

    @OnClick({R.id.card_del_cmt})
    public void setOnClick(View v) {
        switch (v.getId()) {
            case R.id.card_del_cmt:                           //提交
                // Submission needs all three: isFastClick returns true, all eight fields are
                // non-empty, and a portrait list has arrived.
                if(OnClickUtils.isFastClick()){               //防止重复点击多次的监听
                    boolean judge = inputJudge();          //先判断输入框是否为空，必须非空的字段
                    if(!judge){
                        return;
                    }
                    //判断list中是否有图片信息
                    Log.i("hhhh","rrrrrrrrrrrrrrrrrrrrrr   " + list.size());
                    // The list stays empty until onActivityResult delivers portraits, so a tap
                    // before then does nothing and shows no message.
                    if(list.size() > 0){
                        setSubmitInfo();       //list中图片集合有数据就提交用户身份信息和认证;
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * 判断输入框的值是否为空
     */

    private boolean inputJudge() {
        // All eight fields are captured before any check, so the p_ values are refreshed even when
        // validation fails.
        p_name = psName.getText().toString();    //姓名
        p_id_number = psNum.getText().toString();     //身份证号
        p_gender = psGender.getText().toString();       //性别
        p_nation = psNation.getText().toString();   //民族
        p_birth = psBirthday.getText().toString();   //生日
        p_issue = psIss.getText().toString();         //签发机关
        p_indate = psIndate.getText().toString();     //有效期
        p_address = psAddress.getText().toString();  //地址

        // Checks run in form order and stop at the first empty field; for example, with the name
        // filled and the ID blank, the ID prompt is shown and false is returned. Text made only of
        // spaces is non-empty and passes.
        if(TextUtils.isEmpty(p_name)){
            ToastUtils.show("请输入姓名");
            return false;
        }
        if(TextUtils.isEmpty(p_id_number)){
            ToastUtils.show("请输入身份证号");
            return false;
        }
        if(TextUtils.isEmpty(p_gender)){
            ToastUtils.show("请输入性别");
            return false;
        }
        if(TextUtils.isEmpty(p_nation)){
            ToastUtils.show("请输入民族");
            return false;
        }
        if(TextUtils.isEmpty(p_birth)){
            ToastUtils.show("请输入出生日期");
            return false;
        }
        if(TextUtils.isEmpty(p_issue)){
            ToastUtils.show("请输入签发机关");
            return false;
        }
        if(TextUtils.isEmpty(p_indate)){
            ToastUtils.show("请输入有效期");
            return false;
        }
        if(TextUtils.isEmpty(p_address)){
            ToastUtils.show("请输入地址");
            return false;
        }


        return true;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request 111 with result code 2 carries portraits; every other result, including a
        // cancelled one, shows the recollect prompt.
        if(requestCode == 111 && resultCode == 2) {
            //取到List<String>集合
           Bundle bd = data.getBundleExtra("protrait_bundle");
           if(bd != null) {
               // Replaces the whole list with the delivered paths, dropping any earlier ones.
               list = (List<String>) bd.getSerializable("protrait_info");

               Log.i("hhhh","aaaaaaaaaaaaaaaaaaaaaaaaaa   " + list.size());
               for (int i = 0; i < list.size(); i++){
                   Log.i("hhhhh","kkkkkkkk   " + list.get(i));
               }

               // Unlike the button path, this path submits automatically as soon as validation
               // passes.
               if(list.size() > 0){    //list中有数据就提交用户身份信息获取认证；没有数据，提示重新采集图像信息
                   boolean judge = inputJudge();          //先判断输入框是否为空，必须非空的字段
                   if(judge){
                       setSubmitInfo();     //list中图片集合有数据就提交用户身份信息和认证;
                   }
               }else{
                   Log.i("hhhh","ccccccccccccccccc   " + list.size());
                   ToastUtils.show("头像采集不全，请重新采集头像信息");
               }
           }else{
               Log.i("hhhh","bbbbbbbbbbbbbbbbbbbbb   " + list.size());
               ToastUtils.show("头像采集不全，请重新采集头像信息");
           }
        }else{
            Log.i("hhhh","dddddddddddddddddddddddd   " + list.size());
            ToastUtils.show("头像采集不全，请重新采集头像信息");
        }
    }



    /**
     * 提交用户身份信息获取认证
     */
    private void setSubmitInfo() {
        LogUtils.i(TAG,meid);
        // The dialog appears at once and the presenter call runs one second later; each call to
        // this method queues its own delayed request.
        showWaitingDialog("信息正在提交......");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Sends the back and front card URLs from the bean, the eight p_ values as
                // inputJudge last read them, and the first portrait path three times; both callers
                // check that the list is non-empty first.
                present.getAuthorInfo(token,aesKey,encryptType,personalBean.getReverseUrl(), personalBean.getFontUrl(), p_name, p_gender, p_nation,
                        p_birth, p_address, p_id_number, p_issue, p_indate,
                        list.get(0),list.get(0),list.get(0),
                        meid, deviceModel, userPhone, system, Build.BRAND);

            }
        }, 1000);
    }



    @Override
    public void setData(String data) {
        // The dialog is closed first so that it goes away whatever the response contains.
        hideWaitingDialog();
        ResponseInfo responseInfo = GsonUtil.GsonToBean(data, ResponseInfo.class);

        // If parsing yields null, nothing further happens and the screen stays open.
        if (responseInfo != null) {

            ToastUtils.show(responseInfo.getMsg());

            // When no IMEI is available, meid is saved to a dot-named text file; a failed write
            // only skips the log line.
            String imei = CommUtils.getIMEI(getApplicationContext());
            if (TextUtils.isEmpty(imei)) {
                boolean writeTxtFile = FileUtils.writeTxtFile(meid, ".ZJL_IMEI.txt");
                if (writeTxtFile){
                    LogUtils.i(TAG,"写入Meid成功");
                }
            }

            //跳转到注册成功界面
            RegisterSuccessActivity.start(this);

            // Returns RESULT_OK with an empty intent to the startForResult caller, after the
            // success screen has been launched.
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();

        }

    }

    @Override
    public void setDataFail(String message) {
        // Shows the failure message and keeps the screen open, so the user can submit again.
        hideWaitingDialog();
        ToastUtils.show(message);
    }


}
