/*
 * Copies the views of the login-detail layout into LoginRecordDetailActivity's bound fields and
 * clears them again on unbind. The one-argument constructor takes the window decor view as the
 * search root and hands off to the two-argument constructor. That constructor resolves each id
 * with ButterKnife's Utils, throwing if a view is missing or has the wrong type. unbind can run
 * only once, because it nulls the stored target before clearing the fields.
 */
package com.rallator.pyramidchain.ui.record;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallator.pyramidchain.R;

public class LoginRecordDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards.
   */
  private LoginRecordDetailActivity target;

  public LoginRecordDetailActivity_ViewBinding(LoginRecordDetailActivity target) {
    // Searching from the decor view covers the activity's entire window.
    this(target, target.getWindow().getDecorView());
  }

  public LoginRecordDetailActivity_ViewBinding(LoginRecordDetailActivity target, View source) {
    this.target = target;

    // The quoted field name appears in the exception if the id is not found or the view is not a
    // TextView.
    target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", TextView.class);
    target.imageCollectno = Utils.findRequiredViewAsType(source, R.id.image_collectno, "field 'imageCollectno'", ImageView.class);
    target.imageCollectyes = Utils.findRequiredViewAsType(source, R.id.image_collectyes, "field 'imageCollectyes'", ImageView.class);
    target.textviewCertifier = Utils.findRequiredViewAsType(source, R.id.textview_certifier, "field 'textviewCertifier'", TextView.class);
    target.textviewRecordnumber = Utils.findRequiredViewAsType(source, R.id.textview_recordnumber, "field 'textviewRecordnumber'", TextView.class);
    target.textviewMode = Utils.findRequiredViewAsType(source, R.id.textview_mode, "field 'textviewMode'", TextView.class);
    target.textviewAuthtype = Utils.findRequiredViewAsType(source, R.id.textview_authtype, "field 'textviewAuthtype'", TextView.class);
    target.textviewNamestr = Utils.findRequiredViewAsType(source, R.id.textview_namestr, "field 'textviewNamestr'", TextView.class);
    target.textviewTime = Utils.findRequiredViewAsType(source, R.id.textview_time, "field 'textviewTime'", TextView.class);
    target.textviewOrganization = Utils.findRequiredViewAsType(source, R.id.textview_organization, "field 'textviewOrganization'", TextView.class);
    target.textviewName = Utils.findRequiredViewAsType(source, R.id.textview_name, "field 'textviewName'", TextView.class);
    target.textviewIdnumber = Utils.findRequiredViewAsType(source, R.id.textview_idnumber, "field 'textviewIdnumber'", TextView.class);
    target.textviewPhone = Utils.findRequiredViewAsType(source, R.id.textview_phone, "field 'textviewPhone'", TextView.class);
    // The field keeps its underscore name, image_person, matching the declaration in the activity.
    target.image_person = Utils.findRequiredViewAsType(source, R.id.image_person, "field 'image_person'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoginRecordDetailActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the view references means the activity no longer keeps them reachable once
    // unbound.
    target.titleHead = null;
    target.imageCollectno = null;
    target.imageCollectyes = null;
    target.textviewCertifier = null;
    target.textviewRecordnumber = null;
    target.textviewMode = null;
    target.textviewAuthtype = null;
    target.textviewNamestr = null;
    target.textviewTime = null;
    target.textviewOrganization = null;
    target.textviewName = null;
    target.textviewIdnumber = null;
    target.textviewPhone = null;
    target.image_person = null;
  }
}
