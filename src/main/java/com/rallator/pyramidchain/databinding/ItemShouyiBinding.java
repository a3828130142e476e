/*
 * Declares typed handles for the item_shouyi views, one image and three text views. It also
 * provides static factories that create the binding through ViewDataBinding with this layout id.
 * The non-deprecated overloads fill in DataBindingUtil's default component and delegate to the
 * deprecated ones. No bindable property is declared, so the views are all the binding holds.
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
 * View references for the item_shouyi layout, one final field per view that has an id, each assigned
 * once in the constructor.
 */
public abstract class ItemShouyiBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivJie;
    @NonNull
    public final android.widget.TextView tvAmou;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvTime;

    /**
     * Parameters follow the alphabetical field order; the subclass passes its slots in that order.
     */
    protected ItemShouyiBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivJie
        , android.widget.TextView tvAmou
        , android.widget.TextView tvName
        , android.widget.TextView tvTime
    ) {
        // The local field count is passed to the base, then the four views are stored as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivJie = ivJie;
        this.tvAmou = tvAmou;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }

    /**
     * attachToRoot true adds the new root to root; false uses root only for layout parameters.
     */
    @NonNull
    public static ItemShouyiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemShouyiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the binding created for this layout id, cast to this type.
        return ViewDataBinding.<ItemShouyiBinding>inflateInternal(inflater, R.layout.item_shouyi, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching.
     */
    @NonNull
    public static ItemShouyiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemShouyiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemShouyiBinding>inflateInternal(inflater, R.layout.item_shouyi, null, false, component);
    }

    /**
     * Wraps an already inflated tree using the default component.
     */
    public static ItemShouyiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemShouyiBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a view tree inflated from item_shouyi.
        return (ItemShouyiBinding)bind(component, view, R.layout.item_shouyi);
    }
}
