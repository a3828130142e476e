/*
 * Runs a four-page ViewPager under a bottom bar of four tabs, with a button that opens a payment
 * dialog. initData fills the pager through HomeFragAdapter, stores a preference flag, sets
 * full-screen status bar styling and shows a dialog from Utils. Tab clicks change the pager's
 * current item. The pager's page-selected callback then calls setTabSelection, so the highlighted
 * tab follows the page. The third tab and the tvJiHuo button open other screens or a dialog
 * instead of moving the pager. The Back key goes to exit(), which closes the activity only on a
 * second press within two seconds.
 */
package com.rallator.pyramidchain;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.qcloud.tim.uikit.base.MessageEvent;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.rallator.pyramidchain.mvp.base.BaseMvpActivity;
import com.rallator.pyramidchain.mvp.presenter.MainPresenter;
import com.rallator.pyramidchain.newui.NewFirstPageFragment;
import com.rallator.pyramidchain.newui.NewMyFragment;
import com.rallator.pyramidchain.newui.NewRecordFragment;
import com.rallator.pyramidchain.newui.dialog.ZhiFuDialog;
import com.rallator.pyramidchain.ui.im.fragment.FriendFragment;
import com.rallator.pyramidchain.utils.SPUtils;
import com.rallator.pyramidchain.utils.StatusUtils;
import com.rallator.pyramidchain.utils.ToastUtil;
import com.rallator.pyramidchain.utils.Utils;
import com.rallator.pyramidchain.view.LimitScrollViewPager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivityYouKe extends BaseMvpActivity implements ConversationManagerKit.MessageUnreadWatcher {


    private static final String TAG = MainActivityYouKe.class.getSimpleName();

    /**
     * Time in ms of the Back press that last showed the exit toast. It starts at 0, so the first
     * press is always more than 2000 ms later and only shows the toast.
     */
    private long mExitTime;//按两次退出程序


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
    @BindView(R.id.lin)
    LinearLayout lin;

    @BindView(R.id.llDao3)
    LinearLayout llDao3;
    @BindView(R.id.tvTime)
    TextView tvTime;
    /**
     * Cancelled in onStop when non-null; the null check covers the case where no timer has been
     * created.
     */
    private CountDownTimer mTimer;


    private boolean isReq;
    private int count;


    /**
     * Only calls super; since setIntent is not called, getIntent() keeps returning the intent the
     * activity was started with.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_main_youke;
    }

    /**
     * Order matters: initFragments reads the bound pager fields, and the dialog from Utils is
     * shown only after the pager and status bar are set up.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        SPUtils.setPrefInt("isShiMing", 1);
        initFragments();
        StatusUtils.fullScreen(this);
        StatusUtils.setDarkStatusBarText(this, true, R.color.white);
        Utils.toShiMingDialog(this);
    }

    /**
     * Builds the adapter, configures the pager and registers the page listener that keeps the tab
     * bar in step with the visible page.
     */
    private void initFragments() {
        MainActivityYouKe.HomeFragAdapter fragAdapter = new MainActivityYouKe.HomeFragAdapter(getSupportFragmentManager());
        content.setAdapter(fragAdapter);
        // With 4 pages and a limit of 4, every page lies within the limit of any other (from page
        // 0, pages 1 to 3 are covered), so all fragments stay alive when tabs are switched.
        content.setOffscreenPageLimit(4);
        content.setCurrentItem(0);
        content.setNoScroll(true);
        // The listener is attached after setCurrentItem(0), so the first highlight has to be
        // applied by hand.
        setTabSelection(0);
        content.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Fires for page changes made by the tab clicks in onClick, so those clicks don't
                // repaint the tabs themselves.
                setTabSelection(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    /**
     * Dispatches by view id. ll_tab_one, ll_tab_two and ll_tab_four move the pager to pages 0, 1
     * and 3, and the tab highlight then follows through onPageSelected.
     */
    @OnClick({R.id.ll_tab_one, R.id.ll_tab_two, R.id.rl_tab_three, R.id.ll_tab_four, R.id.tvJiHuo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvJiHuo:
                ZhiFuDialog zhiFuDialog = new ZhiFuDialog(this);
                zhiFuDialog.show();
                break;
            case R.id.ll_tab_one:
                content.setCurrentItem(0);
                break;
            case R.id.ll_tab_two:
                content.setCurrentItem(1);
                break;
            // This tab opens a separate screen through Utils instead of selecting pager page 2, so
            // its highlight is not changed by this click.
            case R.id.rl_tab_three:
                Utils.toShiMingYeMian(this);
                break;
            case R.id.ll_tab_four:
                content.setCurrentItem(3);
                break;

        }
    }

    /**
     * Repaints the whole tab bar for a pager index. All four tabs are first reset to the
     * unselected colour and icon, then only the tab for index gets the selected look. For example,
     * index 1 leaves tabs one, three and four plain and highlights tab two.
     */
    private void setTabSelection(int index) {
        tvTabOne.setTextColor(getResources().getColor(R.color.head_titlename));
        ivTabOne.setImageResource(R.mipmap.image_main_tab_one_no);

        tvTabTwo.setTextColor(getResources().getColor(R.color.head_titlename));
        ivTabTwo.setImageResource(R.mipmap.image_main_tab_two_no);

        tvTabThree.setTextColor(getResources().getColor(R.color.head_titlename));
        ivTabThree.setImageResource(R.mipmap.image_main_tab_three_no);

        tvTabFour.setTextColor(getResources().getColor(R.color.head_titlename));
        ivTabFour.setImageResource(R.mipmap.image_main_tab_four_no);

        // An index outside 0 to 3 matches no case, which leaves every tab unselected.
        switch (index) {
            case 0:
                tvTabOne.setTextColor(getResources().getColor(R.color.main_tab_textcolor));
                ivTabOne.setImageResource(R.mipmap.image_main_tab_one);
                break;
            case 1:
                tvTabTwo.setTextColor(getResources().getColor(R.color.main_tab_textcolor));
                ivTabTwo.setImageResource(R.mipmap.image_main_tab_two);
                break;
            case 2:
                tvTabThree.setTextColor(getResources().getColor(R.color.main_tab_textcolor));
                ivTabThree.setImageResource(R.mipmap.image_main_tab_three);
                break;
            case 3:
                tvTabFour.setTextColor(getResources().getColor(R.color.main_tab_textcolor));
                ivTabFour.setImageResource(R.mipmap.image_main_tab_four);
                break;
        }
    }

    /**
     * Maps pager positions to fragments: 0 to NewFirstPageFragment, 1 to NewRecordFragment, 2 to
     * FriendFragment and 3 to NewMyFragment. FragmentPagerAdapter calls getItem only when the
     * FragmentManager holds no fragment for that position yet, so each call creates a new
     * instance.
     */
    public static class HomeFragAdapter extends FragmentPagerAdapter {
        public HomeFragAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            if (position == 0) {
                fragment = new NewFirstPageFragment();
            } else if (position == 1) {
                fragment = new NewRecordFragment();
            } else if (position == 2) {
                fragment = new FriendFragment();
            } else {
                fragment = new NewMyFragment();
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Must match the branches in getItem and the four tabs in setTabSelection.
            return 4;
        }
    }

    private int currentTabIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the @OnClick handlers through the generated
        // MainActivityYouKe_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        // Cancelling before super.onStop stops the countdown once the activity is no longer
        // visible.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onStop();
    }

    /**
     * Back presses are handled by exit() and are not passed to super.onKeyDown. All other keys
     * keep the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 退出应用
     */
    private void exit() {
        // A press more than 2000 ms after the stored time shows the toast and restarts the window.
        // For example, with presses at 10000 and 11500 ms the gap is 1500 ms, so the second press
        // finishes the activity. A gap of exactly 2000 ms also finishes it.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            ToastUtil.show("再按一次退出程序");
            mExitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected MainPresenter createPresenter() {
        return null;
    }

    /**
     * Runs on the main thread for each posted MessageEvent once this object is registered with
     * EventBus. It takes no action.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
    }

    /**
     * Unread-count callback from ConversationManagerKit.MessageUnreadWatcher. The parameter hides
     * the count field, and the value is not used.
     */
    @Override
    public void updateUnread(int count) {

    }
}
