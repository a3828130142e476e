package com.rallator.pyramidchain.ui.my;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.base.BaseActivity;
import com.rallator.pyramidchain.utils.SPUtils;
import com.rallator.pyramidchain.utils.ToastUtil;
import com.rallator.pyramidchain.utils.cache.ACache;
import com.rallator.pyramidchain.utils.constant.Constant;
import com.star.lockpattern.widget.LockPatternIndicator;
import com.star.lockpattern.widget.LockPatternView;

import java.util.List;

/**
 * Sets the gesture password: the pattern is drawn twice and, when both match, kept in ACache under
 * Constant.GESTURE_PASSWORD (where LoginPassActivity looks for it) and the gesture switch is
 * turned on. resetBtn starts over.
 */
public class GestureSettingActivity extends BaseActivity {
    /** Fewest points a pattern must join. */
    private static final int MIN_CELLS = 4;

    ImageView left;
    TextView titleHead;
    LockPatternIndicator lockPatterIndicator;
    TextView messageTv;
    LockPatternView lockPatternView;
    Button resetBtn;

    /** The first drawing, waiting for its confirmation; null before it. */
    private String firstPattern;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_gesture_setting;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleHead.setText("手势密码");
        left.setOnClickListener(v -> finish());
        lockPatternView.setOnPatternListener(new LockPatternView.OnPatternListener() {
            @Override
            public void onPatternStart() {
                messageTv.setText(firstPattern == null ? "绘制解锁图案" : "再次绘制解锁图案");
            }

            @Override
            public void onPatternComplete(List<LockPatternView.Cell> pattern) {
                onDrawn(pattern);
            }
        });
        resetLockPattern();
    }

    private void onDrawn(List<LockPatternView.Cell> pattern) {
        if (pattern.size() < MIN_CELLS) {
            lockPatternView.setPattern(LockPatternView.DisplayMode.ERROR);
            messageTv.setText("至少连接" + MIN_CELLS + "个点，请重新绘制");
            return;
        }
        String drawn = patternToString(pattern);
        if (firstPattern == null) {
            firstPattern = drawn;
            lockPatterIndicator.setIndicator(pattern);
            lockPatternView.clearPattern();
            messageTv.setText("再次绘制解锁图案");
            resetBtn.setVisibility(View.VISIBLE);
        } else if (firstPattern.equals(drawn)) {
            ACache.get(this).put(Constant.GESTURE_PASSWORD, drawn);
            SPUtils.setSettingGesturepass(true);
            ToastUtil.show("手势密码设置成功");
            finish();
        } else {
            lockPatternView.setPattern(LockPatternView.DisplayMode.ERROR);
            messageTv.setText("与上次绘制不一致，请重新绘制");
        }
    }

    /**
     * Forgets the first drawing so the pattern is drawn twice again.
     */
    public void resetLockPattern() {
        firstPattern = null;
        lockPatterIndicator.setIndicator(null);
        lockPatternView.clearPattern();
        messageTv.setText("绘制解锁图案");
        resetBtn.setVisibility(View.GONE);
    }

    /**
     * The cells' indices (row * 3 + column) in drawing order, e.g. "0148".
     */
    static String patternToString(List<LockPatternView.Cell> pattern) {
        StringBuilder sb = new StringBuilder();
        for (LockPatternView.Cell cell : pattern) {
            sb.append(cell.getIndex());
        }
        return sb.toString();
    }
}
