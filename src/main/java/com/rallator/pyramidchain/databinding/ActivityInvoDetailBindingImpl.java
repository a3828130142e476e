/*
 * Builds the concrete binding for activity_invo_detail. mapBindings walks the inflated root and
 * fills a 13-slot array using the id-to-slot table. The private constructor hands those slots,
 * cast to their view types, to the abstract parent. With no variables or observable fields in the
 * layout, the dirty flag only records that a rebind was requested, and executeBindings just clears
 * it.
 */
package com.rallator.pyramidchain.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rallator.pyramidchain.R;

public class ActivityInvoDetailBindingImpl extends ActivityInvoDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // rgGroup takes slot 2 and its two RadioButtons take slots 3 and 4; slot 0 is left for the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.feed, 1);
        sViewsWithIds.put(R.id.rgGroup, 2);
        sViewsWithIds.put(R.id.rbOne, 3);
        sViewsWithIds.put(R.id.rbTwo, 4);
        sViewsWithIds.put(R.id.tvTtmc, 5);
        sViewsWithIds.put(R.id.etTtmc, 6);
        sViewsWithIds.put(R.id.llGs, 7);
        sViewsWithIds.put(R.id.etGssh, 8);
        sViewsWithIds.put(R.id.tvJe, 9);
        sViewsWithIds.put(R.id.tvBhjls, 10);
        sViewsWithIds.put(R.id.etYou, 11);
        sViewsWithIds.put(R.id.tvSure, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityInvoDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityInvoDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order tracks the parent's parameters, which are sorted by name, so slot 8 (etGssh)
        // comes before slot 6 (etTtmc). Reordering these lines would assign views to the wrong
        // fields.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[11]
            , (com.rallator.pyramidchain.widget.CommonPageTitleNew) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x1 makes hasPendingBindings report true until executeBindings runs;
                // requestRebind then schedules that run.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
