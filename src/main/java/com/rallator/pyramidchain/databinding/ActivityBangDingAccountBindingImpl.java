/*
 * Fills the ActivityBangDingAccountBinding fields from an inflated tree and runs a binding cycle
 * with nothing to compute, since the layout declares no variables. The constructor maps views into
 * a ten-slot array, hands nine slots to the superclass, keeps slot 0 as the root LinearLayout,
 * tags the root with this binding and marks it dirty. The framework later calls executeBindings,
 * which only clears the dirty flag.
 */
package com.rallator.pyramidchain.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rallator.pyramidchain.R;

public class ActivityBangDingAccountBindingImpl extends ActivityBangDingAccountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.feed, 1);
        sViewsWithIds.put(R.id.cv, 2);
        sViewsWithIds.put(R.id.llZhi, 3);
        sViewsWithIds.put(R.id.view1, 4);
        sViewsWithIds.put(R.id.llWei, 5);
        sViewsWithIds.put(R.id.view2, 6);
        sViewsWithIds.put(R.id.etAcc, 7);
        sViewsWithIds.put(R.id.etName, 8);
        sViewsWithIds.put(R.id.tvSure, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityBangDingAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 10 is slot 0 for the root plus the nine ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityBangDingAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (com.rallator.pyramidchain.widget.CommonPageTitleNew) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that marked the root during mapping; setRootTag then stores this
        // binding on the root so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets one bit, replacing the all-ones starting value, and requestRebind schedules
        // executeBindings.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
