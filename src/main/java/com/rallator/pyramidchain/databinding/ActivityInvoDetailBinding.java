/*
 * Declares the typed view references for the activity_invo_detail layout and the static ways to
 * get an instance of them. Each inflate overload inflates that layout through
 * ViewDataBinding.inflateInternal, and each bind overload wraps a view already inflated from it.
 * The overloads without a component argument pass DataBindingUtil's default component to their
 * deprecated twins. The fields are final and set once in the constructor, which a concrete
 * subclass calls after it finds the views.
 */
package com.rallator.pyramidchain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityInvoDetailBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText etGssh;
    @NonNull
    public final android.widget.EditText etTtmc;
    @NonNull
    public final android.widget.EditText etYou;
    @NonNull
    public final com.rallator.pyramidchain.widget.CommonPageTitleNew feed;
    @NonNull
    public final android.widget.LinearLayout llGs;
    @NonNull
    public final android.widget.RadioButton rbOne;
    @NonNull
    public final android.widget.RadioButton rbTwo;
    @NonNull
    public final android.widget.RadioGroup rgGroup;
    @NonNull
    public final android.widget.TextView tvBhjls;
    @NonNull
    public final android.widget.TextView tvJe;
    @NonNull
    public final android.widget.TextView tvSure;
    @NonNull
    public final android.widget.TextView tvTtmc;

    /**
     * Stores the views in the order given, so callers must keep this parameter order. Several
     * parameters share a type (three EditTexts, four TextViews), so a swap would still compile but
     * point fields at the wrong views. _localFieldCount tells the base class how many observable
     * fields to track.
     */
    protected ActivityInvoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etGssh
        , android.widget.EditText etTtmc
        , android.widget.EditText etYou
        , com.rallator.pyramidchain.widget.CommonPageTitleNew feed
        , android.widget.LinearLayout llGs
        , android.widget.RadioButton rbOne
        , android.widget.RadioButton rbTwo
        , android.widget.RadioGroup rgGroup
        , android.widget.TextView tvBhjls
        , android.widget.TextView tvJe
        , android.widget.TextView tvSure
        , android.widget.TextView tvTtmc
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etGssh = etGssh;
        this.etTtmc = etTtmc;
        this.etYou = etYou;
        this.feed = feed;
        this.llGs = llGs;
        this.rbOne = rbOne;
        this.rbTwo = rbTwo;
        this.rgGroup = rgGroup;
        this.tvBhjls = tvBhjls;
        this.tvJe = tvJe;
        this.tvSure = tvSure;
        this.tvTtmc = tvTtmc;
    }

    @NonNull
    public static ActivityInvoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component. With attachToRoot false, root only supplies layout
        // parameters and the new view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInvoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityInvoDetailBinding>inflateInternal(inflater, com.rallator.pyramidchain.R.layout.activity_invo_detail, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityInvoDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInvoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the inflated tree is unattached and gets no parent
        // layout parameters.
        return ViewDataBinding.<ActivityInvoDetailBinding>inflateInternal(inflater, com.rallator.pyramidchain.R.layout.activity_invo_detail, null, false, component);
    }
    public static ActivityInvoDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityInvoDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for a view already inflated from activity_invo_detail and casts the
        // result to this type.
        return (ActivityInvoDetailBinding)bind(component, view, com.rallator.pyramidchain.R.layout.activity_invo_detail);
    }
}
