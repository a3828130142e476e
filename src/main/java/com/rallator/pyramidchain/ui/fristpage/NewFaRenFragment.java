/*
 * Shows one tab of authorization records, either the kind picked by position 0 or the kind picked
 * by any other position, and lets the user switch between the two direction buttons. Each load
 * goes through reqData: it checks the stored isShiMing flag, picks one of four presenter calls
 * from position and isWoShou, and the presenter answers through setData or showNoData. Results of
 * type 3 are grouped by company for mFaRenAdapter; every other type goes straight to
 * mFaRenInfoAdapter. The list reloads on first data load, on every resume, on pull-to-refresh and
 * on each direction click.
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
import com.rallator.pyramidchain.utils.SPUtils;
import com.rallator.pyramidchain.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The presenter receives this fragment as its FaRenView, so its replies arrive in setData,
 * showNoData and the loading methods.
 */
public class NewFaRenFragment extends BaseFragment<GeRenAuthPresenter> implements GeRenAuthPresenter.FaRenView {

    public static final int faWoShou = 3;
    public static final int faRenShouWo = 4;
    public static final int geRenWoShou = 1;
    public static final int geRenShouWo = 2;

    @BindView(R.id.rvOne)
    RecyclerView rvOne;
    @BindView(R.id.tvShou)
    TextView tvShou;
    @BindView(R.id.tvWoShou)
    TextView tvWoShou;
    @BindView(R.id.tvShouWo)
    TextView tvShouWo;
    @BindView(R.id.linear_nodata)
    LinearLayout linear_nodata;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Which direction button is selected; it starts on tvWoShou and decides both the presenter
     * call and the adapter.
     */
    private boolean isWoShou = true;
    private FaRenInfoAdapter mFaRenInfoAdapter;
    private FaRenAdapter mFaRenAdapter;//法人
    private ArrayList<FristPageAuthBean.ListBean> mObjects;
    private ArrayList<FristPageAuthBean.ListBean> mObjects1;
    private int position;
    private ArrayList<FristPageAuthBean.ListBean> mTemData;


    // Android re-creates the fragment with the no-argument constructor; the arguments keep the
    // position.
    public NewFaRenFragment() {
    }

    /**
     * Stores the position in the arguments so it survives re-creation; initVariables reads it
     * back.
     */
    public NewFaRenFragment(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        setArguments(bundle);
    }

    @Override
    protected GeRenAuthPresenter createPresenter() {
        return new GeRenAuthPresenter(this);
    }

    @Override
    protected void initVariables() {
        // Requires arguments set by the position constructor; there is no default if the bundle is
        // absent.
        position = getArguments().getInt("position");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_faren_new;
    }

    @Override
    protected void initView() {
        rvOne.setLayoutManager(new LinearLayoutManager(getActivity()));
        mFaRenAdapter = new FaRenAdapter(getActivity());
        mFaRenInfoAdapter = new FaRenInfoAdapter(getActivity());
        // Only position 1 with tvWoShou selected uses the grouped adapter; for example, position 0
        // always gets mFaRenInfoAdapter.
        rvOne.setAdapter(position == 1 && isWoShou ? mFaRenAdapter : mFaRenInfoAdapter);

        // A stored isShiMing other than 2, including the default 0 when nothing is saved, shows
        // the empty panel, turns off both refresh gestures and hides tvShou; reqData also stops
        // early in this case.
        if (SPUtils.getPrefInt("isShiMing", 0) != 2) {
            linear_nodata.setVisibility(View.VISIBLE);
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableRefresh(false);
            tvShou.setVisibility(View.GONE);
        }

        tvWoShou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isWoShou = true;
                tvWoShou.setBackgroundResource(R.drawable.bg_fc8756_22);
                tvWoShou.setTextColor(UIUtils.getResource().getColor(R.color.text_font_white));
                tvShouWo.setBackgroundColor(UIUtils.getResource().getColor(R.color.bg_f9_view));
                tvShouWo.setTextColor(UIUtils.getResource().getColor(R.color.text_font_666));
                tvShou.setVisibility(View.VISIBLE);
                // The adapter is chosen again after isWoShou changes, because the grouped adapter
                // applies only to one direction.
                rvOne.setAdapter(position == 1 && isWoShou ? mFaRenAdapter : mFaRenInfoAdapter);
                reqData();
            }
        });

        tvShouWo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isWoShou = false;
                tvShouWo.setBackgroundResource(R.drawable.bg_fc8756_22);
                tvShouWo.setTextColor(UIUtils.getResource().getColor(R.color.text_font_white));
                tvWoShou.setBackgroundColor(UIUtils.getResource().getColor(R.color.bg_f9_view));
                tvWoShou.setTextColor(UIUtils.getResource().getColor(R.color.text_font_666));
                tvShou.setVisibility(View.VISIBLE);
                rvOne.setAdapter(position == 1 && isWoShou ? mFaRenAdapter : mFaRenInfoAdapter);
                reqData();
            }
        });
        // The button opens a different screen for position 1; all other positions open
        // ShouQuanTActivity with its titleG title.
        tvShou.setOnClickListener(view -> {
            Intent intent = null;
            if (position == 1) {
                intent = new Intent(getActivity(), FristPageAuthorizationNewActivity.class);
            } else {
                intent = new Intent(getActivity(), ShouQuanTActivity.class);
                intent.putExtra("title", ShouQuanTActivity.titleG);
            }
            startActivity(intent);
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Delays the reload by 100 ms after the pull gesture before asking the presenter
                // again.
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
     * Sends one of four requests: position 0 with tvWoShou selected calls getGeWShou, position 0
     * otherwise getGeReShouWo, any other position getFaWoShou or getFaRShouW.
     */
    private void reqData() {
        if (SPUtils.getPrefInt("isShiMing", 0) != 2) {
            return;
        }
        // The list is made visible before the answer arrives; setData or showNoData hides it again
        // if nothing comes back.
        rvOne.setVisibility(View.VISIBLE);
        linear_nodata.setVisibility(View.GONE);
        if (position == 0) {
            if (isWoShou) {
                mPresenter.getGeWShou();
            } else {
                mPresenter.getGeReShouWo();
            }
        } else {
            if (isWoShou) {
                mPresenter.getFaWoShou();
            } else {
                mPresenter.getFaRShouW();
            }
        }
    }

    @Override
    protected void initData() {
        reqData();
    }

    @Override
    public void showLoading() {
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void showNoData() {
        rvOne.setVisibility(View.GONE);
        linear_nodata.setVisibility(View.VISIBLE);
        // Guards the refresh layout, as this callback may arrive when the view is not bound.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }


    /**
     * Grouped result built by setDataCom and handed to mFaRenAdapter.
     */
    ArrayList<FristPageAuthBean.CompanyBean> mlistr;

    @Override
    public void setData(List<FristPageAuthBean.ListBean> data, int authType) {
        // Both refresh states end first, so the spinner stops on empty answers too.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (data == null || data.size() == 0) {
            rvOne.setVisibility(View.GONE);
            linear_nodata.setVisibility(View.VISIBLE);
            return;
        }
        // Works on a fresh copy of the presenter's list.
        mObjects = new ArrayList<>();
        mObjects.addAll(data);

        // Type 3, the same value as faWoShou, is the only type that is grouped by company.
        if (authType == 3) {
            setDataCom(mObjects);//整理
            mFaRenAdapter.setData(mlistr, authType);
        } else {
            mFaRenInfoAdapter.setData(mObjects, authType);
        }
    }

    // groups the entries by their authorizing company
    private void setDataCom(ArrayList<FristPageAuthBean.ListBean> mObjects) {
        // Groups entries by getAuthCompany: input with companies A, B, A yields A holding the
        // first and third entries and B holding the second, each group in input order.
        Map<String, List<FristPageAuthBean.ListBean>> map = new HashMap<>();
        for (int i = 0; i < mObjects.size(); i++) {
            if (map.containsKey(mObjects.get(i).getAuthCompany())) {
                if (mObjects.get(i) != null) {
                    map.get(mObjects.get(i).getAuthCompany()).add(mObjects.get(i));
                }
            } else {
                ArrayList<FristPageAuthBean.ListBean> listBeans = new ArrayList<>();
                if (mObjects.get(i) != null) {
                    listBeans.add(mObjects.get(i));
                    map.put(mObjects.get(i).getAuthCompany(), listBeans);
                }
            }

        }
        mlistr = new ArrayList<>();
        // The order of the groups follows HashMap iteration, not the order the companies first
        // appeared in the data.
        for (Map.Entry<String, List<FristPageAuthBean.ListBean>> entry : map.entrySet()) {
            FristPageAuthBean.CompanyBean companyBean = new FristPageAuthBean.CompanyBean();
            companyBean.setName(entry.getKey().toString());
            companyBean.setComList(entry.getValue());
            mlistr.add(companyBean);
        }
        LogUtils.i("----------------整理后的数据----" + new Gson().toJson(mlistr));
    }


    private void setDataTem(List<FristPageAuthBean.ListBean> data) {
        mTemData = new ArrayList<>();
        // Builds ten entries in three bands: indices 0 to 2, 3 to 5, and 6 to 9, each band with
        // its own name and the index appended to the delegatee name.
        for (int i = 0; i < 10; i++) {
            if (i < 3) {
                FristPageAuthBean.ListBean listBean = new FristPageAuthBean.ListBean();
                listBean.setAuthName("特饮");
                listBean.setDelegateeName("航景" + i);
                mTemData.add(listBean);
            } else if (i > 2 && i < 6) {
                FristPageAuthBean.ListBean listBean = new FristPageAuthBean.ListBean();
                listBean.setAuthName("2222222特饮");
                listBean.setDelegateeName("22222航景" + i);
                mTemData.add(listBean);
            } else {
                FristPageAuthBean.ListBean listBean = new FristPageAuthBean.ListBean();
                listBean.setAuthName("33333333特饮");
                listBean.setDelegateeName("333333333航景" + i);
                mTemData.add(listBean);
            }

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to the screen, so a change to isShiMing or to the records made
        // elsewhere shows up here.
        reqData();
    }
}
