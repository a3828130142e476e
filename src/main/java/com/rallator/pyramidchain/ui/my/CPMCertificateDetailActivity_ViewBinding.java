/*
 * Wires CPMCertificateDetailActivity to its layout. The constructor looks up each required view by
 * id, casts it, and stores it in the activity's package-private fields. The complete button and
 * tvOpen both get a DebouncingOnClickListener that forwards to the activity's single onClick.
 * unbind reverses this by clearing the fields and detaching both listeners. A second unbind throws
 * IllegalStateException.
 */
package com.rallator.pyramidchain.ui.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallator.pyramidchain.R;

public class CPMCertificateDetailActivity_ViewBinding implements Unbinder {
  /**
   * A non-null value means the bindings are live. unbind sets it to null so that a repeated call
   * can be detected.
   */
  private CPMCertificateDetailActivity target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View buttonCompleteView;
  private View tvOpenView;

  public CPMCertificateDetailActivity_ViewBinding(CPMCertificateDetailActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public CPMCertificateDetailActivity_ViewBinding(final CPMCertificateDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type. The
    // quoted string names the field in the error message.
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", ImageView.class);
    target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", TextView.class);
    target.textviewName = Utils.findRequiredViewAsType(source, R.id.textview_name, "field 'textviewName'", EditText.class);
    target.textviewSex = Utils.findRequiredViewAsType(source, R.id.textview_sex, "field 'textviewSex'", EditText.class);
    target.textviewIdcard = Utils.findRequiredViewAsType(source, R.id.textview_idcard, "field 'textviewIdcard'", EditText.class);
    target.textviewNation = Utils.findRequiredViewAsType(source, R.id.textview_nation, "field 'textviewNation'", EditText.class);
    target.textviewDate = Utils.findRequiredViewAsType(source, R.id.textview_date, "field 'textviewDate'", EditText.class);
    target.textviewAdress = Utils.findRequiredViewAsType(source, R.id.textview_adress, "field 'textviewAdress'", EditText.class);
    target.textviewSigning = Utils.findRequiredViewAsType(source, R.id.textview_signing, "field 'textviewSigning'", EditText.class);
    target.textviewEffectivedate = Utils.findRequiredViewAsType(source, R.id.textview_effectivedate, "field 'textviewEffectivedate'", EditText.class);
    target.textviewNature = Utils.findRequiredViewAsType(source, R.id.textview_nature, "field 'textviewNature'", TextView.class);
    // The lookup and the cast are separate steps because the same view is also kept for attaching
    // a click listener.
    view = Utils.findRequiredView(source, R.id.button_complete, "field 'buttonComplete' and method 'onClick'");
    target.buttonComplete = Utils.castView(view, R.id.button_complete, "field 'buttonComplete'", Button.class);
    buttonCompleteView = view;
    // ButterKnife's debouncing listener drops rapid repeated clicks before they reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same onClick, which tells the two views apart by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOpen, "field 'tvOpen' and method 'onClick'");
    target.tvOpen = Utils.castView(view, R.id.tvOpen, "field 'tvOpen'", TextView.class);
    tvOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CPMCertificateDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a later call hits the guard above.
    this.target = null;

    target.left = null;
    target.titleHead = null;
    target.textviewName = null;
    target.textviewSex = null;
    target.textviewIdcard = null;
    target.textviewNation = null;
    target.textviewDate = null;
    target.textviewAdress = null;
    target.textviewSigning = null;
    target.textviewEffectivedate = null;
    target.textviewNature = null;
    target.buttonComplete = null;
    target.tvOpen = null;

    // Detaching the listeners releases the anonymous classes, which hold a reference to the
    // activity.
    buttonCompleteView.setOnClickListener(null);
    buttonCompleteView = null;
    tvOpenView.setOnClickListener(null);
    tvOpenView = null;
  }
}
