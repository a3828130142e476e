/*
 * Abstract data-binding class for the item_tui_guang_xia layout. The static inflate and bind
 * overloads turn a LayoutInflater or an existing view into an instance. The concrete subclass
 * fills the four TextView fields through the protected constructor. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms.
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
 * View references for the item_tui_guang_xia layout, one final field per view that has an id, each assigned
 * once in the constructor.
 */
public abstract class ItemTuiGuangXiaBinding extends ViewDataBinding {
    /**
     * tv1 and tv2 come from bindings slots 1 and 2 of the subclass.
     */
    @NonNull
    public final android.widget.TextView tv1;
    @NonNull
    public final android.widget.TextView tv2;
    /**
     * tvStateN comes from slot 4 and tvStateY from slot 3, the reverse of their order here.
     */
    @NonNull
    public final android.widget.TextView tvStateN;
    @NonNull
    public final android.widget.TextView tvStateY;

    /**
     * Parameters follow the alphabetical field order; the subclass passes its slots in that order.
     */
    protected ItemTuiGuangXiaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tv1
        , android.widget.TextView tv2
        , android.widget.TextView tvStateN
        , android.widget.TextView tvStateY
    ) {
        // The local field count goes to ViewDataBinding, which sizes its observable tracking from
        // it; the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tvStateN = tvStateN;
        this.tvStateY = tvStateY;
    }

    @NonNull
    public static ItemTuiGuangXiaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root, and the binding for the item
        // layout's own root is still returned.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTuiGuangXiaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding registered for this layout
        // id; the explicit type argument does the cast, and root only supplies layout params when
        // attachToRoot is false.
        return ViewDataBinding.<ItemTuiGuangXiaBinding>inflateInternal(inflater, R.layout.item_tui_guang_xia, root, attachToRoot, component);
    }

    @NonNull
    public static ItemTuiGuangXiaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTuiGuangXiaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the inflated root has no layout params until it is added to a
        // container.
        return ViewDataBinding.<ItemTuiGuangXiaBinding>inflateInternal(inflater, R.layout.item_tui_guang_xia, null, false, component);
    }

    public static ItemTuiGuangXiaBinding bind(@NonNull View view) {
        // For a view already inflated elsewhere; the default component is used, as in the inflate
        // overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTuiGuangXiaBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a view tree inflated from item_tui_guang_xia.
        return (ItemTuiGuangXiaBinding)bind(component, view, R.layout.item_tui_guang_xia);
    }
}
