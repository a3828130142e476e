/*
 * Serves two modes chosen by the "type" extra: 1 lists opening and renewal payments through
 * JiaoFeiJlAdapter, and 0, the default, lists orders that can still be invoiced through
 * KeKaiPiaoAdapter, with a select-all toggle and running totals. Both modes fetch their list
 * through CommPresenter in reqService and receive it in reqData. onResume clears the selection and
 * reloads, so each return to the screen starts fresh. In invoicing mode setXunZhong recomputes the
 * selected order IDs, count and amount, and the next button hands these to InvoDetailActivity.
 */
package com.rallator.pyramidchain.newui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.databinding.ActivityKaiPiaoJlBinding;
import com.rallator.pyramidchain.mvp.base.BaseMvpActivity;
import com.rallator.pyramidchain.mvp.bean.DataObjectBean;
import com.rallator.pyramidchain.mvp.bean.DzgzListBean;
import com.rallator.pyramidchain.utils.StatusUtils;
import com.rallator.pyramidchain.utils.ToastUtil;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class KaiPiaoJLActivity extends BaseMvpActivity<CommPresenter> implements ICommonView {


    private ActivityKaiPiaoJlBinding mViewDataBinding;
    private int type;
    public static final int jilu = 1;
    public static final int kaipiao = 0;

    /**
     * Holds every record received since the last reload; setXunZhong reads selection flags and
     * amounts from it.
     */
    private List<DataObjectBean.TreeBean> mList = new ArrayList<>();
    private JiaoFeiJlAdapter mAdapter;
    private int page;
    private ArrayList<DzgzListBean> mDzgzListBeans;
    private String mSealId, mSealType;
    private boolean isSelected;
    private KeKaiPiaoAdapter mComAdapter;
    /**
     * Selected order IDs, each followed by a comma, e.g. "A,B,"; empty means nothing is selected.
     */
    String orderId = "";
    private int mTiaoShu;
    /**
     * Sum of the selected amounts, kept as a BigDecimal so money adds without binary rounding
     * error.
     */
    private BigDecimal mBigDecimal;

    @Override
    protected CommPresenter createPresenter() {
        return new CommPresenter(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_kai_piao_jl;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        StatusUtils.setDarkStatusBarText(this, true, R.color.white);
        type = getIntent().getIntExtra("type", 0);
        mViewDataBinding = (ActivityKaiPiaoJlBinding) getViewDataBinding();
        mViewDataBinding.feed.setTvTitle(type == jilu ? "开通及续费记录" : "按缴费记录开发票");
        // The title bar's right-hand text changes label and click target with the mode: from the
        // payment list it opens invoicing mode, from invoicing mode it opens the invoice history.
        View rightView = mViewDataBinding.feed.findViewById(R.id.tvRightText);
        TextView tvRightText = rightView.findViewById(R.id.tvRightText);
        tvRightText.setText(type == jilu ? "开发票" : "开票历史");
        mViewDataBinding.llKe.setVisibility(type == jilu ? View.GONE : View.VISIBLE);
        mViewDataBinding.rv.setLayoutManager(new LinearLayoutManager(this));
        mViewDataBinding.tvTiao.setText(String.format(getString(R.string.total_ji_lu), "0"));
        mViewDataBinding.tvYuan.setText("￥0");
        // Payment-list mode hides the selection footer and the invoice bar; invoicing mode shows
        // both and uses the selectable adapter.
        if (type == jilu) {//开通及续费记录
            mViewDataBinding.llKeNext.setVisibility(View.GONE);
            mAdapter = new JiaoFeiJlAdapter(this);
            mViewDataBinding.rv.setAdapter(mAdapter);
            mViewDataBinding.llFa.setVisibility(View.GONE);
        } else {//可开票记录
            mComAdapter = new KeKaiPiaoAdapter(this);
            mViewDataBinding.rv.setAdapter(mComAdapter);
            mViewDataBinding.llKeNext.setVisibility(View.VISIBLE);
            mViewDataBinding.llFa.setVisibility(View.VISIBLE);
        }

        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == jilu) {
                    // Reopens this same activity in invoicing mode, so the payment list stays
                    // underneath in the back stack.
                    Intent intent = new Intent( KaiPiaoJLActivity.this, KaiPiaoJLActivity.class);
                    intent.putExtra("type", kaipiao);
                    KaiPiaoJLActivity.this.startActivity(intent);
                } else {
                    Intent intent = new Intent( KaiPiaoJLActivity.this, InvoHistoryActivity.class);
                    KaiPiaoJLActivity.this.startActivity(intent);
                }
            }
        });

        mViewDataBinding.tvNext.setOnClickListener(view -> {
            // With no selection there is nothing to invoice, so the user is asked to pick an
            // order.
            if (TextUtils.isEmpty(orderId)) {
                ToastUtil.show("请选择可开票订单");
                return;
            }
            Intent intent = new Intent(KaiPiaoJLActivity.this, InvoDetailActivity.class);
            // Drops the trailing comma, so "A,B," is sent as "A,B".
            intent.putExtra("orderId", orderId.substring(0, orderId.length() - 1));
            intent.putExtra("yuan", mBigDecimal+"");
            intent.putExtra("geShu", mTiaoShu);
            KaiPiaoJLActivity.this.startActivity(intent);
        });

        mViewDataBinding.llQuanXuan.setOnClickListener(view -> {
            // Flips the select-all state and applies it to every loaded record.
            isSelected = !isSelected;
            mViewDataBinding.ivCb.setImageResource(isSelected ? R.mipmap.icon_zhi_type_xuan : R.mipmap.icon_zhi_type_wei);
            // setXunZhong stores the negation of its flag
            setXunZhong(0, !isSelected, true);
        });

        mViewDataBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //下拉刷新监听
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        reqService(false);
                    }
                }, 100);
            }
        });

        mViewDataBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //加载更多监听
                // Neither list request sends a page, so each reply is the whole list: loading
                // more loads it again instead of appending it a second time.
                reqService(false);


            }
        });
    }


    /**
     * Only called with false here, so every request clears mList and starts again from the first
     * page; the mode decides which list is requested.
     */
    private void reqService(boolean isLoadMore) {
        mViewDataBinding.linearNodata.setVisibility(View.GONE);
        if (!isLoadMore) {
            page = 1;
            mList = new ArrayList<>();
        }
        if (type == jilu) {
            mPresenter.getApiOrderList();
        } else {
            mPresenter.selectIsInvoiceRecord();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isSelected = false;
        mViewDataBinding.ivCb.setSelected(isSelected);
        mViewDataBinding.ivCb.setImageResource(R.mipmap.icon_zhi_type_wei);
        orderId = "";
        mTiaoShu = 0;
        mBigDecimal = new BigDecimal(0);
        mViewDataBinding.tvTiao.setText(String.format(getString(R.string.total_ji_lu), "0"));
        mViewDataBinding.tvYuan.setText("￥0");
        reqService(false);
    }

    @Override
    public void showLoading() {

        if (dialog != null) dialog.show();
    }

    @Override
    public void hideLoading() {

        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void reqData(String json) {
        // Both spinners are stopped because the same callback serves pull-to-refresh and
        // load-more.
        mViewDataBinding.refreshLayout.finishLoadMore();
        mViewDataBinding.refreshLayout.finishRefresh();
        Type type1 = new TypeToken<DataObjectBean>() {
        }.getType();
        DataObjectBean dataObj = new Gson().fromJson(json, type1);
        // An empty reply clears the rows only if nothing was loaded yet, then shows the empty
        // view.
        if (dataObj.list == null || (dataObj.list != null && dataObj.list.size() == 0)) {
            if (mList.isEmpty()) {
                if (type == jilu) {
                    mAdapter.setNoticeList(new ArrayList<>());
                } else {
                    mComAdapter.setNoticeList(new ArrayList<>());
                }
            }
            showNoData();
            return;
        }
        // Records are appended to mList while the adapter gets this reply's list; both hold the
        // same record objects, so selection flags set through mList show in the rows.
        mList.addAll(dataObj.list);
        if (type == jilu) {
            mAdapter.setNoticeList(dataObj.list);
        } else {
            mComAdapter.setNoticeList(dataObj.list);
        }
    }

    @Override
    public void reqData2(String data) {

    }

    @Override
    public void getFailure(String msg) {
        mViewDataBinding.refreshLayout.finishLoadMore();
        mViewDataBinding.refreshLayout.finishRefresh();
        ToastUtil.show(msg);
    }

    @Override
    public void showNoData() {
        mViewDataBinding.linearNodata.setVisibility(View.VISIBLE);

    }

    /**
     * With quanxuan every record gets the flag and the whole list is rebound; otherwise only the
     * record at position changes and only that row is refreshed. Either way the totals are then
     * rebuilt from scratch over mList.
     */
    public void setXunZhong(int position, boolean xuanZhong, boolean quanxuan) {
        if (quanxuan) {
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).isSelected = !xuanZhong;

            }
            mComAdapter.setNoticeList(mList);
        } else {
            mList.get(position).isSelected = !xuanZhong;
            mComAdapter.notifyItemChanged(position);
        }
        mTiaoShu = 0;
        mBigDecimal = new BigDecimal(0);
        orderId = "";
        // Example: selected records with IDs A and B and amounts "10.5" and "20" give orderId
        // "A,B,", count 2 and total 30.5. Each amount must be a numeric string, since new
        // BigDecimal throws on null or non-numeric text.
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isSelected) {
                orderId = orderId + mList.get(i).orderId + ",";
                mTiaoShu = mTiaoShu + 1;
                BigDecimal mBigDecimal1 = new BigDecimal(mList.get(i).amount);
                mBigDecimal = mBigDecimal.add(mBigDecimal1);
            }
        }
        mViewDataBinding.tvTiao.setText(String.format(getString(R.string.total_ji_lu), mTiaoShu + ""));
        mViewDataBinding.tvYuan.setText("￥" + mBigDecimal);
    }
}
