/*
 * Concrete binding for fragment_record_view. It maps the view tree once and has no variables to
 * apply. The public constructor has mapBindings fill a 4-slot array from sViewsWithIds, and the
 * private constructor hands three of those slots to the parent. The root LinearLayout stays in a
 * private field. Construction ends with invalidateAll, and the dirty flag it sets is cleared by
 * executeBindings.
 */
package com.rallator.pyramidchain.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rallator.pyramidchain.R;

public class FragmentRecordViewBindingImpl extends FragmentRecordViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_head, 1);
        sViewsWithIds.put(R.id.tb, 2);
        // Slots 1 to 3 go to the id-bearing views; slot 0 is kept for the root.
        sViewsWithIds.put(R.id.vp, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentRecordViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the root plus the three ids, one more than the highest slot index, 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentRecordViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] becomes tb because R.id.tb was put at slot 2; the parent expects tb,
        // titleHead and vp in that order.
        super(bindingComponent, root, 0
            , (com.rallator.pyramidchain.widget.xtablayout.XTabLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        // The root is kept privately since the parent declares no field for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag that mapBindings matched the root by; setRootTag then ties this binding
        // to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only dirty bit; setting it makes hasPendingBindings true until
                // executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked by the base class before it runs executeBindings, so a zero flag skips the
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id is accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Nothing is observed, so no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions to apply; clearing the flag completes the rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
