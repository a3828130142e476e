/*
 * Paged list of notices loaded through CommPresenter.selectInformation. A fresh load resets page
 * to 1 and clears mList, while load-more keeps them, and the listener sets isLoadMore just before
 * calling reqData. Each successful reply stops both refresh indicators, advances page, appends the
 * new items and hands the whole list to ZiXunAdapter. Failures stop the indicators and show the
 * error text.
 */
package com.rallator.pyramidchain.newui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.databinding.ActivityTongZhiListBinding;
import com.rallator.pyramidchain.mvp.base.BaseMvpActivity;
import com.rallator.pyramidchain.mvp.bean.NoticeBaen;
import com.rallator.pyramidchain.ui.binder.ZiXunAdapter;
import com.rallator.pyramidchain.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class TongZhiListActivity extends BaseMvpActivity<CommPresenter> implements ICommonView {

    private ActivityTongZhiListBinding mViewDataBinding;
    /**
     * Defaults to false, so the first reqData call in initData is a fresh load.
     */
    private boolean isLoadMore;
    /**
     * Next page to request: 1 at start, 2 after the first reply, and back to 1 on pull-to-refresh.
     */
    private int page=1;
    private List<NoticeBaen.DataBean.ListBean> mList=new ArrayList<>();
    private ZiXunAdapter mZiXunAdapter;

    @Override
    protected CommPresenter createPresenter() {
        return new CommPresenter(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_tong_zhi_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mViewDataBinding = (ActivityTongZhiListBinding) getViewDataBinding();
        mViewDataBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The fresh load starts 100 ms after the gesture, and the flag is set first so
                // reqData resets page and the list.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isLoadMore = false;
                        reqData();
                    }
                }, 100);
            }
        });

        mViewDataBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isLoadMore = true;
                reqData();
            }
        });
        mZiXunAdapter = new ZiXunAdapter(this);
        mViewDataBinding.rv.setLayoutManager(new LinearLayoutManager(this));
        mViewDataBinding.rv.setAdapter(mZiXunAdapter);
        reqData();
    }

    private void reqData() {
        if (!isLoadMore) {
            page=1;
           if(mList!=null)
               mList.clear();
        }
        // On load-more, page is whatever the last successful reply left it at.
        mPresenter.selectInformation(page);
    }

    @Override
    public void hideLoading() {
        if (dialog != null)
            dialog.dismiss();
    }

    @Override
    public void reqData(String json) {
        mViewDataBinding.refreshLayout.finishRefresh();
        mViewDataBinding.refreshLayout.finishLoadMore();
        NoticeBaen noticeBaen = new Gson().fromJson(json, new TypeToken<NoticeBaen>() {}.getType());
        // Advances even when the reply has no items, so repeated load-more on an empty tail keeps
        // asking for later pages.
        page++;
        mList.addAll(noticeBaen.getData().getList());
        // Gets the whole accumulated list, not just the new page.
        mZiXunAdapter.setData(mList);
    }

    @Override
    public void getFailure(String errorMsg) {
        mViewDataBinding.refreshLayout.finishRefresh();
        mViewDataBinding.refreshLayout.finishLoadMore();
        ToastUtil.show(errorMsg);
    }

    /**
     * Left empty; the notice list arrives through reqData.
     */
    @Override
    public void reqData2(String json) {

    }

    /**
     * Empty, so no loading dialog is shown on this screen, while hideLoading still dismisses one
     * if the base class has set it.
     */
    @Override
    public void showLoading() {

    }

    /**
     * Empty, so an empty result just leaves the list blank.
     */
    @Override
    public void showNoData() {

    }
}
