/*
 * Gives typed references to three views of R.layout.fragment_record_view: an XTabLayout, a title
 * TextView and a ViewPager. The root has no public field and is reached through getRoot(). The
 * inflate overloads create the layout, and the bind overloads wrap an existing root. Both routes
 * end in ViewDataBinding, which constructs the concrete subclass with the views already located.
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
import androidx.viewpager.widget.ViewPager;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.widget.xtablayout.XTabLayout;

public abstract class FragmentRecordViewBinding extends ViewDataBinding {
  /**
   * Declared as the app's own XTabLayout, so the view under R.id.tb in the layout must be of that
   * class, or the subclass cast fails with a ClassCastException.
   */
  @NonNull
  public final XTabLayout tb;

  @NonNull
  public final TextView titleHead;

  @NonNull
  public final ViewPager vp;

  /**
   * Receives the three views already cast by the subclass; the root itself is passed only to the
   * base constructor.
   */
  protected FragmentRecordViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XTabLayout tb, TextView titleHead, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tb = tb;
    this.titleHead = titleHead;
    this.vp = vp;
  }

  @NonNull
  public static FragmentRecordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil; attachToRoot decides whether the inflated
    // layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecordViewBinding>inflateInternal(inflater, R.layout.fragment_record_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecordViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRecordViewBinding>inflateInternal(inflater, R.layout.fragment_record_view, null, false, component);
  }

  public static FragmentRecordViewBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_record_view layout; a different layout's
    // root cannot produce this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecordViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRecordViewBinding)bind(component, view, R.layout.fragment_record_view);
  }
}
