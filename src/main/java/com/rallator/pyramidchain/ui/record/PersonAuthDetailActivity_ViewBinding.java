/*
 * Links each view field of PersonAuthDetailActivity to the view with the matching id, and clears
 * those fields again on unbind. The one-argument constructor searches the activity window's decor
 * view, while the two-argument one searches any given root view. unbind drops the stored target
 * before clearing the fields, so a second call throws instead of running again.
 */
package com.rallator.pyramidchain.ui.record;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallator.pyramidchain.R;

public class PersonAuthDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are set; it becomes null once unbind runs, which is how a repeated
   * unbind is detected.
   */
  private PersonAuthDetailActivity target;

  public PersonAuthDetailActivity_ViewBinding(PersonAuthDetailActivity target) {
    // Uses the whole window's decor view as the search root, so the activity's content must
    // already hold these ids when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PersonAuthDetailActivity_ViewBinding(PersonAuthDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field, using the quoted description,
    // when the id is not found under source or the view is not of the requested class.
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", ImageView.class);
    target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", TextView.class);
    // view and view1 are declared as plain View, so they use the untyped lookup with no cast.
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
  }

  @Override
  public void unbind() {
    PersonAuthDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer holds the activity and a repeat call hits
    // the check above.
    this.target = null;

    // Nulling every field releases the activity's references to the views after unbind.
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
  }
}
