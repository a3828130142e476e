/*
 * Declares the typed view holder for the activity_choose_search layout, exposing an EditText, a
 * TagFlowLayout and four TextViews as final fields. Its inflate and bind factories pass
 * R.layout.activity_choose_search to ViewDataBinding. That runtime creates the concrete subclass
 * and fills the fields through the protected constructor.
 */
package com.rallator.pyramidchain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rallator.pyramidchain.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class ActivityChooseSearchBinding extends ViewDataBinding {
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final TagFlowLayout tfCunType;
    @NonNull
    public final TextView tvCancle;
    @NonNull
    public final TextView tvEnd;
    @NonNull
    public final TextView tvStart;
    @NonNull
    public final TextView tvSure;

    /**
     * The four TextView parameters sit side by side, so the subclass must pass them in exactly
     * this order. A swap still compiles but points a field at the wrong view.
     */
    protected ActivityChooseSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText etSearch, TagFlowLayout tfCunType, TextView tvCancle, TextView tvEnd,
        TextView tvStart, TextView tvSure) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.tfCunType = tfCunType;
        this.tvCancle = tvCancle;
        this.tvEnd = tvEnd;
        this.tvStart = tvStart;
        this.tvSure = tvSure;
    }

    @NonNull
    public static ActivityChooseSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the globally set DataBindingComponent, null if none was set, and forwards to the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChooseSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityChooseSearchBinding>inflateInternal(inflater, R.layout.activity_choose_search, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityChooseSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChooseSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent, so no container layout params are applied and the returned
        // root is not attached.
        return ViewDataBinding.<ActivityChooseSearchBinding>inflateInternal(inflater, R.layout.activity_choose_search, null, false, component);
    }

    public static ActivityChooseSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChooseSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // Used for a view already inflated from activity_choose_search; the runtime finds the
        // binding type by layout id, which the cast relies on.
        return (ActivityChooseSearchBinding)bind(component, view, R.layout.activity_choose_search);
    }
}
