/*
 * Shows a paged list of notices fetched by POST, with pull-to-refresh and load-more on an
 * LRecyclerView. getData drives the paging: a refresh requests page 1 and replaces mList, a
 * load-more raises mPage and appends, and a failed request rolls mPage back. onLoadMore asks for
 * another page only while mPage is below the page count from the last response. Read notices are
 * kept in preferences as a JSON set of id strings. Each bound row hides its red dot when its id is
 * in that set, and tapping a row adds its id to the set.
 */
package com.rallator.pyramidchain.pyramid.home.newhome.notice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.pyramid.base.http.CommonRequest;
import com.rallator.pyramidchain.pyramid.base.http.HttpException;
import com.rallator.pyramidchain.pyramid.base.http.HttpMethod;
import com.rallator.pyramidchain.pyramid.base.http.JsonCallback;
import com.rallator.pyramidchain.pyramid.base.http.RequestManager;
import com.rallator.pyramidchain.pyramid.base.utils.DateTimeUtils;
import com.rallator.pyramidchain.utils.ListUtil;
import com.rallator.pyramidchain.pyramid.base.utils.LogUtils;
import com.rallator.pyramidchain.utils.PrefUtils;
import com.rallator.pyramidchain.pyramid.base.utils.ToastUtils;
import com.rallator.pyramidchain.pyramid.base.widget.CommonTitleBar;
import com.rallator.pyramidchain.pyramid.common.BaseActivity;
import com.rallator.pyramidchain.pyramid.common.CommonAdapter;
import com.rallator.pyramidchain.pyramid.common.CommonViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * 消息通知列表
 */
public class DynamicNotificationActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    private static final String TAG = DynamicNotificationActivity.class.getSimpleName();
    private LRecyclerView mLRecyclerView;
    /**
     * Shared with mAdapter: getData changes this list in place and then calls
     * notifyDataSetChanged, so the field must keep pointing to the same list object.
     */
    private List<HomeNoticeDetailBean.DataBean.ListBean> mList = new ArrayList<>();
    private CommonAdapter<HomeNoticeDetailBean.DataBean.ListBean> mAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * 1-based number of the last page requested. It is raised before a load-more request goes out
     * and lowered again if that request fails.
     */
    private int mPage;
    /**
     * Page count from the last successful response. It stays 0 until the first response arrives,
     * so until then onLoadMore only ends the footer without sending a request.
     */
    private int mMaxPage;

    public static void start(Context context) {
        Intent intent = new Intent(context, DynamicNotificationActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_notification);
        initView();
        // The first load goes through the refresh path, so it requests page 1 and replaces the
        // list.
        getData(false);
    }

    private void initView() {

        CommonTitleBar ctb_title_dynamic_notification = f(R.id.ctb_title_dynamic_notification);
        // The string resource id R.string.left_button serves as the click key here, and onClick
        // below compares the view id against that same value.
        ctb_title_dynamic_notification.setOnClickListener(R.string.left_button,this);

        mLRecyclerView = f(R.id.lrv_dynamic_notification);
        mAdapter = new CommonAdapter<HomeNoticeDetailBean.DataBean.ListBean>(this, mList, R.layout.item_dynamic_notification) {
            @Override
            protected void bindData(CommonViewHolder holder, final HomeNoticeDetailBean.DataBean.ListBean bean, int position) {
                ImageView iv_type_dynamic_notification = (ImageView) holder.get(R.id.iv_type_dynamic_notification);
                // A userId of 0 marks a system notice and gets the system icon; any other value
                // gets the user icon.
                if (0 == bean.getUserId()) {
                    iv_type_dynamic_notification.setBackgroundResource(R.mipmap.icon_tips_system);
                } else {
                    iv_type_dynamic_notification.setBackgroundResource(R.mipmap.icon_tips_user);
                }
                holder.setText(R.id.tv_title_dynamic_notification, bean.getTitle());
                holder.setText(R.id.tv_content_dynamic_notification, bean.getContent());

                // The numeric noticeDate is turned into a string before DateTimeUtils formats it.
                holder.setText(R.id.tv_time_dynamic_notification, DateTimeUtils.getDateFrom(String.valueOf(bean.getNoticeDate())));
                final TextView dot = (TextView) holder.get(R.id.tv_dot_dynamic_notification);
                // The dot is reset to visible on every bind because row views are recycled;
                // without this, a dot hidden for one notice would stay hidden on whatever notice
                // reuses that view.
                dot.setVisibility(View.VISIBLE);
                String json = getRedDotCache();

                /**
                 * 是否把标记点点掉的处理
                 */
                if(!TextUtils.isEmpty(json)){
                    // Ids are stored as strings, so the lookup below uses
                    // String.valueOf(bean.getId()) to match them. For example, id 42 is checked as
                    // "42".
                    Set<String> set = new Gson().fromJson(json, new TypeToken<Set<String>>(){}.getType());
                    if(set != null && set.size() > 0){
                        if(set.contains(String.valueOf(bean.getId()))){
                            dot.setVisibility(View.GONE);
                        }
                    }
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The cache is read again when the row is clicked, not taken from bind
                        // time, so ids that other rows saved in the meantime are kept when the set
                        // is written back.
                        String json = getRedDotCache();
                        if(!TextUtils.isEmpty(json)){
                            Set<String> set = new Gson().fromJson(json, new TypeToken<Set<String>>(){}.getType());
                            if(set != null && set.size() > 0){
                                // Because this is a Set, tapping a notice that is already read
                                // adds no duplicate id.
                                set.add(String.valueOf(bean.getId()));
                                String setJson = new Gson().toJson(set);
                                /**
                                 * 存储已读消息id的列表
                                 */
                                PrefUtils.setNotificationRedDot(getApplicationContext(), setJson );
                            }
                        }else{
                            // When nothing is stored yet, a new sorted set starts with just this
                            // notice's id.
                            Set<String> set = new TreeSet<String>();
                            set.add(String.valueOf(bean.getId()));
                            String setJson = new Gson().toJson(set);
                            PrefUtils.setNotificationRedDot(getApplicationContext(), setJson );
                        }
                        // The dot is hidden directly, so the row shows as read without a rebind or
                        // a notify call.
                        dot.setVisibility(View.GONE);
                    }
                });
            }
        };

        mLRecyclerView.setOnRefreshListener(this);
        mLRecyclerView.setOnLoadMoreListener(this);
        // The wrapper adapter supplies the header and footer views that show the refresh and
        // load-more progress for mAdapter's rows.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        mLRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mLRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mLRecyclerView.setHeaderViewColor(R.color.text_font_blue,R.color.text_font,android.R.color.transparent);
        mLRecyclerView.setFooterViewColor(R.color.text_font_blue,R.color.text_font, android.R.color.transparent );
        mLRecyclerView.setRefreshProgressStyle(23);//游标风格
        mLRecyclerView.setLoadingMoreProgressStyle(22);//游标风格
    }

    private String getRedDotCache() {
        return PrefUtils.getNotificationRedDot( getApplicationContext() );
    }

    @Override
    public void onClick(View v) {
        // This matches the key registered on the title bar in initView, so only the left title
        // button closes the screen.
        if (v.getId() == R.string.left_button) {
            finish();
        }
    }

    private void getData(final boolean isLoadMore) {
        // Load-more raises the page before the request, and refresh resets it to 1. For example,
        // with mPage at 2, load-more sends page 3 and refresh sends page 1.
        int page = isLoadMore ? ++mPage : 1;
        mPage = page;
        Map<String, String> mapParams = new HashMap<String, String>();
        mapParams.put("page", String.valueOf(mPage));
        mapParams.put("size", String.valueOf(10));
        // userId is sent only when user info is present; otherwise the request carries just page
        // and size.
        if (null != mUserInfo) {
            mapParams.put("userId", mUserInfo.getUserId());
        }
        Map<String, String> mapHeader = new HashMap<String, String>();
        // TODO: 此接口类型如果登陆过需要添加token
        CommonRequest request = new CommonRequest.Builder()
                .setMethod(HttpMethod.POST)
                .setHeaders(mapHeader)
                .setPostParameters(mapParams)
                .setUrl("http://203.0.113.10:6100/api/system/open/notice/listByPage")
                .setResponseCallback(new JsonCallback<HomeNoticeDetailBean>() {
                    @Override
                    public void onSuccess(HomeNoticeDetailBean bean) {
                        if (null != bean) {
                            HomeNoticeDetailBean.DataBean data = bean.getData();
                            if (null != data) {
                                List<HomeNoticeDetailBean.DataBean.ListBean> list = data.getList();
                                // The page count arrives as a string. For example, pages "3" sets
                                // mMaxPage to 3, which lets load-more go up to page 3.
                                mMaxPage = Integer.parseInt(data.getPages());
                                if (ListUtil.isNotEmpty(list)) {
                                    if (isLoadMore) {
                                        mList.addAll(list);
                                        mAdapter.notifyDataSetChanged();
                                        mLRecyclerView.loadMoreComplete();
                                    } else {
                                        // Refresh replaces the whole list, so rows from pages
                                        // loaded earlier are dropped.
                                        mList.clear();
                                        mList.addAll(list);
                                        mAdapter.notifyDataSetChanged();
                                        mLRecyclerView.refreshComplete();
                                    }
                                } else {
                                    // An empty refresh clears the old rows. Both completion calls
                                    // are made because this branch does not track which indicator
                                    // is currently spinning.
                                    if (!isLoadMore) {
                                        mList.clear();
                                        mAdapter.notifyDataSetChanged();
                                    }
                                    mLRecyclerView.refreshComplete();
                                    mLRecyclerView.loadMoreComplete();
                                }
                            }
                        }
                    }

                    @Override
                    public void onSpecial(String errorCode, String errorMessage) {
                        LogUtils.i(TAG, "特殊处理： = " + errorCode+ "信息：" + errorMessage);
                        // On a server error code during load-more, the page number goes back down
                        // so the next load-more asks for the same page again.
                        if (isLoadMore) {
                            mPage--;
                            mLRecyclerView.loadMoreComplete();
                        } else {
                            mLRecyclerView.refreshComplete();
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        // Only an HttpException shows a toast with the server message; any other
                        // exception just ends the progress indicator.
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            LogUtils.i(TAG, httpException.mStatusCode + httpException.mResponseMessage);
                            ToastUtils.show(httpException.mResponseMessage);
                        }
                        if (isLoadMore) {
                            mPage--;
                            mLRecyclerView.loadMoreComplete();
                        } else {
                            mLRecyclerView.refreshComplete();
                        }
                    }
                })
                .build();
        // The callbacks above capture isLoadMore, so each response is handled as the kind of load
        // that sent it.
        RequestManager.getRequestManager().performRequest(this, request);
    }

    @Override
    public void onRefresh() {
        getData(false);
    }

    @Override
    public void onLoadMore() {
        // For example, with mPage 3 and mMaxPage 3, no request is sent and the footer spinner
        // simply stops.
        if (mPage < mMaxPage) {
            getData(true);
        } else {
            mLRecyclerView.loadMoreComplete();
        }
    }
}
