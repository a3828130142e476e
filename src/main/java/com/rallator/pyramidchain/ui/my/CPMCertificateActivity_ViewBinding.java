/*
 * Connects CPMCertificateActivity's annotated fields to its layout views and routes clicks on the
 * frame, the acquire layout and the submit button to the activity's single onClick. The
 * constructor finds each view by id, stores it in the activity and keeps the three clickable
 * views. unbind clears every field, detaches those listeners, and can run only once.
 */
package com.rallator.pyramidchain.ui.my;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.pyramid.base.widget.CropView;
import com.rallator.pyramidchain.pyramid.base.widget.tab.TranslucentActionBar;

public class CPMCertificateActivity_ViewBinding implements Unbinder {
  private CPMCertificateActivity target;

  /**
   * These three clickable views are kept so unbind can remove their listeners.
   */
  private View cpyBgView;
  private View cpyObtainLayView;
  private View cpyCmtView;

  public CPMCertificateActivity_ViewBinding(CPMCertificateActivity target) {
    // With no root given, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CPMCertificateActivity_ViewBinding(final CPMCertificateActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or has the wrong type, and the message names
    // the quoted field.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.cpy_add_actionbar, "field 'actionBar'", TranslucentActionBar.class);
    // The view is looked up once and used both for the cpyBg field and for its click listener.
    view = Utils.findRequiredView(source, R.id.cpy_add_rel, "field 'cpyBg' and method 'onClick'");
    target.cpyBg = Utils.castView(view, R.id.cpy_add_rel, "field 'cpyBg'", FrameLayout.class);
    cpyBgView = view;
    // ButterKnife's debouncing listener forwards the click, so all three ids meet in the
    // activity's onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cpy_img_acquire, "field 'cpyObtainLay' and method 'onClick'");
    target.cpyObtainLay = Utils.castView(view, R.id.cpy_img_acquire, "field 'cpyObtainLay'", LinearLayout.class);
    cpyObtainLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // hintImg and cpyImg only fill fields; they get no listener, so unbind has nothing to detach
    // for them.
    target.hintImg = Utils.findRequiredViewAsType(source, R.id.cpy_vf_hint, "field 'hintImg'", ImageView.class);
    target.cpyImg = Utils.findRequiredViewAsType(source, R.id.cpy_img, "field 'cpyImg'", CropView.class);
    view = Utils.findRequiredView(source, R.id.card_img_cmt, "field 'cpyCmt' and method 'onClick'");
    target.cpyCmt = Utils.castView(view, R.id.card_img_cmt, "field 'cpyCmt'", Button.class);
    cpyCmtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", ImageView.class);
    target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", TextView.class);
  }

  @Override
  public void unbind() {
    CPMCertificateActivity target = this.target;
    // A second unbind fails here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.cpyBg = null;
    target.cpyObtainLay = null;
    target.hintImg = null;
    target.cpyImg = null;
    target.cpyCmt = null;
    target.left = null;
    target.titleHead = null;

    // Detaching the listeners releases the anonymous classes that hold the activity.
    cpyBgView.setOnClickListener(null);
    cpyBgView = null;
    cpyObtainLayView.setOnClickListener(null);
    cpyObtainLayView = null;
    cpyCmtView.setOnClickListener(null);
    cpyCmtView = null;
  }
}
