/*
 * Ticker that cycles notice titles in a TextSwitcher. setTipList keeps the non-empty titles, shows
 * the first one without animation, and starts a self-reposting runnable. Every three seconds the
 * runnable advances to the next title with a slide-up animation. The chain runs only while there
 * are at least two titles, is cleared before each restart so no two chains run at once, and stops
 * on detach.
 */
package com.rallator.pyramidchain.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.rallator.pyramidchain.mvp.bean.NoticeBaen;

import java.util.ArrayList;
import java.util.List;

/**
 * One-line notice ticker: shows the notice titles one after another, each sliding up out of view
 * every few seconds while the view is attached.
 */
public class LooperTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    private static final long INTERVAL_MS = 3000;
    private final List<String> tips = new ArrayList<>();
    /**
     * Index into tips of the title now shown. It is reset to 0 on each setTipList.
     */
    private int index;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // With zero or one title the runnable neither changes the text nor reposts itself, so
            // the chain ends there.
            if (tips.size() > 1) {
                // Wraps around the list. With 3 titles, index 2 becomes 0.
                index = (index + 1) % tips.size();
                // setText plays the in and out animations, unlike setCurrentText.
                setText(tips.get(index));
                postDelayed(this, INTERVAL_MS);
            }
        }
    };

    public LooperTextView(Context context) {
        this(context, null);
    }

    public LooperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The factory must be set before any text is shown, because the switcher builds its two
        // TextViews through makeView.
        setFactory(this);
        // Offsets are fractions of the view's own height. The new title rises from one height
        // below into place, while the old one moves from place to one height above, each over
        // 500ms.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    @Override
    public View makeView() {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setSingleLine(true);
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setTextColor(Color.parseColor("#333333"));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    /** Starts the ticker over with the titles of these notices. */
    public void setTipList(List<NoticeBaen.DataBean.ListBean> list) {
        // Cancels any pending tick first, so a repeated setTipList does not leave two chains
        // running.
        removeCallbacks(next);
        tips.clear();
        if (list != null) {
            for (NoticeBaen.DataBean.ListBean bean : list) {
                // Null entries and empty titles are skipped, so tips holds only text that can be
                // shown.
                if (bean != null && !TextUtils.isEmpty(bean.getTitle())) tips.add(bean.getTitle());
            }
        }
        index = 0;
        // Shows the first title without animation, or blank when no title survived the filter.
        setCurrentText(tips.isEmpty() ? "" : tips.get(0));
        if (tips.size() > 1) postDelayed(next, INTERVAL_MS);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reattaching restarts the chain with a full interval. The remove keeps it to one pending
        // tick.
        removeCallbacks(next);
        if (tips.size() > 1) postDelayed(next, INTERVAL_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops ticking while detached. onAttachedToWindow resumes it.
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
