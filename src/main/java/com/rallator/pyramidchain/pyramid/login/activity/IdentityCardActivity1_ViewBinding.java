/*
 * Connects IdentityCardActivity1's annotated fields to their views and the submit view's clicks to
 * setOnClick, then undoes both in unbind. The one-argument constructor searches the window's decor
 * view. Each lookup fails with the quoted field name if a view is missing or has the wrong type.
 */
package com.rallator.pyramidchain.pyramid.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.pyramid.base.widget.tab.TranslucentActionBar;

public class IdentityCardActivity1_ViewBinding implements Unbinder {
  private IdentityCardActivity1 target;

  /**
   * Kept so that unbind can remove the click listener from the submit view.
   */
  private View view7f0900e6;

  public IdentityCardActivity1_ViewBinding(IdentityCardActivity1 target) {
    this(target, target.getWindow().getDecorView());
  }

  public IdentityCardActivity1_ViewBinding(final IdentityCardActivity1 target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.pes_add_actionbar, "field 'actionBar'", TranslucentActionBar.class);
    target.psName = Utils.findRequiredViewAsType(source, R.id.ps_name, "field 'psName'", EditText.class);
    target.psNum = Utils.findRequiredViewAsType(source, R.id.ps_card_num, "field 'psNum'", EditText.class);
    target.psGender = Utils.findRequiredViewAsType(source, R.id.ps_gender, "field 'psGender'", EditText.class);
    target.psNation = Utils.findRequiredViewAsType(source, R.id.ps_nation, "field 'psNation'", EditText.class);
    target.psBirthday = Utils.findRequiredViewAsType(source, R.id.ps_birthday, "field 'psBirthday'", EditText.class);
    target.psIss = Utils.findRequiredViewAsType(source, R.id.ps_iss, "field 'psIss'", EditText.class);
    target.psIndate = Utils.findRequiredViewAsType(source, R.id.ps_indate, "field 'psIndate'", EditText.class);
    target.psAddress = Utils.findRequiredViewAsType(source, R.id.ps_address, "field 'psAddress'", EditText.class);
    // One lookup serves both the cardCmt field and the click binding, so the error text names
    // both.
    view = Utils.findRequiredView(source, R.id.card_del_cmt, "field 'cardCmt' and method 'setOnClick'");
    target.cardCmt = Utils.castView(view, R.id.card_del_cmt, "field 'cardCmt'", TextView.class);
    view7f0900e6 = view;
    // Forwards each accepted click on the submit view to target.setOnClick with that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IdentityCardActivity1 target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so the activity no longer holds its views after unbinding.
    target.actionBar = null;
    target.psName = null;
    target.psNum = null;
    target.psGender = null;
    target.psNation = null;
    target.psBirthday = null;
    target.psIss = null;
    target.psIndate = null;
    target.psAddress = null;
    target.cardCmt = null;

    view7f0900e6.setOnClickListener(null);
    view7f0900e6 = null;
  }
}
