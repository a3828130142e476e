/*
 * Binds the preview activity's one image field by id and clears it on unbind. The one-argument
 * constructor searches from the window decor view. unbind nulls the stored target first, so a
 * second call throws.
 */
package com.rallator.pyramidchain.newui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallator.pyramidchain.R;

public class FaPiaoYuLanActivity_ViewBinding implements Unbinder {

    public FaPiaoYuLanActivity_ViewBinding(FaPiaoYuLanActivity target, View source) {
        this.target = target;
        target.iv = (ImageView) Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    }

    private FaPiaoYuLanActivity target;

    @Override
    public void unbind() {
        FaPiaoYuLanActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv = null;
    }

    public FaPiaoYuLanActivity_ViewBinding(FaPiaoYuLanActivity target) {
        this(target, target.getWindow().getDecorView());
    }
}
