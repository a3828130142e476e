/*
 * Hosts the four-page main screen. initData puts the shared HomeFragAdapter into the pager, links
 * page changes to setTabSelection and tab clicks to setCurrentItem, then asks MainPresenter for
 * the personal info and an access record, and logs into IM when the IM user differs from the
 * stored one. getPersonalcode decrypts the personal info reply, stores it in the application
 * object and in several preference keys read by other screens, and rebuilds the mine tab so that
 * it shows the data. The back key needs two presses within two seconds to finish.
 */
package com.rallator.pyramidchain.ui.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rallator.pyramidchain.MainActivityYouKe;
import com.rallator.pyramidchain.PyramidChainApplication;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.mvp.ContentData;
import com.rallator.pyramidchain.mvp.base.BaseMvpActivity;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.bean.DataObjectBean;
import com.rallator.pyramidchain.mvp.bean.MainPersonInfoBean;
import com.rallator.pyramidchain.mvp.bean.UpdateVersionInfo;
import com.rallator.pyramidchain.mvp.contract.MainContract;
import com.rallator.pyramidchain.mvp.contract.SplashContract;
import com.rallator.pyramidchain.mvp.presenter.MainPresenter;
import com.rallator.pyramidchain.mvp.presenter.SplashPresenter;
import com.rallator.pyramidchain.newui.NewMyFragment;
import com.rallator.pyramidchain.utils.Constants;
import com.rallator.pyramidchain.utils.GsonUtils;
import com.rallator.pyramidchain.utils.SPUtils;
import com.rallator.pyramidchain.utils.StatusUtils;
import com.rallator.pyramidchain.utils.ToastUtil;
import com.rallator.pyramidchain.utils.Utils;
import com.rallator.pyramidchain.view.LimitScrollViewPager;
import com.tencent.imsdk.v2.V2TIMManager;

/**
 * The logged-in main screen: the four tab pages of MainActivityYouKe (home, records, friends, mine),
 * each tab selecting its page. On start it loads the personal info and records this access.
 */
public class MainActivity extends BaseMvpActivity<MainPresenter> implements MainContract.MainView, SplashContract.SplashView {

    /**
     * Time of the last back press that only showed the toast; it starts at 0, so the first press
     * always shows the toast.
     */
    private long mExitTime;

    @BindView(R.id.content)
    LimitScrollViewPager content;
    @BindView(R.id.iv_tab_one)
    ImageView ivTabOne;
    @BindView(R.id.tv_tab_one)
    TextView tvTabOne;
    @BindView(R.id.ll_tab_one)
    LinearLayout llTabOne;
    @BindView(R.id.iv_tab_two)
    ImageView ivTabTwo;
    @BindView(R.id.tv_tab_two)
    TextView tvTabTwo;
    @BindView(R.id.ll_tab_two)
    LinearLayout llTabTwo;
    @BindView(R.id.iv_tab_three)
    ImageView ivTabThree;
    @BindView(R.id.tv_tab_three)
    TextView tvTabThree;
    @BindView(R.id.rl_tab_three)
    RelativeLayout rlTabThree;
    @BindView(R.id.iv_tab_four)
    ImageView ivTabFour;
    @BindView(R.id.tv_tab_four)
    TextView tvTabFour;
    @BindView(R.id.ll_tab_four)
    LinearLayout llTabFour;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A logged-in user passed the real-name face check: the gated entries open (the guest host writes 1).
        SPUtils.setPrefInt("isShiMing", 2);
        content.setAdapter(new MainActivityYouKe.HomeFragAdapter(getSupportFragmentManager()));
        // Keeps all four pages' fragments alive, so switching tabs does not recreate them.
        content.setOffscreenPageLimit(4);
        content.setCurrentItem(0);
        // Swiping is off, so pages change only through the tab clicks.
        content.setNoScroll(true);
        // The page listener is added after the first item is set and would not fire for it, so the
        // first tab is highlighted here.
        setTabSelection(0);
        content.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setTabSelection(position);
            }
        });
        StatusUtils.fullScreen(this);
        StatusUtils.setDarkStatusBarText(this, true, R.color.white);
        mPresenter.getPersonInfo(SPUtils.getUSERID());
        mPresenter.insterAccessRecords(SPUtils.getUUID(), SPUtils.getPhone());
        // When the IM login user is not the stored user id (not logged in, or another account), a
        // login is requested; this activity is passed as the SplashView, so the reply arrives in
        // LoginTIM below.
        if (!TextUtils.equals(V2TIMManager.getInstance().getLoginUser(), SPUtils.getUSERID())) {
            // reached straight from a login, not through the splash: chat logs in here
            new SplashPresenter(this).LoginTIM();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_tab_one, R.id.ll_tab_two, R.id.rl_tab_three, R.id.ll_tab_four})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_tab_one:
                content.setCurrentItem(0);
                break;
            case R.id.ll_tab_two:
                content.setCurrentItem(1);
                break;
            case R.id.rl_tab_three:
                content.setCurrentItem(2);
                break;
            case R.id.ll_tab_four:
                content.setCurrentItem(3);
                break;
        }
    }

    private void setTabSelection(int index) {
        // The four arrays are parallel by tab index 0 to 3: index 2 gives the third tab the
        // selected icon and colour and the other three their normal ones; an index outside 0 to 3
        // leaves every tab unselected.
        TextView[] texts = {tvTabOne, tvTabTwo, tvTabThree, tvTabFour};
        ImageView[] icons = {ivTabOne, ivTabTwo, ivTabThree, ivTabFour};
        int[] normal = {R.mipmap.image_main_tab_one_no, R.mipmap.image_main_tab_two_no, R.mipmap.image_main_tab_three_no, R.mipmap.image_main_tab_four_no};
        int[] selected = {R.mipmap.image_main_tab_one, R.mipmap.image_main_tab_two, R.mipmap.image_main_tab_three, R.mipmap.image_main_tab_four};
        for (int i = 0; i < texts.length; i++) {
            texts[i].setTextColor(getResources().getColor(i == index ? R.color.main_tab_textcolor : R.color.head_titlename));
            icons[i].setImageResource(i == index ? selected[i] : normal[i]);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A press 1,000 ms after the toast finishes the screen; a press 3,000 ms after shows
            // the toast again and restarts the two-second window.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                ToastUtil.show("再按一次退出程序");
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // super is not called for the back key, so the default back handling never runs; only
            // finish above closes the screen.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public void getPersonalcode(BaseRSAResult result) {
        // This stack's replies are SM4 (sm4JieMi hands plain data through unchanged).
        String data = ContentData.sm4JieMi(result.getData());
        // An unparsable reply gives null, which still replaces the bean in the application object
        // but leaves every preference key untouched.
        MainPersonInfoBean mainPersonInfoBean = GsonUtils.josnToModule(data, MainPersonInfoBean.class);
        PyramidChainApplication.getInstance().setMainPersonInfoBean(mainPersonInfoBean);
        if (mainPersonInfoBean != null) {
            SPUtils.setName(mainPersonInfoBean.getName());
            // The mine tab (NewMyFragment) reads the avatar and certification from this JSON.
            SPUtils.setPrefString(Constants.USERINFO, data);
            // and VipActivity reads the same user record as "yonghuxinxi"
            SPUtils.setPrefString("yonghuxinxi", data);
            // The same JSON is parsed again as a member record for the due time and the promotion
            // code.
            DataObjectBean member = GsonUtils.josnToModule(data, DataObjectBean.class);
            SPUtils.setPrefString("daoqishijian", member.dueTime);
            SPUtils.setPrefString("tuiguangma", member.pushCode);
            // The download URL comes from parsing the same JSON a third time, as an update-version
            // record.
            SPUtils.setPrefString("erweimaxiazai", GsonUtils.josnToModule(data, UpdateVersionInfo.DataBean.class).getDownloadUrl());
            // a member has a due date; saveOrder's "0" (none) makes an order a first opening
            SPUtils.setPrefString("isVip", TextUtils.isEmpty(member.dueTime) ? "0" : "1");
            // the tabs were built before this record was saved: the mine tab reads it again
            for (Fragment tab : getSupportFragmentManager().getFragments()) {
                if (tab instanceof NewMyFragment) {
                    // Detach and attach rebuild the tab's view so that it reads the new
                    // preferences; commitAllowingStateLoss avoids an exception when the reply
                    // arrives after the activity's state was saved.
                    getSupportFragmentManager().beginTransaction().detach(tab).attach(tab).commitAllowingStateLoss();
                }
            }
        }
    }

    @Override
    public void insterAccessRecords(BaseRSAResult body) {
    }

    @Override
    public void LoginTIM(BaseRSAResult response) {
        // The reply data goes to Utils.loginIm with an empty completion callback, so nothing here
        // waits for the IM login.
        Utils.loginIm(response.getData(), () -> {
        });
    }

    @Override
    public void getFailure(String msg, int type) {
        // Failures of both presenters are only shown as a toast.
        ToastUtil.show(msg);
    }

    @Override
    public void getinsterAccessRecordsFailure(String msg, int type) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
