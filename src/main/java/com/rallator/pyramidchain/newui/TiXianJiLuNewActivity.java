/*
 * Paged version of the income screen: rv holds a summary card at index 0, then a month header,
 * then income rows. Each reqService sends both the summary request and the record-list request. A
 * fresh load (the first load, pull-to-refresh or a month pick) resets page to 1 and clears mList,
 * while load-more keeps the list and asks for the next page. mIsLoadMore1 records which kind the
 * latest request was, so both reply callbacks know whether to rebuild or append. Unlike
 * TiXianJiLuActivity, requests are sent in both modes, and isShouYi only changes the title and the
 * card's cv.
 */
package com.rallator.pyramidchain.newui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.uikit.base.MessageEvent;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.databinding.ActivityTiXianJiLuNewBinding;
import com.rallator.pyramidchain.mvp.base.BaseMvpActivity;
import com.rallator.pyramidchain.mvp.bean.DataObjectBean;
import com.rallator.pyramidchain.utils.LogUtils;
import com.rallator.pyramidchain.utils.StatusUtils;
import com.rallator.pyramidchain.utils.TimeUtil;

import java.util.ArrayList;

import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TiXianJiLuNewActivity extends BaseMvpActivity<CommPresenter> implements ICommonView {

    private ActivityTiXianJiLuNewBinding mViewDataBinding;
    private boolean isShouYi = true;

    //收益
    private MultiTypeAdapter mAdapter;
    private TimePickerView pvTime;
    private String month;
    /**
     * Number of the next page to request: it is set to 1 by a fresh load and increases after each
     * list reply that gets past the empty check.
     */
    private int page;
    /**
     * Latest parsed summary; the card at index 0 points at it after each reply.
     */
    private DataObjectBean mSBean;
    /**
     * Mode of the most recent request, shared by reqData and reqData2; a newer request overwrites
     * it even while older replies are still pending.
     */
    private boolean mIsLoadMore1;

    @Override
    protected CommPresenter createPresenter() {
        return new CommPresenter(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_ti_xian_ji_lu_new;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusUtils.fullScreen(this);

        isShouYi = getIntent().getIntExtra("type", 0) == 1;

        mViewDataBinding = (ActivityTiXianJiLuNewBinding) getViewDataBinding();
        mViewDataBinding.rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MultiTypeAdapter();
        // The card binder is told the mode, so it can show or hide cv.
        mAdapter.register(TiXianJlXinXiBinder.Data.class, new TiXianJlXinXiBinder(this, isShouYi));
        mAdapter.register(TiXianJlTiBinder.Data.class, new TiXianJlTiBinder(this, new TiXianJlTiBinder.OnClickMonthListener() {
            @Override
            public void onClickMonthListener(String time) {
                month = time;
                reqService(false);
            }
        }));
        mAdapter.register(ShouYiBinder.Data.class, new ShouYiBinder(this));
        mViewDataBinding.rv.setAdapter(mAdapter);

        // The first load is a fresh one: page is 1 and the list starts empty.
        reqService(false);

        if (isShouYi) {
            mViewDataBinding.tvTitleSSS.setText("累计收益");
        }

        mViewDataBinding.ivLeft.setOnClickListener(v -> {
            finish();
        });

        mViewDataBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The reload starts 100 ms after the refresh gesture instead of inside the
                // callback.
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
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Keeps page and mList, so the reply's rows are appended under the existing ones.
                reqService(true);
            }
        });

    }

    private void reqService(boolean mIsLoadMore) {

        mViewDataBinding.linearNodata.setVisibility(View.GONE);
        // Must be set before the requests go out, since both reply callbacks read it to choose
        // between rebuilding and appending.
        mIsLoadMore1 = mIsLoadMore;
        LogUtils.i("--------------");
        if (!mIsLoadMore) {
            page = 1;
            if (mList != null) {
                mList.clear();
            }
        }

        // Both requests go out on every call, so the summary card is refreshed on load-more too.
        mPresenter.getIncomeInfo();
        mPresenter.getApiIncomeRecordList(month, page, isShouYi);
    }

    private ArrayList mList = new ArrayList();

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
    public void reqData2(String json) {
        // Both indicators are stopped on the summary reply, which may arrive before the list
        // reply.
        mViewDataBinding.refreshLayout.finishRefresh();
        mViewDataBinding.refreshLayout.finishLoadMore();
        mSBean = new Gson().fromJson(json, new TypeToken<DataObjectBean>() {
        }.getType());
        // A fresh load puts the summary card first in the emptied list, whichever of the two
        // replies came first, and shows it. Load-more relies on index 0 holding that card.
        if (!mIsLoadMore1) {
            mList.add(0, new TiXianJlXinXiBinder.Data(mSBean));
            mAdapter.setItems(mList);
            mAdapter.notifyDataSetChanged();
        } else {
            TiXianJlXinXiBinder.Data data = (TiXianJlXinXiBinder.Data) mList.get(0);
            // The existing card item is updated in place, and only position 0 is rebound, so the
            // rows below keep their state.
            data.data = mSBean;
            mAdapter.notifyItemChanged(0);
        }
    }

    @Override
    public void reqData(String json) {
        DataObjectBean sBean = new Gson().fromJson(json, new TypeToken<DataObjectBean>() {
        }.getType());

        // A fresh load with no rows still pushes mList, so a summary card already inserted stays
        // visible above the empty-state view.
        if (!mIsLoadMore1 && (sBean.incomeList.list == null || sBean.incomeList.list.size() == 0)) {
            showNoData();
            mAdapter.setItems(mList);
            mAdapter.notifyDataSetChanged();
            return;
        }
        if (!mIsLoadMore1) {
            // The header is added only on a fresh load; every "-" in month becomes 年, then 月 is
            // appended.
            mList.add(new TiXianJlTiBinder.Data(month != null ? month.replace("-", "年") + "月" : TimeUtil.getCurrentTimes()));
        }
        for (int i = 0; i < sBean.incomeList.list.size(); i++) {
            mList.add(new ShouYiBinder.Data(sBean.incomeList.list.get(i)));
        }
        mAdapter.setItems(mList);
        mAdapter.notifyDataSetChanged();
        // Advances even when a load-more page is empty; for example, an empty page 3 leaves page
        // at 4 for the next attempt.
        page++;
    }

    @Override
    public void showNoData() {
        // rv stays visible here, so the summary card remains on screen with the empty-state view.
        mViewDataBinding.linearNodata.setVisibility(View.VISIBLE);
    }


    /**
     * Stops both indicators so the refresh layout can accept the next gesture, then shows the
     * error text.
     */
    @Override
    public void getFailure(String errorMsg) {
        mViewDataBinding.refreshLayout.finishRefresh();
        mViewDataBinding.refreshLayout.finishLoadMore();
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // String.valueOf makes null content compare as "null" instead of throwing.
        if (TextUtils.equals(String.valueOf(messageEvent.getContent()), "xufeichenggong")) {
            finish();
        }
    }
}
