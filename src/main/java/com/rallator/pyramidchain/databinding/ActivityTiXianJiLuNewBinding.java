/*
 * Exposes the five views with ids in activity_ti_xian_ji_lu_new as typed fields: an ImageView, a
 * LinearLayout, a SmartRefreshLayout, a RecyclerView and a TextView. An instance comes either from
 * one of the inflate overloads, which inflate the layout, or from bind, which wraps a root already
 * inflated from it. Both paths end in the data binding library, which creates the concrete
 * subclass and passes the views in. The overloads without a component argument fill in the
 * library's default component and delegate to the deprecated ones.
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
 * View references for the activity_ti_xian_ji_lu_new layout, one final field per view that has an id, each assigned
 * once in the constructor.
 */
public abstract class ActivityTiXianJiLuNewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivLeft;
    @NonNull
    public final android.widget.LinearLayout linearNodata;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;
    @NonNull
    public final android.widget.TextView tvTitleSSS;

    /**
     * Parameters follow the alphabetical field order; the subclass passes its slots in that order.
     */
    protected ActivityTiXianJiLuNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivLeft
        , android.widget.LinearLayout linearNodata
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView rv
        , android.widget.TextView tvTitleSSS
    ) {
        // The subclass passes 0 as the local field count because it observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLeft = ivLeft;
        this.linearNodata = linearNodata;
        this.refreshLayout = refreshLayout;
        this.rv = rv;
        this.tvTitleSSS = tvTitleSSS;
    }

    @NonNull
    public static ActivityTiXianJiLuNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component; root and attachToRoot keep their usual LayoutInflater
        // meaning.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTiXianJiLuNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityTiXianJiLuNewBinding>inflateInternal(inflater, R.layout.activity_ti_xian_ji_lu_new, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTiXianJiLuNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTiXianJiLuNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the returned root is detached, so the caller must add it,
        // for example via setContentView(getRoot()).
        return ViewDataBinding.<ActivityTiXianJiLuNewBinding>inflateInternal(inflater, R.layout.activity_ti_xian_ji_lu_new, null, false, component);
    }

    public static ActivityTiXianJiLuNewBinding bind(@NonNull View view) {
        // Uses the default component, like the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTiXianJiLuNewBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a view tree inflated from activity_ti_xian_ji_lu_new.
        return (ActivityTiXianJiLuNewBinding)bind(component, view, R.layout.activity_ti_xian_ji_lu_new);
    }
}
