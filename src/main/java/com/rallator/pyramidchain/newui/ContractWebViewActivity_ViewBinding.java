/*
 * Binds seven view fields of ContractWebViewActivity to views found by id, and clears them again
 * on unbind. The one-argument constructor uses the activity window's decor view as the search root
 * and delegates to the two-argument one, which looks up each view and casts it to the field's
 * type. unbind works once per binding: it nulls the stored target first and throws if called
 * again.
 */
package com.rallator.pyramidchain.newui;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallator.pyramidchain.R;

public class ContractWebViewActivity_ViewBinding implements Unbinder {

    /**
     * Held until unbind. A null value afterwards marks the binding as cleared.
     */
    private ContractWebViewActivity target;

    public ContractWebViewActivity_ViewBinding(ContractWebViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ContractWebViewActivity_ViewBinding(ContractWebViewActivity target, View source) {
        this.target = target;

        // Each lookup is required, so a missing id or a view of another type fails here in the
        // constructor instead of later.
        target.left = (ImageView) Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", ImageView.class);
        target.right = (ImageView) Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
        target.titleHead = (TextView) Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", TextView.class);
        target.mWebView = (WebView) Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
        target.button = (Button) Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
        target.tvUrl = (TextView) Utils.findRequiredViewAsType(source, R.id.tvUrl, "field 'tvUrl'", TextView.class);
        target.progressBar = (ProgressBar) Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        ContractWebViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.left = null;
        target.right = null;
        target.titleHead = null;
        target.mWebView = null;
        target.button = null;
        target.tvUrl = null;
        target.progressBar = null;
    }
}
