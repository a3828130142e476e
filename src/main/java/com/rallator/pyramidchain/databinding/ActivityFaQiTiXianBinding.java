/*
 * Declares the typed view holder for the activity_fa_qi_ti_xian layout, exposing a CardView, three
 * EditTexts, a CommonPageTitleNew, three LinearLayouts, a RecyclerView and three TextViews as
 * final fields. Its static inflate and bind factories differ only in parent, attach flag and
 * component. Each passes R.layout.activity_fa_qi_ti_xian to ViewDataBinding, whose runtime creates
 * the concrete subclass and supplies the views through the protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.widget.CommonPageTitleNew;

public abstract class ActivityFaQiTiXianBinding extends ViewDataBinding {
    @NonNull
    public final CardView c1;
    @NonNull
    public final EditText et;
    @NonNull
    public final EditText etAcc;
    @NonNull
    public final EditText etName;
    @NonNull
    public final CommonPageTitleNew feed;
    @NonNull
    public final LinearLayout llAcc;
    @NonNull
    public final LinearLayout llWei;
    @NonNull
    public final LinearLayout llZhi;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final TextView tvAddAcc;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    public final TextView tvSure;

    /**
     * Twelve views arrive in alphabetical field order, and the three EditText, three LinearLayout
     * and three TextView parameters each sit together. A subclass that reorders same-typed
     * arguments still compiles but binds the wrong views.
     */
    protected ActivityFaQiTiXianBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView c1, EditText et, EditText etAcc, EditText etName, CommonPageTitleNew feed,
        LinearLayout llAcc, LinearLayout llWei, LinearLayout llZhi, RecyclerView rv,
        TextView tvAddAcc, TextView tvMoney, TextView tvSure) {
        super(_bindingComponent, _root, _localFieldCount);
        this.c1 = c1;
        this.et = et;
        this.etAcc = etAcc;
        this.etName = etName;
        this.feed = feed;
        this.llAcc = llAcc;
        this.llWei = llWei;
        this.llZhi = llZhi;
        this.rv = rv;
        this.tvAddAcc = tvAddAcc;
        this.tvMoney = tvMoney;
        this.tvSure = tvSure;
    }

    @NonNull
    public static ActivityFaQiTiXianBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the globally set DataBindingComponent, null unless one was set, to the
        // deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFaQiTiXianBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityFaQiTiXianBinding>inflateInternal(inflater, R.layout.activity_fa_qi_ti_xian, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFaQiTiXianBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFaQiTiXianBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null parent and attachToRoot false, so the root gets no container layout params and is
        // returned unattached.
        return ViewDataBinding.<ActivityFaQiTiXianBinding>inflateInternal(inflater, R.layout.activity_fa_qi_ti_xian, null, false, component);
    }

    public static ActivityFaQiTiXianBinding bind(@NonNull View view) {
        // Forwards with the default component; the view must come from activity_fa_qi_ti_xian.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFaQiTiXianBinding bind(@NonNull View view, @Nullable Object component) {
        // The runtime matches the view's layout by id, and the cast assumes it returns this
        // binding type.
        return (ActivityFaQiTiXianBinding)bind(component, view, R.layout.activity_fa_qi_ti_xian);
    }
}
