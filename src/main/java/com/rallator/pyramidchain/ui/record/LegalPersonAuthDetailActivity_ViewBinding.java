/*
 * Copies the views of a layout into the matching fields of a LegalPersonAuthDetailActivity, and
 * later clears those fields. The one-argument constructor uses the activity's window decor view as
 * the search root and hands off to the two-argument constructor. That constructor looks up each
 * view by resource id through ButterKnife's Utils and stores it in the activity field of the same
 * name. unbind nulls every one of those fields along with the stored target. A second unbind call
 * therefore fails with IllegalStateException.
 */
package com.rallator.pyramidchain.ui.record;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallator.pyramidchain.R;

public class LegalPersonAuthDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled; set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private LegalPersonAuthDetailActivity target;

  public LegalPersonAuthDetailActivity_ViewBinding(LegalPersonAuthDetailActivity target) {
    // The decor view is the window's root, so the lookups below search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public LegalPersonAuthDetailActivity_ViewBinding(LegalPersonAuthDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", ImageView.class);
    target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", TextView.class);
    // view and view1 are looked up with findRequiredView and no class, so they are typed only as
    // View.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.imageCollectno = Utils.findRequiredViewAsType(source, R.id.image_collectno, "field 'imageCollectno'", ImageView.class);
    target.imageCollectyes = Utils.findRequiredViewAsType(source, R.id.image_collectyes, "field 'imageCollectyes'", ImageView.class);
    target.textviewCertifier = Utils.findRequiredViewAsType(source, R.id.textview_certifier, "field 'textviewCertifier'", TextView.class);
    target.textviewRecordnumber = Utils.findRequiredViewAsType(source, R.id.textview_recordnumber, "field 'textviewRecordnumber'", TextView.class);
    target.textviewMode = Utils.findRequiredViewAsType(source, R.id.textview_mode, "field 'textviewMode'", TextView.class);
    target.textviewAuthtype = Utils.findRequiredViewAsType(source, R.id.textview_authtype, "field 'textviewAuthtype'", TextView.class);
    target.textviewTime = Utils.findRequiredViewAsType(source, R.id.textview_time, "field 'textviewTime'", TextView.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.textviewName = Utils.findRequiredViewAsType(source, R.id.textview_name, "field 'textviewName'", TextView.class);
    target.textviewIdnumber = Utils.findRequiredViewAsType(source, R.id.textview_idnumber, "field 'textviewIdnumber'", TextView.class);
    target.textviewPhone = Utils.findRequiredViewAsType(source, R.id.textview_phone, "field 'textviewPhone'", TextView.class);
    target.textviewOrganization = Utils.findRequiredViewAsType(source, R.id.textview_organization, "field 'textviewOrganization'", TextView.class);
    target.textviewCreditcode = Utils.findRequiredViewAsType(source, R.id.textview_creditcode, "field 'textviewCreditcode'", TextView.class);
    target.textviewAgent = Utils.findRequiredViewAsType(source, R.id.textview_agent, "field 'textviewAgent'", TextView.class);
    target.textviewAgentidnumber = Utils.findRequiredViewAsType(source, R.id.textview_agentidnumber, "field 'textviewAgentidnumber'", TextView.class);
    target.textviewAgmentphone = Utils.findRequiredViewAsType(source, R.id.textview_agmentphone, "field 'textviewAgmentphone'", TextView.class);
    target.textviewAdminname = Utils.findRequiredViewAsType(source, R.id.textview_adminname, "field 'textviewAdminname'", TextView.class);
  }

  @Override
  public void unbind() {
    LegalPersonAuthDetailActivity target = this.target;
    // Fails on a second call because this.target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so the binding drops its own reference to the
    // activity as well.
    this.target = null;

    // Nulling each field stops the activity from keeping the bound views reachable after
    // unbinding.
    target.left = null;
    target.titleHead = null;
    target.view = null;
    target.imageCollectno = null;
    target.imageCollectyes = null;
    target.textviewCertifier = null;
    target.textviewRecordnumber = null;
    target.textviewMode = null;
    target.textviewAuthtype = null;
    target.textviewTime = null;
    target.view1 = null;
    target.textviewName = null;
    target.textviewIdnumber = null;
    target.textviewPhone = null;
    target.textviewOrganization = null;
    target.textviewCreditcode = null;
    target.textviewAgent = null;
    target.textviewAgentidnumber = null;
    target.textviewAgmentphone = null;
    target.textviewAdminname = null;
  }
}
