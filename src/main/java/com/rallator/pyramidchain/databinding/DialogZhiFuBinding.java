/*
 * Gives typed, final references to the twenty views of R.layout.dialog_zhi_fu: a CheckBox,
 * ImageViews, LinearLayouts, RelativeLayouts and TextViews. The inflate overloads create the tree
 * from that layout, and the bind overloads wrap a tree that already exists. Each route hands
 * control to ViewDataBinding, which builds the concrete subclass with every view already located.
 * The constructor only copies those views into the fields. The binding carries no variables, so
 * anything shown in these views is set on the views directly.
 */
package com.rallator.pyramidchain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rallator.pyramidchain.R;

public abstract class DialogZhiFuBinding extends ViewDataBinding {
  /**
   * The only CheckBox in the layout; the binding has no variables, so its checked state is kept
   * only by the view itself.
   */
  @NonNull
  public final CheckBox cbService;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView ivW;

  @NonNull
  public final ImageView ivZ;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  /**
   * Root LinearLayout, filled from slot 0 of the subclass's mapped array.
   */
  @NonNull
  public final LinearLayout llDialogContent;

  @NonNull
  public final LinearLayout llXie;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvXieY;

  /**
   * Parameters are grouped by widget type and then by name, and the subclass passes them in this
   * order. Swapping two arguments of the same type, such as ll1 and ll2, would still compile but
   * bind the wrong views.
   */
  protected DialogZhiFuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbService, ImageView iv, ImageView iv2, ImageView ivW, ImageView ivZ,
      LinearLayout ll1, LinearLayout ll2, LinearLayout ll3, LinearLayout ll4,
      LinearLayout llDialogContent, LinearLayout llXie, RelativeLayout rl1, RelativeLayout rl2,
      TextView tv1, TextView tv2, TextView tv3, TextView tv4, TextView tvSure, TextView tvTitle,
      TextView tvXieY) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbService = cbService;
    this.iv = iv;
    this.iv2 = iv2;
    this.ivW = ivW;
    this.ivZ = ivZ;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.llDialogContent = llDialogContent;
    this.llXie = llXie;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.tvXieY = tvXieY;
  }

  @NonNull
  public static DialogZhiFuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil.setDefaultComponent; root supplies layout
    // params, and the layout is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogZhiFuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every factory is fixed to R.layout.dialog_zhi_fu, so a binding returned here always has the
    // view set declared above.
    return ViewDataBinding.<DialogZhiFuBinding>inflateInternal(inflater, R.layout.dialog_zhi_fu, root, attachToRoot, component);
  }

  @NonNull
  public static DialogZhiFuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add binding.getRoot() to
    // a window or container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogZhiFuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogZhiFuBinding>inflateInternal(inflater, R.layout.dialog_zhi_fu, null, false, component);
  }

  public static DialogZhiFuBinding bind(@NonNull View view) {
    // Expects the root view of an inflated dialog_zhi_fu layout; the cast in the overload below
    // relies on the library mapping that layout id to this binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogZhiFuBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogZhiFuBinding)bind(component, view, R.layout.dialog_zhi_fu);
  }
}
