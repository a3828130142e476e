/*
 * Builds a tabbed record screen. initData reads the R.array.recordList titles, creates one
 * MineRecordListFragment per title with its index, and hands titles and fragments to
 * MineViewPagerAdapter on vp; tb is then linked to vp with setupWithViewPager.
 */
package com.rallator.pyramidchain.newui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.mvp.base.BaseFragment;
import com.rallator.pyramidchain.mvp.base.BasePresenter;
import com.rallator.pyramidchain.view.tab.CommonTabLayout;
import com.rallator.pyramidchain.widget.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.List;

public class NewRecordFragment extends BaseFragment {
    @BindView(R.id.tb)
    XTabLayout tb;
    @BindView(R.id.vp)
    ViewPager vp;

    private List<Fragment> mFragments = new ArrayList<>();
    private List<CommonTabLayout.Tab> mTabs = new ArrayList<>();

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        String[] collectEnTitleList = getResources().getStringArray(R.array.recordList);
        // Index i is both the fragment's constructor argument and its page position, so page order
        // follows the title array.
        for (int i = 0; i < collectEnTitleList.length; i++) {
            mFragments.add(new MineRecordListFragment(i));
            mTabs.add(new CommonTabLayout.Tab(collectEnTitleList[i]));
        }
        MineViewPagerAdapter adapter = new MineViewPagerAdapter(getChildFragmentManager(), collectEnTitleList, mFragments);
        // ViewPager keeps this many pages created on each side of the current one, so with six or
        // fewer titles every page stays alive while switching tabs.
        vp.setOffscreenPageLimit(5);
        vp.setAdapter(adapter);
        tb.setupWithViewPager(vp);
        vp.setCurrentItem(0);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_record_view;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * getCount comes from the titles, so the fragment list must be at least as long as the title
     * array or getItem throws IndexOutOfBoundsException.
     */
    class MineViewPagerAdapter extends FragmentPagerAdapter {

        private String[] mTitles;
        /**
         * The empty list created here is replaced by the list passed to the constructor.
         */
        private List<Fragment> mFragments = new ArrayList<>();

        public MineViewPagerAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
            super(fm);
            this.mTitles = titles;
            this.mFragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }
    }
}
