/*
 * Settings screen for the login password, gesture unlock, face and fingerprint options. initData
 * reads the saved login-password and gesture flags from SPUtils to pick which of each open/close
 * icon pair to show. It then requests a code for the saved phone, and getLogincode stores the
 * reply's data in datacode. In onClick, the login-password and gesture toggles save their flags.
 * The face and fingerprint toggles only swap icon visibility. Turning the login password on while
 * datacode is "0" opens SetPasswordActivity instead.
 */
package com.rallator.pyramidchain.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.base.BaseMvpActivity;
import com.rallator.pyramidchain.mvp.bean.RegisterPhoneCodeResponse;
import com.rallator.pyramidchain.mvp.contract.LoginPassContract;
import com.rallator.pyramidchain.mvp.presenter.LoginPassPresenter;
import com.rallator.pyramidchain.ui.register.SetPasswordActivity;
import com.rallator.pyramidchain.utils.OnClickUtils;
import com.rallator.pyramidchain.utils.SPUtils;
import com.rallator.pyramidchain.utils.ToastUtil;
import com.rallator.pyramidchain.utils.cache.ACache;

public class LoginPassActivity extends BaseMvpActivity<LoginPassPresenter> implements LoginPassContract.LoginPassView {
    @BindView(R.id.left)
    ImageView left;
    @BindView(R.id.title_head)
    TextView titleHead;
    @BindView(R.id.rela_loginpass)
    RelativeLayout relaLoginpass;
    @BindView(R.id.image_liceopen)
    ImageView imageLiceopen;
    @BindView(R.id.image_liceclose)
    ImageView imageLiceclose;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.rela_changepass)
    RelativeLayout relaChangepass;
    @BindView(R.id.rela_gesturepass)
    RelativeLayout relaGesturepass;
    @BindView(R.id.linear_gone)
    LinearLayout linearGone;
    @BindView(R.id.image_faceclose)
    ImageView imageFaceclose;
    @BindView(R.id.image_faceopen)
    ImageView imageFaceopen;
    @BindView(R.id.image_fingerprintclose)
    ImageView imageFingerprintclose;
    @BindView(R.id.image_fingerprintopen)
    ImageView imageFingerprintopen;
    @BindView(R.id.image_gestureclose)
    ImageView imageGestureclose;
    @BindView(R.id.image_gestureopen)
    ImageView imageGestureopen;
    /**
     * Holds the cache that the gesture toggle reads its saved "GesturePassword" from.
     */
    private ACache aCache;
    /**
     * Stays "" until getLogincode runs; in that window "".equals("0") is false, so enabling the
     * login password turns it on directly.
     */
    String datacode = "";

    @Override
    protected LoginPassPresenter createPresenter() {
        return new LoginPassPresenter(this);
    }

    @Override
    public void back(View view) {
        finish();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_loginpass;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleHead.setText("登录密码");
        aCache = ACache.get(this);
        // The login-password flag also decides whether the linearGone section is visible.
        if (SPUtils.getSettingloginpass()) {
            linearGone.setVisibility(View.VISIBLE);
            imageLiceclose.setVisibility(View.GONE);
            imageLiceopen.setVisibility(View.VISIBLE);
        } else {
            linearGone.setVisibility(View.GONE);
            imageLiceclose.setVisibility(View.VISIBLE);
            imageLiceopen.setVisibility(View.GONE);
        }
        boolean settingGesturepass = SPUtils.getSettingGesturepass();
        if (settingGesturepass) {
            imageGestureclose.setVisibility(View.GONE);
            imageGestureopen.setVisibility(View.VISIBLE);
        } else {
            imageGestureclose.setVisibility(View.VISIBLE);
            imageGestureopen.setVisibility(View.GONE);
        }
        // The reply arrives in getLogincode, or in getRegiterFailure if it fails.
        mPresenter.getLoginPasscode(SPUtils.getPhone());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.image_liceopen, R.id.image_liceclose, R.id.image_faceclose, R.id.image_faceopen,
            R.id.image_fingerprintclose, R.id.image_fingerprintopen, R.id.image_gestureopen, R.id.image_gestureclose,
            R.id.rela_changepass, R.id.rela_gesturepass})
    public void onClick(View view) {
        switch (view.getId()) {
            // Face and fingerprint taps only swap icons; nothing is saved and initData never
            // restores them.
            case R.id.image_faceclose:
                imageFaceclose.setVisibility(View.GONE);
                imageFaceopen.setVisibility(View.VISIBLE);
                break;
            case R.id.image_faceopen:
                imageFaceclose.setVisibility(View.VISIBLE);
                imageFaceopen.setVisibility(View.GONE);
                break;
            case R.id.image_fingerprintclose:
                imageFingerprintclose.setVisibility(View.GONE);
                imageFingerprintopen.setVisibility(View.VISIBLE);
                break;
            case R.id.image_fingerprintopen:
                imageFingerprintclose.setVisibility(View.VISIBLE);
                imageFingerprintopen.setVisibility(View.GONE);
                break;
            case R.id.image_gestureclose: {
                // With no saved gesture (null or empty), this opens GestureSettingActivity and
                // shows the "on" icon without saving the flag. With one saved, it saves the flag
                // as true.
                String gesturePassword = aCache.getAsString("GesturePassword");
                if (gesturePassword == null || "".equals(gesturePassword)) {
                    Intent intent = new Intent(this, GestureSettingActivity.class);
                    startActivity(intent);
                    imageGestureclose.setVisibility(View.GONE);
                    imageGestureopen.setVisibility(View.VISIBLE);
                } else {
                    imageGestureclose.setVisibility(View.GONE);
                    imageGestureopen.setVisibility(View.VISIBLE);
                    SPUtils.setSettingGesturepass(true);
                }
            }
            // Placed after the block so it ends this case instead of falling through into
            // image_gestureopen.
            break;
            case R.id.image_gestureopen:
                imageGestureclose.setVisibility(View.VISIBLE);
                imageGestureopen.setVisibility(View.GONE);
                SPUtils.setSettingGesturepass(false);
                break;
            case R.id.image_liceclose:
                // When the code is "0", this starts SetPasswordActivity with state "1" and leaves
                // the icons and flag unchanged. Otherwise it saves the flag and shows the section.
                if (datacode.equals("0")) {
                    Intent intent = new Intent(this, SetPasswordActivity.class);
                    intent.putExtra("state", "1");
                    startActivity(intent);
                } else {
                    SPUtils.setSettingloginpass(true);
                    imageLiceclose.setVisibility(View.GONE);
                    imageLiceopen.setVisibility(View.VISIBLE);
                    linearGone.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.image_liceopen:
                // Turning the login password off also hides the linearGone section.
                SPUtils.setSettingloginpass(false);
                imageLiceclose.setVisibility(View.VISIBLE);
                imageLiceopen.setVisibility(View.GONE);
                linearGone.setVisibility(View.GONE);
                break;
            case R.id.rela_changepass: {
                // The screen opens only when OnClickUtils.isFastClick() returns true; otherwise
                // the click is dropped with an early return.
                if (!OnClickUtils.isFastClick()) {
                    return;
                }
                Intent intentchangepass = new Intent(this, ChangePassActivity.class);
                startActivity(intentchangepass);
            }
            break;
            case R.id.rela_gesturepass: {
                // Same gate as the change-password row before opening the gesture settings screen.
                if (!OnClickUtils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(this, GestureSettingActivity.class);
                startActivity(intent);
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void getLogincode(RegisterPhoneCodeResponse loginResponse) {
        // Read later by the image_liceclose case to choose between setting a password and enabling
        // the login password.
        datacode = loginResponse.getData();
    }

    @Override
    public void getRegiterFailure(String msg, int code) {
        ToastUtil.show(msg);
    }


}
