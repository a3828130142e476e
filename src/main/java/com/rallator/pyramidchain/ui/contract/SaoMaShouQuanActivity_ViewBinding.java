/*
 * Connects SaoMaShouQuanActivity to its views. It looks up three views by id and assigns them to
 * the activity's fields. It also attaches debounced click listeners to btOk and btCancle, and both
 * listeners forward to target.onClick. The two button views are kept so that unbind can remove
 * their listeners and clear every reference it set. unbind may be called only once.
 */
package com.rallator.pyramidchain.ui.contract;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallator.pyramidchain.R;

public class SaoMaShouQuanActivity_ViewBinding implements Unbinder {
  private SaoMaShouQuanActivity target;

  private View btOkView;

  private View btCancleView;

  @UiThread
  public SaoMaShouQuanActivity_ViewBinding(SaoMaShouQuanActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaoMaShouQuanActivity_ViewBinding(final SaoMaShouQuanActivity target, View source) {
    this.target = target;

    // The required lookups throw if the id is missing or the view has the wrong type. The quoted
    // text only names the field or method in that error message.
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", ImageView.class);
    target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", TextView.class);
    target.tvPing = Utils.findRequiredViewAsType(source, R.id.tvPing, "field 'tvPing'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btOk, "method 'onClick'");
    btOkView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the previous click has
    // been handled, so a double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btCancle, "method 'onClick'");
    btCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SaoMaShouQuanActivity target = this.target;
    // target is cleared before the views, so a second call to unbind fails here instead of
    // touching the null button references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left = null;
    target.titleHead = null;
    target.tvPing = null;

    // Removing the listeners stops the button views from keeping references to the activity after
    // unbinding.
    btOkView.setOnClickListener(null);
    btOkView = null;
    btCancleView.setOnClickListener(null);
    btCancleView = null;
  }
}
