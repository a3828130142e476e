/*
 * Scroller whose default interpolator is a quintic ease-out curve, and which can force every
 * scroll to zero duration so startScroll jumps straight to the end position while noDuration is
 * set.
 */
package com.rallator.pyramidchain.widget.banner;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * Des:加载轮播图自定义动画
 */
public class WScroller extends Scroller {
    /**
     * Computes (t-1)^5 + 1, so t=0 gives 0, t=0.5 gives 0.96875 and t=1 gives 1, which means most
     * of the distance is covered early in the scroll.
     */
    private static final Interpolator sInterpolator = new Interpolator() {
        @Override
        public float getInterpolation(float t) {
            t -= 1.0f;
            return t * t * t * t * t + 1;
        }

    };
    public boolean noDuration;//控制动画是否有时间变化

    public void setNoDuration(boolean noDuration) {
        this.noDuration = noDuration;
    }

    public WScroller(Context context) {
        this(context, sInterpolator);
    }

    public WScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {

        if (noDuration) {
            super.startScroll(startX, startY, dx, dy, 0);//没有时间变化
        } else {
            super.startScroll(startX, startY, dx, dy, duration);
        }
    }
}
