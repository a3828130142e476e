/*
 * Holds the three views of activity_invo_history (a CommonPageTitleNew, an XTabLayout and a
 * ViewPager) and offers static inflate and bind entry points that return an instance. The short
 * overloads fill in DataBindingUtil's default component and forward to the deprecated ones. Those
 * in turn call ViewDataBinding with the layout id.
 */
package com.rallator.pyramidchain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityInvoHistoryBinding extends ViewDataBinding {
    @NonNull
    public final com.rallator.pyramidchain.widget.CommonPageTitleNew feed;
    @NonNull
    public final com.rallator.pyramidchain.widget.xtablayout.XTabLayout tb;
    @NonNull
    public final androidx.viewpager.widget.ViewPager vp;

    /**
     * Assigns each view once; a subclass finds them and must pass them in the order feed, tb, vp.
     */
    protected ActivityInvoHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.rallator.pyramidchain.widget.CommonPageTitleNew feed
        , com.rallator.pyramidchain.widget.xtablayout.XTabLayout tb
        , androidx.viewpager.widget.ViewPager vp
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.feed = feed;
        this.tb = tb;
        this.vp = vp;
    }

    @NonNull
    public static ActivityInvoHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInvoHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; attachToRoot decides whether the inflated view is added to it.
        return ViewDataBinding.<ActivityInvoHistoryBinding>inflateInternal(inflater, com.rallator.pyramidchain.R.layout.activity_invo_history, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityInvoHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInvoHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityInvoHistoryBinding>inflateInternal(inflater, com.rallator.pyramidchain.R.layout.activity_invo_history, null, false, component);
    }
    public static ActivityInvoHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityInvoHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for a view inflated from activity_invo_history and casts it to this
        // type.
        return (ActivityInvoHistoryBinding)bind(component, view, com.rallator.pyramidchain.R.layout.activity_invo_history);
    }
}
