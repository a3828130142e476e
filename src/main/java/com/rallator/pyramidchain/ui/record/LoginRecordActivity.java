/*
 * Shows a paged list of login records with pull-to-refresh and load-more. initData attaches the
 * refresh listeners and the adapter: a refresh asks the presenter for page 1, and load-more asks
 * for the next page while more pages remain. The presenter answers through getLoginRecord with an
 * encrypted payload, which is decrypted and parsed with Gson. The records then replace (state 0)
 * or extend (state 1) personauthlist, the same list object the adapter displays. getFailure undoes
 * a load-more page step, and tapping a row opens LoginRecordDetailActivity with that record as the
 * "list" extra.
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
import com.rallator.pyramidchain.mvp.bean.LoginRecordBean;
import com.rallator.pyramidchain.mvp.contract.LoginRecordContract;
import com.rallator.pyramidchain.mvp.presenter.LoginRecordPresenter;
import com.rallator.pyramidchain.pyramid.base.net.DataTransform;
import com.rallator.pyramidchain.ui.adapter.LoginRecordlistAdapter;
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
 * 登录记录
 */
public class LoginRecordActivity extends BaseMvpActivity<LoginRecordPresenter> implements LoginRecordContract.LoginRecordView {
    @BindView(R.id.title_head)
    TextView titleHead;
    @BindView(R.id.left)
    ImageView left;
    @BindView(R.id.text_time)
    TextView textTime;
    @BindView(R.id.rcv_personauth)
    EasyRecyclerView rcvPersonauth;
    @BindView(R.id.linear_data)
    LinearLayout linearData;
    @BindView(R.id.linear_nodata)
    LinearLayout linearNodata;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * 状态值判断
     */
    int state = 0;
    /**
     * One list instance is shared with the adapter from construction onward; responses clear and
     * refill it in place rather than assigning a new list.
     */
    private List<LoginRecordBean.ListBean> personauthlist = new ArrayList<>();
    /**
     * One-based number of the last page requested; reset to 1 on refresh, raised by load-more and
     * lowered again when a load-more request fails.
     */
    int page = 1;
    /**
     * Page size, kept as a String because getLoginRecord takes both paging arguments as strings.
     */
    String size = "10";
    LoginRecordlistAdapter mCertificationRecordlistAdapter;
    /**
     * Taken from the latest response and compared with page to decide whether load-more may
     * request another page.
     */
    int pageNum;
    /**
     * Recreated on each showLoading call; hideLoading dismisses whichever dialog was created last.
     */
    LoadingDialog dialog;
    LoadingDialog.Builder builder1;

    @Override
    protected LoginRecordPresenter createPresenter() {
        return new LoginRecordPresenter(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_loginrecord;
    }

    @Override
    public void back(View view) {
        finish();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleHead.setText("登录记录");
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // State 0 makes the coming response replace the list, and page 1 restarts
                        // paging from the top.
                        state = 0;
                        page = 1;
                        mPresenter.getLoginRecord(String.valueOf(page), size);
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
                        // State 1 makes the coming response append to the list.
                        state = 1;

                        // With nothing loaded there is no next page to fetch, so the footer
                        // switches to its no-more-data state.
                        if (personauthlist == null || personauthlist.size() == 0) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            return;
                        }

                        // With pageNum 3, page 3 stops here, while page 2 moves on to request page
                        // 3.
                        if (page >= pageNum) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            return;
                        }
                        if (page < pageNum) {
                            page++;
                            mPresenter.getLoginRecord(String.valueOf(page), size);
                        }

                    }

                }, 100);
            }
        });

        mCertificationRecordlistAdapter = new LoginRecordlistAdapter(this, personauthlist);
        LinearLayoutManager linearLayoutManagerclerk = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcvPersonauth.setLayoutManager(linearLayoutManagerclerk);
        rcvPersonauth.setAdapter(mCertificationRecordlistAdapter);
        // Adds vertical spacing between rows; the argument 20 is passed straight to the
        // decoration.
        rcvPersonauth.addItemDecoration(new VerticalltemDecoration(20));
        mCertificationRecordlistAdapter.setOnItemClickListener(new EasyRecyclerViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View convertView, int position) {
                // The position indexes personauthlist, which holds the same entries the adapter
                // shows.
                LoginRecordBean.ListBean listBean = personauthlist.get(position);
                Intent intent = new Intent(LoginRecordActivity.this, LoginRecordDetailActivity.class);
                // The detail screen reads this back with getSerializableExtra under the same
                // "list" key.
                intent.putExtra("list", listBean);
                startActivity(intent);
            }
        });
    }


    @Override
    public void getLoginRecord(BaseRSAResult loginResponse) {
        // The response's data field is decrypted into a JSON string before parsing.
        String result = DataTransform.getDptInfo(loginResponse.getData());
        LogUtils.d("登录记录解密================" + result);

        LoginRecordBean personAuthBean = GsonUtils.josnToModule(result, LoginRecordBean.class);
        // Stored so the load-more handler can tell whether a further page exists.
        pageNum = Integer.valueOf(personAuthBean.getPageNum());
        List<LoginRecordBean.ListBean> personAuthlist = personAuthBean.getList();
        // A refresh swaps the whole list for page 1 and ends the refresh animation; a load-more
        // only appends and ends the load-more animation.
        if (state == 0) {
            personauthlist.clear();
            personauthlist.addAll(personAuthlist);
            refreshLayout.finishRefresh();
        }
        if (state == 1) {
            personauthlist.addAll(personAuthlist);
            refreshLayout.finishLoadMore();
        }

        // Empty and data panels are chosen from the accumulated list, not only from this page.
        if (personauthlist.size() == 0) {
            linearNodata.setVisibility(View.VISIBLE);
            linearData.setVisibility(View.GONE);
        } else {
            linearNodata.setVisibility(View.GONE);
            linearData.setVisibility(View.VISIBLE);
        }
        // Hands the adapter the same list again, then redraws every row.
        mCertificationRecordlistAdapter.setNoticeList(personauthlist);
        mCertificationRecordlistAdapter.notifyDataSetChanged();


    }


    @Override
    public void getFailure(String message, int code) {
        // state only ever holds 0 or 1 here, so both indicators are stopped, covering whichever
        // one started the request.
        if (state == 1 || state == 0) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        if (state == 1) {
            // Rolls back the increment made by load-more, e.g. a failed request for page 3 leaves
            // page at 2, so the next load-more asks for page 3 again.
            page--;
        }

        // Records already on screen stay visible after a failure; the empty panel appears only if
        // none were loaded.
        if (personauthlist.size() == 0) {
            linearNodata.setVisibility(View.VISIBLE);
            linearData.setVisibility(View.GONE);
        } else {
            linearNodata.setVisibility(View.GONE);
            linearData.setVisibility(View.VISIBLE);
        }
        ToastUtil.show(message);
    }

    @Override
    public void showLoading() {
        // The dialog cannot be cancelled by the user; it stays until hideLoading dismisses it.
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
        // Fills the @BindView fields above from this activity's views.
        ButterKnife.bind(this);
    }
}
