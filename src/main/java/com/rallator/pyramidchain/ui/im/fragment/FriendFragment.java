/*
 * Hosts a two-page pager of conversation and contact lists under a tab strip and title-bar menu,
 * scans QR codes, and registers device push tokens. initView wires tabs and pager to follow each
 * other and hooks the menu to sweepcode, which opens the scanner for a result. onActivityResult
 * splits the scanned text, stores its content in contentstr, then either calls the
 * CapturePresenter or checks friendship; the CaptureView callbacks later read contentstr to open
 * the next screen. initData picks a push SDK by device brand and hands its token to
 * ThirdPushTokenMgr, and unread counts from ConversationManagerKit are reposted on EventBus.
 */
package com.rallator.pyramidchain.ui.im.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.zxingstr.client.android.CaptureActivity2;
import com.heytap.msp.push.HeytapPushManager;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.next.easynavigation.view.CustomViewPager;
import com.tencent.imsdk.v2.V2TIMFriendCheckResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.base.AppConstant;
import com.rallator.pyramidchain.base.BaseFragment;
import com.rallator.pyramidchain.eventbus.MessageEvent;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.bean.LogQrCodeBean;
import com.rallator.pyramidchain.mvp.contract.CaptureContract;
import com.rallator.pyramidchain.mvp.presenter.CapturePresenter;
import com.rallator.pyramidchain.pyramid.base.net.DataTransform;
import com.rallator.pyramidchain.pyramid.base.utils.SoftKeyboardUtils;
import com.rallator.pyramidchain.ui.addfriend.AddFriendActivity;
import com.rallator.pyramidchain.ui.addfriend.FriendInfoActivity;
import com.rallator.pyramidchain.ui.im.contact.ContactFragment;
import com.rallator.pyramidchain.ui.im.conversation.ConversationFragment;
import com.rallator.pyramidchain.ui.im.menu.Menu;
import com.rallator.pyramidchain.ui.im.thirdpush.OPPOPushImpl;
import com.rallator.pyramidchain.ui.im.thirdpush.ThirdPushTokenMgr;
import com.rallator.pyramidchain.ui.scan.LoginAuthActivity;
import com.rallator.pyramidchain.ui.scan.ScanSuccessActivity;
import com.rallator.pyramidchain.utils.BrandUtil;
import com.rallator.pyramidchain.utils.DemoLog;
import com.rallator.pyramidchain.utils.GsonUtils;
import com.rallator.pyramidchain.utils.LogUtils;
import com.rallator.pyramidchain.utils.OnClickUtils;
import com.rallator.pyramidchain.utils.SPUtils;
import com.rallator.pyramidchain.utils.ToastUtil;
import com.rallator.pyramidchain.view.CommonTitleBar;
import com.rallator.pyramidchain.view.LoadingDialog;
import com.rallator.pyramidchain.view.StatusBarView;
import com.rallator.pyramidchain.view.tab.AutoFontSizeTopTabLayout;
import com.rallator.pyramidchain.view.tab.CommonTabLayout;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the view for CapturePresenter, as the click listener for the title-bar button, and as
 * an unread watcher registered with ConversationManagerKit.
 */
public class FriendFragment extends BaseFragment<CapturePresenter> implements View.OnClickListener, ConversationManagerKit.MessageUnreadWatcher, CaptureContract.CaptureView {
    /**
     * Passed to startActivityForResult in sweepcode and matched in onActivityResult; results with
     * any other request code are ignored there.
     */
    private static final int SCAN_REQUEST_CODE = 100;
    private static final String TAG = FriendFragment.class.getSimpleName();
    @BindView(R.id.sbv_top)
    StatusBarView sbvTop;
    @BindView(R.id.ctb_title_friend)
    CommonTitleBar ctbTitleFriend;
    @BindView(R.id.top_tab_friend)
    AutoFontSizeTopTabLayout topTabFriend;
    @BindView(R.id.vp_friend)
    CustomViewPager vpFriend;
    private Menu mMenu;

    /**
     * Tab labels shown in the tab strip; their order must match mFragments so that a tab index
     * selects the same page index.
     */
    private List<CommonTabLayout.Tab> mTabs = new ArrayList<>();    //自定义tablayout
    /**
     * Returned by the adapter's getPageTitle by page position, so it needs at least as many
     * entries as mFragments.
     */
    private String[] mTitles = {"聊天列表", "通讯录"};
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Content part of the last scanned code, set in onActivityResult and read later by the async
     * callbacks, so a newer scan replaces it before an earlier response arrives.
     */
    String contentstr;

    /**
     * Type tags compared with the text after '#' in a scanned code; only the ecard, licence, PLOG,
     * MANAGELOG and ADDFRIEND tags lead to an action in onActivityResult.
     */
    String PCM = "PCM";
    String CCM = "CCM";
    String THIRDLOG = "PLOG";
    String CREDENTIALS_ECARD = "CREDENTIALSECARD";
    String CREDENTIALS_ENTCARD = "CREDENTIALSENTCARD";
    String LICENSE_ENTCARD = "LICENSEENTCARD";
    String MANAGELOG = "MANAGELOG";

    String STRINGUSER = "ADDFRIEND";
    /**
     * Built anew in each showLoading call; hideLoading dismisses whichever dialog was created
     * last.
     */
    LoadingDialog.Builder builder1;
    LoadingDialog dialog;

    @Override
    protected CapturePresenter createPresenter() {
        return new CapturePresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides a keyboard left open by another screen whenever the fragment becomes visible
        // again.
        if (SoftKeyboardUtils.isSoftShowing(getActivity())) {
            SoftKeyboardUtils.hideSoftKeyboard(getActivity());
        }
        //Fragment每一次进入是在onResume中，所以在每一次进入时可以刷新
        ConversationManagerKit.getInstance().addUnreadWatcher(this);
        GroupChatManagerKit.getInstance();
    }

    @Override
    public void onDestroy() {
        // Unregisters the watcher before teardown, so updateUnread is no longer reached through
        // this registration once the fragment is gone.
        ConversationManagerKit.getInstance().removeUnreadWatcher(this);
        super.onDestroy();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_friend;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initView() {

        // Builds the pop-up menu anchored to the title bar; its listener is attached at the end of
        // initView.
        mMenu = new Menu(getActivity(), ctbTitleFriend, 1);
        // Routes clicks on the title bar's right button to onClick.
        ctbTitleFriend.setOnClickListener(R.string.right_button, this);

        //调用时必须写 或保证fragment里的item缓存数大于等于fragment里的item数
        vpFriend.setOffscreenPageLimit(2);

        //构造fragment
        mFragments.add(new ConversationFragment());
        // Page 0 is the conversation list and page 1 the contact list; the adapter returns these
        // same instances rather than creating new ones.
        mFragments.add(new ContactFragment());

        mTabs.add(new CommonTabLayout.Tab("消息"));
        mTabs.add(new CommonTabLayout.Tab("通讯录"));

        topTabFriend.setTab(mTabs);

        /**
         * 被点击时回调接口
         */
        topTabFriend.setOnTabClickListener(new CommonTabLayout.OnTabClickListener() {
            @Override
            public void onTabClick(int position) {
                // Smooth-scrolls to the tapped page; the page change listener below then marks
                // that tab selected, so the tabs and pager stay in step.
                vpFriend.setCurrentItem(position, true);
                if (SoftKeyboardUtils.isSoftShowing(getActivity())) {
                    SoftKeyboardUtils.hideSoftKeyboard(getActivity());
                }
            }
        });

        // Serves the prebuilt fragments through the child fragment manager so they are nested
        // inside this fragment; getCount is 2 here.
        FragmentPagerAdapter mAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }

            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        };

        vpFriend.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

                // Keeps the tab strip in step when the user swipes; for example, swiping to page 1
                // selects the second tab.
                topTabFriend.setTabSelected(position);


            }
        });

        vpFriend.setAdapter(mAdapter);


        // Registers for unread counts as soon as the views exist; onResume registers again on each
        // return.
        ConversationManagerKit.getInstance().addUnreadWatcher(this);
        GroupChatManagerKit.getInstance();

        // The menu's listener callback starts the scan flow through sweepcode.
        mMenu.setListener(new Menu.OnListener() {
            @Override
            public void listener() {
                sweepcode();
            }
        });


    }

    @Override
    protected void initData() {
        prepareThirdPushToken();
    }

    @Override
    protected void loadData() {

    }

    /**
     * Asks for camera and storage permission before scanning. A grant opens CaptureActivity2 for a
     * result; a denial sends the user to this app's system settings page with a hint toast.
     */
    private void sweepcode() {
        AndPermission.with(getContext())
                .permission(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        Intent intent2 = new Intent(getActivity(), CaptureActivity2.class);
                        intent2.putExtra("use_defualt_isbn_activity", true);
                        // Started from the fragment, so the result comes back to this fragment's
                        // onActivityResult with SCAN_REQUEST_CODE.
                        startActivityForResult(intent2, SCAN_REQUEST_CODE);
                    }
                }).onDenied(new Action() {
            @Override
            public void onAction(List<String> permissions) {
                // A package: URI built from this app's package name makes the settings screen open
                // on this app's details.
                Uri packageURI = Uri.parse("package:" + getContext().getPackageName());
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                ToastUtil.show(getString(R.string.textview_permissiontips3));
            }
        })
                .start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //处理扫描结果（在界面上显示）
        if (resultCode == Activity.RESULT_OK && requestCode == SCAN_REQUEST_CODE) {
            //根据扫描结果进入相应地点！！
            String isbn = data.getStringExtra("CaptureIsbn");
            // The scanner returns its text under the CaptureIsbn extra; an empty or missing value
            // is ignored.
            if (!TextUtils.isEmpty(isbn)) {
                try {
                    // Scanned text has the form content#type. For example, abc#PLOG gives
                    // contentstr abc and type PLOG, which calls scanLogQrCode with the saved user
                    // id. Text without '#' makes split[1] throw, and the catch then shows the
                    // invalid-code toast.
                    String[] split = isbn.split("#");
                    contentstr = split[0];
                    String contenttype = split[1];
                    // The checks are separate ifs, but the tags differ, so at most one branch
                    // runs; the ecard and licence tags send the same request.
                    if (contenttype.equals(CREDENTIALS_ECARD)) {
                        mPresenter.getScanQrCode(contentstr);

                    }

                    if (contenttype.equals(LICENSE_ENTCARD)) {
                        mPresenter.getScanQrCode(contentstr);
                    }

                    if (contenttype.equals(THIRDLOG)) {
                        mPresenter.scanLogQrCode(SPUtils.getUSERID(), contentstr);
                    }

                    if (contenttype.equals(MANAGELOG)) {
                        mPresenter.scanManageLogQrCode(SPUtils.getUSERID(), contentstr);
                    }

                    if (contenttype.equals(STRINGUSER)) {
                        // Checks the relation to the scanned user id. Result type 0 opens
                        // AddFriendActivity and any other type opens FriendInfoActivity; a null
                        // result or an error opens nothing.
                        V2TIMManager.getFriendshipManager().checkFriend(contentstr, 1,
                                new V2TIMValueCallback<V2TIMFriendCheckResult>() {
                                    @Override
                                    public void onSuccess(V2TIMFriendCheckResult v2TIMFriendCheckResult) {
                                        if (v2TIMFriendCheckResult != null) {
                                            int resultType = v2TIMFriendCheckResult.getResultType();
                                            Log.d("checkFriend", "check follow state Success result type is : " + resultType);
                                            if (resultType == 0) {
                                                Intent intent = new Intent(getActivity(), AddFriendActivity.class);
                                                intent.putExtra("userid", contentstr);
                                                startActivity(intent);
                                            } else {
                                                Intent intent = new Intent(getActivity(), FriendInfoActivity.class);
                                                intent.putExtra("userid", contentstr);
                                                startActivity(intent);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(int code, String desc) {
                                        Log.d("checkFriend", "check follow state onError: " + code);
                                    }
                                });
                    }
                } catch (Exception e) {
                    ToastUtil.show("无效二维码");
                }
            }
        }
    }

    /**
     * 回调消息条数  未读信息
     */
    @Override
    public void updateUnread(int count) {
        // Logs the count, then reposts it on the default EventBus tagged with
        // AppConstant.chatcode, so subscribers elsewhere get it without holding this fragment.
        LogUtils.d("9999999999999999999", count + "");
        EventBus.getDefault().post(new MessageEvent(count, AppConstant.chatcode));
    }

    /*
     *************************下方第三方推送相关*********************************
     */

    /**
     * 准备第三方推送相关
     * 流程：
     * 1. 判断当前设备是否支持第三方推送
     * 2. 如果支持，则通过第三方推送SDK获取第三方推送通道token。
     * 3. 获取到token之后，通过ThirdPushTokenMgr将token信息设置到IMSDK内
     * 4. 通过IMSDK拉起第三方厂商推送通道
     */
    private void prepareThirdPushToken() {
        // 第三方推送token（跟三个厂商的通道申请的参数有关）设置到IMSDK（充当代理的角色），由IMSDK统一托管
        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
        // Any token already held by ThirdPushTokenMgr has just been pushed; the Huawei and vivo
        // branches below set a fresh token and push again when their SDK returns one.
        if (BrandUtil.isBrandHuawei()) {
            //如果是华为设备 获取华为 push token
            new Thread() {
                @Override
                public void run() {
                    try {
                        // read from agconnect-services.json
                        String appId = AGConnectServicesConfig.fromContext(getActivity()).getString("client/app_id");
                        String token = HmsInstanceId.getInstance(getActivity()).getToken(appId, "HCM");
                        DemoLog.i(TAG, "huawei get token:" + token);
                        // An empty token is skipped, which leaves the token already in
                        // ThirdPushTokenMgr in place.
                        if (!TextUtils.isEmpty(token)) {
                            ThirdPushTokenMgr.getInstance().setThirdPushToken(token);
                            ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
                        }
                    } catch (ApiException e) {
                        DemoLog.e(TAG, "huawei get token failed, " + e);
                    }
                }
            }.start();

        } else if (BrandUtil.isBrandVivo()) {
            DemoLog.i(TAG, "vivo support push: " + PushClient.getInstance(getActivity()).isSupport());
            // turnOnPush reports back asynchronously. On state 0 the regId is read, stored and
            // pushed; any other state is only logged.
            PushClient.getInstance(getActivity()).turnOnPush(new IPushActionListener() {
                @Override
                public void onStateChanged(int state) {
                    if (state == 0) {
                        String regId = PushClient.getInstance(getActivity()).getRegId();
                        DemoLog.i(TAG, "vivopush open vivo push success regId = " + regId);
                        ThirdPushTokenMgr.getInstance().setThirdPushToken(regId);
                        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
                    } else {
                        DemoLog.i(TAG, "vivopush open vivo push fail state = " + state);
                    }
                }
            });
        } else if (HeytapPushManager.isSupportPush()) {
            // OPPO push
            OPPOPushImpl oppoPush = new OPPOPushImpl();
            // 需要自己管理NotificationChannel
            oppoPush.createNotificationChannel(getActivity());
            // OPPOPushImpl is passed as the callback object to HeytapPushManager.register after
            // its notification channel has been created.
            HeytapPushManager.register(getActivity(), "", "", oppoPush);
        } else {
            BrandUtil.isGoogleServiceSupport();
        }
    }


    @Override
    public void onClick(View v) {
        // Handles only the right-button id set up in initView; when OnClickUtils.isFastClick
        // returns true, the click toggles the menu between shown and hidden.
        if (v.getId() == R.string.right_button) {
            if (OnClickUtils.isFastClick()) {
                if (mMenu.isShowing()) {
                    mMenu.hide();
                } else {
                    mMenu.show();
                }
            }
        }

    }

    @Override
    public void getScanQrCode(BaseRSAResult responseBody) {
        // The converted response is only logged; the next screen receives the raw scanned content
        // from contentstr under the key extra.
        String result = DataTransform.getDptInfo(responseBody.getData());
        LogUtils.d("二维码扫码成功==", result);

        Intent intent3 = new Intent(getActivity(), ScanSuccessActivity.class);
        intent3.putExtra("key", contentstr);
        startActivity(intent3);

    }

    @Override
    public void scanLogQrCode(BaseRSAResult responseBody) {
        String result = DataTransform.getDptInfo(responseBody.getData());
        LogUtils.d("登录授权解密================" + result);
        // The converted text is parsed as JSON into a LogQrCodeBean and handed to
        // LoginAuthActivity along with state 0.
        LogQrCodeBean logQrCodeBean = GsonUtils.josnToModule(result, LogQrCodeBean.class);
        Intent intent = new Intent(getActivity(), LoginAuthActivity.class);
        intent.putExtra("state", "0");
        intent.putExtra("bean", logQrCodeBean);
        startActivity(intent);
    }

    @Override
    public void scanManageLogQrCode(BaseRSAResult responseBody) {

    }

    /**
     * The error code is ignored; only the message is shown.
     */
    @Override
    public void getFailure(String message, int code) {
        ToastUtil.show(message);
    }

    @Override
    public void scanLogQrCodeFailure(String message, int code) {
        ToastUtil.show(message);
    }

    @Override
    public void scanManageLogQrCodeFailure(String message, int code) {
        ToastUtil.show(message);
    }

    @Override
    public void showLoading() {
        // Not cancelable, so the user cannot dismiss it while the request is running; each call
        // replaces dialog with a new instance.
        builder1 = new LoadingDialog.Builder(getActivity())
                .setCancelable(false);
        dialog = builder1.create();
        dialog.show();
    }

    @Override
    public void hideLoading() {
        // Needs a prior showLoading call, since dialog is assigned only there.
        dialog.dismiss();
    }

}
