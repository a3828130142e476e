/*
 * Gives typed references to the four views of R.layout.item_changyong_new, whose root is the
 * CardView in cvRoot, along with an ImageView, a RelativeLayout and a TextView. The inflate
 * overloads create the layout, and the bind overloads wrap an inflated root. Both pass through
 * ViewDataBinding, which builds the concrete subclass with all four views already found. Fields
 * are final, so each binding belongs to exactly one inflated item.
 */
package com.rallator.pyramidchain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rallator.pyramidchain.R;

public abstract class ItemChangyongNewBinding extends ViewDataBinding {
  /**
   * The layout's root; the subclass fills it from slot 0, so it is the same object that getRoot()
   * returns.
   */
  @NonNull
  public final CardView cvRoot;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView tvText;

  /**
   * The subclass passes views in this order: root first, then the id-mapped views.
   */
  protected ItemChangyongNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvRoot, ImageView iv, RelativeLayout rl, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvRoot = cvRoot;
    this.iv = iv;
    this.rl = rl;
    this.tvText = tvText;
  }

  @NonNull
  public static ItemChangyongNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; root gives layout params, and the inflated view is
    // added to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChangyongNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChangyongNewBinding>inflateInternal(inflater, R.layout.item_changyong_new, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChangyongNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the CardView's XML layout params are not resolved until the caller
    // adds it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChangyongNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChangyongNewBinding>inflateInternal(inflater, R.layout.item_changyong_new, null, false, component);
  }

  public static ItemChangyongNewBinding bind(@NonNull View view) {
    // Expects the CardView root of an inflated item_changyong_new layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChangyongNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChangyongNewBinding)bind(component, view, R.layout.item_changyong_new);
  }
}
