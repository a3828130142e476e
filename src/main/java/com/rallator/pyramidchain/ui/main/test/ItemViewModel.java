/*
 * Base for per-row models, holding the parent view model passed at construction so subclasses can
 * reach it.
 */
package com.rallator.pyramidchain.ui.main.test;

public  class ItemViewModel<VM extends BaseViewModelNew> {
    protected VM viewModel;
    
    public ItemViewModel(VM viewModel) {
        this.viewModel = viewModel;
    }
    
}
