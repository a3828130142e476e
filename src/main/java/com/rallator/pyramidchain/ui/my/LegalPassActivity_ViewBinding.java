/*
 * Looks up LegalPassActivity's title bar, the open and closed switch images, the change-password
 * row and the login-password row under the given root, and stores them in the activity. The two
 * switch images and the change-password row each get a debounced listener that passes the clicked
 * view to onClick. onClick must therefore tell them apart by the view it receives. The
 * login-password row gets no listener. unbind() nulls the fields and detaches the listeners, and
 * may run once only.
 */
package com.rallator.pyramidchain.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallator.pyramidchain.R;

public class LegalPassActivity_ViewBinding implements Unbinder {
  private LegalPassActivity target;

  /**
   * The three clickable views held for unbind(); the login-password row is not among them because
   * no listener was set on it.
   */
  private View imageLiceopenView;
  private View imageLicecloseView;
  private View relaChangepassView;

  public LegalPassActivity_ViewBinding(LegalPassActivity target) {
    // The decor view holds the activity's views only once the content view is set, so this
    // constructor must run after that.
    this(target, target.getWindow().getDecorView());
  }

  public LegalPassActivity_ViewBinding(final LegalPassActivity target, View source) {
    this.target = target;

    View view;
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", ImageView.class);
    target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_liceopen, "field 'imageLiceopen' and method 'onClick'");
    target.imageLiceopen = Utils.castView(view, R.id.image_liceopen, "field 'imageLiceopen'", ImageView.class);
    imageLiceopenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both switch images and the change-password row end in this same call, so adding a
        // clickable view here also needs a branch in onClick.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_liceclose, "field 'imageLiceclose' and method 'onClick'");
    target.imageLiceclose = Utils.castView(view, R.id.image_liceclose, "field 'imageLiceclose'", ImageView.class);
    imageLicecloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_changepass, "field 'relaChangepass' and method 'onClick'");
    target.relaChangepass = Utils.castView(view, R.id.rela_changepass, "field 'relaChangepass'", RelativeLayout.class);
    relaChangepassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.relaLoginpass = Utils.findRequiredViewAsType(source, R.id.rela_loginpass, "field 'relaLoginpass'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LegalPassActivity target = this.target;
    // A second unbind() fails here instead of hitting the already-nulled view fields below with a
    // NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left = null;
    target.titleHead = null;
    target.imageLiceopen = null;
    target.imageLiceclose = null;
    target.relaChangepass = null;
    target.relaLoginpass = null;

    imageLiceopenView.setOnClickListener(null);
    imageLiceopenView = null;
    imageLicecloseView.setOnClickListener(null);
    imageLicecloseView = null;
    relaChangepassView.setOnClickListener(null);
    relaChangepassView = null;
  }
}
