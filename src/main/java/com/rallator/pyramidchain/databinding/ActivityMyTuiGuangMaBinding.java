/*
 * Gives typed access to the six views with ids in activity_my_tui_guang_ma: two ImageViews, a
 * RelativeLayout and three TextViews. It is created either by inflating that layout or by wrapping
 * a tree that is already inflated. Every factory without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the overload that takes one, which calls into
 * ViewDataBinding, and the subclass constructor then supplies the views stored here.
 */
package com.rallator.pyramidchain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rallator.pyramidchain.R;

/**
 * View references for the activity_my_tui_guang_ma layout, one final field per view that has an id, each assigned
 * once in the constructor.
 */
public abstract class ActivityMyTuiGuangMaBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivCode;
    @NonNull
    public final android.widget.RelativeLayout rlFen;
    @NonNull
    public final android.widget.TextView tvCopy;
    @NonNull
    public final android.widget.TextView tvMa;
    @NonNull
    public final android.widget.TextView tvShare;

    /**
     * Parameters follow the alphabetical field order; the subclass passes its slots in that order.
     */
    protected ActivityMyTuiGuangMaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivBack
        , android.widget.ImageView ivCode
        , android.widget.RelativeLayout rlFen
        , android.widget.TextView tvCopy
        , android.widget.TextView tvMa
        , android.widget.TextView tvShare
    ) {
        // Each assignment takes the parameter of the same name; ivBack and ivCode share a type, as
        // do the three TextViews, so a swapped argument from the subclass would not fail a cast.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivCode = ivCode;
        this.rlFen = rlFen;
        this.tvCopy = tvCopy;
        this.tvMa = tvMa;
        this.tvShare = tvShare;
    }

    @NonNull
    public static ActivityMyTuiGuangMaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMyTuiGuangMaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing a parent with attachToRoot false still lets the root take layout params from it
        // without being added to it.
        return ViewDataBinding.<ActivityMyTuiGuangMaBinding>inflateInternal(inflater, R.layout.activity_my_tui_guang_ma, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMyTuiGuangMaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMyTuiGuangMaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent the root gets no layout params from a container and stays detached until
        // a caller adds it.
        return ViewDataBinding.<ActivityMyTuiGuangMaBinding>inflateInternal(inflater, R.layout.activity_my_tui_guang_ma, null, false, component);
    }

    public static ActivityMyTuiGuangMaBinding bind(@NonNull View view) {
        // Uses the default component, which is null unless one was set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyTuiGuangMaBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a view tree inflated from activity_my_tui_guang_ma.
        return (ActivityMyTuiGuangMaBinding)bind(component, view, R.layout.activity_my_tui_guang_ma);
    }
}
