/*
 * Declares an activity on the base MVP activity that creates no presenter, returns layout id 0 and
 * does nothing in its data-setup step.
 */
package com.rallator.pyramidchain.ui.fristpage;

import android.os.Bundle;

import com.rallator.pyramidchain.base.BaseMvpActivity;
import com.rallator.pyramidchain.base.BasePresenter;

public class NotificationAuthActivity extends BaseMvpActivity {

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }
}
