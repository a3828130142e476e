/*
 * Shows a time-limited QR code fetched from the server and, once an EventServiceAsk event arrives,
 * fetches a certificate mask and opens MineCertificateMaskActivity with it. start() packs the scan
 * type and VerifyBean. initView() reads them into token, aesKey, mCheckId and mCardType, starts a
 * 120-second countdown label and asks the presenter for the code. getCetCodeQr() stores the
 * returned key, draws the code and connects TimerService. The event handler sends that key back
 * through getCftVefMask, and getMask() decrypts the answer and navigates. TimerService is stopped
 * on leave hint, back or menu key, successful mask and destroy.
 */
package com.rallator.pyramidchain.pyramid.home.newhome.scan;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.PyramidChainApplication;
import com.rallator.pyramidchain.pyramid.base.BaseActivity;
import com.rallator.pyramidchain.pyramid.base.EventServiceAsk;
import com.rallator.pyramidchain.pyramid.base.entity.ResponseInfo;
import com.rallator.pyramidchain.pyramid.base.net.DataTransform;
import com.rallator.pyramidchain.pyramid.base.storage.UserDataDao;
import com.rallator.pyramidchain.utils.GsonUtil;
import com.rallator.pyramidchain.pyramid.base.utils.LogUtils;
import com.rallator.pyramidchain.pyramid.base.utils.TimerService;
import com.rallator.pyramidchain.pyramid.base.utils.ToastUtils;
import com.rallator.pyramidchain.pyramid.base.utils.UIUtils;
import com.rallator.pyramidchain.pyramid.base.widget.CommonTitleBar;
import com.rallator.pyramidchain.pyramid.home.newhome.person.VerifyBean;
import com.rallator.pyramidchain.pyramid.login.BitmapUtil;
import com.rallator.pyramidchain.pyramid.mine.MineCertificateMaskActivity;
import com.rallator.pyramidchain.pyramid.mine.MyCFTQrCodePresent;
import com.rallator.pyramidchain.pyramid.mine.MyCFTQrCodeView;
import com.rallator.pyramidchain.pyramid.mine.MyCftCodeInfo;
import com.rallator.pyramidchain.pyramid.mine.MyCftMaskInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Description :显示二维码界面
 */

public class QRCodeActivity extends BaseActivity implements MyCFTQrCodeView, View.OnClickListener {
    private static final String TAG = QRCodeActivity.class.getSimpleName();
    private MyCFTQrCodePresent present;
    private String mType;
    /**
     * Passed unchanged as enaKey to both presenter requests made here.
     */
    private String enaKey = "2";
    /**
     * Filled from the VerifyBean in initView; keeps its initial value when no bean was passed.
     */
    private String token = "";
    private String aesKey = "";
    private String mCheckId = "";
    private String mEmpowerId = "";
    private VerifyBean mVerifyBean;
    private ImageView mIvCode;
    private String userId = null;
    private String userName = null;
    private String webUri = null;
    private int userState = 0;
    private String[] pull_menu = new String[]{"出示二维码", "证件授权", "授权列表"};
    private String[] pull_menu_be_author = new String[]{"出示二维码"};
    private List<String> menuLit = new ArrayList<>();
    private Handler handler = new Handler();
    /**
     * Kept as a field so onDestroy can cancel it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Chosen from the scan type in initView; stays empty for any type other than the two handled
     * there.
     */
    private String mCardType = "";
    private String mCardId = "";
    /**
     * Key returned with the QR code and sent back in the mask request; it is empty until the first
     * successful QR response.
     */
    private String mCodeKey = "";
    /**
     * Lets getMask open the mask screen only once per activity instance, even if several mask
     * responses arrive.
     */
    private boolean markGet = true;

    /**
     * The extra keys written here must match the ones initView reads.
     */
    public static void start(Context context, String mType, VerifyBean mVerifyBean) {
        Intent intent = new Intent(context, QRCodeActivity.class);
        intent.putExtra("scan_type", mType);
        intent.putExtra("verifybean", mVerifyBean);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_qr_code;
    }

    @Override
    protected void initView() {
        // Registered before any request goes out so no event is missed; the check avoids
        // registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        CommonTitleBar ctb = findViewById(R.id.ctb_title_qr_code);
        ctb.setOnClickListener(R.string.left_button, this);
        mIvCode = findViewById(R.id.iv_qr_code);
        TextView time = findViewById(R.id.tv_qr_code);
        // The timer runs 120000 ms and ticks every 1000 ms, so the label counts down from about
        // 120 seconds. It only changes the text and does not request a new code when it ends.
        countDownTimer = new CountDownTimer(120000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                time.setText(millisUntilFinished / 1000 + "秒后失效");
                time.setTextColor(UIUtils.getResource().getColor(R.color.text_font));
                SpannableString spannableString = new SpannableString(time.getText().toString());
                ForegroundColorSpan yellowSpan = new ForegroundColorSpan(UIUtils.getResource().getColor(R.color.text_font_blue));
                // The span colours a fixed four characters: for 119 seconds that is the number
                // plus 秒, and for 59 seconds it is the number plus the next two characters.
                spannableString.setSpan(yellowSpan, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                time.setText(spannableString);
            }

            @Override
            public void onFinish() {
                time.setText("二维码已过期");
                time.setTextColor(UIUtils.getResource().getColor(R.color.text_font));

            }
        }.start();
        Intent intent = getIntent();
        if (intent != null) {
            mType = intent.getStringExtra("scan_type");
            mVerifyBean = (VerifyBean) intent.getSerializableExtra("verifybean");
            // Maps the caller's scan type to the card type code sent with the QR request.
            switch (mType) {
                case "person_certification_type_verify":
                    mCardType = "001";
                    break;
                case "legal_certification_type_verify":
                    mCardType = "010";
                    break;
            }
            if (mVerifyBean != null) {
                token = mVerifyBean.getToken().getToken();
                aesKey = mVerifyBean.getToken().getAesKey();
                mCheckId = mVerifyBean.getCheckId();
            }

        }
        // Created only after the token, key and card fields are set, because requestQRCode reads
        // them at once.
        present = new MyCFTQrCodePresent(this);
        requestQRCode();
    }


    private void reqNoneData() {
        hideWaitingDialog();
    }

    private void requestQRCode() {
        UserDataDao userDataDao = new UserDataDao(PyramidChainApplication.getContext());
        userDataDao.getSelectCommon();
        // Closed again in getCetCodeQr or getCetCodeQrFail.
        showWaitingDialog("");
        present.getMineCftQrCode(token, aesKey, enaKey, mCardType, mCardId, mCheckId, mEmpowerId);
    }

    private void showQRCode(FragmentActivity context, String qr_code) {
        // The timer service is connected only once a code is actually shown.
        TimerService.getConnect(this);
        mIvCode.setImageBitmap(BitmapUtil.base64ToBitmap(qr_code));
    }

    /**
     * Stops the service by two routes. It is reached from several paths, so it can run more than
     * once, for example on the back key and again in onDestroy.
     */
    private void timerServiceStop() {
        TimerService.stop(this);
        Intent dissIntent = new Intent(this, TimerService.class);
        stopService(dissIntent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The title bar registers its left button under this resource id, so the id is matched
            // here rather than a view id.
            case R.string.left_button:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Has no thread mode, so it runs on the posting thread. It relies on mCodeKey having been set
     * by an earlier QR response.
     */
    @Subscribe
    public void onEventMainThreadCom(EventServiceAsk event) {
        Log.i("hhhh", "ttttttttttttttttttttt  ");
        Log.i("yyyyyy", "eeeeeeeeeeeeeeeeeee  ");
        present.getCftVefMask(token, aesKey, enaKey, mCodeKey);
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        Log.i("yyyyy", "aaaaaaaaaaaaaaaaaaaaXXXXXXXXXXXXXx  ");
        // Leaving by the home button also stops the timer service.
        timerServiceStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.i("yyyyyy", "tttttttttttttt  " + event.toString());
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                timerServiceStop();
                break;
            case KeyEvent.KEYCODE_MENU:
                Log.i("yyyyy", "WWWWWWWWWWWWWWWWWWWWWW  ");
                timerServiceStop();
                break;
        }
        // Stopping the service does not consume the key; normal handling continues, so back still
        // closes the screen.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        hideWaitingDialog();
        Log.i("yyyyy", "BBBBBBBBBBBBBBBBB");
        // Cancelled first so onTick cannot update the label after the activity is torn down.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        timerServiceStop();
        super.onDestroy();
        Log.i("yyyyy", "kkkkkkkkkkkkkk");
        // Unregistered last, after the service is stopped.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getCetCodeQr(String obj) {
        hideWaitingDialog();
        MyCftCodeInfo code_info = GsonUtil.GsonToBean(obj, MyCftCodeInfo.class);
        if (code_info != null && code_info.getData() != null) {
            // The key is saved before the image is shown so a mask request triggered afterwards
            // carries it.
            mCodeKey = code_info.getData().getKey();
            showQRCode(this, code_info.getData().getQrCode());
        } else {
            ToastUtils.show("获取失败，请稍后重试");
        }
    }

    @Override
    public void getCetCodeQrFail(String err) {
        hideWaitingDialog();
        ToastUtils.show(err);
    }

    @Override
    public void getSubmitMask(String jsonStr) {

    }

    @Override
    public void getSubmitMaskFail(String err) {

    }

    @Override
    public void getMask(String obj) {
        Log.i("KKKKKKK", "yyyyyyyyyyyyyyyyyyyyyy  证件掩码原始 ——  ");
        ResponseInfo responseInfo = GsonUtil.GsonToBean(obj, ResponseInfo.class);
        // If the response or its data is missing, nothing happens: no toast and no navigation.
        if (responseInfo != null && responseInfo.getData() != null) {
            Log.i("KKKKKKK", "wwwwwwwwwwwwwwwwww  证件掩码 ——  ");
            // The payload is encrypted; it is decrypted before it is parsed as MyCftMaskInfo.
            String decry_json = DataTransform.getDptInfo(responseInfo.getData());
            Log.i("hhhh", "ggggggggggggggg  证件掩码解密 ——  ");
            MyCftMaskInfo mark_info = GsonUtil.GsonToBean(decry_json, MyCftMaskInfo.class);
            if (mark_info != null) {
                Log.i("KKKKKKK", "RRRRRRRRRRRRRRRb  证件掩码解密 ——  ");
                if (markGet) {
                    Log.i("KKKKKKK", "yyyyyyyyyyyyyyyyyyyyyy  证件掩码解密 ——  ");
                    // The flag is cleared before navigating so later responses are ignored.
                    markGet = false;
                    // The timer service is stopped before the mask screen opens.
                    timerServiceStop();
                    Intent intent = new Intent(this, MineCertificateMaskActivity.class);
                    // The card type, mask and session credentials are passed on to the next
                    // screen.
                    intent.putExtra("mask_type", mCardType);
                    intent.putExtra("cftMask", mark_info);
                    intent.putExtra("token", token);
                    intent.putExtra("aesKey", aesKey);
                    startActivity(intent);
                }

            } else {
                ToastUtils.showShort(this, "身份信息错误，请重新核验身份");
            }
        }
    }

    @Override
    public void getMaskFail(String err) {
        LogUtils.i(TAG, err);
        ToastUtils.show(err);
    }
}
