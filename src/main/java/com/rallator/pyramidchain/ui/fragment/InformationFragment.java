/*
 * Shows the fragment_record layout with no presenter, since createPresenter returns null, and
 * every lifecycle hook is empty, so the screen loads no data and handles no input of its own.
 */
package com.rallator.pyramidchain.ui.fragment;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.base.BaseFragment;
import com.rallator.pyramidchain.base.BasePresenter;

public class InformationFragment extends BaseFragment {


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_record;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {


    }

    @Override
    protected void loadData() {

    }


}
