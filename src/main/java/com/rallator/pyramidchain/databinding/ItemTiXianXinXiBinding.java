/*
 * Declares the item_ti_xian_xin_xi binding type: nine public view fields, set once from the
 * constructor's arguments, plus static factories that inflate the layout or attach to an existing
 * view. Each inflate and bind overload without a component passes DataBindingUtil's default
 * component to the overload that takes one, and that overload hands the layout id to
 * ViewDataBinding. The concrete subclass built there looks up the views and passes them to the
 * constructor in its parameter order. Callers then read the fields directly.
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
 * View references for the item_ti_xian_xin_xi layout, one final field per view that has an id, each assigned
 * once in the constructor.
 */
public abstract class ItemTiXianXinXiBinding extends ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView cv;
    @NonNull
    public final android.widget.LinearLayout llWeiTi;
    @NonNull
    public final android.widget.LinearLayout llYiTi;
    @NonNull
    public final android.widget.TextView tvAll;
    @NonNull
    public final android.widget.TextView tvJin;
    @NonNull
    public final android.widget.TextView tvT1;
    @NonNull
    public final android.widget.TextView tvT2;
    @NonNull
    public final android.widget.TextView tvWei;
    @NonNull
    public final android.widget.TextView tvYi;

    /**
     * Parameters follow the alphabetical field order; the subclass passes its slots in that order.
     */
    protected ItemTiXianXinXiBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cv
        , android.widget.LinearLayout llWeiTi
        , android.widget.LinearLayout llYiTi
        , android.widget.TextView tvAll
        , android.widget.TextView tvJin
        , android.widget.TextView tvT1
        , android.widget.TextView tvT2
        , android.widget.TextView tvWei
        , android.widget.TextView tvYi
    ) {
        // The base constructor must run first; the view fields are assigned only after it returns.
        super(_bindingComponent, _root, _localFieldCount);
        // Each argument is stored as given, with no null or type check, so a wrong slot passed by
        // the subclass shows up only when the field is used.
        this.cv = cv;
        this.llWeiTi = llWeiTi;
        this.llYiTi = llYiTi;
        this.tvAll = tvAll;
        this.tvJin = tvJin;
        this.tvT1 = tvT1;
        this.tvT2 = tvT2;
        this.tvWei = tvWei;
        this.tvYi = tvYi;
    }

    /**
     * With attachToRoot true, the inflated tree is added to root; with false, root only supplies
     * layout params and the caller attaches it.
     */
    @NonNull
    public static ItemTiXianXinXiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component so custom binding adapters registered there apply.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTiXianXinXiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast to this type rests on the layout id mapping to a subclass of this class.
        return ViewDataBinding.<ItemTiXianXinXiBinding>inflateInternal(inflater, R.layout.item_ti_xian_xin_xi, root, attachToRoot, component);
    }

    /**
     * Suited for a root with no parent yet, such as a dialog or an adapter that attaches the view
     * itself.
     */
    @NonNull
    public static ItemTiXianXinXiBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the component overload, which inflates with no parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTiXianXinXiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent the root gets no layout params from a container and is not attached
        // anywhere.
        return ViewDataBinding.<ItemTiXianXinXiBinding>inflateInternal(inflater, R.layout.item_ti_xian_xin_xi, null, false, component);
    }

    /**
     * Wraps a view tree that is already inflated rather than inflating a new one.
     */
    public static ItemTiXianXinXiBinding bind(@NonNull View view) {
        // Uses the default component, as the inflate overloads do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component is typed Object and is passed through to ViewDataBinding.bind unchanged.
     */
    @Deprecated
    public static ItemTiXianXinXiBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a view tree inflated from item_ti_xian_xin_xi.
        return (ItemTiXianXinXiBinding)bind(component, view, R.layout.item_ti_xian_xin_xi);
    }
}
