/*
 * Shows the user's legal-person authentication records as a list that supports pull-to-refresh and
 * load-more. The refresh and load-more listeners set state and page, then ask
 * LegalPersonRecordPresenter for a page of size "10" for SPUtils.getUSERID(). The presenter
 * answers through getLegalPersonAuth or getFailure. The success callback converts the payload with
 * DataTransform.getDptInfo, parses it into LegalPersonAuthBean, and replaces or extends
 * personauthlist according to state. personauthlist is shared with the adapter and with the item
 * click, which opens LegalPersonAuthDetailActivity with the tapped record.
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
import com.rallator.pyramidchain.mvp.bean.LegalPersonAuthBean;
import com.rallator.pyramidchain.mvp.contract.LegalPersonRecordContract;
import com.rallator.pyramidchain.mvp.presenter.LegalPersonRecordPresenter;
import com.rallator.pyramidchain.pyramid.base.net.DataTransform;
import com.rallator.pyramidchain.ui.adapter.LegalPersonRecordlistAdapter;
import com.rallator.pyramidchain.utils.GsonUtils;
import com.rallator.pyramidchain.utils.LogUtils;
import com.rallator.pyramidchain.utils.SPUtils;
import com.rallator.pyramidchain.utils.ToastUtil;
import com.rallator.pyramidchain.view.LoadingDialog;
import com.rallator.pyramidchain.view.easyrecyclerview.holder.EasyRecyclerViewHolder;
import com.rallator.pyramidchain.view.easyrecyclerview.widget.EasyRecyclerView;
import com.rallator.pyramidchain.view.easyrecyclerview.widget.decorator.VerticalltemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 法人认证
 */
public class LegalPersonAuthActivity extends BaseMvpActivity<LegalPersonRecordPresenter> implements LegalPersonRecordContract.LegalPersonRecordView {

    @BindView(R.id.title_head)
    TextView titleHead;
    @BindView(R.id.text_time)
    TextView textTime;
    @BindView(R.id.linear_data)
    LinearLayout linearData;
    @BindView(R.id.linear_nodata)
    LinearLayout linearNodata;
    @BindView(R.id.left)
    ImageView left;
    @BindView(R.id.rcv_personauth)
    EasyRecyclerView rcvPersonauth;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Backing list for the adapter and for the item-click lookup; it is cleared on refresh and
     * appended to on load-more.
     */
    private List<LegalPersonAuthBean.ListBean> personauthlist = new ArrayList<>();

    LegalPersonRecordlistAdapter mLegalPersonRecordlistAdapter;

    LoadingDialog dialog;
    LoadingDialog.Builder builder1;

    /**
     * page is the 1-based page last requested; pageNum is taken from each response and is the
     * highest page that load-more will ask for.
     */
    int page = 1;
    int pageNum;
    String size = "10";

    // 0下拉 1 上拉
    int state = 0;


    @Override
    protected LegalPersonRecordPresenter createPresenter() {
        return new LegalPersonRecordPresenter(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_legalpersonauth;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleHead.setText("法人认证记录");

        // The first load comes from this automatic refresh, which reaches the presenter through
        // the refresh listener set just below.
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Refresh resets to page 1 and state 0, so the response replaces the list
                        // instead of appending to it.
                        state = 0;
                        page = 1;
                        mPresenter.getLegalPersonAuth(SPUtils.getUSERID(), String.valueOf(page), size);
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
                        // With no rows yet there is nothing to page from, so load-more ends
                        // without a request.
                        if (personauthlist == null || personauthlist.size() == 0) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            // Example: with pageNum 3 and page 3, load-more stops here; with page
                            // 1, page becomes 2 and page 2 is requested.
                            if (page >= pageNum) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else if (page < pageNum) {
                                page++;
                                mPresenter.getLegalPersonAuth(SPUtils.getUSERID(), String.valueOf(page), size);
                            }
                        }
                    }
                }, 100);
            }
        });
        mLegalPersonRecordlistAdapter = new LegalPersonRecordlistAdapter(this, personauthlist);
        LinearLayoutManager linearLayoutManagerclerk = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcvPersonauth.setLayoutManager(linearLayoutManagerclerk);
        rcvPersonauth.setAdapter(mLegalPersonRecordlistAdapter);
        rcvPersonauth.addItemDecoration(new VerticalltemDecoration(20));
        mLegalPersonRecordlistAdapter.setOnItemClickListener(new EasyRecyclerViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View convertView, int position) {
                // position indexes personauthlist, the list shared with the adapter; the record
                // goes out as the "list" extra, which the detail screen reads.
                LegalPersonAuthBean.ListBean listBean = personauthlist.get(position);
                Intent intent = new Intent(LegalPersonAuthActivity.this, LegalPersonAuthDetailActivity.class);
                intent.putExtra("list", listBean);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    @Override
    public void getLegalPersonAuth(BaseRSAResult responseBody) {
        // DataTransform.getDptInfo turns getData() into the JSON string parsed below.
        String result = DataTransform.getDptInfo(responseBody.getData());
        LogUtils.d("法人解密================" + result);
        LegalPersonAuthBean personAuthBean = GsonUtils.josnToModule(result, LegalPersonAuthBean.class);
        // pageNum is overwritten on every success, so the load-more limit follows the latest
        // response.
        pageNum = Integer.valueOf(personAuthBean.getPageNum());
        List<LegalPersonAuthBean.ListBean> legalpersonlistBeanList = personAuthBean.getList();

        // state picks the merge: 0 clears and replaces, 1 appends; the matching finish call stops
        // the spinner.
        if (state == 0) {
            personauthlist.clear();
            personauthlist.addAll(legalpersonlistBeanList);
            refreshLayout.finishRefresh();
        }
        if (state == 1) {
            personauthlist.addAll(legalpersonlistBeanList);
            refreshLayout.finishLoadMore();
        }
        // Switches between the empty placeholder and the list based on the merged size, not on the
        // size of this page.
        if (personauthlist.size() == 0) {
            linearNodata.setVisibility(View.VISIBLE);
            linearData.setVisibility(View.GONE);
        } else {
            linearNodata.setVisibility(View.GONE);
            linearData.setVisibility(View.VISIBLE);

        }
        // The adapter receives the same list object and then redraws.
        mLegalPersonRecordlistAdapter.setNoticeList(personauthlist);
        mLegalPersonRecordlistAdapter.notifyDataSetChanged();
    }

    @Override
    public void getFailure(String message, int code) {
        // state is only ever 0 or 1 here, so both spinners are always stopped.
        if (state == 1 || state == 0) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        // Undoes the page++ from load-more so the next attempt asks for the same page again: a
        // failed move from page 2 to 3 leaves page at 2.
        if (state == 1) {
            page--;
        }
        ToastUtil.show(message);
    }

    @Override
    public void showLoading() {
        // Each call builds a new non-cancelable dialog and keeps only the latest one in dialog,
        // which hideLoading dismisses.
        builder1 = new LoadingDialog.Builder(this)
                .setCancelable(false);
        dialog = builder1.create();
        dialog.show();
    }

    @Override
    public void hideLoading() {
        dialog.dismiss();
    }
}
