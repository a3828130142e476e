/*
 * Fills the view fields of LegalPersonAuthDetailNewActivity by looking up each layout id under a
 * root view and assigning it to the matching field. unbind nulls those same fields. This layout
 * has no click bindings, so nothing else is attached or detached. Any field added to the activity
 * with @BindView needs a matching lookup in the constructor and a matching null assignment in
 * unbind.
 */
package com.rallator.pyramidchain.ui.record;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallator.pyramidchain.R;

public class LegalPersonAuthDetailNewActivity_ViewBinding implements Unbinder {
  /**
   * target is non-null from construction until unbind. unbind also uses it as the marker that
   * bindings are still active.
   */
  private LegalPersonAuthDetailNewActivity target;

  public LegalPersonAuthDetailNewActivity_ViewBinding(LegalPersonAuthDetailNewActivity target) {
    // The default root is the window's decor view, so ids anywhere in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public LegalPersonAuthDetailNewActivity_ViewBinding(LegalPersonAuthDetailNewActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the root or the view has another
    // class. The quoted text names the field in that error.
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", ImageView.class);
    target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", TextView.class);
    // view and view1 are declared as plain View, so they are looked up without a cast.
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
    target.tvMatter = Utils.findRequiredViewAsType(source, R.id.tvMatter, "field 'tvMatter'", TextView.class);
    target.llFA = Utils.findRequiredViewAsType(source, R.id.llFA, "field 'llFA'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and then cleared. A repeated call therefore throws instead
    // of quietly doing nothing.
    LegalPersonAuthDetailNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to the views, so they can be collected
    // once the layout is gone.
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
    target.tvMatter = null;
    target.llFA = null;
  }
}
