/*
 * Fragment on the fragment_faren layout that fills rvOne with a vertical list of seven rows
 * through GeRenAdapter and creates no presenter.
 */
package com.rallator.pyramidchain.ui.fristpage;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.mvp.base.BaseFragment;
import com.rallator.pyramidchain.mvp.base.BasePresenter;

import java.util.ArrayList;

public class GeRenAuthFragment extends BaseFragment  implements IGeRenView {

    @BindView(R.id.rvOne)
    RecyclerView rvOne;
    @BindView(R.id.rvTwo)
    RecyclerView rvTwo;
    @BindView(R.id.tvOpen)
    TextView tvOpen;

    @Override
    protected void initVariables() {

    }

    @Override
    protected int setLayoutId() {
        // This layout must contain rvOne, rvTwo and tvOpen, because the binding class requires all
        // three.
        return R.layout.fragment_faren;
    }

    @Override
    protected void initView() {
        // The strings run from "第一个数据0" to "第一个数据6", but GeRenAdapter only uses their count, so
        // the screen shows seven position labels.
        rvOne.setLayoutManager(new LinearLayoutManager(getActivity()));
        ArrayList<String> stringArrayList = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            stringArrayList.add("第一个数据" + i);
        }
        rvOne.setAdapter(new GeRenAdapter(getActivity(), stringArrayList));
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.tvOpen)
    public void onClick(View view) {
        switch (view.getId()) {

        }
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

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

}
