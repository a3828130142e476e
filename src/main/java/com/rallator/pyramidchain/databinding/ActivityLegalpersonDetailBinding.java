/*
 * Holds typed references to the nineteen views with ids in activity_legalperson_detail and offers
 * two ways to get them. The inflate overloads build that layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view tree that is already
 * inflated. Overloads without a component pass DataBindingUtil.getDefaultComponent() to the ones
 * that take it, so both paths use the same component unless a caller supplies one. The subclass
 * constructor passes the views in, and this constructor stores them in public final fields that
 * callers read directly.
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
 * View references for the activity_legalperson_detail layout, one final field per view that has an id, each assigned
 * once in the constructor.
 */
public abstract class ActivityLegalpersonDetailBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout llService;
    @NonNull
    public final android.widget.TextView tvAdd;
    @NonNull
    public final android.widget.TextView tvCreateTime;
    @NonNull
    public final android.widget.TextView tvDueTime;
    @NonNull
    public final android.widget.TextView tvDueTime2;
    @NonNull
    public final android.widget.TextView tvFaRen;
    @NonNull
    public final android.widget.TextView tvFangAn;
    @NonNull
    public final android.widget.TextView tvFenShu;
    @NonNull
    public final android.widget.TextView tvJinFanWei;
    @NonNull
    public final android.widget.TextView tvLen;
    @NonNull
    public final android.widget.TextView tvMoney;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvOpen;
    @NonNull
    public final android.widget.TextView tvOpenTime;
    @NonNull
    public final android.widget.TextView tvPayDe;
    @NonNull
    public final android.widget.TextView tvPayType;
    @NonNull
    public final android.widget.TextView tvState;
    @NonNull
    public final android.widget.TextView tvType;
    /**
     * tvlianTime sorts last because its lowercase l follows every uppercase letter in the name
     * order used for both fields and constructor parameters.
     */
    @NonNull
    public final android.widget.TextView tvlianTime;

    /**
     * Parameters follow the alphabetical field order; the subclass passes its slots in that order.
     */
    protected ActivityLegalpersonDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llService
        , android.widget.TextView tvAdd
        , android.widget.TextView tvCreateTime
        , android.widget.TextView tvDueTime
        , android.widget.TextView tvDueTime2
        , android.widget.TextView tvFaRen
        , android.widget.TextView tvFangAn
        , android.widget.TextView tvFenShu
        , android.widget.TextView tvJinFanWei
        , android.widget.TextView tvLen
        , android.widget.TextView tvMoney
        , android.widget.TextView tvName
        , android.widget.TextView tvOpen
        , android.widget.TextView tvOpenTime
        , android.widget.TextView tvPayDe
        , android.widget.TextView tvPayType
        , android.widget.TextView tvState
        , android.widget.TextView tvType
        , android.widget.TextView tvlianTime
    ) {
        // _localFieldCount tells the base how many observable fields to track; the subclass passes
        // 0.
        super(_bindingComponent, _root, _localFieldCount);
        // Each field takes the parameter of the same name; eighteen of them are TextViews, so an
        // argument swapped by the subclass would still cast and compile and would only show up as
        // the wrong view in a field.
        this.llService = llService;
        this.tvAdd = tvAdd;
        this.tvCreateTime = tvCreateTime;
        this.tvDueTime = tvDueTime;
        this.tvDueTime2 = tvDueTime2;
        this.tvFaRen = tvFaRen;
        this.tvFangAn = tvFangAn;
        this.tvFenShu = tvFenShu;
        this.tvJinFanWei = tvJinFanWei;
        this.tvLen = tvLen;
        this.tvMoney = tvMoney;
        this.tvName = tvName;
        this.tvOpen = tvOpen;
        this.tvOpenTime = tvOpenTime;
        this.tvPayDe = tvPayDe;
        this.tvPayType = tvPayType;
        this.tvState = tvState;
        this.tvType = tvType;
        this.tvlianTime = tvlianTime;
    }

    @NonNull
    public static ActivityLegalpersonDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component, which is null unless one was set, to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLegalpersonDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the parent only supplies layout params; with true the inflated
        // tree is also added to it.
        return ViewDataBinding.<ActivityLegalpersonDetailBinding>inflateInternal(inflater, R.layout.activity_legalperson_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLegalpersonDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root has no parent until the
        // caller adds it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLegalpersonDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityLegalpersonDetailBinding>inflateInternal(inflater, R.layout.activity_legalperson_detail, null, false, component);
    }

    public static ActivityLegalpersonDetailBinding bind(@NonNull View view) {
        // Wraps a view tree that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLegalpersonDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a view tree inflated from activity_legalperson_detail.
        return (ActivityLegalpersonDetailBinding)bind(component, view, R.layout.activity_legalperson_detail);
    }
}
