/*
 * Binds the action bar and the WebView of NewsDetailActivity from a source view into the
 * activity's fields, and sets both fields back to null on unbind. The one-argument constructor
 * uses the window's decor view as that source. unbind works only once: a second call throws.
 */
package com.rallator.pyramidchain.pyramid.home.newhome;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallator.pyramidchain.pyramid.base.widget.tab.TranslucentActionBar;
import com.rallator.pyramidchain.R;

public class NewsDetailActivity_ViewBinding implements Unbinder {
  private NewsDetailActivity target;

  public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsDetailActivity_ViewBinding(NewsDetailActivity target, View source) {
    this.target = target;

    // Butterknife's findRequiredViewAsType throws when the id is missing or the view has another
    // type, and the quoted field name appears in its message.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.cpy_add_actionbar, "field 'actionBar'", TranslucentActionBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.news_web, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    NewsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.webView = null;
  }
}
