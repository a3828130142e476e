/*
 * Reads the stored gesture string once during data setup and checks each completed drawing against
 * it. Each drawing's cells are turned into the same index string that GestureSettingActivity
 * stores. A match and the forget button both leave by starting another screen and finishing this
 * one.
 */
package com.rallator.pyramidchain.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.base.BaseActivity;
import com.rallator.pyramidchain.ui.LoginActivity;
import com.rallator.pyramidchain.ui.main.MainActivity;
import com.rallator.pyramidchain.utils.cache.ACache;
import com.rallator.pyramidchain.utils.constant.Constant;
import com.star.lockpattern.widget.LockPatternView;

import java.util.List;

/**
 * Unlocks with the gesture password set in GestureSettingActivity: the right pattern opens the
 * main screen, a wrong one shows in red. forgetGestureBtn goes to the password login instead.
 */
public class GestureLoginActivity extends BaseActivity {
    TextView messageTv;
    LockPatternView lockPatternView;
    Button forgetGestureBtn;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_gesture_login;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Read only once, so a gesture saved later is not seen until this screen is set up again.
        // Null or empty means no gesture is stored, and then every drawing is rejected.
        String saved = ACache.get(this).getAsString(Constant.GESTURE_PASSWORD);
        messageTv.setText("请绘制解锁图案");
        lockPatternView.setOnPatternListener(new LockPatternView.OnPatternListener() {
            @Override
            public void onPatternStart() {
                messageTv.setText("请绘制解锁图案");
            }

            @Override
            public void onPatternComplete(List<LockPatternView.Cell> pattern) {
                if (saved != null && !saved.isEmpty() && saved.equals(GestureSettingActivity.patternToString(pattern))) {
                    go(MainActivity.class);
                } else {
                    lockPatternView.setPattern(LockPatternView.DisplayMode.ERROR);
                    messageTv.setText("手势密码错误，请重新绘制");
                }
            }
        });
        forgetGestureBtn.setOnClickListener(v -> go(LoginActivity.class));
    }

    private void go(Class<?> screen) {
        startActivity(new Intent(this, screen));
        // Finishing removes this screen from the back stack, so pressing back on the next screen
        // does not return here.
        finish();
    }
}
