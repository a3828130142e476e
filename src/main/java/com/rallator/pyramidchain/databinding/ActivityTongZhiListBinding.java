/*
 * Exposes the three views with ids in activity_tong_zhi_list as typed fields: a CommonPageTitleNew
 * from this app's widget package, a SmartRefreshLayout and a RecyclerView. Instances come from the
 * inflate overloads, which inflate the layout, or from bind, which wraps a root already inflated
 * from it. The data binding library creates the concrete subclass and supplies the views. The
 * short overloads only add the default component before delegating.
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
 * View references for the activity_tong_zhi_list layout, one final field per view that has an id, each assigned
 * once in the constructor.
 */
public abstract class ActivityTongZhiListBinding extends ViewDataBinding {
    @NonNull
    public final com.rallator.pyramidchain.widget.CommonPageTitleNew feed;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;

    /**
     * Parameters follow the alphabetical field order; the subclass passes its slots in that order.
     */
    protected ActivityTongZhiListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.rallator.pyramidchain.widget.CommonPageTitleNew feed
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView rv
    ) {
        // The local field count tells the base class how many observable fields to track; the
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.feed = feed;
        this.refreshLayout = refreshLayout;
        this.rv = rv;
    }

    @NonNull
    public static ActivityTongZhiListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps root and attachToRoot as given and adds the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTongZhiListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the view is added to root; with false, root only supplies layout
        // parameters.
        return ViewDataBinding.<ActivityTongZhiListBinding>inflateInternal(inflater, R.layout.activity_tong_zhi_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTongZhiListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTongZhiListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller places the returned root
        // itself.
        return ViewDataBinding.<ActivityTongZhiListBinding>inflateInternal(inflater, R.layout.activity_tong_zhi_list, null, false, component);
    }

    public static ActivityTongZhiListBinding bind(@NonNull View view) {
        // Delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTongZhiListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a view tree inflated from activity_tong_zhi_list.
        return (ActivityTongZhiListBinding)bind(component, view, R.layout.activity_tong_zhi_list);
    }
}
