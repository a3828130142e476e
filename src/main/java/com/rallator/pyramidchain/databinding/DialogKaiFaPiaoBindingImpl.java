/*
 * Binds the dialog_kai_fa_piao views and applies one expression: isCom sets the visibility of the
 * LinearLayout in slot 4. setIsCom, or setVariable with BR.isCom, stores the value, sets bit 0x1
 * and requests a rebind. invalidateAll sets bit 0x2 instead. executeBindings takes and clears the
 * flags under the lock and writes the visibility only when either bit was set. The constructor
 * calls invalidateAll, so the first pass always runs, with isCom false until it is set.
 */
package com.rallator.pyramidchain.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rallator.pyramidchain.BR;
import com.rallator.pyramidchain.R;

/**
 * Connects the dialog_kai_fa_piao views to the base fields.
 */
public class DialogKaiFaPiaoBindingImpl extends DialogKaiFaPiaoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View id to bindings slot. Slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivClose, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.tvGsmc, 3);
        // Slot 4 is left out of the id map; the constructor still reads bindings[4] as
        // mboundView4, the view whose visibility the expression sets.
        sViewsWithIds.put(R.id.tvGssh, 5);
        sViewsWithIds.put(R.id.tvYou, 6);
        sViewsWithIds.put(R.id.tvSure, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    /**
     * Every bit starts set, so the binding is pending until the first executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // flag 0x1L: isCom
    // flag 0x2L: invalidateAll()

    public DialogKaiFaPiaoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root, the six id views and mboundView4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogKaiFaPiaoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mboundView4 is the only view executeBindings writes, so it is kept in its own field.
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidateAll bit; executeBindings tests the mask 0x3, so this
                // alone forces the visibility update.
                mDirtyFlags = 0x2L;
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
        if (BR.isCom == variableId) {
            // The value is cast to Boolean and unboxed, so a null variable throws
            // NullPointerException.
            setIsCom((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setIsCom(boolean isCom) {
        this.mIsCom = isCom;
        synchronized(this) {
            // Example: after setIsCom(true) the flags are 0x1; the next pass sees 0x1 & 0x3 != 0
            // and makes slot 4 VISIBLE.
            mDirtyFlags |= 0x1L;
        }
        // Listeners of BR.isCom are notified before the rebind is queued.
        notifyPropertyChanged(BR.isCom);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setIsCom arriving during the pass
            // sets a fresh bit that is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mIsCom is read after the lock is released, so the pass uses the value stored at that
        // moment.
        boolean isCom = mIsCom;
        int isComViewVISIBLEViewGONE = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            // The tax number row is shown for a company title only.
            isComViewVISIBLEViewGONE = isCom ? android.view.View.VISIBLE : android.view.View.GONE;
            this.mboundView4.setVisibility(isComViewVISIBLEViewGONE);
        }
    }
}
