/*
 * Resolves the fourteen slots of activity_kai_piao_jl, which are the root RelativeLayout plus
 * thirteen views with ids. It hands every slot but the root to the parent, in the parent's
 * parameter order. Bindings never change after construction. With no variables or observable
 * fields, the only state is the dirty flag, which invalidateAll sets and executeBindings clears,
 * both under the object's lock.
 */
package com.rallator.pyramidchain.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rallator.pyramidchain.R;

public class ActivityKaiPiaoJlBindingImpl extends ActivityKaiPiaoJlBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.feed, 1);
        sViewsWithIds.put(R.id.llKe, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.rv, 4);
        sViewsWithIds.put(R.id.llFa, 5);
        sViewsWithIds.put(R.id.llQuanXuan, 6);
        sViewsWithIds.put(R.id.ivCb, 7);
        sViewsWithIds.put(R.id.llKeNext, 8);
        sViewsWithIds.put(R.id.tvTiao, 9);
        sViewsWithIds.put(R.id.tvYuan, 10);
        sViewsWithIds.put(R.id.tvNext, 11);
        sViewsWithIds.put(R.id.linearNodata, 12);
        // text_time is the one snake_case id. It takes slot 13, the highest, which is why the
        // array size below is 14.
        sViewsWithIds.put(R.id.text_time, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityKaiPiaoJlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityKaiPiaoJlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 13 (text_time) lands in textTime as the tenth argument, and slot 12 (linearNodata)
        // goes third. This shows the casts follow the parent's parameters rather than slot
        // numbers.
        super(bindingComponent, root, 0
            , (com.rallator.pyramidchain.widget.CommonPageTitleNew) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the first rebind is requested only once every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any non-zero flag, including the initial 0x1, counts as pending.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing to 0 is the whole rebind; hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
