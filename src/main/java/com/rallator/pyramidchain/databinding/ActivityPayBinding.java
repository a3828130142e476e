/*
 * Holds the seven views with ids in activity_pay as public final fields that a subclass
 * constructor fills: two ImageViews, one LinearLayout, two RelativeLayouts and two TextViews. The
 * static inflate and bind methods are the ways to obtain it: inflate builds the tree from
 * R.layout.activity_pay, and bind wraps one already inflated. Each form without a component
 * forwards DataBindingUtil.getDefaultComponent().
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
 * View references for the activity_pay layout, one final field per view that has an id, each assigned
 * once in the constructor.
 */
public abstract class ActivityPayBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivW;
    @NonNull
    public final android.widget.ImageView ivZ;
    @NonNull
    public final android.widget.LinearLayout llPro;
    @NonNull
    public final android.widget.RelativeLayout rl1;
    @NonNull
    public final android.widget.RelativeLayout rl2;
    @NonNull
    public final android.widget.TextView tvOpen;
    @NonNull
    public final android.widget.TextView tvPrice;

    /**
     * Parameters follow the alphabetical field order; the subclass passes its slots in that order.
     */
    protected ActivityPayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivW
        , android.widget.ImageView ivZ
        , android.widget.LinearLayout llPro
        , android.widget.RelativeLayout rl1
        , android.widget.RelativeLayout rl2
        , android.widget.TextView tvOpen
        , android.widget.TextView tvPrice
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // ivW and ivZ, and rl1 and rl2, share a type, so swapped arguments from a subclass would
        // compile and cast without error.
        this.ivW = ivW;
        this.ivZ = ivZ;
        this.llPro = llPro;
        this.rl1 = rl1;
        this.rl2 = rl2;
        this.tvOpen = tvOpen;
        this.tvPrice = tvPrice;
    }

    /**
     * Forwards to the component overload with the default component.
     */
    @NonNull
    public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null parent gives the root its layout params, and attachToRoot decides whether the
        // root is also added to that parent.
        return ViewDataBinding.<ActivityPayBinding>inflateInternal(inflater, R.layout.activity_pay, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached with no parent; the caller places binding.getRoot() itself.
        return ViewDataBinding.<ActivityPayBinding>inflateInternal(inflater, R.layout.activity_pay, null, false, component);
    }

    public static ActivityPayBinding bind(@NonNull View view) {
        // Forwards the default component, so this matches the two-argument form called with it.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPayBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a view tree inflated from activity_pay.
        return (ActivityPayBinding)bind(component, view, R.layout.activity_pay);
    }
}
