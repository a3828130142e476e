/*
 * Shows one paged record list inside a SmartRefresh layout. The type argument chooses a
 * KaiPiaoAdapter (kaipiao) or a RecordNewAdapter (record), and the position argument chooses which
 * presenter request is made. Nothing loads unless the stored preference isShiMing equals 2;
 * otherwise only the empty view shows. Pull-to-refresh calls reqData(false), which resets paging
 * and clears mList, while load-more calls reqData(true). Each result callback stops both spinners,
 * appends the page to mList and advances page; failures only stop the spinners.
 */
package com.rallator.pyramidchain.newui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.mvp.base.BaseFragment;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.bean.DataObjectBean;
import com.rallator.pyramidchain.mvp.bean.LoginRecordBean;
import com.rallator.pyramidchain.mvp.presenter.RecordNewPresenter;
import com.rallator.pyramidchain.mvp.view.RecorNewView;
import com.rallator.pyramidchain.utils.GsonUtils;
import com.rallator.pyramidchain.utils.LogUtils;
import com.rallator.pyramidchain.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

//记录列表
public class MineRecordListFragment extends BaseFragment<RecordNewPresenter> implements RecorNewView {

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.linear_nodata)
    LinearLayout linear_nodata;

    /**
     * Next page to request. Starts at 1 and advances only after getLoginRecord, getLoginRecordGeRe
     * or getKaiPiaoRecord appends a page.
     */
    private int page = 1;
    /**
     * Used by getLoginRecordGeRe, which stores the page number from the response.
     */
    private String pageNumber;
    private String size = "10";
    /**
     * Raw list shared by both adapter paths: it holds LoginRecordBean.ListBean or
     * DataObjectBean.TreeBean items depending on mType, and is cleared only by a non-paging
     * reqData.
     */
    private ArrayList mList = new ArrayList<>();
    private int mPosition;
    private RecordNewAdapter mLoginRecordAdapter;
    private KaiPiaoAdapter mKaiAdapter;
    /**
     * Values for the type argument; any type other than kaipiao is handled as a record list.
     */
    public static final int record = 0;
    public static final int kaipiao = 1;
    private int mType;

    // Android re-creates the fragment with the no-argument constructor; the arguments keep the
    // position and the type.
    public MineRecordListFragment() {
    }

    /**
     * The type is record, so this fragment uses RecordNewAdapter.
     */
    public MineRecordListFragment(int position) {
        this(position, record);
    }

    /**
     * Position and type go into the arguments instead of fields, so they survive re-creation and
     * are read back in initVariables.
     */
    public MineRecordListFragment(int position, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putInt("type", type);
        setArguments(bundle);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_record_new;
    }

    @Override
    protected RecordNewPresenter createPresenter() {
        return new RecordNewPresenter(this);
    }


    @Override
    protected void initVariables() {
        // Needs arguments from one of the position constructors; an instance made with the empty
        // constructor and no arguments has nothing to read here.
        mPosition = getArguments().getInt("position");
        mType = getArguments().getInt("type");
    }

    @Override
    protected void initView() {
        // Without this state no listeners or adapter are set, and initData also skips loading, so
        // the fragment only shows the empty view.
        if (SPUtils.getPrefInt("isShiMing", 0) != 2) {
            refreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
            refreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
            linear_nodata.setVisibility(View.VISIBLE);
            return;
        }
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The request is posted 100 ms after the pull instead of being made inside the
                // callback.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        reqData(false);
                    }
                }, 100);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                reqData(true);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rv.setLayoutManager(layoutManager);

        // The adapter is chosen once here; the callbacks use mKaiAdapter for kaipiao and
        // mLoginRecordAdapter otherwise, so each needs the matching type.
        if (mType == kaipiao) {
            mKaiAdapter = new KaiPiaoAdapter(getActivity());
            rv.setAdapter(mKaiAdapter);
        } else {
            mLoginRecordAdapter = new RecordNewAdapter(getActivity());
            rv.setAdapter(mLoginRecordAdapter);
        }

    }

    /**
     * 请求数据
     */
    private void reqData(boolean isAddPage) {
        LogUtils.i("--------------");
        linear_nodata.setVisibility(View.GONE);
        // A fresh load restarts at page 1 and clears earlier rows before the request goes out, so
        // a reply is never appended to stale data.
        if (!isAddPage) {
            page = 1;
            pageNumber = "1";
            if (mList != null) {
                mList.clear();
            }
        }
        if (mType == kaipiao) {
            // The invoice list sends mPosition with the page, while record lists use mPosition
            // only to pick the request below.
            mPresenter.getKaiPiaoRecord(String.valueOf(page), mPosition);
        } else {
            // Positions outside 0 to 4 send no request at all.
            switch (mPosition) {
                case 0://登录记录
                    mPresenter.getLoginRecord(String.valueOf(page));
                    break;
                case 1://签到记录
                    mPresenter.getCheckQRList(String.valueOf(page));
                    break;
                case 2://法人认证
                    mPresenter.getLegalPersonAuth(String.valueOf(page));
                    break;
                case 3://个人授权记录
                    mPresenter.getEmpowerPersonalRecoedList(String.valueOf(page));
                    break;
                case 4://授权书
                    mPresenter.getWarrant(String.valueOf(page));
                    break;
                default:
                    break;
            }
        }
    }

    //初始化数据
    @Override
    protected void initData() {
        if (SPUtils.getPrefInt("isShiMing", 0) != 2)
            return;
        reqData(false);
    }


    @Override
    public void showLoading() {
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void hideLoading() {
        dialog.dismiss();
    }

    @Override
    public void getFailure(String errorMsg, int mPosition) {
        // Rows already shown stay in place and page is unchanged, so the next load-more asks for
        // the same page again.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * 登录记录
     *
     * @param res
     */
    @Override
    public void getLoginRecord(BaseRSAResult res) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        try {
            // Any exception while converting or appending, on any page, ends in showEmpty.
            LoginRecordBean baseResult = GsonUtils.josnToModuleSm4(res.getData(), LoginRecordBean.class);
            LogUtils.i("-----------po--" + mPosition + "--------res--" + new Gson().toJson(baseResult));
            if (baseResult == null) {
                return;
            }
            List<LoginRecordBean.ListBean> list = baseResult.getList();
            if (list == null) {
                // A null list on the first page shows the empty view; on later pages it is treated
                // as the end, and page does not advance.
                if (page == 1) {
                    showEmpty();
                }
                return;
            }
            mList.addAll(list);
            // Example: the first load asks for "1", appends its rows and sets page to 2, so the
            // next load-more asks for "2".
            page++;
            mLoginRecordAdapter.setNoticeList(mList, mPosition);
            mLoginRecordAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            showEmpty();
        }
    }

    /**
     * 记录列表（按返回的页码分页）
     *
     * @param res
     */
    @Override
    public void getLoginRecordGeRe(BaseRSAResult res) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        try {
            LoginRecordBean baseResult = GsonUtils.josnToModuleSm4(res.getData(), LoginRecordBean.class);
            LogUtils.i("-----------po--" + mPosition + "--------res--" + new Gson().toJson(baseResult));
            if (baseResult == null) {
                return;
            }
            List<LoginRecordBean.ListBean> list = baseResult.getList();
            if (list == null) {
                // The check uses the page number from the last reply, which a fresh load resets to
                // "1".
                if (TextUtils.equals(pageNumber, "1")) {
                    showEmpty();
                }
                return;
            }
            // The page number the server returns is kept, while the request number still comes
            // from page.
            pageNumber = baseResult.getPageNum();
            mList.addAll(list);
            page++;
            LogUtils.i("-----------pageNumber返回--===" + pageNumber);
            mLoginRecordAdapter.setNoticeList(mList, mPosition);
            mLoginRecordAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            showEmpty();
        }
    }

    /**
     * 显示没有数据
     */
    private void showEmpty() {
        linear_nodata.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoData() {

    }

    @Override
    public void getNoticListNew(String res) {

    }

    @Override
    public void getKaiPiaoRecord(DataObjectBean res) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        LogUtils.i("-----------po--" + mPosition + "--------res--" + new Gson().toJson(res));
        List<DataObjectBean.TreeBean> treeBeans = res.list;
        if (treeBeans != null) {
            mList.addAll(treeBeans);
        }
        // An empty result on a fresh load leaves mList empty and shows the empty view; an empty
        // later page leaves earlier rows visible.
        if (mList == null || mList.size() == 0) {
            showEmpty();
        }
        // page advances even when this reply had no items.
        page++;
        mKaiAdapter.setNoticeList(mList, mPosition);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.i("-----------onResume--" + mPosition + "--------res--");
    }

}
