/*
 * Shows one page of authorization records, chosen by the position stored in the fragment's
 * arguments. Data is requested from the presenter in initData, in onResume and on each
 * pull-to-refresh. Position 0 calls getGeWShou, and any other position calls getFaWoShou. The
 * presenter answers through setData with a type. Types 1 and 2 fill the flat record lists of rvOne
 * and rvTwo, and types 3 and above group the records by company into collapsible lists. Each list
 * first shows a preview, and the More buttons replace it with the full cached records.
 */
package com.rallator.pyramidchain.ui.fristpage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.mvp.base.BaseFragment;
import com.rallator.pyramidchain.mvp.bean.FristPageAuthBean;
import com.rallator.pyramidchain.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FaRenFragment extends BaseFragment<GeRenAuthPresenter> implements GeRenAuthPresenter.FaRenView {


    @BindView(R.id.rvOne)
    RecyclerView rvOne;
    @BindView(R.id.rvTwo)
    RecyclerView rvTwo;
    @BindView(R.id.tvShou)
    TextView tvShou;
    @BindView(R.id.llMoreTwo)
    LinearLayout llMoreTwo;
    @BindView(R.id.llMore)
    LinearLayout llMore;
    @BindView(R.id.tvMore)
    TextView tvMore;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Read from the arguments in initVariables. A value of 1 selects the company-grouped adapters
     * and makes tvShou open the new authorization screen.
     */
    private int position;

    // Android re-creates the fragment with the no-argument constructor; the arguments keep the
    // position.
    public FaRenFragment() {
    }

    /**
     * Stores the position in the arguments so it survives the fragment being re-created.
     */
    public FaRenFragment(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        setArguments(bundle);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_faren;
    }

    @Override
    protected void initVariables() {
        // Requires the arguments to be set, as the position constructor does; the no-argument
        // constructor alone leaves them null.
        position = getArguments().getInt("position");
    }


    @Override
    protected GeRenAuthPresenter createPresenter() {
        return new GeRenAuthPresenter(this);
    }


    /**
     * All four adapters are created, but each list shows only the one that position selects.
     */
    private FaRenInfoAdapter mFaRenInfoAdapter, mFaRenInfoAdapter2;
    private FaRenAdapter mFaRenAdapter2, mFaRenAdapter;

    @Override
    protected void initView() {

        rvOne.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvTwo.setLayoutManager(new LinearLayoutManager(getActivity()));

        mFaRenAdapter = new FaRenAdapter(getActivity());
        mFaRenInfoAdapter = new FaRenInfoAdapter(getActivity());
        mFaRenAdapter2 = new FaRenAdapter(getActivity());
        mFaRenInfoAdapter2 = new FaRenInfoAdapter(getActivity());

        // Position 1 shows grouped company sections in both lists, and any other position shows
        // flat record lists.
        rvOne.setAdapter(position == 1 ? mFaRenAdapter : mFaRenInfoAdapter);
        rvTwo.setAdapter(position == 1 ? mFaRenAdapter2 : mFaRenInfoAdapter2);

        // Position 1 opens the new authorization screen; other positions open ShouQuanTActivity
        // with its titleG title.
        tvShou.setOnClickListener(v -> {
            Intent intent;
            if (position == 1) {
                intent = new Intent(getActivity(), FristPageAuthorizationNewActivity.class);
            } else {
                intent = new Intent(getActivity(), ShouQuanTActivity.class);
                intent.putExtra("title", ShouQuanTActivity.titleG);
            }
            startActivity(intent);
        });
        // Passes the full cached list and marks the list as fully loaded. Both buttons write to
        // the same tvMore label. Position 1 shows the grouped lists, the others the flat ones.
        llMore.setOnClickListener(view -> {
            if (position == 1) {
                mFaRenAdapter.setData(mlistr, 3);
                tvMore.setText("已加载全部");
            } else {
                mFaRenInfoAdapter.setData(mObjects, 1);
                tvMore.setText("已加载全部");
            }
        });
        llMoreTwo.setOnClickListener(view -> {
            if (position == 1) {
                mFaRenAdapter2.setData(mlistr, 4);
                tvMore.setText("已加载全部");
            } else {
                mFaRenInfoAdapter2.setData(mObjects, 1);
                tvMore.setText("已加载全部");
            }
        });
        // Starts a refresh as soon as the view is built; the listener waits 100 ms before asking
        // for data.
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {//刷新
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        reqData();
                    }
                }, 100);
            }
        });
    }

    /**
     * Only 0 calls getGeWShou; every other value, including 1, calls getFaWoShou.
     */
    private void reqData() {
        if (position == 0) {
            mPresenter.getGeWShou();
        } else {
            mPresenter.getFaWoShou();
        }
    }

    @Override
    protected void initData() {
        reqData();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showNoData() {

    }


    /**
     * Company groups that setDataCom built from the latest answer of type 3 or above; both More
     * buttons use it for position 1.
     */
    ArrayList<FristPageAuthBean.CompanyBean> mlistr;

    /**
     * These lists are shared by both record lists, so they hold the records of whichever setData
     * call came last.
     */
    private ArrayList<FristPageAuthBean.ListBean> mObjects, mObjects1;

    @Override
    public void setData(List<FristPageAuthBean.ListBean> list, int type) {
        // The refresh indicator stops on every answer, before the type is checked.
        refreshLayout.finishRefresh();

        // mObjects holds all the records, for More. With more than 3 records, the first 3 also go
        // into mObjects1, the preview. For example, 5 records leave 3 in mObjects1 and 5 in
        // mObjects.
        mObjects = new ArrayList<>();
        mObjects.addAll(list);
        if (list.size() > 3) {
            mObjects1 = new ArrayList<>();
            mObjects1.addAll(list.subList(0, 3));
        }
        // With 3 or fewer records the full list is shown and no More button is needed; with more,
        // the 3-record preview is shown. For 2 records, data is mObjects with 2 items.
        ArrayList<FristPageAuthBean.ListBean> data = list.size() > 3 ? mObjects1 : mObjects;
        if (data == null) {
            return;
        }
        // Type 1 goes to rvOne's flat adapter and type 2 to rvTwo's. Type 3 groups by company into
        // rvOne's sectioned adapter, and any other value does the same for rvTwo.
        if (type == 1) {
            llMore.setVisibility(list.size() > 3 ? View.VISIBLE : View.GONE);

            mFaRenInfoAdapter.setData(data, type);
        } else if (type == 2) {
            mFaRenInfoAdapter2.setData(data, type);
            llMoreTwo.setVisibility(list.size() > 3 ? View.VISIBLE : View.GONE);
        } else if (type == 3) {
            // Grouped types show every group, not a 3-record preview, yet More still appears when
            // there are more than 3 records. For example, 5 records from 2 companies show both
            // sections and the More button.
            ArrayList<FristPageAuthBean.ListBean> listCom = new ArrayList<>();
            listCom.addAll(list);
            setDataCom(listCom);
            mFaRenAdapter.setData(mlistr, type);
            llMore.setVisibility(list.size() > 3 ? View.VISIBLE : View.GONE);
        } else {
            ArrayList<FristPageAuthBean.ListBean> listCom = new ArrayList<>();
            listCom.addAll(list);
            setDataCom(listCom);
            mFaRenAdapter2.setData(mlistr, type);
            llMoreTwo.setVisibility(list.size() > 3 ? View.VISIBLE : View.GONE);
        }

    }

    /**
     * 获取之后按公司归纳
     *
     * @param list 授权数据
     */
    private void setDataCom(ArrayList<FristPageAuthBean.ListBean> list) {
        // Buckets the records by getAuthCompany in a HashMap, adding each record to its company's
        // list in input order.
        Map<String, List<FristPageAuthBean.ListBean>> distributionMap = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            if (distributionMap.containsKey(list.get(i).getAuthCompany())) {

                if (list.get(i) != null) {
                    distributionMap.get(list.get(i).getAuthCompany()).add(list.get(i));
                }

            } else {

                ArrayList<FristPageAuthBean.ListBean> list1 = new ArrayList<>();
                if (list.get(i) != null) {
                    list1.add(list.get(i));
                    distributionMap.put(list.get(i).getAuthCompany(), list1);
                }

            }
        }

        mlistr = new ArrayList<>();

        // Groups come out in HashMap iteration order, not in the order the companies first
        // appeared in the list.
        for (Map.Entry<String, List<FristPageAuthBean.ListBean>> entry : distributionMap.entrySet()) {
            FristPageAuthBean.CompanyBean stu = new FristPageAuthBean.CompanyBean();
            stu.setName(entry.getKey().toString());
            stu.setComList(entry.getValue());

            mlistr.add(stu);

        }
        // Logs the grouped result as JSON.
        LogUtils.i("----------------整理后的数据----" + new Gson().toJson(mlistr));
    }

    private ArrayList<FristPageAuthBean.ListBean> mTemData;

    private void setDataTem(List<FristPageAuthBean.ListBean> list) {


        mTemData = new ArrayList<>();

        for (int i = 0; i < 10; i++) {
            if (i < 3) {
                FristPageAuthBean.ListBean listBean = new FristPageAuthBean.ListBean();
                listBean.setAuthName("特饮");
                listBean.setDelegateeName("张三" + i);
                mTemData.add(listBean);
            } else if (i > 2 && i < 6) {
                FristPageAuthBean.ListBean listBean = new FristPageAuthBean.ListBean();
                listBean.setAuthName("2222222特饮");
                listBean.setDelegateeName("22222张三" + i);
                mTemData.add(listBean);
            } else {
                FristPageAuthBean.ListBean listBean = new FristPageAuthBean.ListBean();
                listBean.setAuthName("33333333特饮");
                listBean.setDelegateeName("333333333张三" + i);
                mTemData.add(listBean);
            }
        }


    }

    /**
     * Requests again on each resume, so the data is refreshed after the user returns from the
     * screens tvShou opens.
     */
    @Override
    public void onResume() {
        super.onResume();

        reqData();
    }
}
