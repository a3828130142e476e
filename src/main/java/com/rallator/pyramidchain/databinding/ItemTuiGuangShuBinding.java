/*
 * Declares the item_tui_guang_shu binding type: eight public view fields, among them a
 * RecyclerView and an ImageView, set once from the constructor's arguments, plus static factories
 * that inflate the layout or attach to an existing view. Each inflate and bind overload without a
 * component passes DataBindingUtil's default component to the overload that takes one, and that
 * overload hands the layout id to ViewDataBinding. The concrete subclass built there looks up the
 * views and passes them to the constructor in its parameter order.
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
 * View references for the item_tui_guang_shu layout, one final field per view that has an id, each assigned
 * once in the constructor.
 */
public abstract class ItemTuiGuangShuBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivArrow;
    @NonNull
    public final android.widget.LinearLayout linearLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView tvData;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvNum;
    @NonNull
    public final android.widget.TextView tvStateN;
    @NonNull
    public final android.widget.TextView tvStateY;

    /**
     * Parameters follow the alphabetical field order; the subclass passes its slots in that order.
     */
    protected ItemTuiGuangShuBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivArrow
        , android.widget.LinearLayout linearLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView tvData
        , android.widget.TextView tvName
        , android.widget.TextView tvNum
        , android.widget.TextView tvStateN
        , android.widget.TextView tvStateY
    ) {
        // The base constructor must run first; the view fields are assigned only after it returns.
        super(_bindingComponent, _root, _localFieldCount);
        // Each argument is stored as given, with no null or type check, so a wrong slot passed by
        // the subclass shows up only when the field is used.
        this.ivArrow = ivArrow;
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.tvData = tvData;
        this.tvName = tvName;
        this.tvNum = tvNum;
        this.tvStateN = tvStateN;
        this.tvStateY = tvStateY;
    }

    /**
     * With attachToRoot true, the inflated tree is added to root; with false, root only supplies
     * layout params, which is the usual choice for RecyclerView item views.
     */
    @NonNull
    public static ItemTuiGuangShuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component so custom binding adapters registered there apply.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTuiGuangShuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast to this type rests on the layout id mapping to a subclass of this class.
        return ViewDataBinding.<ItemTuiGuangShuBinding>inflateInternal(inflater, R.layout.item_tui_guang_shu, root, attachToRoot, component);
    }

    /**
     * For a root with no parent yet, where the caller attaches the view itself.
     */
    @NonNull
    public static ItemTuiGuangShuBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the component overload, which inflates with no parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTuiGuangShuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent the root gets no layout params from a container and is not attached
        // anywhere.
        return ViewDataBinding.<ItemTuiGuangShuBinding>inflateInternal(inflater, R.layout.item_tui_guang_shu, null, false, component);
    }

    /**
     * Wraps a view tree that is already inflated rather than inflating a new one.
     */
    public static ItemTuiGuangShuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component is typed Object and is passed through to ViewDataBinding.bind unchanged.
     */
    @Deprecated
    public static ItemTuiGuangShuBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a view tree inflated from item_tui_guang_shu.
        return (ItemTuiGuangShuBinding)bind(component, view, R.layout.item_tui_guang_shu);
    }
}
