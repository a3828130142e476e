/*
 * Declares the typed view holder for the activity_choose layout, exposing a SmartRefreshLayout, a
 * RecyclerView, two LinearLayouts and two TextViews as final fields. The static inflate and bind
 * factories all route to ViewDataBinding with R.layout.activity_choose. The runtime builds the
 * concrete subclass, which supplies the views through the protected constructor.
 */
package com.rallator.pyramidchain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallator.pyramidchain.R;

public abstract class ActivityChooseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout linearNodata;
    @NonNull
    public final LinearLayout llSearch;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rvType;
    @NonNull
    public final TextView textTime;
    @NonNull
    public final TextView tvSure;

    /**
     * The subclass passes views in this alphabetical parameter order, not in layout order.
     * Swapping two arguments of the same type would still compile but bind the wrong view.
     */
    protected ActivityChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout linearNodata, LinearLayout llSearch, SmartRefreshLayout refreshLayout,
        RecyclerView rvType, TextView textTime, TextView tvSure) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearNodata = linearNodata;
        this.llSearch = llSearch;
        this.refreshLayout = refreshLayout;
        this.rvType = rvType;
        this.textTime = textTime;
        this.tvSure = tvSure;
    }

    @NonNull
    public static ActivityChooseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated overload with the globally set DataBindingComponent, which
        // is null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChooseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityChooseBinding>inflateInternal(inflater, R.layout.activity_choose, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityChooseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChooseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the caller is responsible for attaching
        // the returned root view.
        return ViewDataBinding.<ActivityChooseBinding>inflateInternal(inflater, R.layout.activity_choose, null, false, component);
    }

    public static ActivityChooseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChooseBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from activity_choose; the cast depends on the runtime returning
        // this type for that layout id.
        return (ActivityChooseBinding)bind(component, view, R.layout.activity_choose);
    }
}
