/*
 * Subclass that only forwards its constructor arguments to the view-package loading dialog, giving
 * it a name in this package.
 */
package com.rallator.pyramidchain.widget.dialog;

import android.content.Context;
import android.view.View;

/** Another name for {@link com.rallator.pyramidchain.view.LoadingDialog}. */
public class LoadingDialog extends com.rallator.pyramidchain.view.LoadingDialog {

    public LoadingDialog(Context context, View contentView, int themeResId) {
        super(context, contentView, themeResId);
    }
}
