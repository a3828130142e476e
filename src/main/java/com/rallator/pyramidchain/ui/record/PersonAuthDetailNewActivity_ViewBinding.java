/*
 * Connects the views of a PersonAuthDetailNewActivity screen to that activity's fields, and later
 * detaches them. The constructor looks up each view by its resource id under a root view and
 * stores it in the matching field. unbind then clears each of those same fields and drops the held
 * activity. The calls must come in that order, and unbind may run only once: a second call finds
 * no target and throws.
 */
package com.rallator.pyramidchain.ui.record;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallator.pyramidchain.R;

public class PersonAuthDetailNewActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It stays non-null from construction until unbind, which
   * uses null to mark that the bindings are already cleared.
   */
  private PersonAuthDetailNewActivity target;

  public PersonAuthDetailNewActivity_ViewBinding(PersonAuthDetailNewActivity target) {
    // Uses the window's decor view as the search root, so the activity's views must already be in
    // its window when this runs, or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public PersonAuthDetailNewActivity_ViewBinding(PersonAuthDetailNewActivity target, View source) {
    this.target = target;

    // Each lookup throws if no view with this id exists under source, or if the view found is not
    // of the given class. The quoted field name appears in that error message.
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", ImageView.class);
    target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", TextView.class);
    // view and view1 are taken as plain View with no class check, so any widget under these ids
    // satisfies the binding.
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
    target.tvShi = Utils.findRequiredViewAsType(source, R.id.tvShi, "field 'tvShi'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local and nulls the field before clearing the views. A repeated call
    // then hits the null check and throws IllegalStateException instead of clearing twice.
    PersonAuthDetailNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference here means the activity no longer holds its old view tree once
    // bindings are released.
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
    target.tvShi = null;
  }
}
