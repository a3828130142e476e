/*
 * Builds the activity_my_tui_guang_ma binding: mapBindings fills a seven-slot array from the id
 * table. The private constructor hands slots 1 to 6 to the base fields, keeps the root
 * LinearLayout from slot 0 and marks the binding dirty. With nothing to bind, executeBindings only
 * zeroes mDirtyFlags, the value hasPendingBindings reads.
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
 * Connects the activity_my_tui_guang_ma views to the base fields. There are no expressions, so binding only
 * clears the dirty flags.
 */
public class ActivityMyTuiGuangMaBindingImpl extends ActivityMyTuiGuangMaBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View id to bindings slot. Slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.rlFen, 2);
        sViewsWithIds.put(R.id.ivCode, 3);
        sViewsWithIds.put(R.id.tvMa, 4);
        sViewsWithIds.put(R.id.tvCopy, 5);
        sViewsWithIds.put(R.id.tvShare, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Every bit starts set, so the binding is pending until the first executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMyTuiGuangMaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMyTuiGuangMaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order is by field name, so the table slots arrive as 1, 3, 2, 5, 4, 6: ivBack 1, ivCode
        // 3, rlFen 2, tvCopy 5, tvMa 4, tvShare 6.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, once every field is set, so the first pass sees a complete binding.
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
        // No observed fields exist, so no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Uses the same lock as invalidateAll and hasPendingBindings, so all three see one
            // consistent value.
            mDirtyFlags = 0;
        }
    }
}
