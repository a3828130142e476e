/*
 * Maps the activity_ti_xian_ji_lu views out of an inflated tree into the ActivityTiXianJiLuBinding
 * fields and keeps one dirty word for pending rebinds. mapBindings fills fourteen slots, and the
 * private constructor casts them to their widget types, tags the root and invalidates the binding.
 * invalidateAll sets the word and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reads it. Each access holds the object lock.
 */
package com.rallator.pyramidchain.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rallator.pyramidchain.R;

/**
 * Connects the activity_ti_xian_ji_lu views to the base fields. There are no expressions, so binding only
 * clears the dirty flags.
 */
public class ActivityTiXianJiLuBindingImpl extends ActivityTiXianJiLuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View id to bindings slot. Slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Thirteen id slots plus root slot 0 give the size of 14 passed to mapBindings; adding an
        // id here also means raising that count.
        sViewsWithIds.put(R.id.ivLeft, 1);
        sViewsWithIds.put(R.id.tvTitleSSS, 2);
        sViewsWithIds.put(R.id.tvT1, 3);
        sViewsWithIds.put(R.id.tvAll, 4);
        sViewsWithIds.put(R.id.llWeiTi, 5);
        sViewsWithIds.put(R.id.tvWei, 6);
        sViewsWithIds.put(R.id.llYiTi, 7);
        sViewsWithIds.put(R.id.tvYi, 8);
        sViewsWithIds.put(R.id.tvJin, 9);
        sViewsWithIds.put(R.id.cv, 10);
        sViewsWithIds.put(R.id.tvT2, 11);
        sViewsWithIds.put(R.id.rv, 12);
        sViewsWithIds.put(R.id.linearNodata, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Every bit starts set, so the binding is pending until the first executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityTiXianJiLuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityTiXianJiLuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, so slots are read out of order:
        // slot 10 (cv) goes first, then slot 1 (ivLeft) and slot 13 (linearNodata), ending with
        // slot 8 (tvYi). A missing id leaves a null slot, and a changed widget type, for example
        // for cv or rv, makes the cast throw.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag so that setRootTag can store this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, because any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable id is reported as set, but nothing is kept.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed (the count passed to super is 0), so field changes never
        // trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the whole binding pass, and afterwards hasPendingBindings
            // returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
