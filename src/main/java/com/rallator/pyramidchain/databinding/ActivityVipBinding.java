/*
 * Exposes the seven views with ids in activity_vip (a RecyclerView and six TextViews) as typed
 * fields, and holds one bindable variable, user, of type DataObjectBean. Callers get an instance
 * from the inflate overloads or from bind on a root already inflated from the layout, and the data
 * binding library creates the concrete subclass. The user value is written only through setUser,
 * which the subclass implements to store it and mark the binding dirty, and is read back with
 * getUser.
 */
package com.rallator.pyramidchain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rallator.pyramidchain.R;

/**
 * View references for the activity_vip layout, one final field per view that has an id, each assigned
 * once in the constructor.
 */
public abstract class ActivityVipBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;
    @NonNull
    public final android.widget.TextView tvJiLu;
    @NonNull
    public final android.widget.TextView tvLei;
    @NonNull
    public final android.widget.TextView tvOne;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvYao;
    @NonNull
    public final android.widget.TextView tvYou;

    /**
     * Set only through setUser; null until a caller sets it.
     */
    @Bindable
    protected com.rallator.pyramidchain.mvp.bean.DataObjectBean mUser;

    /**
     * Parameters follow the alphabetical field order; the subclass passes its slots in that order.
     */
    protected ActivityVipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rv
        , android.widget.TextView tvJiLu
        , android.widget.TextView tvLei
        , android.widget.TextView tvOne
        , android.widget.TextView tvTime
        , android.widget.TextView tvYao
        , android.widget.TextView tvYou
    ) {
        // The subclass passes 0, so user is not registered as an observed field.
        super(_bindingComponent, _root, _localFieldCount);
        this.rv = rv;
        this.tvJiLu = tvJiLu;
        this.tvLei = tvLei;
        this.tvOne = tvOne;
        this.tvTime = tvTime;
        this.tvYao = tvYao;
        this.tvYou = tvYou;
    }

    /**
     * Implemented in the subclass, which also flags the change and requests a rebind.
     */
    public abstract void setUser(@Nullable com.rallator.pyramidchain.mvp.bean.DataObjectBean user);

    @Nullable
    public com.rallator.pyramidchain.mvp.bean.DataObjectBean getUser() {
        // Returns whatever setUser last stored, or null.
        return mUser;
    }

    @NonNull
    public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps root and attachToRoot and adds the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_vip with root as parent; attachToRoot decides whether
        // the view is added to it.
        return ViewDataBinding.<ActivityVipBinding>inflateInternal(inflater, R.layout.activity_vip, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent, so the caller attaches getRoot() itself.
        return ViewDataBinding.<ActivityVipBinding>inflateInternal(inflater, R.layout.activity_vip, null, false, component);
    }

    public static ActivityVipBinding bind(@NonNull View view) {
        // Delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVipBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a view tree inflated from activity_vip.
        return (ActivityVipBinding)bind(component, view, R.layout.activity_vip);
    }
}
