/*
 * A screen that only supplies its layout to BaseMvpActivity, with no presenter and no data
 * loading.
 */
package com.rallator.pyramidchain.ui.fristpage;

import android.os.Bundle;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.base.BaseMvpActivity;
import com.rallator.pyramidchain.base.BasePresenter;

public class AddLicenceActivity extends BaseMvpActivity {
    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created for this screen.
        return null;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_addlicence;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }


}
