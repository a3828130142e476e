/*
 * Holds the three views with ids in activity_open, a LinearLayout, a RecyclerView and a TextView,
 * and offers the usual ways to get a binding for that layout. It can inflate the layout with or
 * without a parent, or bind a tree already inflated. Overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the ones that take it.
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
 * View references for the activity_open layout, one final field per view that has an id, each assigned
 * once in the constructor.
 */
public abstract class ActivityOpenBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout linearNodata;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvType;
    @NonNull
    public final android.widget.TextView tvOpen;

    /**
     * Parameters follow the alphabetical field order; the subclass passes its slots in that order.
     */
    protected ActivityOpenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout linearNodata
        , androidx.recyclerview.widget.RecyclerView rvType
        , android.widget.TextView tvOpen
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Set once from the subclass's slots; the fields are final, so the same views are returned
        // for the binding's lifetime.
        this.linearNodata = linearNodata;
        this.rvType = rvType;
        this.tvOpen = tvOpen;
    }

    @NonNull
    public static ActivityOpenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOpenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_open under the given parent and returns the
        // binding built for that root.
        return ViewDataBinding.<ActivityOpenBinding>inflateInternal(inflater, R.layout.activity_open, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityOpenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOpenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The root comes back detached; the caller must add binding.getRoot() to a container or
        // set it as content.
        return ViewDataBinding.<ActivityOpenBinding>inflateInternal(inflater, R.layout.activity_open, null, false, component);
    }

    public static ActivityOpenBinding bind(@NonNull View view) {
        // Delegates with the default component so the one-argument and two-argument forms agree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOpenBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a view tree inflated from activity_open.
        return (ActivityOpenBinding)bind(component, view, R.layout.activity_open);
    }
}
