/*
 * Rounded, auto-turning image banner built on a ViewPager with a page-count badge in the
 * bottom-end corner. build() loads the pages and installs a new adapter. The turn runnable
 * advances one page, wrapping at the end, and re-arms itself through schedule(), which keeps at
 * most one turn pending. Turning runs only with two or more pages while the view is attached,
 * stops on a finger down, and restarts with a full delay on up or cancel.
 */
package com.rallator.pyramidchain.widget.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Auto-turning image banner with rounded corners. Configure with delayTime (seconds),
 * cornerRadius (dp) and setShowNumIndicator, then {@link #build(List)} the pages. Each page shows
 * its image (address, or the drawable when the address is empty) and, if present, its title on
 * the page's colour. Turning pauses while a finger is down and while the view is detached.
 */
public class BannerView extends FrameLayout {

    private final ViewPager pager;
    private final TextView numIndicator;
    private final List<BannerEntity> entities = new ArrayList<>();
    /**
     * Seconds between turns. delayTime clamps it to at least 1.
     */
    private int delaySeconds = 3;
    /**
     * Radius in pixels, already converted from dp by cornerRadius(). It is read by the outline
     * provider.
     */
    private float cornerRadius;
    private boolean showNumIndicator = true;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (entities.size() > 1) {
                // Wraps to the first page after the last. With 3 pages, page 2 goes to 0.
                int next = (pager.getCurrentItem() + 1) % entities.size();
                // Smooth scrolling is turned off for the wrap to page 0, so the pager jumps back
                // instead of scrolling across every page.
                pager.setCurrentItem(next, next != 0);
            }
            // Re-arms the next turn. It runs even with one page, but schedule() then posts
            // nothing.
            schedule();
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pager = new ViewPager(context);
        // Sets the pager's private mScroller field by reflection. If the field is missing or
        // inaccessible, the exception is swallowed.
        try {
            // slower, eased page turns
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            scroller.set(pager, new WScroller(context));
        } catch (Exception ignored) {
            // keep the pager's own scroller
        }
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        numIndicator = new TextView(context);
        numIndicator.setTextColor(Color.WHITE);
        numIndicator.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        int pad = dp(6);
        // The vertical padding is a third of the horizontal. At density 2.0 that is 12px by 4px.
        numIndicator.setPadding(pad, pad / 3, pad, pad / 3);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#66000000"));
        bg.setCornerRadius(dp(10));
        numIndicator.setBackground(bg);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
        lp.setMargins(0, 0, dp(10), dp(10));
        addView(numIndicator, lp);
        // Keeps the "current/total" badge in step with every page change, whether swiped or
        // auto-turned.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }
        });
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Reads cornerRadius each time the outline is built, which is why cornerRadius()
                // calls invalidateOutline.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
            }
        });
        // Clips the pager and badge to the rounded outline, so images are cut at the corners.
        setClipToOutline(true);
    }

    private int dp(float value) {
        // Adding 0.5 before truncating rounds to the nearest pixel. 6dp at density 2.75 gives 16.5
        // + 0.5, which is 17px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public BannerView delayTime(int seconds) {
        // Zero or negative values become 1 second. The new delay takes effect at the next
        // schedule() call, not on the turn already pending.
        this.delaySeconds = Math.max(1, seconds);
        return this;
    }

    public BannerView cornerRadius(int dp) {
        this.cornerRadius = dp(dp);
        invalidateOutline();
        return this;
    }

    public BannerView setShowNumIndicator(boolean show) {
        // Read only in updateIndicator, so set it before build() or the change appears only after
        // the next page selection.
        this.showNumIndicator = show;
        return this;
    }

    public void build(List<BannerEntity> list) {
        entities.clear();
        if (list != null) entities.addAll(list);
        // A new adapter replaces the old one on each build, so there is no need for
        // notifyDataSetChanged.
        pager.setAdapter(new Adapter());
        updateIndicator();
        schedule();
    }

    private void updateIndicator() {
        // The badge is hidden when it is switched off or when there are fewer than two pages.
        numIndicator.setVisibility(showNumIndicator && entities.size() > 1 ? VISIBLE : GONE);
        // Gives text like "2/5", using the pager's current index plus 1.
        numIndicator.setText((pager.getCurrentItem() + 1) + "/" + entities.size());
    }

    private void schedule() {
        removeCallbacks(turn);
        // Posts only with two or more pages and only while attached. The delay is in milliseconds,
        // so 3 seconds becomes 3000ms.
        if (entities.size() > 1 && isAttachedToWindow()) postDelayed(turn, delaySeconds * 1000L);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // Stops auto-turning while a finger is down, so a drag is not cut off by an automatic
            // turn.
            removeCallbacks(turn);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            schedule();
        }
        // The event still reaches the pager, so swiping works as normal.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes turning on reattach, provided there are two or more pages.
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the pending turn while detached.
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    private class Adapter extends PagerAdapter {
        @Override
        public int getCount() {
            return entities.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page view is its own key object, as returned from instantiateItem.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            BannerEntity entity = entities.get(position);
            Context context = container.getContext();
            FrameLayout page = new FrameLayout(context);
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The image address takes precedence over the drawable. With an empty address and
            // imageRes 0, the page shows no image.
            if (!TextUtils.isEmpty(entity.getImageUrl())) {
                Glide.with(image).load(entity.getImageUrl()).into(image);
            } else if (entity.getImageRes() != 0) {
                image.setImageResource(entity.getImageRes());
            }
            page.addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (!TextUtils.isEmpty(entity.getTitle())) {
                TextView title = new TextView(context);
                title.setText(entity.getTitle());
                title.setTextColor(Color.WHITE);
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                title.setSingleLine(true);
                title.setEllipsize(TextUtils.TruncateAt.END);
                title.setPadding(dp(12), dp(6), dp(12), dp(6));
                // A bgColor of 0 leaves the title without a background.
                if (entity.getBgColor() != 0) title.setBackgroundColor(entity.getBgColor());
                page.addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Called when the pager drops a page that is outside its kept range, so only nearby
            // pages stay in the container.
            container.removeView((View) object);
        }
    }
}
