/*
 * Declares typed view handles and the isCom property for the dialog_kai_fa_piao layout, plus
 * static factories that build the binding. Each inflate or bind goes through ViewDataBinding with
 * this layout id and casts the returned binding to this type. The non-deprecated overloads supply
 * DataBindingUtil's default component and delegate to the deprecated ones. mIsCom is read through
 * getIsCom, and setIsCom is left to the subclass, which stores the value and queues the rebind
 * that applies it.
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
 * View references for the dialog_kai_fa_piao layout, one final field per view that has an id, each assigned
 * once in the constructor.
 */
public abstract class DialogKaiFaPiaoBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final android.widget.TextView tvGsmc;
    @NonNull
    public final android.widget.TextView tvGssh;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvSure;
    @NonNull
    public final android.widget.TextView tvYou;

    @Bindable
    protected boolean mIsCom;

    /**
     * Parameters follow the alphabetical field order; the subclass passes its slots in that order.
     */
    protected DialogKaiFaPiaoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivClose
        , android.widget.TextView tvGsmc
        , android.widget.TextView tvGssh
        , android.widget.TextView tvName
        , android.widget.TextView tvSure
        , android.widget.TextView tvYou
    ) {
        // The local field count goes to the base first; each view argument is then stored as a
        // public final field exactly as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.tvGsmc = tvGsmc;
        this.tvGssh = tvGssh;
        this.tvName = tvName;
        this.tvSure = tvSure;
        this.tvYou = tvYou;
    }

    /**
     * An implementation has to store the value in mIsCom and mark the binding dirty, or the tax
     * number row's visibility will not follow it.
     */
    public abstract void setIsCom(boolean isCom);

    public boolean getIsCom() {
        return mIsCom;
    }

    /**
     * With attachToRoot true the new root view is added to root; with false, root only supplies
     * layout parameters and may be null.
     */
    @NonNull
    public static DialogKaiFaPiaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogKaiFaPiaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout with the given component and returns the binding
        // created for it.
        return ViewDataBinding.<DialogKaiFaPiaoBinding>inflateInternal(inflater, R.layout.dialog_kai_fa_piao, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, so the root view gets no layout parameters from a
     * parent.
     */
    @NonNull
    public static DialogKaiFaPiaoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogKaiFaPiaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogKaiFaPiaoBinding>inflateInternal(inflater, R.layout.dialog_kai_fa_piao, null, false, component);
    }

    /**
     * Wraps a view tree that is already inflated, using the default component.
     */
    public static DialogKaiFaPiaoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogKaiFaPiaoBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a view tree inflated from dialog_kai_fa_piao.
        return (DialogKaiFaPiaoBinding)bind(component, view, R.layout.dialog_kai_fa_piao);
    }
}
