/*
 * Gives typed, final references to the eleven views of R.layout.dialog_ti_xian_sure, so callers
 * reach them without findViewById. The inflate methods build the view tree from that layout, and
 * the bind methods wrap a tree that was inflated earlier. Both routes go through ViewDataBinding,
 * which constructs the concrete subclass. That subclass locates every view before calling the
 * constructor here. Each field is assigned once, so an instance stays tied to the single view tree
 * it was built from.
 */
package com.rallator.pyramidchain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rallator.pyramidchain.R;

public abstract class DialogTiXianSureBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView ivClose;

  /**
   * Root of the layout; the subclass takes it from slot 0 of its mapped view array.
   */
  @NonNull
  public final LinearLayout llDialogContent;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout rl3;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYuan;

  /**
   * The base constructor gets the binding component, the root and the number of observed local
   * fields before any view field is set; the views arrive already located and cast, so nothing
   * here searches the tree.
   */
  protected DialogTiXianSureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, ImageView iv2, ImageView iv3, ImageView ivClose,
      LinearLayout llDialogContent, RelativeLayout rl1, RelativeLayout rl2, RelativeLayout rl3,
      TextView tvSure, TextView tvTitle, TextView tvYuan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.ivClose = ivClose;
    this.llDialogContent = llDialogContent;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.rl3 = rl3;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.tvYuan = tvYuan;
  }

  @NonNull
  public static DialogTiXianSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes whatever component was registered with DataBindingUtil.setDefaultComponent, which may
    // be null; with attachToRoot true the inflated layout is added to root, otherwise root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTiXianSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every factory here is fixed to R.layout.dialog_ti_xian_sure, so the returned binding always
    // matches this class's fields.
    return ViewDataBinding.<DialogTiXianSureBinding>inflateInternal(inflater, R.layout.dialog_ti_xian_sure, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTiXianSureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the root's XML layout params are not
    // resolved against any parent until the caller adds the view somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTiXianSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogTiXianSureBinding>inflateInternal(inflater, R.layout.dialog_ti_xian_sure, null, false, component);
  }

  public static DialogTiXianSureBinding bind(@NonNull View view) {
    // The view must be the root of an already inflated dialog_ti_xian_sure layout; the cast in the
    // overload below depends on the library producing a binding for that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTiXianSureBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogTiXianSureBinding)bind(component, view, R.layout.dialog_ti_xian_sure);
  }
}
