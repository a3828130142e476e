/*
 * Gives typed access to the five id-carrying views of the activity_test2 layout, a LinearLayout
 * and four TextViews. The static factories either inflate R.layout.activity_test2 through
 * inflateInternal or wrap an existing tree through ViewDataBinding.bind. Each overload without a
 * component argument only adds DataBindingUtil's default component and forwards to the matching
 * deprecated overload. ActivityTest2BindingImpl supplies the views to the protected constructor.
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
 * View references for the activity_test2 layout, one final field per view that has an id, each assigned
 * once in the constructor.
 */
public abstract class ActivityTest2Binding extends ViewDataBinding {
    /**
     * This is a separate view from the binding's root, and the subclass takes it from slot 1, not
     * slot 0.
     */
    @NonNull
    public final android.widget.LinearLayout llRoot;
    @NonNull
    public final android.widget.TextView tv1;
    @NonNull
    public final android.widget.TextView tv2;
    @NonNull
    public final android.widget.TextView tv3;
    @NonNull
    public final android.widget.TextView tv4;

    /**
     * Parameters follow the alphabetical field order; the subclass passes its slots in that order.
     */
    protected ActivityTest2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llRoot
        , android.widget.TextView tv1
        , android.widget.TextView tv2
        , android.widget.TextView tv3
        , android.widget.TextView tv4
    ) {
        // The base class is set up with the root before the view fields, and the fields are final,
        // so each holds one view for the binding's whole life.
        super(_bindingComponent, _root, _localFieldCount);
        this.llRoot = llRoot;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
    }

    @NonNull
    public static ActivityTest2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated tree is added to root or only uses its layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTest2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityTest2Binding>inflateInternal(inflater, R.layout.activity_test2, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTest2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller must place the returned root
        // view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTest2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityTest2Binding>inflateInternal(inflater, R.layout.activity_test2, null, false, component);
    }

    /**
     * Binds an already inflated tree instead of creating a new one.
     */
    public static ActivityTest2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTest2Binding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a view tree inflated from activity_test2.
        return (ActivityTest2Binding)bind(component, view, R.layout.activity_test2);
    }
}
