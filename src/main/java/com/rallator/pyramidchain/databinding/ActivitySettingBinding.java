/*
 * Holds typed references to the seven views with ids in the activity_setting layout and offers
 * static factories that either inflate that layout or wrap a tree that is already inflated. Each
 * overload without a component argument fetches DataBindingUtil's default component and delegates
 * to its deprecated twin. The inflate twins call inflateInternal with R.layout.activity_setting,
 * and the bind twin calls ViewDataBinding.bind with the same layout id. ActivitySettingBindingImpl
 * fills the fields by passing its mapped view slots to the protected constructor.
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
 * View references for the activity_setting layout, one final field per view that has an id, each assigned
 * once in the constructor.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView left;
    @NonNull
    public final android.widget.RelativeLayout relaAbout;
    @NonNull
    public final android.widget.RelativeLayout relaAgreement;
    @NonNull
    public final android.widget.RelativeLayout relaOther;
    @NonNull
    public final android.widget.RelativeLayout relaVersion;
    @NonNull
    public final android.widget.RelativeLayout rlOut;
    @NonNull
    public final android.widget.TextView titleHead;

    /**
     * Parameters follow the alphabetical field order; the subclass passes its slots in that order.
     */
    protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView left
        , android.widget.RelativeLayout relaAbout
        , android.widget.RelativeLayout relaAgreement
        , android.widget.RelativeLayout relaOther
        , android.widget.RelativeLayout relaVersion
        , android.widget.RelativeLayout rlOut
        , android.widget.TextView titleHead
    ) {
        // The root and local field count reach ViewDataBinding before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.left = left;
        this.relaAbout = relaAbout;
        this.relaAgreement = relaAgreement;
        this.relaOther = relaOther;
        this.relaVersion = relaVersion;
        this.rlOut = rlOut;
        this.titleHead = titleHead;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new tree is added to root; with false, root only supplies the
        // layout parameters for the inflated root view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root view's layout attributes have no container to build
        // layout parameters from; set them when adding the view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
    }

    /**
     * Wraps an existing tree instead of inflating a new one, so the view must already carry this
     * layout's structure.
     */
    public static ActivitySettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a view tree inflated from activity_setting.
        return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
    }
}
