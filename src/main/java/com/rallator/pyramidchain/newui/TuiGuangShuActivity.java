/*
 * Loads the user's referral tree through CommPresenter and shows it as expandable rows with three
 * counters. initData sets up the list and asks for the tree. reqData2 copies the top-level
 * children into mList, passes that same list to TuiGuangAdapter, and totals direct and
 * second-level referrals. Because mList is shared with the adapter, the click listener expands or
 * collapses a row by changing an entry's isSelected and calling notifyItemChanged. reqData takes a
 * differently shaped response and fills the same counters from a server total.
 */
package com.rallator.pyramidchain.newui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.databinding.ActivityTuiGuangShuBinding;
import com.rallator.pyramidchain.mvp.base.BaseMvpActivity;
import com.rallator.pyramidchain.mvp.bean.DataObjectBean;
import com.rallator.pyramidchain.utils.StatusUtils;

import java.util.ArrayList;
import java.util.List;

public class TuiGuangShuActivity extends BaseMvpActivity<CommPresenter> implements ICommonView {

    private ActivityTuiGuangShuBinding mViewDataBinding;
    /**
     * Running sum of second-level referrals, added to inside reqData2.
     */
    private int twoSize;
    private TuiGuangAdapter mAdapter;

    @Override
    protected CommPresenter createPresenter() {
        return new CommPresenter(this);
    }

    @Override
    public void getFailure(String reque) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_tui_guang_shu;
    }

    /**
     * The adapter holds this same instance, so changes made here are what it binds.
     */
    private List<DataObjectBean.TreeBean> mList = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusUtils.fullScreen(this);
        mViewDataBinding = (ActivityTuiGuangShuBinding) getViewDataBinding();
        mViewDataBinding.rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TuiGuangAdapter(this, new TuiGuangAdapter.OnClickListener() {
            @Override
            public void onClickListener(boolean isOpen, int position) {
                // Clicks are ignored while no tree data is loaded.
                if (mList.size() > 0) {
                    // isOpen is the old flag, so storing its negation toggles it. A collapsed row
                    // (false) becomes true and shows its nested list on rebind.
                    mList.get(position).isSelected = !isOpen;
                    mAdapter.notifyItemChanged(position);
                }
            }
        });
        mViewDataBinding.rv.setAdapter(mAdapter);
        mPresenter.selectUserSpreadTreer();

        mViewDataBinding.ivLeft.setOnClickListener(v->finish());
    }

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
    public void showNoData() {

    }

    @Override
    public void reqData2(String request) {
        Gson gson = new Gson();
        DataObjectBean treeBean = gson.fromJson(request,
                new TypeToken<DataObjectBean>() {
                }.getType());

        // The root's top-level children are the first-level referrals.
        List<DataObjectBean.TreeBean> children = treeBean.children;

        // The list is cleared and refilled instead of replaced, because the adapter and the click
        // listener both hold this instance.
        mList.clear();
        mList.addAll(children);
        mAdapter.setData(mList);

        mViewDataBinding.tvOne.setText(children.size() + "");

        // Example: two first-level entries with 3 children and a null list add 3, so tvTwo shows 3
        // and tvTo shows 5.
        for (int i = 0; i < children.size(); i++) {
            if (children.get(i).children != null) {
                twoSize += children.get(i).children.size();
            }
        }
        mViewDataBinding.tvTwo.setText(twoSize + "");

        mViewDataBinding.tvTo.setText((twoSize + children.size()) + "");
    }

    @Override
    public void reqData(String request) {
        Gson gson = new Gson();
        DataObjectBean treeBean = gson.fromJson(request,
                new TypeToken<DataObjectBean>() {
                }.getType());

        mViewDataBinding.tvTo.setText(treeBean.total + "");//总推广数

        mViewDataBinding.tvOne.setText(treeBean.list.size() + "");//一级推广数

        // The second-level count is the difference between the two values. Example: total 10 with
        // 4 entries in list shows 4 first-level and 6 second-level.
        int twoCount = treeBean.total - treeBean.list.size();
        mViewDataBinding.tvTwo.setText(twoCount + "");//二级推广数

    }
}
