/*
 * Declares the typed view holder for the activity_fa_piao_detail_show layout, exposing a
 * CommonPageTitleNew, four LinearLayouts and seven TextViews as final fields. A screen gets an
 * instance from an inflate or bind factory, and each one hands
 * R.layout.activity_fa_piao_detail_show to ViewDataBinding. The runtime builds the concrete
 * subclass and passes the found views to the protected constructor, so the field set reflects the
 * ids in that layout.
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

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.widget.CommonPageTitleNew;

public abstract class ActivityFaPiaoDetailShowBinding extends ViewDataBinding {
    @NonNull
    public final CommonPageTitleNew feed;
    @NonNull
    public final LinearLayout ll1;
    @NonNull
    public final LinearLayout ll2;
    @NonNull
    public final LinearLayout ll3;
    @NonNull
    public final LinearLayout ll4;
    @NonNull
    public final TextView tvBao;
    @NonNull
    public final TextView tvGs;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvShui;
    @NonNull
    public final TextView tvTaiTouLeiX;
    @NonNull
    public final TextView tvYou;
    @NonNull
    public final TextView tvZo;

    /**
     * Twelve views arrive in alphabetical field order, not layout order. With seven TextView
     * parameters in a row, a misordered argument would still compile but bind the wrong text view.
     */
    protected ActivityFaPiaoDetailShowBinding(Object _bindingComponent, View _root,
        int _localFieldCount, CommonPageTitleNew feed, LinearLayout ll1, LinearLayout ll2,
        LinearLayout ll3, LinearLayout ll4, TextView tvBao, TextView tvGs, TextView tvName,
        TextView tvShui, TextView tvTaiTouLeiX, TextView tvYou, TextView tvZo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.feed = feed;
        this.ll1 = ll1;
        this.ll2 = ll2;
        this.ll3 = ll3;
        this.ll4 = ll4;
        this.tvBao = tvBao;
        this.tvGs = tvGs;
        this.tvName = tvName;
        this.tvShui = tvShui;
        this.tvTaiTouLeiX = tvTaiTouLeiX;
        this.tvYou = tvYou;
        this.tvZo = tvZo;
    }

    @NonNull
    public static ActivityFaPiaoDetailShowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the globally set DataBindingComponent, which is null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFaPiaoDetailShowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityFaPiaoDetailShowBinding>inflateInternal(inflater, R.layout.activity_fa_piao_detail_show, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFaPiaoDetailShowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFaPiaoDetailShowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attach, so the caller adds the returned root to a container itself.
        return ViewDataBinding.<ActivityFaPiaoDetailShowBinding>inflateInternal(inflater, R.layout.activity_fa_piao_detail_show, null, false, component);
    }

    public static ActivityFaPiaoDetailShowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFaPiaoDetailShowBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Accepts a view already inflated from this layout; the runtime finds the binding by
        // layout id, and the cast assumes it yields this type.
        return (ActivityFaPiaoDetailShowBinding)bind(component, view, R.layout.activity_fa_piao_detail_show);
    }
}
