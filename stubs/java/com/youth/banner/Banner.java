// Stand-in for Banner 1.4.x (com.youth.banner), which no registry serves: a ViewPager of images
// drawn by the caller's ImageLoader, a row of dots (BannerConfig style/gravity), auto play every
// delay while attached (paused while touched) and a click listener. start() builds the pages.
package com.youth.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private final List<Object> images = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    private boolean autoPlay = true;
    private int delayTime = 2000;
    private int bannerStyle = BannerConfig.CIRCLE_INDICATOR;
    private int indicatorGravity = BannerConfig.CENTER;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            int count = images.size();
            if (count > 1) viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
            schedule();
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        lp.bottomMargin = dp(10);
        addView(indicator, lp);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateDots(position);
            }
        });
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        images.clear();
        if (imageUrls != null) images.addAll(imageUrls);
        return this;
    }

    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            viewPager.setPageTransformer(true, transformer.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            viewPager.setPageTransformer(false, null);
        }
        return this;
    }

    public Banner isAutoPlay(boolean isAutoPlay) {
        autoPlay = isAutoPlay;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setIndicatorGravity(int type) {
        indicatorGravity = type;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    public Banner start() {
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The page count is just the image count, so a swipe stops at either end and auto
                // play scrolls back from the last page to the first, unlike Banner, which adds a
                // page at each end to loop.
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                // Each page is a plain ImageView here, unlike Banner, which first lets the loader
                // create the view.
                ImageView iv = new ImageView(getContext());
                if (imageLoader != null) imageLoader.displayImage(getContext(), images.get(position), iv);
                iv.setOnClickListener(v -> {
                    if (listener != null) listener.OnBannerClick(position);
                });
                container.addView(iv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        buildDots();
        schedule();
        return this;
    }

    private void buildDots() {
        indicator.removeAllViews();
        int g = indicatorGravity == BannerConfig.LEFT ? Gravity.START
                : indicatorGravity == BannerConfig.RIGHT ? Gravity.END : Gravity.CENTER_HORIZONTAL;
        indicator.setGravity(g);
        indicator.setPadding(dp(10), 0, dp(10), 0);
        // Only the circle style shows a row, of plain dots; any other style hides it here, unlike
        // Banner, whose number and title styles show a page counter or titles.
        boolean show = bannerStyle == BannerConfig.CIRCLE_INDICATOR && images.size() > 1;
        indicator.setVisibility(show ? VISIBLE : GONE);
        for (int i = 0; i < images.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(8), dp(8));
            lp.leftMargin = lp.rightMargin = dp(4);
            indicator.addView(dot, lp);
        }
        updateDots(viewPager.getCurrentItem());
    }

    private void updateDots(int selected) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(i == selected ? 0xFFFFFFFF : 0x88FFFFFF);
            indicator.getChildAt(i).setBackground(d);
        }
    }

    private void schedule() {
        removeCallbacks(next);
        if (autoPlay && images.size() > 1 && isAttachedToWindow()) postDelayed(next, delayTime);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(next);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            schedule();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    private int dp(int v) {
        return Math.round(v * getResources().getDisplayMetrics().density);
    }
}
