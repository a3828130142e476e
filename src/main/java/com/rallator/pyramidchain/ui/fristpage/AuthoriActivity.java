/*
 * Shows a title bar with a back arrow and two tabs, personal and legal-person authorization, each
 * backed by a NewFaRenFragment page in a ViewPager. Tab clicks move the pager, and page swipes
 * move the tab highlight, so the two widgets stay in step. The fragment list, the tab list and the
 * title array share one order and must keep the same length.
 */
package com.rallator.pyramidchain.ui.fristpage;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.utils.StatusUtils;
import com.rallator.pyramidchain.view.tab.AutoFontSizeTopTabLayout;
import com.rallator.pyramidchain.view.tab.CommonTabLayout;

import java.util.ArrayList;
import java.util.List;

public class AuthoriActivity extends AppCompatActivity {

    private ImageView left;
    private TextView titleHead;
    private AutoFontSizeTopTabLayout tab;
    private ViewPager vp;
    private List<Fragment> mFragments = new ArrayList<>();
    private List<CommonTabLayout.Tab> mTabs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authori);
        StatusUtils.setDarkStatusBarText(this, true, R.color.white);
        left = findViewById(R.id.left);
        titleHead = findViewById(R.id.title_head);
        tab = findViewById(R.id.tab);
        vp = findViewById(R.id.vp);
        titleHead.setText("授权");
        // The back arrow only closes this activity.
        left.setOnClickListener(v -> finish());
        initView();
    }

    private void initView() {
        // There are only two pages, so a limit of 2 keeps both fragments alive while the user
        // switches tabs.
        vp.setOffscreenPageLimit(2);
        // Page 0 and page 1 are added in the same order as the tabs below, so a tab index is also
        // a page index.
        mFragments.add(new NewFaRenFragment(0));
        mFragments.add(new NewFaRenFragment(1));
        mTabs.add(new CommonTabLayout.Tab("个人授权"));
        mTabs.add(new CommonTabLayout.Tab("法人授权"));
        tab.setTab(mTabs);
        tab.setOnTabClickListener(new CommonTabLayout.OnTabClickListener() {
            @Override
            public void onTabClick(int position) {
                vp.setCurrentItem(position, true);
            }
        });
        FragmentPagerAdapter mFragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            //获取每一个Fragment
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            //获取Fragment的个数
            @Override
            public int getCount() {
                return mFragments.size();
            }

            //设置系统内置tab的标题
            @Override
            public CharSequence getPageTitle(int position) {
                // mTitles is a field set when the activity is constructed, so it is ready here; it
                // needs one entry per fragment.
                return mTitles[position];
            }
        };
        // Moves the tab highlight when the page changes by a swipe rather than by a tab click.
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tab.setTabSelected(position);
            }
        });
        vp.setAdapter(mFragmentPagerAdapter);
    }

    private String[] mTitles = {
            "个人授权"
            , "法人授权"
    };
}
