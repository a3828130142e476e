/*
 * Concrete binding for the dialog_zhi_fu layout: it finds all twenty views in one pass and runs a
 * rebind cycle with nothing to evaluate. The public constructor has mapBindings walk the root into
 * a 20-slot array using the id-to-slot table sViewsWithIds. The private constructor then casts
 * each slot into the parent's fields and registers itself on the root. invalidateAll raises
 * mDirtyFlags and requests a rebind; executeBindings later clears the flag, and hasPendingBindings
 * reports it.
 */
package com.rallator.pyramidchain.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rallator.pyramidchain.R;

public class DialogZhiFuBindingImpl extends DialogZhiFuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.ll1, 2);
        sViewsWithIds.put(R.id.tv1, 3);
        sViewsWithIds.put(R.id.ll2, 4);
        sViewsWithIds.put(R.id.tv2, 5);
        sViewsWithIds.put(R.id.ll3, 6);
        sViewsWithIds.put(R.id.tv3, 7);
        sViewsWithIds.put(R.id.ll4, 8);
        sViewsWithIds.put(R.id.tv4, 9);
        sViewsWithIds.put(R.id.rl1, 10);
        sViewsWithIds.put(R.id.iv, 11);
        sViewsWithIds.put(R.id.ivZ, 12);
        sViewsWithIds.put(R.id.rl2, 13);
        sViewsWithIds.put(R.id.iv2, 14);
        sViewsWithIds.put(R.id.ivW, 15);
        sViewsWithIds.put(R.id.llXie, 16);
        sViewsWithIds.put(R.id.cbService, 17);
        sViewsWithIds.put(R.id.tvXieY, 18);
        // Nineteen ids take slots 1 through 19; slot 0 belongs to the root, which is not listed.
        sViewsWithIds.put(R.id.tvSure, 19);
    }

    public DialogZhiFuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the root plus the nineteen ids, one more than the highest slot index, 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private DialogZhiFuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast follows the table above: R.id.cbService was put at slot 17, so bindings[17]
        // becomes cbService, and bindings[0] becomes llDialogContent. A 0 local field count means
        // nothing observable is tracked.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[17]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[18]
            );
        // Clears the marker tag that mapBindings relied on, then setRootTag records this binding
        // on the root view.
        this.llDialogContent.setTag(null);
        setRootTag(root);
        // Marks the new binding dirty so that one rebind pass is scheduled after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; any nonzero value makes hasPendingBindings true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings write under, so a
            // check never sees a half-finished update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables in this layout, so any id is accepted, ignored and reported as
        // handled.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observed fields exist, so change notifications never trigger a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions to apply; resetting the flag is the whole rebind, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
