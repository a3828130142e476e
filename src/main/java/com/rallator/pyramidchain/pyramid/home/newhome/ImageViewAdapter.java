/*
 * Serves a fixed array of image views as pages, each page object being the view itself, so
 * isViewFromObject is an identity check.
 */
package com.rallator.pyramidchain.pyramid.home.newhome;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/** Pager over a fixed array of ready-made image views (the banner pages of {@link BannerPageUtil}). */
public class ImageViewAdapter extends PagerAdapter {

    private final ImageView[] imageViews;

    public ImageViewAdapter(Context context, ImageView[] imageViews) {
        // The array is held by reference, not copied.
        this.imageViews = imageViews;
    }

    @Override
    public int getCount() {
        // A null array gives zero pages.
        return imageViews == null ? 0 : imageViews.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView view = imageViews[position];
        // Detaches the view from any current parent first. A view may have only one parent, and
        // addView would otherwise throw IllegalStateException, for example when the same ImageView
        // is still attached elsewhere.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
