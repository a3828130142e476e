/*
 * Shows the invoice history as swipeable tabs, one per title in the kaiPList string array. Each
 * tab holds a MineRecordListFragment built with its tab index and 1, and the pager adapter pairs
 * those fragments with the titles in the same order. createPresenter returns null, so this
 * activity has no presenter of its own.
 */
package com.rallator.pyramidchain.newui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.databinding.ActivityInvoHistoryBinding;
import com.rallator.pyramidchain.mvp.base.BaseMvpActivity;
import com.rallator.pyramidchain.mvp.base.BasePresenter;
import com.rallator.pyramidchain.utils.StatusUtils;
import com.rallator.pyramidchain.view.tab.CommonTabLayout;

import java.util.ArrayList;
import java.util.List;

public class InvoHistoryActivity extends BaseMvpActivity {
    private ActivityInvoHistoryBinding mViewDataBinding;
    private List<Fragment> mFragments = new ArrayList<>();
    private List<CommonTabLayout.Tab> mTabs = new ArrayList<>();

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_invo_history;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        StatusUtils.setDarkStatusBarText(this, true, R.color.white);
        mViewDataBinding = (ActivityInvoHistoryBinding) getViewDataBinding();
        String[] kaiP = getResources().getStringArray(R.array.kaiPList);
        for (int i = 0; i < kaiP.length; i++) {
            // Index i ties each fragment to the title at the same position in kaiP.
            MineRecordListFragment goodsOrderFragment = new MineRecordListFragment(i, 1);
            mFragments.add(goodsOrderFragment);
            mTabs.add(new CommonTabLayout.Tab(kaiP[i]));
        }

        MineViewPagerAdapter pagerAdapter = new MineViewPagerAdapter(getSupportFragmentManager(),
                kaiP, mFragments);
        // Keeps up to three pages on each side of the current one alive, so switching tabs does
        // not recreate their fragments.
        mViewDataBinding.vp.setOffscreenPageLimit(3);
        mViewDataBinding.vp.setAdapter(pagerAdapter);
        // Links the tab strip to the pager so tab taps and swipes stay in step.
        mViewDataBinding.tb.setupWithViewPager(mViewDataBinding.vp);
        mViewDataBinding.vp.setCurrentItem(0);
    }
}
