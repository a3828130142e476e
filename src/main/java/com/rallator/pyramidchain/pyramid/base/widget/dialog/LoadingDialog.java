/*
 * Adds nothing of its own: both constructors pass every argument to the view.LoadingDialog
 * constructors, so all behaviour and sizing come from that class.
 */
package com.rallator.pyramidchain.pyramid.base.widget.dialog;

import android.content.Context;
import android.view.View;

/** The older screens' name for {@link com.rallator.pyramidchain.view.LoadingDialog}. */
public class LoadingDialog extends com.rallator.pyramidchain.view.LoadingDialog {

    public LoadingDialog(Context context, View contentView, int themeResId) {
        super(context, contentView, themeResId);
    }

    public LoadingDialog(Context context, int width, int height, View contentView, int themeResId) {
        super(context, width, height, contentView, themeResId);
    }
}
