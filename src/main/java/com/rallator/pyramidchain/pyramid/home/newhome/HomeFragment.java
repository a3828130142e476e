/*
 * Home screen fragment that loads the signed-in user's stored credentials, asks HomePresent for
 * the notice list and shows it in a RecyclerView. HomePresent answers through the HomeView
 * callbacks implemented below. onViewCreated must run storageInfo before initWidget, because
 * initWidget sends the first notice request with the token, key and user id that storageInfo fills
 * in. The title-bar buttons request camera and storage permissions or open a contact menu whose
 * entries start the phone dialer, and one layout click launches a separate app by component name.
 * Pull-to-refresh repeats the carousel and notice requests, and the banner helper is stopped on
 * pause and on destroy.
 */
package com.rallator.pyramidchain.pyramid.home.newhome;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.pyramid.base.net.AsFailureUtils;
import com.rallator.pyramidchain.pyramid.base.storage.UserDataDao;
import com.rallator.pyramidchain.pyramid.base.storage.UserInfo;
import com.rallator.pyramidchain.pyramid.base.utils.DateTimeUtils;
import com.rallator.pyramidchain.utils.GsonUtil;
import com.rallator.pyramidchain.utils.ListUtil;
import com.rallator.pyramidchain.pyramid.base.utils.ToastUtils;
import com.rallator.pyramidchain.pyramid.base.widget.CommonTitleBar;
import com.rallator.pyramidchain.pyramid.base.widget.popwindow.ChoiceMenuPopWindow;
import com.rallator.pyramidchain.pyramid.base.widget.popwindow.PopWindowBean;
import com.rallator.pyramidchain.pyramid.common.BaseFragment;
import com.rallator.pyramidchain.pyramid.common.CommonAdapter;
import com.rallator.pyramidchain.pyramid.common.CommonViewHolder;
import com.rallator.pyramidchain.pyramid.home.newhome.notice.DynamicNotificationActivity;
import com.rallator.pyramidchain.pyramid.home.newhome.notice.HomeNoticeDetailBean;
import com.rallator.pyramidchain.pyramid.manager.ImageLoaderManager;
import com.rallator.pyramidchain.pyramid.mine.NoScrollGridView;
import com.rallator.pyramidchain.pyramid.MainActivity1;
import com.rallator.pyramidchain.utils.OnClickUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 首页碎片
 */

public class HomeFragment extends BaseFragment implements HomeView,
        OnRefreshListener, OnLoadMoreListener {

    private static final String TAG = HomeFragment.class.getSimpleName();
    private HomeFragment mHomeFragment;
    private String ShareUri = null;
    private CommonTitleBar mTitleBar;
    private MainActivity1 mActivity;
    private RxPermissions rxPermissions;
    private LinearLayout informLayout, menuLayout, noticeLayout;
    private LinearLayout bannerLayout;
    private GridView gridFunction;
    private FingerCheckUtils fingerCheckUtils;

    private String idtType = null;// 未登录身份
    /**
     * Passed to HomePresent as net_type, which places it first in every request string it builds.
     */
    private String encryptType = "2";// 加密方式
    /**
     * token, aesKey and userId stay empty strings when no stored user exists, and they are still
     * sent in that state.
     */
    private String token = "";// 获取的大token
    private String aesKey = "";// 秘钥
    private String userId = "";// 用户id
    private String userName = null;// 用户名称
    private String userPhone = null;// 用户电话

    private String[] imageCasUrls;
    private OnDocSignClick signClick;
    private BannerPageUtil bannerUtil;
    private HomePresent hmPresent;

    private TextView mTvNotice;
    private NoScrollGridView mNoScrollGridView;
    private HomViewAdapter mHomViewAdapter;
    private Handler handler = new Handler();
    private int mCount = 0;

    //上拉刷新，下拉分页
    private LRecyclerView mLRecyclerView;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private CommonAdapter<HomeNoticeDetailBean.DataBean.ListBean> mAdapter;
    private RecyclerView mRvNotice;
    /**
     * Backing list given to mAdapter when it is built; getNotice changes this same instance in
     * place and then notifies the adapter, so it must not be replaced with a new list.
     */
    private List<HomeNoticeDetailBean.DataBean.ListBean> mList = new ArrayList<>();

    /**
     * Both start at 0 and nothing in this class changes them, so the check 0 >= 0 in onLoadMore
     * always takes the last-page branch.
     */
    private int mPage;
    private int mMaxPage;

    private ChoiceMenuPopWindow mMenuPopWindow;
    /**
     * Entries for the contact menu; menuPopup clears and refills this list each time the menu
     * opens.
     */
    private List<PopWindowBean> mPopWindowBeanList = new ArrayList<>();

    private UserInfo userInfo;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must be a MainActivity1; any other host fails here with a
        // ClassCastException during attach.
        mActivity = (MainActivity1) context;
    }

    public HomeFragment() {
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mHomeFragment = this;
        // storageInfo must run first, because initWidget sends the notice request using the fields
        // it sets.
        storageInfo();
        initWidget(view);
    }

    /**
     * 初始化数据
     */
    private void storageInfo() {
        // getSelectCommon can return null when no user is stored, and then every credential field
        // keeps its default.
        userInfo = new UserDataDao(getActivity()).getSelectCommon();
        if (null != userInfo) {
            userId = userInfo.getUserId();
            token = userInfo.getToken();
            aesKey = userInfo.getAseKey();
            userName = userInfo.getUserName();
            userPhone = userInfo.getUserPhone();
            Log.i("hhh", "bbbbbbbbbbbbb  " + userId);
            Log.i("hhh", "bbbbbbbbbbbbb  " + userName);
            Log.i("hhh", "bbbbbbbbbbbbb  " + userPhone);
            Log.i("hhh", "CCCCCCCC  " + userInfo.getCpmId());
            Log.i("hhh", "CCCCCCCC  " + userInfo.getCpmName());
            Log.i("hhhh", "mmmmmmmmm  userInfo.getLoginType()  " + idtType);
        }
    }

    /**
     * 初始化控件
     *
     * @param view
     */
    private void initWidget(View view) {
        mTitleBar = f(view, R.id.ctb_title_home);
        // onClick matches the clicked view's id against these same R.string values, so the title
        // bar's button views must report them as their ids.
        mTitleBar.setOnClickListener(R.string.left_button, this);
        mTitleBar.setOnClickListener(R.string.right_button, this);

        rxPermissions = new RxPermissions(mActivity);
        // The presenter keeps this fragment as its HomeView and calls the success or fail methods
        // below when each request ends.
        hmPresent = new HomePresent(this);

        mRvNotice = (RecyclerView) f(view, R.id.rv_notice);

        //recycleView动态消息初始化
        mAdapter = new CommonAdapter<HomeNoticeDetailBean.DataBean.ListBean>(mActivity, mList, R.layout.item_dynamic_notification) {
            @Override
            protected void bindData(CommonViewHolder holder, final HomeNoticeDetailBean.DataBean.ListBean bean, final int position) {
                ImageView type = holder.get(R.id.iv_type_dynamic_notification);
                // A userId of 0 marks a system notice and gets the system icon; any other id gets
                // the user icon.
                if (0 == bean.getUserId()) {
                    type.setBackgroundResource(R.mipmap.icon_tips_system);
                } else {
                    type.setBackgroundResource(R.mipmap.icon_tips_user);
                }
                holder.setText(R.id.tv_title_dynamic_notification, bean.getTitle());
                holder.setText(R.id.tv_content_dynamic_notification, bean.getContent());
                // noticeDate is converted to a string first, so getDateFrom receives its numeric
                // value as text.
                holder.setText(R.id.tv_time_dynamic_notification, DateTimeUtils.getDateFrom(String.valueOf(bean.getNoticeDate())));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        };
        mRvNotice.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvNotice.setAdapter(mAdapter);
        // First notice load, using the credentials storageInfo just read; the reply arrives in
        // getNotice or getNoticeFail.
        hmPresent.getNotice(token, aesKey, encryptType, userId);
        s(view, R.id.ll_ztl_home);
        s(view, R.id.ll_notice_home);
    }

    @Override
    public void onClick(View v) {
        // Every branch except ll_ztl_home runs its action only when OnClickUtils.isFastClick()
        // returns true, which gates repeated taps.
        switch (v.getId()) {
            case R.id.ll_notice_home:
                //通知
                if (OnClickUtils.isFastClick()) {
                    DynamicNotificationActivity.start(mActivity);
                }
                break;
            case R.string.left_button:
                //扫描二维码签收
                if (OnClickUtils.isFastClick()) {
                    startScanActivity();
                }
                break;
            case R.string.right_button:
                //联系我们
                if (OnClickUtils.isFastClick()) {
                    View view = (View) mTitleBar.getView(R.string.right_button);
                    menuPopup(view);
                }
                break;
            case R.id.ll_ztl_home:
                // Starts another app's activity by its explicit package and class name and passes
                // a name extra.
                Intent intent = new Intent();
                intent.putExtra("name", "123456789");
                ComponentName cn = new ComponentName("com.example.sdkdemoapp", "com.example.sdkdemoapp.MainActivity");//获取目标地址
                intent.setComponent(cn);
                try {
                    mActivity.startActivity(intent);//启动，参数是 intent
                } catch (ActivityNotFoundException e) {
                    Log.e(TAG, "target app not installed", e);
                }
                break;
            default:
                break;
        }
    }

    //联系我们
    private void menuPopup(View v) {
        // Clearing first keeps the menu at exactly three entries, however many times it is opened.
        mPopWindowBeanList.clear();
        mPopWindowBeanList.add(new PopWindowBean("上链咨询", R.mipmap.icon_chain_consult));
        mPopWindowBeanList.add(new PopWindowBean("联盟开发", R.mipmap.icon_alliance_consult));
        mPopWindowBeanList.add(new PopWindowBean("服务支持", R.mipmap.icon_service_consult));
        // Any earlier popup is dismissed and dropped, so only one instance is on screen at a time.
        if (null != mMenuPopWindow) {
            mMenuPopWindow.dismiss();
            mMenuPopWindow = null;
        }
        mMenuPopWindow = new ChoiceMenuPopWindow(mActivity, mPopWindowBeanList);
        mMenuPopWindow.setBackground(R.mipmap.bg_contact_us_pop_window);
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // The popup is shown only on KitKat or later; on older devices it is built but never
        // displayed. It is offset left by half its width and up by 15 from the anchor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mMenuPopWindow.showAsDropDown(v, -(mMenuPopWindow.getWidth() / 2), -15, Gravity.CENTER);
        }
        mMenuPopWindow.setOnMenuClickListener(new ChoiceMenuPopWindow.OnMenuClickListener() {
            @Override
            public void OnMenuClick(int position, PopWindowBean bean) {
                Log.i("hhhh", "vvvvvvvvvvvvvvv " + position);
                // position is the index in mPopWindowBeanList, so 0, 1 and 2 follow the order in
                // which menuPopup added the entries.
                switch (position) {
                    case 0:
                        //上链咨询
                        if (OnClickUtils.isFastClick()) {
                            call("123");
                        }
                        break;
                    case 1:
                        //联盟开发
                        if (OnClickUtils.isFastClick()) {
                            call("456");
                        }
                        break;
                    case 2:
                        //服务支持
                        if (OnClickUtils.isFastClick()) {
                            call("789");
                        }
                        break;
                }
            }
        });
    }

    private void call(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed and the user still places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        mActivity.startActivity(intent);
    }

    /**
     * 开始扫描
     */

    private void startScanActivity() {
        // RxPermissions asks for all three permissions in one request and emits a single Boolean
        // that is true only when every one is granted.
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
            }
        });
    }

    @Override
    public void onRefresh() {
        // Unlike the notice call, the carousel request passes an empty string instead of aesKey as
        // the signing key.
        hmPresent.getCarousel(token, "", encryptType);
        hmPresent.getNotice(token, aesKey, encryptType, userId);
    }

    @Override
    public void onLoadMore() {
        // On or past the last page, this ends the list's refresh state instead of requesting more.
        if (mPage >= mMaxPage) {
            mLRecyclerView.refreshComplete();
        }
    }

    /**
     * 为ImageView设置圆角图片
     *
     * @param img_uri
     * @param imageView
     */
    private void displayImg(String img_uri, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.img_nodata)
                .error(R.mipmap.img_nodata)
                .dontAnimate()
                .fitCenter();
        // Loads the image with 16-pixel rounded corners and bypasses both Glide's disk and memory
        // caches, so each call fetches and decodes the image again.
        RequestOptions options1 = RequestOptions.bitmapTransform(new RoundedCorners(16))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true);

        ImageLoaderManager.LoadImage(getActivity(), img_uri, imageView, options1);
    }

    public void setOnDocSignClick(OnDocSignClick listener) {
        this.signClick = listener;
    }

    public interface OnDocSignClick {
        public void onClick();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // bannerUtil may be null, so stopping the banner pager is guarded both here and in
        // onDestroy.
        if (null != bannerUtil) {
            bannerUtil.stopVps();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != bannerUtil) {
            bannerUtil.stopVps();
        }
    }

    @Override
    public void getCarousel(String data) {

    }

    @Override
    public void getCarouselFail(String msg) {

    }

    //获取新闻
    @Override
    public void getNews(String data) {
        hideWaitingDialog();
    }

    @Override
    public void getNewsFail(String msg) {
        hideWaitingDialog();
        ToastUtils.show(msg);
    }

    //动态消息
    @Override
    public void getNotice(String data) {
        hideWaitingDialog();
        // A null bean or null data leaves the list unchanged, while a missing or empty list clears
        // it, so old notices disappear when the server returns none.
        HomeNoticeDetailBean bean = GsonUtil.GsonToBean(data, HomeNoticeDetailBean.class);
        if (null != bean) {
            HomeNoticeDetailBean.DataBean dataBean = bean.getData();
            if(null != dataBean){
                List<HomeNoticeDetailBean.DataBean.ListBean> daList = dataBean.getList();
                if (ListUtil.isNotEmpty(daList)) {
                    mList.clear();
                    mList.addAll(daList);
                    mAdapter.notifyDataSetChanged();
                } else {
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void getNoticeFail(String msg) {
        // Closes the waiting dialog and only logs the failure; unlike getNewsFail, no message is
        // shown to the user.
        hideWaitingDialog();
        Log.i("hhh", "ffffffffffff  code 动态消息 —— KKKKKKKKKKKKK ");
    }

    /**
     * Latches after the first session-expiry reply, so AsFailureUtils runs at most once per
     * fragment instance even when several requests fail with 401 together.
     */
    private boolean AsFailure = true;

    @Override
    public void getAsFailure(String fail_data) {
        if (AsFailure) {
            AsFailure = false;
            AsFailureUtils.getAsFail(fail_data, getActivity());
        }
    }

}
