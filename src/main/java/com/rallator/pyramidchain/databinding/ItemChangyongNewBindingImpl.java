/*
 * Concrete binding for item_changyong_new. It locates the views once and runs a rebind cycle with
 * nothing to evaluate. mapBindings fills a 4-slot array guided by sViewsWithIds, and the private
 * constructor casts the slots into the parent's fields, with the CardView root taken from slot 0.
 * After construction, invalidateAll sets the dirty flag and requests a rebind. executeBindings
 * clears the flag, and hasPendingBindings reports it.
 */
package com.rallator.pyramidchain.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rallator.pyramidchain.R;

public class ItemChangyongNewBindingImpl extends ItemChangyongNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl, 1);
        sViewsWithIds.put(R.id.iv, 2);
        // Slots 1 to 3 for the id-bearing views; the root takes slot 0.
        sViewsWithIds.put(R.id.tvText, 3);
    }

    public ItemChangyongNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 covers the root plus three ids, one more than the highest slot index, 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemChangyongNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root becomes cvRoot from bindings[0]; R.id.iv was put at slot 2, so bindings[2]
        // becomes iv.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag mapBindings used to identify the root, then setRootTag stores this
        // binding on the same CardView.
        this.cvRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; it stays set until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The base class consults this before it runs executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so any id is accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Nothing is observed, so no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions to apply; clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
