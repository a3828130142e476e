/*
 * Binds the item_test layout, showing the title of the item view model's entity in the TextView at
 * slot 1. setItemViewModel, reached directly or through setVariable, stores the model, sets a
 * dirty bit and requests a rebind. executeBindings then reads the model's entity field and
 * registers it as local field 0, so changes to it come back through onFieldChange and set a dirty
 * bit of their own. Finally it writes the title text. All three flag bits share mDirtyFlags under
 * the instance lock, and executeBindings copies and clears them in one step.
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
 * Connects the item_test views to the base fields.
 */
public class ItemTestBindingImpl extends ItemTestBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Every bit starts set, so the binding is pending until the first executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // flag 0x1L: itemViewModelEntity
    // flag 0x2L: itemViewModel
    // flag 0x4L: invalidateAll()

    public ItemTestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root LinearLayout at 0 and the TextView at 1, both collected without an
        // id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the entity ObservableField that executeBindings registers at index 0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidateAll bit; executeBindings tests the mask 0x7, so this bit
                // alone still refreshes the text.
                mDirtyFlags = 0x4L;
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
        // Only the itemViewModel id is accepted; any other id leaves the binding untouched and
        // returns false.
        if (BR.itemViewModel == variableId) {
            setItemViewModel((com.rallator.pyramidchain.ui.main.test.TestItemViewModle) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemViewModel(@Nullable com.rallator.pyramidchain.ui.main.test.TestItemViewModle itemViewModel) {
        // The field is written before the flag is set, so an executeBindings triggered by this
        // flag reads the new model.
        this.mItemViewModel = itemViewModel;
        synchronized(this) {
            // OR keeps bits already pending; for example, a pending 0x4 from invalidateAll becomes
            // 0x6.
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners of this binding's own itemViewModel property that it changed.
        notifyPropertyChanged(BR.itemViewModel);
        // Schedules executeBindings; the 0x2 bit set above makes it rewrite the text.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Index 0 is the entity field registered by updateRegistration(0, ...); other indices
            // fall through to false.
            case 0 :
                return onChangeItemViewModelEntity((androidx.databinding.ObservableField<com.rallator.pyramidchain.mvp.bean.NoticeBaen.DataBean.ListBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewModelEntity(androidx.databinding.ObservableField<com.rallator.pyramidchain.mvp.bean.NoticeBaen.DataBean.ListBean> ItemViewModelEntity, int fieldId) {
        // Only a whole-object change (BR._all), which ObservableField reports on set, marks the
        // entity dirty and returns true so the base class schedules a rebind. Any other field id
        // returns false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means flags set by another thread after this
            // point trigger another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rallator.pyramidchain.ui.main.test.TestItemViewModle itemViewModel = mItemViewModel;
        androidx.databinding.ObservableField<com.rallator.pyramidchain.mvp.bean.NoticeBaen.DataBean.ListBean> itemViewModelEntity = null;
        com.rallator.pyramidchain.mvp.bean.NoticeBaen.DataBean.ListBean itemViewModelEntityGet = null;
        java.lang.String itemViewModelEntityTitle = null;
        // 0x7 covers the entity (0x1), the model (0x2) and invalidateAll (0x4), so any one of them
        // refreshes the text.
        if ((dirtyFlags & 0x7L) != 0) {
                if (itemViewModel != null) {
                    itemViewModelEntity = itemViewModel.entity;
                }
                // Called even with null: a null entity drops the listener at index 0, and a new
                // entity moves the listener to it, so a replaced model stops driving this view.
                updateRegistration(0, itemViewModelEntity);
                if (itemViewModelEntity != null) {
                    itemViewModelEntityGet = itemViewModelEntity.get();
                }
                if (itemViewModelEntityGet != null) {
                    itemViewModelEntityTitle = itemViewModelEntityGet.getTitle();
                }
            // A null model, empty entity or null title all end as setText(null), which leaves the
            // TextView showing empty text.
            this.mboundView1.setText(itemViewModelEntityTitle);
        }
    }
}
