/*
 * Binds the activity's views by id into its fields and routes clicks on the avatar and the two
 * buttons to its onClick through debounced listeners. The constructor fills every field and keeps
 * the three clickable views so that unbind can detach their listeners. unbind then clears all
 * fields and may run only once; a second call throws IllegalStateException.
 */
package com.rallator.pyramidchain.ui.my;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shehuan.niv.NiceImageView;
import com.rallator.pyramidchain.R;

public class PersonInfoActivity_ViewBinding implements Unbinder {
  private PersonInfoActivity target;

  private View imagePersonView;

  private View buttonAginauthView;

  private View buttonCancellationView;

  @UiThread
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    // Without an explicit root, views are looked up in the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the string names the
    // field in that error.
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", ImageView.class);
    target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_person, "field 'imagePerson' and method 'onClick'");
    target.imagePerson = Utils.castView(view, R.id.image_person, "field 'imagePerson'", NiceImageView.class);
    imagePersonView = view;
    // The debouncing listener drops a repeat tap that comes before the previous one has been
    // handled, so onClick runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textviewAdress = Utils.findRequiredViewAsType(source, R.id.textview_adress, "field 'textviewAdress'", TextView.class);
    target.textviewPersonname = Utils.findRequiredViewAsType(source, R.id.textview_personname, "field 'textviewPersonname'", TextView.class);
    target.textviewPersonidnum = Utils.findRequiredViewAsType(source, R.id.textview_personidnum, "field 'textviewPersonidnum'", TextView.class);
    target.textviewPersonphone = Utils.findRequiredViewAsType(source, R.id.textview_personphone, "field 'textviewPersonphone'", TextView.class);
    target.textviewPersontime = Utils.findRequiredViewAsType(source, R.id.textview_persontime, "field 'textviewPersontime'", TextView.class);
    target.textviewPersonverdata = Utils.findRequiredViewAsType(source, R.id.textview_personverdata, "field 'textviewPersonverdata'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_aginauth, "field 'buttonAginauth' and method 'onClick'");
    target.buttonAginauth = Utils.castView(view, R.id.button_aginauth, "field 'buttonAginauth'", Button.class);
    buttonAginauthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_cancellation, "field 'buttonCancellation' and method 'onClick'");
    target.buttonCancellation = Utils.castView(view, R.id.button_cancellation, "field 'buttonCancellation'", Button.class);
    buttonCancellationView = view;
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
    PersonInfoActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left = null;
    target.titleHead = null;
    target.imagePerson = null;
    target.textviewAdress = null;
    target.textviewPersonname = null;
    target.textviewPersonidnum = null;
    target.textviewPersonphone = null;
    target.textviewPersontime = null;
    target.textviewPersonverdata = null;
    target.buttonAginauth = null;
    target.buttonCancellation = null;

    // Listeners are removed so the views no longer hold a reference back to the activity.
    imagePersonView.setOnClickListener(null);
    imagePersonView = null;
    buttonAginauthView.setOnClickListener(null);
    buttonAginauthView = null;
    buttonCancellationView.setOnClickListener(null);
    buttonCancellationView = null;
  }
}
