/*
 * Exposes the ten views with ids in activity_zi_zhi as typed fields: an ImageView, two
 * LinearLayouts and seven TextViews. Callers obtain an instance from the inflate overloads, which
 * inflate the layout, or from bind, which wraps a root already inflated from it. The data binding
 * library creates the concrete subclass and passes the views to its constructor. The overloads
 * without a component argument add the default component and delegate to the deprecated ones.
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
 * View references for the activity_zi_zhi layout, one final field per view that has an id, each assigned
 * once in the constructor.
 */
public abstract class ActivityZiZhiBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.LinearLayout llCom;
    @NonNull
    public final android.widget.LinearLayout llId;
    @NonNull
    public final android.widget.TextView tvComName;
    @NonNull
    public final android.widget.TextView tvId;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvPhone;
    @NonNull
    public final android.widget.TextView tvShouQuan;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvXin;

    /**
     * Parameters follow the alphabetical field order; the subclass passes its slots in that order.
     */
    protected ActivityZiZhiBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivBack
        , android.widget.LinearLayout llCom
        , android.widget.LinearLayout llId
        , android.widget.TextView tvComName
        , android.widget.TextView tvId
        , android.widget.TextView tvName
        , android.widget.TextView tvPhone
        , android.widget.TextView tvShouQuan
        , android.widget.TextView tvTitle
        , android.widget.TextView tvXin
    ) {
        // Passes the subclass's observed-field count on to ViewDataBinding before any view field
        // is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.llCom = llCom;
        this.llId = llId;
        this.tvComName = tvComName;
        this.tvId = tvId;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
        this.tvShouQuan = tvShouQuan;
        this.tvTitle = tvTitle;
        this.tvXin = tvXin;
    }

    @NonNull
    public static ActivityZiZhiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps root and attachToRoot and adds the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityZiZhiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root; when false, root only
        // lends layout parameters.
        return ViewDataBinding.<ActivityZiZhiBinding>inflateInternal(inflater, R.layout.activity_zi_zhi, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityZiZhiBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, then inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityZiZhiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attaching, the caller must place getRoot() in the view
        // hierarchy.
        return ViewDataBinding.<ActivityZiZhiBinding>inflateInternal(inflater, R.layout.activity_zi_zhi, null, false, component);
    }

    public static ActivityZiZhiBinding bind(@NonNull View view) {
        // Delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the library's ViewDataBinding result to this type.
     */
    @Deprecated
    public static ActivityZiZhiBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a view tree inflated from activity_zi_zhi.
        return (ActivityZiZhiBinding)bind(component, view, R.layout.activity_zi_zhi);
    }
}
