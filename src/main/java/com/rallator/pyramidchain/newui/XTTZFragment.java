/*
 * Shows a paged list of notices fetched through RecordNewPresenter, with pull-to-refresh and
 * pull-up load-more from the SmartRefresh layout. Each request goes through reqData, which records
 * the mode in mIsLoadMore, resets page and mList on refresh and asks the presenter for the current
 * page. The answer arrives in getNoticListNew, which parses the JSON, appends it to mList, hands
 * the list to XTTZAdapter and advances page. The adapter reports the notice the user picked
 * through a listener, and onResume then asks the presenter to update that notice's status.
 * EventBus registration lasts from initView to onDestroyView.
 */
package com.rallator.pyramidchain.newui;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.uikit.base.MessageEvent;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.mvp.base.BaseFragment;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.bean.DataObjectBean;
import com.rallator.pyramidchain.mvp.presenter.RecordNewPresenter;
import com.rallator.pyramidchain.mvp.view.RecorNewView;
import com.rallator.pyramidchain.utils.LogUtils;
import com.rallator.pyramidchain.view.LoadingDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class XTTZFragment extends BaseFragment<RecordNewPresenter> implements RecorNewView {

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.linear_nodata)
    LinearLayout linear_nodata;

    private XTTZAdapter mAdapter;
    private LoadingDialog dialog;
    /**
     * The adapter listener sets these to the last notice id and status it reported, and onResume
     * reads them when the fragment becomes visible again.
     */
    private String userNoticeId;
    private String status;
    /**
     * Next page number to request, starting at 1. It is reset to 1 on refresh and incremented only
     * after a response with a non-null list.
     */
    private int page=1;
    /**
     * Mode of the last request. getNoticListNew reads it to tell an empty first page from an empty
     * load-more page.
     */
    private boolean mIsLoadMore;
    /**
     * The adapter shows this list through setNoticeList. It is cleared on refresh and grown by
     * each page, so it holds every page loaded since the last refresh.
     */
    private ArrayList mList=new ArrayList();

    @Override
    protected RecordNewPresenter createPresenter() {
        return new RecordNewPresenter(this);
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        dialog = new LoadingDialog.Builder(getActivity())
                .setCancelable(false)
                .create();
        initRefreshLayout();
        mAdapter = new XTTZAdapter(getActivity());
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(mAdapter);
        mAdapter.setOnRequestAdapterListener((String userNoticeId, String status) -> {
            this.userNoticeId = userNoticeId;
            this.status = status;
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a non-empty id whose status is "0" triggers the update. For example, coming back
        // after the adapter reported status "0" calls updateUserNoticeStatus with that id, while
        // status "1" does nothing.
        if (!TextUtils.isEmpty(userNoticeId) && TextUtils.equals(status, "0")) {
            mPresenter.updateUserNoticeStatus(userNoticeId);
        }
    }

    @Override
    protected void initVariables() {

    }

    @Override
    public void showLoading() {
        if (dialog != null)
            dialog.show();
    }

    @Override
    public void hideLoading() {
        if (dialog != null)
            dialog.dismiss();
    }

    @Override
    public void showNoData() {

    }
    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh request runs 100 ms later on the layout's view, while load-more
                // requests at once.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        reqData(false); //刷新
                    }
                }, 100);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                reqData(true); //上拉加载更多
            }
        });
    }

    /**
     * 初次加载、刷新、上拉加载
     * @param isLoadMore
     */
    private void reqData(boolean isLoadMore) {
        // Refresh example: page becomes 1, mList is emptied and page "1" is requested. Load-more
        // keeps both and requests the current page, such as "2" after one successful page.
        mIsLoadMore=isLoadMore;
        LogUtils.i("--------------");
        linear_nodata.setVisibility(View.GONE);

        if (!isLoadMore) {
            page=1;
            if(mList!=null){
                mList.clear();
            }
        }
        mPresenter.selectUserNews(String.valueOf(page));

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent evt) {
        LogUtils.i("------------evt1111111111111111----------" + new Gson().toJson(evt));

    }
    @Override
    protected void initData() {
        //第一次加载

        reqData(false);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_xttz;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void getKaiPiaoRecord(DataObjectBean given) {

    }

    @Override
    public void getLoginRecord(BaseRSAResult over) {

    }

    @Override
    public void getLoginRecordGeRe(BaseRSAResult given) {

    }

    @Override
    public void getNoticListNew(String given) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        DataObjectBean over = new Gson().fromJson(given, new TypeToken< DataObjectBean >() {
        }.getType());

        // An empty or missing list on refresh pushes the already cleared mList to the adapter so
        // old rows disappear, shows the empty view and leaves page at 1.
        if (!mIsLoadMore && (over.list == null || over.list.size() == 0)) {
            mAdapter.setNoticeList(mList);
            mAdapter.notifyDataSetChanged();
            showEmpty();
            return;
        }
        // On load-more a null list ends here with page unchanged. An empty but non-null list falls
        // through, adds nothing and still increments page.
        if (over.list == null) {
            return;
        }


        mList.addAll(over.list);

        mAdapter.setNoticeList(mList);

        mAdapter.notifyDataSetChanged();



        page++;

    }

    @Override
    public void getFailure(String code, int msg) {
        // On failure page and mList stay as they were, so the next load-more asks for the same
        // page again.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        LogUtils.i("getFailure " + code + " " + msg);
    }
    private void showEmpty() {
        linear_nodata.setVisibility(View.VISIBLE);
    }

}
