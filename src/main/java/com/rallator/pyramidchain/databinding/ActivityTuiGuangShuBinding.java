/*
 * Exposes the five views with ids in activity_tui_guang_shu as typed fields: an ImageView, a
 * RecyclerView and three TextViews. Callers obtain it through the inflate overloads, which inflate
 * the layout, or through bind, which wraps a root already inflated from it. In either case the
 * data binding library creates the concrete subclass and hands over the views. Overloads without a
 * component fill in the default one and delegate.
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
 * View references for the activity_tui_guang_shu layout, one final field per view that has an id, each assigned
 * once in the constructor.
 */
public abstract class ActivityTuiGuangShuBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivLeft;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;
    @NonNull
    public final android.widget.TextView tvOne;
    @NonNull
    public final android.widget.TextView tvTo;
    @NonNull
    public final android.widget.TextView tvTwo;

    /**
     * Parameters follow the alphabetical field order; the subclass passes its slots in that order.
     */
    protected ActivityTuiGuangShuBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivLeft
        , androidx.recyclerview.widget.RecyclerView rv
        , android.widget.TextView tvOne
        , android.widget.TextView tvTo
        , android.widget.TextView tvTwo
    ) {
        // The base class uses the local field count to size its observed-field tracking; the
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLeft = ivLeft;
        this.rv = rv;
        this.tvOne = tvOne;
        this.tvTo = tvTo;
        this.tvTwo = tvTwo;
    }

    @NonNull
    public static ActivityTuiGuangShuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes root and attachToRoot through unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTuiGuangShuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal returns the binding whose getRoot() is the inflated layout root; with
        // attachToRoot true, that view has also been added to root.
        return ViewDataBinding.<ActivityTuiGuangShuBinding>inflateInternal(inflater, R.layout.activity_tui_guang_shu, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTuiGuangShuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTuiGuangShuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root gets no parent layout parameters and must be attached by
        // the caller.
        return ViewDataBinding.<ActivityTuiGuangShuBinding>inflateInternal(inflater, R.layout.activity_tui_guang_shu, null, false, component);
    }

    public static ActivityTuiGuangShuBinding bind(@NonNull View view) {
        // Adds the default component and delegates.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTuiGuangShuBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a view tree inflated from activity_tui_guang_shu.
        return (ActivityTuiGuangShuBinding)bind(component, view, R.layout.activity_tui_guang_shu);
    }
}
