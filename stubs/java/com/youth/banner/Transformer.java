// Stand-in for Banner 1.4.x (com.youth.banner), which no registry serves: page transformer
// classes handed to Banner.setBannerAnimation. Default is the plain ViewPager slide.
package com.youth.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class Transformer {
    public static final Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
        }
    }
}
