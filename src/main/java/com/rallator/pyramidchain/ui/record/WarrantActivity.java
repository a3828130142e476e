/*
 * Shows authorization records as a paged list with pull-to-refresh and load-more, and opens
 * WarrantDetailActivity for a tapped row. Refresh and load-more set state and page, then ask the
 * presenter for one page by page number and size, with no user id. The presenter answers through
 * getWarrant or getFailure. getWarrant replaces or appends rows in listwarrant according to state,
 * closes the matching indicator and switches between the data and empty layouts. listwarrant is
 * shared by the adapter, the paging checks and the click handler.
 */
package com.rallator.pyramidchain.ui.record;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.base.BaseMvpActivity;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.bean.WarrantListBean;
import com.rallator.pyramidchain.mvp.contract.WarrantRecordContract;
import com.rallator.pyramidchain.mvp.presenter.WarrantRecordPresenter;
import com.rallator.pyramidchain.pyramid.base.net.DataTransform;
import com.rallator.pyramidchain.ui.adapter.AuthenticaRecordlistAdapter;
import com.rallator.pyramidchain.utils.GsonUtils;
import com.rallator.pyramidchain.utils.LogUtils;
import com.rallator.pyramidchain.utils.ToastUtil;
import com.rallator.pyramidchain.view.LoadingDialog;
import com.rallator.pyramidchain.view.easyrecyclerview.holder.EasyRecyclerViewHolder;
import com.rallator.pyramidchain.view.easyrecyclerview.widget.EasyRecyclerView;
import com.rallator.pyramidchain.view.easyrecyclerview.widget.decorator.VerticalltemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 授权记录
 */
public class WarrantActivity extends BaseMvpActivity<WarrantRecordPresenter> implements WarrantRecordContract.WarrantRecordView {
    @BindView(R.id.left)
    ImageView left;
    @BindView(R.id.title_head)
    TextView titleHead;
    @BindView(R.id.rcv_personauth)
    EasyRecyclerView rcvPersonauth;
    @BindView(R.id.text_time)
    TextView textTime;
    @BindView(R.id.linear_data)
    LinearLayout linearData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.linear_nodata)
    LinearLayout linearNodata;
    /**
     * Kind of request in flight: 0 for a refresh that replaces the rows, 1 for a load more that
     * appends them.
     */
    int state = 0;
    /**
     * Backing list for the adapter and the click handler, always cleared and filled in place.
     */
    List<WarrantListBean.ListBean> listwarrant = new ArrayList<>();
    /**
     * Last page number from the latest successful response; load more stops once page reaches it.
     */
    int pageNum;

    ////////////////////////////////loading/////////////////////////////////////
    LoadingDialog.Builder builder1;
    /**
     * Dialog from the latest showLoading call; hideLoading dismisses only this instance.
     */
    LoadingDialog dialog;
    AuthenticaRecordlistAdapter mAuthenticaRecordlistAdapter;
    // 当前页
    int page = 1;
    // 每页条数
    String size = "10";

    @Override
    protected WarrantRecordPresenter createPresenter() {
        return new WarrantRecordPresenter(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_warrant;
    }

    @Override
    public void back(View view) {
        finish();
    }

    /**
     * Sets the title, starts the first refresh, wires both listeners, and attaches the adapter,
     * layout manager and row click handler.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        titleHead.setText("授权记录");
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The request runs 100 ms later through the layout's message queue, so state and
                // page change on the main thread.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A refresh always restarts from page 1 and marks the result to replace
                        // the rows.
                        state = 0;
                        page = 1;
                        mPresenter.getWarrant(String.valueOf(page), size);
                    }
                }, 100);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        state = 1;
                        // No rows loaded means nothing to page from, so load more ends with the
                        // no-more-data footer and sends no request.
                        if (listwarrant != null && listwarrant.size() != 0) {
                            // Example: pageNum 4 and page 4 ends here; page 3 goes on to request
                            // page 4.
                            if (page >= pageNum) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                                return;
                            }
                            if (page < pageNum) {
                                page = page + 1;
                                mPresenter.getWarrant(String.valueOf(page), size);
                            }
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }

                    }
                }, 100);
            }
        });
        // The adapter gets the same list instance that getWarrant changes.
        mAuthenticaRecordlistAdapter = new AuthenticaRecordlistAdapter(WarrantActivity.this, listwarrant);
        LinearLayoutManager linearLayoutManagerclerk = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcvPersonauth.setLayoutManager(linearLayoutManagerclerk);
        rcvPersonauth.setAdapter(mAuthenticaRecordlistAdapter);
        rcvPersonauth.addItemDecoration(new VerticalltemDecoration(10));
        mAuthenticaRecordlistAdapter.setOnItemClickListener(new EasyRecyclerViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View convertView, int position) {
                // position indexes listwarrant directly, which matches the rows shown because the
                // adapter holds the same list.
                WarrantListBean.ListBean listBean = listwarrant.get(position);
                Intent intent = new Intent(WarrantActivity.this, WarrantDetailActivity.class);
                // The row is sent under the key "list" for the detail screen.
                intent.putExtra("list", listBean);
                startActivity(intent);
            }
        });


    }

    /**
     * 获取授权记录列表
     *
     * @param responseBody
     */
    @Override
    public void getWarrant(BaseRSAResult responseBody) {
        // Turns the response data into a JSON string with DataTransform, logs it, and parses it
        // into WarrantListBean.
        String result = DataTransform.getDptInfo(responseBody.getData());
        LogUtils.d("授权解密================" + result);
        WarrantListBean warrantListBean = GsonUtils.josnToModule(result, WarrantListBean.class);
        // pageNum is taken again from every response, so the load-more limit follows the latest
        // count.
        pageNum = Integer.valueOf(warrantListBean.getPageNum());
        List<WarrantListBean.ListBean> Warrantlist = warrantListBean.getList();
        // Refresh result: drop the old rows, keep only this page, and close the header indicator.
        if (state == 0) {
            listwarrant.clear();
            listwarrant.addAll(Warrantlist);
            refreshLayout.finishRefresh();
        }
        // Load-more result: append after the shown rows and close the footer indicator.
        if (state == 1) {
            listwarrant.addAll(Warrantlist);
            refreshLayout.finishLoadMore();
        }
        // The empty layout appears only when no rows remain after merging, so an empty later page
        // keeps earlier rows visible.
        if (listwarrant.size() == 0) {
            linearNodata.setVisibility(View.VISIBLE);
            linearData.setVisibility(View.GONE);
        } else {
            linearNodata.setVisibility(View.GONE);
            linearData.setVisibility(View.VISIBLE);
        }
        // Hands the same list back to the adapter and redraws all rows.
        mAuthenticaRecordlistAdapter.setNoticeList(listwarrant);
        mAuthenticaRecordlistAdapter.notifyDataSetChanged();
    }

    @Override
    public void getFailure(String message, int code) {
        // On failure the indicators close, a failed load more steps page back, and a toast
        // appears. The data and empty views keep whatever the last success set.
        if (state == 1 || state == 0) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        // Example: a failed request for page 3 sets page back to 2, so the next load more asks for
        // page 3 again; page 1 is never lowered.
        if (state == 1 && page > 1) {
            page = page - 1;
        }
        ToastUtil.show(message);
    }

    @Override
    public void showLoading() {
        // Builds a new non-cancelable dialog on each call and keeps it in dialog for hideLoading.
        builder1 = new LoadingDialog.Builder(this)
                .setCancelable(false);
        dialog = builder1.create();
        dialog.show();
    }

    @Override
    public void hideLoading() {
        dialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields once the base onCreate has run.
        ButterKnife.bind(this);

    }
}
