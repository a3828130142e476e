/*
 * Keeps a waiting dialog up while a scanned code is checked, and asks for the result again on
 * every EventServiceAsk event the bus delivers. initView loads the stored user's token and key,
 * reads the code id and type from the Intent, builds the presenter and starts the timer
 * connection, in that order. Each event then calls getVerifyResult with those values. The
 * presenter answers through getScanResultVef, which decrypts the data and opens the result screen
 * once, or through getScanResultVefFail, which ends the screen on a refusal. Home, back, menu, a
 * cancel choice and onDestroy all go through timerServiceStop, which hides the dialog and stops
 * the timer service.
 */
package com.rallator.pyramidchain.pyramid.home.newhome.scan;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;

import butterknife.BindView;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.pyramid.base.BaseActivity;
import com.rallator.pyramidchain.pyramid.base.EventServiceAsk;
import com.rallator.pyramidchain.pyramid.base.entity.ResponseInfo;
import com.rallator.pyramidchain.pyramid.base.net.DataTransform;
import com.rallator.pyramidchain.pyramid.base.storage.UserDataDao;
import com.rallator.pyramidchain.pyramid.base.storage.UserInfo;
import com.rallator.pyramidchain.utils.GsonUtil;
import com.rallator.pyramidchain.pyramid.base.utils.TimerService;
import com.rallator.pyramidchain.pyramid.base.utils.ToastUtils;
import com.rallator.pyramidchain.pyramid.base.widget.dialog.RemindDialog;
import com.rallator.pyramidchain.pyramid.base.widget.tab.TranslucentActionBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/*
 * 二维码扫码验证中
 * */
public class ScanWaiteActivity extends BaseActivity implements ScanCheckView {
    private static final String TAG = ScanWaiteActivity.class.getSimpleName();

    @BindView(R.id.mft_actionbar)
    TranslucentActionBar actionBar;

    /**
     * Sent unchanged as the encryption type argument of every verification request.
     */
    private String encryptType = "2";
    /**
     * Filled by storageInfo; if no user record is stored these keep their defaults and requests go
     * out with a null token.
     */
    private String token = null;
    private String aesKey = "";
    private UserInfo mUserInfo;
    private String userId = null;
    private String userName = null;
    /**
     * Replaced by the Intent extras in initView, which gives null rather than "" when an extra is
     * absent.
     */
    private String mCodeId = "";
    private String mType = "";


    private ScanCheckPresent present;


    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_scan_waite;
    }

    @Override
    protected void initView() {


        // EventBus throws on a second registration of the same subscriber, so this check keeps a
        // repeated initView from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        //设置标题栏
        initActionBar();

        //从数据库取信息
        storageInfo();
        if (getIntent() != null) {
            mCodeId = getIntent().getStringExtra("key");
            mType = getIntent().getStringExtra("type_verify");
        }

        // Created before the timer starts because onEventMainThreadCom uses present and the
        // credentials loaded above.
        present = new ScanCheckPresent(this);

        //connect服务的开启
        TimerService.getConnect(ScanWaiteActivity.this);

        showWaitingDialog("正在核验信息...");
        Log.i("hhhhh", "EEEEEEEEEEEEEEEEEEEEEEEE");


        if (mLoadingWait != null) {
            mLoadingWait.setOnKeyListener(new DialogInterface.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Returning false leaves the key unconsumed, so the dialog's own back handling
                    // still runs after the prompt is shown.
                    if (keyCode == KeyEvent.KEYCODE_BACK
                            && event.getAction() == KeyEvent.ACTION_DOWN) {
                        Log.i("KKKKKKKK", "CZZZZZZZZZZZZZZZZZZZZZZZZ");
                        remindCancel();

                    }

                    return false;
                }
            });
        }


    }

    //用户主动退出验证
    private void remindCancel() {
        // Only the left button ends verification, stopping the timer and closing the screen; the
        // right one just closes the prompt, and polling goes on.
        RemindDialog.Builder bulider = new RemindDialog.Builder(this);
        bulider.setTitle("系统正在校验证件信息...");
        bulider.setTips("取消将退出本次验证");
        bulider.setLeftText("取消验证");
        bulider.setRightText("再等等");
        final RemindDialog dialogConfig = bulider.create();
        dialogConfig.setCanceledOnTouchOutside(false);
        bulider.setOnRightBtnClickListener(new RemindDialog.Builder.RightBtnListener() {
            @Override
            public void onRightBtnClick() {
                dialogConfig.dismiss();

            }
        });
        bulider.setOnLeftBtnClickListener(new RemindDialog.Builder.LeftBtnListener() {

            @Override
            public void onLeftBtnClick() {
                dialogConfig.dismiss();
                timerServiceStop();
                finish();
            }
        });
        dialogConfig.show();
    }


    private void initActionBar() {
        if (actionBar != null) {
            actionBar.setStatusBar(true);
            actionBar.setTitle("核验信息");
            actionBar.setStatusLeftIcon(true);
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
     * Reads the single stored user record from UserDataDao; a null record leaves all credential
     * fields untouched.
     */
    private void storageInfo() {

        UserDataDao dbManager = new UserDataDao(this);
        mUserInfo = dbManager.getSelectCommon();
        if (mUserInfo != null) {
            userId = mUserInfo.getUserId();
            token = mUserInfo.getToken();
            aesKey = mUserInfo.getAseKey();
            userName = mUserInfo.getUserName();
            Log.i("hhh", "bbbbbbbbbbbbb  " + userId);

        }
    }

    /**
     * No thread mode is given, so EventBus runs this on whichever thread posts the event, whatever
     * the method name suggests.
     */
    @Subscribe
    public void onEventMainThreadCom(EventServiceAsk msg) {
        Log.i("hhhh", "uuuuuuuuuuuuuuuu  ");
        present.getVerifyResult(token, aesKey, encryptType, mCodeId);

    }

    /**
     * Can run more than once for one screen, for example on a success result and again in
     * onDestroy after finish.
     */
    private void timerServiceStop() {

        hideWaitingDialog();
        TimerService.stop(this);
        Intent intent = new Intent(ScanWaiteActivity.this, TimerService.class);
        stopService(intent);
    }

    /**
     * Pressing home stops polling; onResume brings it back only when mLoadingWait is null.
     */
    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        Log.i("yyyyy", "aaaaaaaaaaaaaaaaaaaaXXXXXXXXXXXXXx  ");
        timerServiceStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.i("yyyyyy", "tttttttttttttt  " + event.toString());
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:  //菜单键

                Log.i("yyyyy", "WWWWWWWWWWWWWWWWWWWWWW  ");
                timerServiceStop();
                break;
            case KeyEvent.KEYCODE_BACK:  //返回键
                timerServiceStop();
                break;
            default:
                break;
        }
        // The key still reaches super, so back keeps its normal finishing behaviour after the
        // timer is stopped.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {

        super.onResume();
        // The dialog, its back listener and the timer connection are rebuilt only when no dialog
        // object exists; otherwise resuming changes nothing.
        if (mLoadingWait == null) {
            showWaitingDialog("正在核验信息...");

            mLoadingWait.setOnKeyListener(new DialogInterface.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK
                            && event.getAction() == KeyEvent.ACTION_DOWN) {
                        remindCancel();

                        Log.i("KKKKKKKK", "CZZZZZZZZZZZZZZZZZZZZZZZZ");
                    }

                    return false;
                }
            });
            //connect服务的开启
            TimerService.getConnect(this);
        }

        Log.i("hhhhh", "AAAAAAAAAAAAAAAAAAAAAAAAAAA");
        Log.i("FFFFFFFFF", "XXXXXXXXXXXXXXXXXXXXXXXXXX");
    }

    @Override
    protected void onDestroy() {
        //先让dialog消失
        timerServiceStop();

        super.onDestroy();

        // Unregistering keeps the bus from holding this finished activity and from delivering
        // further events to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getScanResultVef(String data) {
        // Stopping first means no further requests are made, whatever the response holds; a null
        // response or null data then leaves the screen idle.
        timerServiceStop();
        Log.i("hhhh", "uuuuuuuuuuuuu  获取验证结果解密 data——  " + data);
        ResponseInfo responseInfo = GsonUtil.GsonToBean(data, ResponseInfo.class);

        if (responseInfo != null && responseInfo.getData() != null) {
            String decry_json = DataTransform.getDptInfo(responseInfo.getData());
            Log.i("hhhh", "uuuuuuuuuuuuu  获取验证结果解密 ——  ");
            // Only the first decrypted result can open a screen. For example, with mType
            // "authorization_type" the flag still flips to false and nothing is started, so the
            // activity stays open with its dialog hidden.
            if (resultGet) {
                Log.i("hhhh", "uuuuuuuuuuuuu  ddddddddddddd ——  ");
                resultGet = false;
                if (!"authorization_type".equals(mType)) {
                    Intent scanIntent = new Intent(this, ScanCodeVefResultActivity.class);
                    Log.i("hhhh", "uuuuuuuuuuuuu  ddddddddddddd ——  ");
                    scanIntent.putExtra("scanRetInfo", decry_json);
                    startActivity(scanIntent);
                    finish();
                }
            }
        }
    }

    /**
     * Starts true and is never set back, so a second success callback is ignored.
     */
    private boolean resultGet = true;

    @Override
    public void getScanResultVefFail(String msg) {

        // Only a message containing "已拒绝" ends the screen; any other failure message, or null, is
        // ignored and polling continues.
        if (msg != null && msg.contains("已拒绝")) {
            timerServiceStop();
            ToastUtils.show(msg);
            finish();
        }
    }

}
