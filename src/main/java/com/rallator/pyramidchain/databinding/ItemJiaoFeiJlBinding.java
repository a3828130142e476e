/*
 * Gives typed, final references to nine TextViews of R.layout.item_jiao_fei_jl. The inflate
 * overloads create the layout, and the bind overloads wrap an inflated root. Both go through
 * ViewDataBinding, which constructs a subclass with the views already located and passes them to
 * the constructor here. The root has no field and is reached through getRoot(). All nine
 * references are plain TextViews, so values are shown by setting text on them directly.
 */
package com.rallator.pyramidchain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rallator.pyramidchain.R;

public abstract class ItemJiaoFeiJlBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAmou;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvState1;

  @NonNull
  public final TextView tvState2;

  @NonNull
  public final TextView tvT1;

  @NonNull
  public final TextView tvT2;

  @NonNull
  public final TextView tvTimeXiaDan;

  @NonNull
  public final TextView tvTimeYou;

  /**
   * All nine parameters are TextViews, so the compiler cannot catch two of them being swapped; the
   * caller's argument order alone decides which view each field holds.
   */
  protected ItemJiaoFeiJlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAmou, TextView tvName, TextView tvPayType, TextView tvState1, TextView tvState2,
      TextView tvT1, TextView tvT2, TextView tvTimeXiaDan, TextView tvTimeYou) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAmou = tvAmou;
    this.tvName = tvName;
    this.tvPayType = tvPayType;
    this.tvState1 = tvState1;
    this.tvState2 = tvState2;
    this.tvT1 = tvT1;
    this.tvT2 = tvT2;
    this.tvTimeXiaDan = tvTimeXiaDan;
    this.tvTimeYou = tvTimeYou;
  }

  @NonNull
  public static ItemJiaoFeiJlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the layout is added to root only when attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemJiaoFeiJlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every factory is fixed to R.layout.item_jiao_fei_jl, so the result always carries these nine
    // views.
    return ViewDataBinding.<ItemJiaoFeiJlBinding>inflateInternal(inflater, R.layout.item_jiao_fei_jl, root, attachToRoot, component);
  }

  @NonNull
  public static ItemJiaoFeiJlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemJiaoFeiJlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attachToRoot false, the root's XML layout params are not applied at
    // inflation.
    return ViewDataBinding.<ItemJiaoFeiJlBinding>inflateInternal(inflater, R.layout.item_jiao_fei_jl, null, false, component);
  }

  public static ItemJiaoFeiJlBinding bind(@NonNull View view) {
    // The view must be the root of an inflated item_jiao_fei_jl layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemJiaoFeiJlBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the library returning a binding built for this layout id.
    return (ItemJiaoFeiJlBinding)bind(component, view, R.layout.item_jiao_fei_jl);
  }
}
