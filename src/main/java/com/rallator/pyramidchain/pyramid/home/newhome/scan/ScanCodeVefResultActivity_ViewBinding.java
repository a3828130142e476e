/*
 * ButterKnife binding for ScanCodeVefResultActivity. It finds the action bar, no-data view and
 * WebView in the root view, which defaults to the window's decor view, and fails if any is
 * missing. unbind sets those activity fields to null and throws if called a second time.
 */
package com.rallator.pyramidchain.pyramid.home.newhome.scan;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.pyramid.base.widget.tab.NoneDataView;
import com.rallator.pyramidchain.pyramid.base.widget.tab.TranslucentActionBar;

public class ScanCodeVefResultActivity_ViewBinding implements Unbinder {
  private ScanCodeVefResultActivity target;

  public ScanCodeVefResultActivity_ViewBinding(ScanCodeVefResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanCodeVefResultActivity_ViewBinding(ScanCodeVefResultActivity target, View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.mft_actionbar, "field 'actionBar'", TranslucentActionBar.class);
    target.ndv = Utils.findRequiredViewAsType(source, R.id.none_data_view, "field 'ndv'", NoneDataView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.cft_scan_web, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    ScanCodeVefResultActivity target = this.target;
    // target is cleared on the first unbind, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.ndv = null;
    target.webView = null;
  }
}
