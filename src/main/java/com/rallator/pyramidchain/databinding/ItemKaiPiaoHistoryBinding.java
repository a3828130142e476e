/*
 * Declares typed handles for the item_kai_piao_history views, including the CardView root as
 * cvRoot. It also provides static factories that create the binding through ViewDataBinding with
 * this layout id. The non-deprecated overloads fill in DataBindingUtil's default component and
 * delegate to the deprecated ones, which take the component explicitly. No bindable property is
 * declared, so the views are the binding's only state.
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
 * View references for the item_kai_piao_history layout, one final field per view that has an id, each assigned
 * once in the constructor.
 */
public abstract class ItemKaiPiaoHistoryBinding extends ViewDataBinding {
    /**
     * Holds the layout's root view; the subclass passes slot 0 of its array here.
     */
    @NonNull
    public final androidx.cardview.widget.CardView cvRoot;
    @NonNull
    public final android.widget.TextView tvCon1;
    @NonNull
    public final android.widget.TextView tvFaPiaoYuLan;
    @NonNull
    public final android.widget.TextView tvState;
    @NonNull
    public final android.widget.TextView tvT2;

    /**
     * Parameters follow the alphabetical field order; the subclass passes its slots in that order.
     */
    protected ItemKaiPiaoHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cvRoot
        , android.widget.TextView tvCon1
        , android.widget.TextView tvFaPiaoYuLan
        , android.widget.TextView tvState
        , android.widget.TextView tvT2
    ) {
        // The local field count is handed to the base, then the five views are stored as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.cvRoot = cvRoot;
        this.tvCon1 = tvCon1;
        this.tvFaPiaoYuLan = tvFaPiaoYuLan;
        this.tvState = tvState;
        this.tvT2 = tvT2;
    }

    /**
     * attachToRoot true adds the new root to root; false uses root only for layout parameters.
     */
    @NonNull
    public static ItemKaiPiaoHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemKaiPiaoHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the binding created for this layout id, cast to this type.
        return ViewDataBinding.<ItemKaiPiaoHistoryBinding>inflateInternal(inflater, R.layout.item_kai_piao_history, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching to one.
     */
    @NonNull
    public static ItemKaiPiaoHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemKaiPiaoHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemKaiPiaoHistoryBinding>inflateInternal(inflater, R.layout.item_kai_piao_history, null, false, component);
    }

    /**
     * Wraps an existing view tree, using the default component.
     */
    public static ItemKaiPiaoHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemKaiPiaoHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a view tree inflated from item_kai_piao_history.
        return (ItemKaiPiaoHistoryBinding)bind(component, view, R.layout.item_kai_piao_history);
    }
}
