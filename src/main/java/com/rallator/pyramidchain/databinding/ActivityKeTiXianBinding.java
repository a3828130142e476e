/*
 * Provides typed access to five views of activity_ke_ti_xian, set once through the protected
 * constructor. It also offers the static inflate and bind methods that create an instance for that
 * layout. Calls without an explicit component use DataBindingUtil's default one and forward to the
 * deprecated variants, which pass the layout id to ViewDataBinding.
 */
package com.rallator.pyramidchain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityKeTiXianBinding extends ViewDataBinding {
    @NonNull
    public final com.rallator.pyramidchain.widget.CommonPageTitleNew feed;
    @NonNull
    public final android.widget.LinearLayout llT;
    @NonNull
    public final android.widget.LinearLayout llX;
    @NonNull
    public final android.widget.RelativeLayout rl;
    @NonNull
    public final android.widget.TextView tvMo;

    /**
     * Arguments are taken in field-name order; llT and llX share a type, so swapping them still
     * compiles but assigns the wrong views.
     */
    protected ActivityKeTiXianBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.rallator.pyramidchain.widget.CommonPageTitleNew feed
        , android.widget.LinearLayout llT
        , android.widget.LinearLayout llX
        , android.widget.RelativeLayout rl
        , android.widget.TextView tvMo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.feed = feed;
        this.llT = llT;
        this.llX = llX;
        this.rl = rl;
        this.tvMo = tvMo;
    }

    @NonNull
    public static ActivityKeTiXianBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityKeTiXianBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true with a non-null root adds the view to that parent; either way, the
        // binding for the new tree is returned.
        return ViewDataBinding.<ActivityKeTiXianBinding>inflateInternal(inflater, com.rallator.pyramidchain.R.layout.activity_ke_ti_xian, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityKeTiXianBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityKeTiXianBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and no attachment: the returned root view is not placed in any hierarchy.
        return ViewDataBinding.<ActivityKeTiXianBinding>inflateInternal(inflater, com.rallator.pyramidchain.R.layout.activity_ke_ti_xian, null, false, component);
    }
    public static ActivityKeTiXianBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityKeTiXianBinding bind(@NonNull View view, @Nullable Object component) {
        // Works on a view already inflated from activity_ke_ti_xian and casts the binding it finds
        // to this type.
        return (ActivityKeTiXianBinding)bind(component, view, com.rallator.pyramidchain.R.layout.activity_ke_ti_xian);
    }
}
