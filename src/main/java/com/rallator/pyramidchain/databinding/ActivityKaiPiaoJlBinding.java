/*
 * Exposes thirteen views of activity_kai_piao_jl as public final fields, among them a
 * SmartRefreshLayout, a RecyclerView and several LinearLayout containers. Static factories inflate
 * the layout or wrap a view already inflated from it. Each inflate or bind call without a
 * component argument forwards DataBindingUtil's default component to the deprecated overload that
 * takes one. That overload then calls ViewDataBinding with this layout's id. A concrete subclass
 * supplies the view instances through the protected constructor.
 */
package com.rallator.pyramidchain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityKaiPiaoJlBinding extends ViewDataBinding {
    @NonNull
    public final com.rallator.pyramidchain.widget.CommonPageTitleNew feed;
    @NonNull
    public final android.widget.ImageView ivCb;
    @NonNull
    public final android.widget.LinearLayout linearNodata;
    @NonNull
    public final android.widget.LinearLayout llFa;
    @NonNull
    public final android.widget.LinearLayout llKe;
    @NonNull
    public final android.widget.LinearLayout llKeNext;
    @NonNull
    public final android.widget.LinearLayout llQuanXuan;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;
    /**
     * The field is textTime while the layout id is text_time; the Impl's id table maps that id to
     * this field.
     */
    @NonNull
    public final android.widget.TextView textTime;
    @NonNull
    public final android.widget.TextView tvNext;
    @NonNull
    public final android.widget.TextView tvTiao;
    @NonNull
    public final android.widget.TextView tvYuan;

    /**
     * Parameters are in field-name order. Five LinearLayouts and three TextViews share types, so a
     * call with arguments out of order compiles yet binds the wrong views.
     */
    protected ActivityKaiPiaoJlBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.rallator.pyramidchain.widget.CommonPageTitleNew feed
        , android.widget.ImageView ivCb
        , android.widget.LinearLayout linearNodata
        , android.widget.LinearLayout llFa
        , android.widget.LinearLayout llKe
        , android.widget.LinearLayout llKeNext
        , android.widget.LinearLayout llQuanXuan
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView rv
        , android.widget.TextView textTime
        , android.widget.TextView tvNext
        , android.widget.TextView tvTiao
        , android.widget.TextView tvYuan
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.feed = feed;
        this.ivCb = ivCb;
        this.linearNodata = linearNodata;
        this.llFa = llFa;
        this.llKe = llKe;
        this.llKeNext = llKeNext;
        this.llQuanXuan = llQuanXuan;
        this.refreshLayout = refreshLayout;
        this.rv = rv;
        this.textTime = textTime;
        this.tvNext = tvNext;
        this.tvTiao = tvTiao;
        this.tvYuan = tvYuan;
    }

    @NonNull
    public static ActivityKaiPiaoJlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a non-null root and attachToRoot true, the inflated view is added to root;
        // otherwise root at most supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityKaiPiaoJlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityKaiPiaoJlBinding>inflateInternal(inflater, com.rallator.pyramidchain.R.layout.activity_kai_piao_jl, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityKaiPiaoJlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityKaiPiaoJlBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment; the caller places the returned root view.
        return ViewDataBinding.<ActivityKaiPiaoJlBinding>inflateInternal(inflater, com.rallator.pyramidchain.R.layout.activity_kai_piao_jl, null, false, component);
    }
    public static ActivityKaiPiaoJlBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityKaiPiaoJlBinding bind(@NonNull View view, @Nullable Object component) {
        // Fetches the binding for a view already inflated from activity_kai_piao_jl and casts it
        // to this class.
        return (ActivityKaiPiaoJlBinding)bind(component, view, com.rallator.pyramidchain.R.layout.activity_kai_piao_jl);
    }
}
