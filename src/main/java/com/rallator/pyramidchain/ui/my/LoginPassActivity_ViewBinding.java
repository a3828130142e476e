/*
 * Looks up fifteen views of LoginPassActivity and writes them into the activity's fields: the
 * title bar, the login-password row, four open/closed switch image pairs, the change-password and
 * gesture-password rows, and two further views. Ten of them get a debounced listener that hands
 * the clicked view to onClick, which therefore has to branch on it. The other five are only
 * stored. Each listened view is also kept here so unbind() can detach it after the activity's
 * fields are cleared.
 */
package com.rallator.pyramidchain.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallator.pyramidchain.R;

/**
 * Binds LoginPassActivity's views and routes the switches' and rows' clicks to onClick. unbind()
 * reverses both.
 */
public class LoginPassActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set back to null by unbind(), which uses it to detect a second
   * call.
   */
  private LoginPassActivity target;
  /**
   * One field per view that got a listener. Each refers to the same object as the matching
   * activity field and is kept so the listener can still be removed once that field is nulled.
   */
  private View imageLiceopenView;
  private View imageLicecloseView;
  private View imageFacecloseView;
  private View imageFaceopenView;
  private View imageFingerprintcloseView;
  private View imageFingerprintopenView;
  private View imageGestureopenView;
  private View imageGesturecloseView;
  private View relaChangepassView;
  private View relaGesturepassView;

  public LoginPassActivity_ViewBinding(LoginPassActivity target) {
    // Takes the decor view as the lookup root; if called before the content view is set, the first
    // required lookup throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  public LoginPassActivity_ViewBinding(final LoginPassActivity target, View source) {
    this.target = target;

    View view;
    // Each description string only feeds the error message thrown when the id is missing or the
    // view has the wrong class, so it names the field and, for clickable views, the method.
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", ImageView.class);
    target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", TextView.class);
    // Stored without a listener, so clicks on this row are not routed to onClick by this class.
    target.relaLoginpass = Utils.findRequiredViewAsType(source, R.id.rela_loginpass, "field 'relaLoginpass'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.image_liceopen, "field 'imageLiceopen' and method 'onClick'");
    target.imageLiceopen = Utils.castView(view, R.id.image_liceopen, "field 'imageLiceopen'", ImageView.class);
    imageLiceopenView = view;
    // Every listener below has the same shape: the debounced click forwards the tapped view, and a
    // second tap arriving before the first is handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // Bound as a plain View with no cast, so any view class under this id is accepted.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    view = Utils.findRequiredView(source, R.id.rela_changepass, "field 'relaChangepass' and method 'onClick'");
    target.relaChangepass = Utils.castView(view, R.id.rela_changepass, "field 'relaChangepass'", RelativeLayout.class);
    relaChangepassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_gesturepass, "field 'relaGesturepass' and method 'onClick'");
    target.relaGesturepass = Utils.castView(view, R.id.rela_gesturepass, "field 'relaGesturepass'", RelativeLayout.class);
    relaGesturepassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Stored only; it gets no listener.
    target.linearGone = Utils.findRequiredViewAsType(source, R.id.linear_gone, "field 'linearGone'", LinearLayout.class);
    // The open and closed image of a switch each get their own listener, so onClick receives
    // whichever of the two images was tapped and can flip the switch based on that.
    view = Utils.findRequiredView(source, R.id.image_faceclose, "field 'imageFaceclose' and method 'onClick'");
    target.imageFaceclose = Utils.castView(view, R.id.image_faceclose, "field 'imageFaceclose'", ImageView.class);
    imageFacecloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_faceopen, "field 'imageFaceopen' and method 'onClick'");
    target.imageFaceopen = Utils.castView(view, R.id.image_faceopen, "field 'imageFaceopen'", ImageView.class);
    imageFaceopenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_fingerprintclose, "field 'imageFingerprintclose' and method 'onClick'");
    target.imageFingerprintclose = Utils.castView(view, R.id.image_fingerprintclose, "field 'imageFingerprintclose'", ImageView.class);
    imageFingerprintcloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_fingerprintopen, "field 'imageFingerprintopen' and method 'onClick'");
    target.imageFingerprintopen = Utils.castView(view, R.id.image_fingerprintopen, "field 'imageFingerprintopen'", ImageView.class);
    imageFingerprintopenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_gestureclose, "field 'imageGestureclose' and method 'onClick'");
    target.imageGestureclose = Utils.castView(view, R.id.image_gestureclose, "field 'imageGestureclose'", ImageView.class);
    imageGesturecloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_gestureopen, "field 'imageGestureopen' and method 'onClick'");
    target.imageGestureopen = Utils.castView(view, R.id.image_gestureopen, "field 'imageGestureopen'", ImageView.class);
    imageGestureopenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginPassActivity target = this.target;
    // Guards against a second call: the view fields below are null by then and would otherwise
    // fail with a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared first and the listeners detached afterwards; this order
    // works because the view fields here hold their own references to the same views.
    target.left = null;
    target.titleHead = null;
    target.relaLoginpass = null;
    target.imageLiceopen = null;
    target.imageLiceclose = null;
    target.view1 = null;
    target.relaChangepass = null;
    target.relaGesturepass = null;
    target.linearGone = null;
    target.imageFaceclose = null;
    target.imageFaceopen = null;
    target.imageFingerprintclose = null;
    target.imageFingerprintopen = null;
    target.imageGestureclose = null;
    target.imageGestureopen = null;

    // The listeners capture the activity, so leaving them on the views would keep the activity
    // reachable through those views after unbind().
    imageLiceopenView.setOnClickListener(null);
    imageLiceopenView = null;
    imageLicecloseView.setOnClickListener(null);
    imageLicecloseView = null;
    imageFacecloseView.setOnClickListener(null);
    imageFacecloseView = null;
    imageFaceopenView.setOnClickListener(null);
    imageFaceopenView = null;
    imageFingerprintcloseView.setOnClickListener(null);
    imageFingerprintcloseView = null;
    imageFingerprintopenView.setOnClickListener(null);
    imageFingerprintopenView = null;
    imageGestureopenView.setOnClickListener(null);
    imageGestureopenView = null;
    imageGesturecloseView.setOnClickListener(null);
    imageGesturecloseView = null;
    relaChangepassView.setOnClickListener(null);
    relaChangepassView = null;
    relaGesturepassView.setOnClickListener(null);
    relaGesturepassView = null;
  }
}
