/*
 * Shows the personal authentication records for the user id stored through SPUtils as a paged
 * list, with pull-to-refresh and load-more, and opens a detail screen when a row is tapped. The
 * refresh and load-more listeners set state and page, then ask the presenter for one page. The
 * presenter answers through getPersonAuth or getFailure. Those callbacks read state to decide
 * whether the page replaces or extends personauthlist, close the matching indicator, and switch
 * between the data and empty layouts. personauthlist is the one list shared by the adapter, the
 * paging checks and the click handler.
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
import com.rallator.pyramidchain.mvp.bean.PersonAuthBean;
import com.rallator.pyramidchain.mvp.contract.PersonAuthRecordContract;
import com.rallator.pyramidchain.mvp.presenter.PersonAuthRecordPresenter;
import com.rallator.pyramidchain.pyramid.base.net.DataTransform;
import com.rallator.pyramidchain.ui.adapter.CertificationRecordlistAdapter;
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
 * 个人认证记录页
 */
public class PersonAuthActivity extends BaseMvpActivity<PersonAuthRecordPresenter> implements PersonAuthRecordContract.PersonAuthRecordView {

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
    /**
     * Adapter built in initData over personauthlist itself, so changes to that list show after a
     * notify.
     */
    CertificationRecordlistAdapter mCertificationRecordlistAdapter;
    @BindView(R.id.linear_nodata)
    LinearLayout linearNodata;
    /**
     * Kind of request in flight: 0 for a refresh, whose result replaces the list, and 1 for a load
     * more, whose result is appended. Both success and failure callbacks branch on it.
     */
    int state = 0;
    /**
     * Backing list for the adapter and the click handler, so it is always cleared and filled in
     * place and never reassigned.
     */
    private List<PersonAuthBean.ListBean> personauthlist = new ArrayList<>();
    /**
     * One-based page most recently requested: reset to 1 on refresh and raised by one per load
     * more.
     */
    int page = 1;
    /**
     * Page size, passed to the presenter as a string.
     */
    String size = "10";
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

    @Override
    protected PersonAuthRecordPresenter createPresenter() {
        return new PersonAuthRecordPresenter(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_personauth;
    }

    @Override
    public void back(View view) {
        finish();
    }

    /**
     * Sets the title, starts the first refresh, wires the refresh and load-more listeners, and
     * attaches the adapter, layout manager and row click handler to the list.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        titleHead.setText("个人认证记录");
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The request runs 100 ms after the callback through the layout's message queue,
                // so state and page are only changed on the main thread.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A refresh always restarts from page 1 and marks the result to replace
                        // the current rows.
                        state = 0;
                        page = 1;
                        mPresenter.getPersonAuth(SPUtils.getUSERID(), String.valueOf(page), size);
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
                        // With no rows loaded there is nothing to page from, so load more ends
                        // with the no-more-data footer and sends no request.
                        if (personauthlist != null && personauthlist.size() != 0) {
                            // Example: with pageNum 3 and page 3 the footer ends here; with page 2
                            // the next branch raises page to 3 and requests it.
                            if (page >= pageNum) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                                return;
                            }
                            if (page < pageNum) {
                                page = page + 1;
                                mPresenter.getPersonAuth(SPUtils.getUSERID(), String.valueOf(page), size);
                            }
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }

                    }
                }, 100);
            }
        });
        mCertificationRecordlistAdapter = new CertificationRecordlistAdapter(PersonAuthActivity.this, personauthlist);
        LinearLayoutManager linearLayoutManagerclerk = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcvPersonauth.setLayoutManager(linearLayoutManagerclerk);
        rcvPersonauth.setAdapter(mCertificationRecordlistAdapter);
        rcvPersonauth.addItemDecoration(new VerticalltemDecoration(20));
        mCertificationRecordlistAdapter.setOnItemClickListener(new EasyRecyclerViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View convertView, int position) {
                // position indexes personauthlist directly, which matches the rows shown because
                // the adapter holds the same list.
                PersonAuthBean.ListBean listBean = personauthlist.get(position);
                Intent intent = new Intent(PersonAuthActivity.this, PersonAuthDetailActivity.class);
                // The row is sent under the key "list", which PersonAuthDetailActivity reads back
                // with getSerializableExtra.
                intent.putExtra("list", listBean);
                startActivity(intent);
            }
        });
    }

    /**
     * 获取个人认证记录的返回
     *
     * @param loginResponse
     */
    @Override
    public void getPersonAuth(BaseRSAResult loginResponse) {
        // Turns the response data into a JSON string with DataTransform, logs it, and parses it
        // into PersonAuthBean.
        String result = DataTransform.getDptInfo(loginResponse.getData());
        LogUtils.d("个人解密================" + result);
        PersonAuthBean personAuthBean = GsonUtils.josnToModule(result, PersonAuthBean.class);
        // pageNum is taken again from every response, so the load-more limit follows the latest
        // count from the server.
        pageNum = Integer.valueOf(personAuthBean.getPageNum());
        List<PersonAuthBean.ListBean> personAuthlist = personAuthBean.getList();
        // Refresh result: drop the old rows, keep only this page, and close the header indicator.
        if (state == 0) {
            personauthlist.clear();
            personauthlist.addAll(personAuthlist);
            refreshLayout.finishRefresh();
        }

        // Load-more result: append after the rows already shown and close the footer indicator.
        if (state == 1) {
            personauthlist.addAll(personAuthlist);
            refreshLayout.finishLoadMore();
        }
        // The empty layout appears only when no rows remain after merging, so an empty later page
        // keeps earlier rows visible.
        if (personauthlist.size() == 0) {
            linearNodata.setVisibility(View.VISIBLE);
            linearData.setVisibility(View.GONE);
        } else {
            linearNodata.setVisibility(View.GONE);
            linearData.setVisibility(View.VISIBLE);
        }
        // Hands the same list back to the adapter and redraws all rows.
        mCertificationRecordlistAdapter.setNoticeList(personauthlist);
        mCertificationRecordlistAdapter.notifyDataSetChanged();
    }

    @Override
    public void getFailure(String message, int code) {
        // Both indicators are closed because the failed request could have come from either a
        // refresh or a load more.
        if (state == 1 || state == 0) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        // A failed load more steps page back so the same page is requested again next time.
        if (state == 1 && page > 1) {
            page = page - 1;
        }
        // Rows from earlier successes are untouched by a failure, so the layouts are chosen from
        // them.
        if (personauthlist.size() == 0) {
            linearNodata.setVisibility(View.VISIBLE);
            linearData.setVisibility(View.GONE);
        } else {
            linearNodata.setVisibility(View.GONE);
            linearData.setVisibility(View.VISIBLE);
        }

        ToastUtil.show(message);
    }

    /**
     * Builds a new non-cancelable dialog on each call and keeps it in dialog for hideLoading.
     */
    @Override
    public void showLoading() {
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
        // Binds the @BindView fields to this activity's views once the base onCreate has run.
        ButterKnife.bind(this);

    }
}
