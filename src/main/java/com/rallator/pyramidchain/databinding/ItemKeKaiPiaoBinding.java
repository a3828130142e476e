/*
 * Declares typed handles for the item_ke_kai_piao views, among them the llCb layout and the ivCb
 * image inside the same row. Static factories create the binding through ViewDataBinding with this
 * layout id and cast the result to this type. The non-deprecated overloads supply
 * DataBindingUtil's default component before delegating. No bindable property is declared.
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
 * View references for the item_ke_kai_piao layout, one final field per view that has an id, each assigned
 * once in the constructor.
 */
public abstract class ItemKeKaiPiaoBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivCb;
    /**
     * Filled from slot 1 by the subclass, while ivCb, declared first, comes from slot 2.
     */
    @NonNull
    public final android.widget.LinearLayout llCb;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvYuan;

    /**
     * Parameters follow the alphabetical field order; the subclass passes its slots in that order.
     */
    protected ItemKeKaiPiaoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivCb
        , android.widget.LinearLayout llCb
        , android.widget.TextView tvName
        , android.widget.TextView tvTime
        , android.widget.TextView tvYuan
    ) {
        // The local field count is passed to the base before the five views are stored unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCb = ivCb;
        this.llCb = llCb;
        this.tvName = tvName;
        this.tvTime = tvTime;
        this.tvYuan = tvYuan;
    }

    /**
     * attachToRoot true adds the new root to root; false takes only layout parameters from root.
     */
    @NonNull
    public static ItemKeKaiPiaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemKeKaiPiaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal builds the binding for this layout id with the given component.
        return ViewDataBinding.<ItemKeKaiPiaoBinding>inflateInternal(inflater, R.layout.item_ke_kai_piao, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment.
     */
    @NonNull
    public static ItemKeKaiPiaoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemKeKaiPiaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemKeKaiPiaoBinding>inflateInternal(inflater, R.layout.item_ke_kai_piao, null, false, component);
    }

    /**
     * Binds an already inflated tree with the default component.
     */
    public static ItemKeKaiPiaoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The returned binding is cast to this type.
     */
    @Deprecated
    public static ItemKeKaiPiaoBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a view tree inflated from item_ke_kai_piao.
        return (ItemKeKaiPiaoBinding)bind(component, view, R.layout.item_ke_kai_piao);
    }
}
