/*
 * Connects ContractWebViewActivityShow's annotated view fields to the views with matching ids, and
 * sets them back to null on unbind.
 */
package com.rallator.pyramidchain.newui;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallator.pyramidchain.R;

public class ContractWebViewActivityShow_ViewBinding implements Unbinder {
  private ContractWebViewActivityShow target;

  public ContractWebViewActivityShow_ViewBinding(ContractWebViewActivityShow target) {
    // The one-argument form searches the window's decor view, so it only works after the content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public ContractWebViewActivityShow_ViewBinding(ContractWebViewActivityShow target, View source) {
    this.target = target;

    // Each lookup is required: the ButterKnife helper fails if the id is missing or the view has
    // another type, and the string names the field in that error.
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", ImageView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
    target.tvUrl = Utils.findRequiredViewAsType(source, R.id.tvUrl, "field 'tvUrl'", TextView.class);
  }

  @Override
  public void unbind() {
    ContractWebViewActivityShow target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left = null;
    target.right = null;
    target.titleHead = null;
    target.mWebView = null;
    target.button = null;
    target.tvUrl = null;
  }
}
