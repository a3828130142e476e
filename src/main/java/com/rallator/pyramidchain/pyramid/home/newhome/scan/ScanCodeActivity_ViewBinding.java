/*
 * ButterKnife binding for ScanCodeActivity. The constructor finds each bound view in the given
 * root, which defaults to the window's decor view, and assigns it to the matching activity field.
 * It also wires the back button to setONClick. unbind clears the fields and the click listener,
 * and may run only once.
 */
package com.rallator.pyramidchain.pyramid.home.newhome.scan;

import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.pyramid.home.newhome.scan.view.CaptureView;

public class ScanCodeActivity_ViewBinding implements Unbinder {
  private ScanCodeActivity target;

  /**
   * Keeps the back button view so unbind can remove its listener.
   */
  private View view7f0902f9;

  public ScanCodeActivity_ViewBinding(ScanCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanCodeActivity_ViewBinding(final ScanCodeActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredView(source, R.id.scan_titlebar, "field 'titleBar'");
    // findRequiredView fails with an exception when the layout lacks the id, so a renamed id
    // surfaces at bind time.
    view = Utils.findRequiredView(source, R.id.lay_actionbar_left, "field 'backRel' and method 'setONClick'");
    target.backRel = Utils.castView(view, R.id.lay_actionbar_left, "field 'backRel'", RelativeLayout.class);
    view7f0902f9 = view;
    // The debouncing listener drops rapid repeated clicks before calling setONClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setONClick(p0);
      }
    });
    target.actionTitle = Utils.findRequiredViewAsType(source, R.id.scan_actionbar_title, "field 'actionTitle'", TextView.class);
    target.sufView = Utils.findRequiredViewAsType(source, R.id.scan_qrd_view, "field 'sufView'", SurfaceView.class);
    target.captureView = Utils.findRequiredViewAsType(source, R.id.scan_qrd_cap, "field 'captureView'", CaptureView.class);
  }

  @Override
  public void unbind() {
    ScanCodeActivity target = this.target;
    // A second unbind throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.backRel = null;
    target.actionTitle = null;
    target.sufView = null;
    target.captureView = null;

    view7f0902f9.setOnClickListener(null);
    view7f0902f9 = null;
  }
}
