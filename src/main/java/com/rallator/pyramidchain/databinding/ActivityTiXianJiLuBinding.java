/*
 * Collects typed references to the thirteen id-carrying views of the activity_ti_xian_ji_lu
 * layout, including an androidx CardView and RecyclerView, so those libraries must be present for
 * this class to load. The static factories either inflate R.layout.activity_ti_xian_ji_lu through
 * inflateInternal or attach to an existing tree through ViewDataBinding.bind. Each overload
 * without a component argument passes DataBindingUtil's default component to the deprecated
 * overload that does the work. ActivityTiXianJiLuBindingImpl supplies every view to the protected
 * constructor, in the parameter order declared there.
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
 * View references for the activity_ti_xian_ji_lu layout, one final field per view that has an id, each assigned
 * once in the constructor.
 */
public abstract class ActivityTiXianJiLuBinding extends ViewDataBinding {
    /**
     * Filled from slot 10, which is the first argument the subclass passes even though it is not
     * slot 1.
     */
    @NonNull
    public final androidx.cardview.widget.CardView cv;
    @NonNull
    public final android.widget.ImageView ivLeft;
    @NonNull
    public final android.widget.LinearLayout linearNodata;
    @NonNull
    public final android.widget.LinearLayout llWeiTi;
    @NonNull
    public final android.widget.LinearLayout llYiTi;
    /**
     * The RecyclerView comes from slot 12; any adapter or layout manager has to be set by whoever
     * uses this binding.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;
    @NonNull
    public final android.widget.TextView tvAll;
    @NonNull
    public final android.widget.TextView tvJin;
    @NonNull
    public final android.widget.TextView tvT1;
    @NonNull
    public final android.widget.TextView tvT2;
    @NonNull
    public final android.widget.TextView tvTitleSSS;
    @NonNull
    public final android.widget.TextView tvWei;
    /**
     * Filled from slot 8, which is the last constructor argument.
     */
    @NonNull
    public final android.widget.TextView tvYi;

    /**
     * Parameters follow the alphabetical field order; the subclass passes its slots in that order.
     */
    protected ActivityTiXianJiLuBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cv
        , android.widget.ImageView ivLeft
        , android.widget.LinearLayout linearNodata
        , android.widget.LinearLayout llWeiTi
        , android.widget.LinearLayout llYiTi
        , androidx.recyclerview.widget.RecyclerView rv
        , android.widget.TextView tvAll
        , android.widget.TextView tvJin
        , android.widget.TextView tvT1
        , android.widget.TextView tvT2
        , android.widget.TextView tvTitleSSS
        , android.widget.TextView tvWei
        , android.widget.TextView tvYi
    ) {
        // ViewDataBinding receives the root and local field count before the thirteen final fields
        // are assigned, each exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.cv = cv;
        this.ivLeft = ivLeft;
        this.linearNodata = linearNodata;
        this.llWeiTi = llWeiTi;
        this.llYiTi = llYiTi;
        this.rv = rv;
        this.tvAll = tvAll;
        this.tvJin = tvJin;
        this.tvT1 = tvT1;
        this.tvT2 = tvT2;
        this.tvTitleSSS = tvTitleSSS;
        this.tvWei = tvWei;
        this.tvYi = tvYi;
    }

    @NonNull
    public static ActivityTiXianJiLuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree joins root; with false, root only shapes the
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTiXianJiLuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityTiXianJiLuBinding>inflateInternal(inflater, R.layout.activity_ti_xian_ji_lu, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTiXianJiLuBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root view's layout attributes apply only once the
        // caller adds it to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTiXianJiLuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityTiXianJiLuBinding>inflateInternal(inflater, R.layout.activity_ti_xian_ji_lu, null, false, component);
    }

    /**
     * Wraps an already inflated tree instead of inflating the layout again.
     */
    public static ActivityTiXianJiLuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTiXianJiLuBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a view tree inflated from activity_ti_xian_ji_lu.
        return (ActivityTiXianJiLuBinding)bind(component, view, R.layout.activity_ti_xian_ji_lu);
    }
}
