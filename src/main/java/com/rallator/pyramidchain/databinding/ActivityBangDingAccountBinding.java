/*
 * Declares the typed view holder for the activity_bang_ding_account layout. Nine final fields
 * expose the layout's views, and static inflate and bind factories create an instance. Every
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_bang_ding_account. The data binding runtime then picks the concrete subclass
 * and fills the fields through the protected constructor, so the fields must stay in step with the
 * ids in that layout.
 */
package com.rallator.pyramidchain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.widget.CommonPageTitleNew;

public abstract class ActivityBangDingAccountBinding extends ViewDataBinding {
    @NonNull
    public final CardView cv;
    @NonNull
    public final EditText etAcc;
    @NonNull
    public final EditText etName;
    @NonNull
    public final CommonPageTitleNew feed;
    @NonNull
    public final LinearLayout llWei;
    @NonNull
    public final LinearLayout llZhi;
    @NonNull
    public final TextView tvSure;
    @NonNull
    public final View view1;
    @NonNull
    public final View view2;

    /**
     * Called by a concrete subclass with views already found in the inflated tree.
     * _localFieldCount goes to ViewDataBinding for observable tracking. The parameter order here
     * must match the argument order in that subclass.
     */
    protected ActivityBangDingAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView cv, EditText etAcc, EditText etName, CommonPageTitleNew feed, LinearLayout llWei,
        LinearLayout llZhi, TextView tvSure, View view1, View view2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cv = cv;
        this.etAcc = etAcc;
        this.etName = etName;
        this.feed = feed;
        this.llWei = llWei;
        this.llZhi = llZhi;
        this.tvSure = tvSure;
        this.view1 = view1;
        this.view2 = view2;
    }

    @NonNull
    public static ActivityBangDingAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever DataBindingComponent is set globally through DataBindingUtil, which is
        // null when none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBangDingAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityBangDingAccountBinding>inflateInternal(inflater, R.layout.activity_bang_ding_account, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityBangDingAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBangDingAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the root view is inflated without
        // container layout params and the caller must attach it.
        return ViewDataBinding.<ActivityBangDingAccountBinding>inflateInternal(inflater, R.layout.activity_bang_ding_account, null, false, component);
    }

    public static ActivityBangDingAccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBangDingAccountBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Works on a view already inflated from this layout; the runtime matches the view to its
        // layout by id, and the cast relies on it returning this binding type.
        return (ActivityBangDingAccountBinding)bind(component, view, R.layout.activity_bang_ding_account);
    }
}
