/*
 * Exposes the six id-carrying views of the activity_ti_xian_detail layout, one of them a
 * com.rallator.pyramidchain.widget.CommonPageTitleNew, through final fields. The static factories
 * either inflate R.layout.activity_ti_xian_detail through inflateInternal or wrap an existing tree
 * through ViewDataBinding.bind. Each overload without a component argument supplies
 * DataBindingUtil's default component and forwards to its deprecated twin.
 * ActivityTiXianDetailBindingImpl fills the fields through the protected constructor.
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
 * View references for the activity_ti_xian_detail layout, one final field per view that has an id, each assigned
 * once in the constructor.
 */
public abstract class ActivityTiXianDetailBinding extends ViewDataBinding {
    /**
     * Typed as the app's own widget, so the layout must use that class for this id or the
     * subclass's cast fails.
     */
    @NonNull
    public final com.rallator.pyramidchain.widget.CommonPageTitleNew feed;
    @NonNull
    public final android.widget.ImageView iv;
    @NonNull
    public final android.widget.TextView tvCurSta;
    @NonNull
    public final android.widget.TextView tvFType;
    @NonNull
    public final android.widget.TextView tvJe;
    @NonNull
    public final android.widget.TextView tvTitle2;

    /**
     * Parameters follow the alphabetical field order; the subclass passes its slots in that order.
     */
    protected ActivityTiXianDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.rallator.pyramidchain.widget.CommonPageTitleNew feed
        , android.widget.ImageView iv
        , android.widget.TextView tvCurSta
        , android.widget.TextView tvFType
        , android.widget.TextView tvJe
        , android.widget.TextView tvTitle2
    ) {
        // The root and local field count go to ViewDataBinding first, and then each field is
        // assigned once.
        super(_bindingComponent, _root, _localFieldCount);
        this.feed = feed;
        this.iv = iv;
        this.tvCurSta = tvCurSta;
        this.tvFType = tvFType;
        this.tvJe = tvJe;
        this.tvTitle2 = tvTitle2;
    }

    @NonNull
    public static ActivityTiXianDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the tree to root; false only uses root for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTiXianDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityTiXianDetailBinding>inflateInternal(inflater, R.layout.activity_ti_xian_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTiXianDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the returned root view still has to be added to a container by the
        // caller.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTiXianDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityTiXianDetailBinding>inflateInternal(inflater, R.layout.activity_ti_xian_detail, null, false, component);
    }

    /**
     * Binds a tree that already exists rather than inflating this layout again.
     */
    public static ActivityTiXianDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTiXianDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a view tree inflated from activity_ti_xian_detail.
        return (ActivityTiXianDetailBinding)bind(component, view, R.layout.activity_ti_xian_detail);
    }
}
