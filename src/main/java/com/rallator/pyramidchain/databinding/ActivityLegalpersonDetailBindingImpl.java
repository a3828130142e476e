/*
 * Builds the activity_legalperson_detail binding from an inflated root: the static id table tells
 * mapBindings where each of the nineteen views goes in a twenty-slot array. The private
 * constructor passes slots 1 to 19 to the base fields, keeps the root LinearLayout from slot 0,
 * and invalidateAll then queues the first pass. With no variables and no observed fields, later
 * passes only clear mDirtyFlags, which hasPendingBindings checks.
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
 * Connects the activity_legalperson_detail views to the base fields. There are no expressions, so binding only
 * clears the dirty flags.
 */
public class ActivityLegalpersonDetailBindingImpl extends ActivityLegalpersonDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View id to bindings slot. Slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers follow the order of this table, not field order: tvName is 1 while tvAdd is
        // 10.
        sViewsWithIds.put(R.id.tvName, 1);
        sViewsWithIds.put(R.id.tvType, 2);
        sViewsWithIds.put(R.id.tvLen, 3);
        sViewsWithIds.put(R.id.tvMoney, 4);
        sViewsWithIds.put(R.id.tvCreateTime, 5);
        sViewsWithIds.put(R.id.tvDueTime, 6);
        sViewsWithIds.put(R.id.tvFaRen, 7);
        sViewsWithIds.put(R.id.tvJinFanWei, 8);
        sViewsWithIds.put(R.id.tvOpen, 9);
        sViewsWithIds.put(R.id.tvAdd, 10);
        sViewsWithIds.put(R.id.tvlianTime, 11);
        sViewsWithIds.put(R.id.llService, 12);
        sViewsWithIds.put(R.id.tvState, 13);
        sViewsWithIds.put(R.id.tvFangAn, 14);
        sViewsWithIds.put(R.id.tvPayType, 15);
        sViewsWithIds.put(R.id.tvPayDe, 16);
        sViewsWithIds.put(R.id.tvFenShu, 17);
        sViewsWithIds.put(R.id.tvOpenTime, 18);
        sViewsWithIds.put(R.id.tvDueTime2, 19);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Every bit starts set, so the binding is pending until the first executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityLegalpersonDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the root slot plus the nineteen ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityLegalpersonDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in field name order, so the slot numbers jump: llService is slot 12, tvAdd
        // slot 10, tvCreateTime slot 5, and tvlianTime, last in the list, slot 11.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root's tag was cleared just before, and now this binding is stored on it so a later
        // lookup from the root finds this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; any nonzero value means a pass is pending.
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
        // Accepts any id and ignores the value, since nothing here stores a variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false so a reported field change never triggers a rebind; none is registered
        // with a local field count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // After this, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
