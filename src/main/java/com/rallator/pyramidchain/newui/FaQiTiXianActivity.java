/*
 * Withdrawal screen where the user picks one of two payment channels (llZhi or llWei), types an
 * account and a name, and confirms in a dialog. initData wires every listener, installs a list
 * adapter for saved accounts and asks the presenter for the user's accounts. hasAccout decides,
 * once at setup, whether the manual entry block or the account list with its add button is shown.
 * The llZhi selection state also serves as the chosen channel when validation messages are built.
 */
package com.rallator.pyramidchain.newui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.databinding.ActivityFaQiTiXianBinding;
import com.rallator.pyramidchain.mvp.base.BaseMvpActivity;
import com.rallator.pyramidchain.mvp.base.GlideEngine;
import com.rallator.pyramidchain.mvp.bean.DataObjectBean;
import com.rallator.pyramidchain.newui.dialog.TiXianSureDialog;
import com.rallator.pyramidchain.utils.ToastUtil;

import java.util.ArrayList;

public class FaQiTiXianActivity extends BaseMvpActivity<CommPresenter> implements ICommonView {
    private ActivityFaQiTiXianBinding mViewDataBinding;
    /**
     * Read only in initData. The value true shows the list and the add button and hides the manual
     * entry block, and nothing in this class changes it.
     */
    private boolean hasAccout=true;

    @Override
    public void initData(Bundle savedInstanceState) {
        mViewDataBinding = (ActivityFaQiTiXianBinding) getViewDataBinding();
        mViewDataBinding.llAcc.setVisibility(hasAccout?View.GONE:View.VISIBLE);
        mViewDataBinding.rv.setVisibility(hasAccout?View.VISIBLE:View.GONE);
        mViewDataBinding.tvAddAcc.setVisibility(hasAccout?View.VISIBLE:View.GONE);
        mViewDataBinding.llZhi.setOnClickListener(v -> {
            // Selecting one channel deselects the other and clears both fields, so text typed for
            // one channel never carries over.
            mViewDataBinding.llZhi.setSelected(true);
            mViewDataBinding.llWei.setSelected(false);
            mViewDataBinding.etAcc.setHint("请输入支付宝账户/手机号");
            mViewDataBinding.etName.setHint("请输入支付宝用户名");
            mViewDataBinding.etAcc.setText("");
            mViewDataBinding.etName.setText("");
        });
        mViewDataBinding.llWei.setOnClickListener(v -> {
            mViewDataBinding.llWei.setSelected(true);
            mViewDataBinding.llZhi.setSelected(false);
            mViewDataBinding.etAcc.setHint("请输入微信账户/手机号");
            mViewDataBinding.etName.setHint("请输入微信用户名");
            mViewDataBinding.etAcc.setText("");
            mViewDataBinding.etName.setText("");
        });
        mViewDataBinding.tvSure.setOnClickListener(v -> {
            if (TextUtils.isEmpty(mViewDataBinding.etAcc.getText())) {
                // Only llZhi's state is checked, so whenever llZhi is not selected the llWei
                // wording is used, whether or not llWei is selected.
                ToastUtil.show(mViewDataBinding.llZhi.isSelected() ? "请输入支付宝账户/手机号" : "请输入微信账户/手机号");
                return;
            }
            if (TextUtils.isEmpty(mViewDataBinding.etName.getText())) {
                ToastUtil.show(mViewDataBinding.llZhi.isSelected() ? "请输入支付宝用户名" : "请输入微信用户名");
                return;
            }
            // Reached only when both fields hold text. The dialog is given no account data from
            // here.
            new TiXianSureDialog(this).show();
        });
        mViewDataBinding.tvAddAcc.setOnClickListener(v -> startActivity(new Intent(FaQiTiXianActivity.this, BangDingAccountActivity.class)));

        mViewDataBinding.rv.setLayoutManager(new LinearLayoutManager(this));
        AccAdapter adapter = new AccAdapter(this);
        mViewDataBinding.rv.setAdapter(adapter);
        // setData has an empty body, so mList stays empty and the list shows placeholder rows.
        adapter.setData();
        mPresenter.queryUserAccount();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_fa_qi_ti_xian;
    }

    @Override
    public void reqData(String responsInfo) {
        DataObjectBean bean = new Gson().fromJson(responsInfo, new TypeToken<DataObjectBean>() {
        }.getType());

    }

    @Override
    public void getFailure(String e) {

    }

    @Override
    protected CommPresenter createPresenter() {
        return new CommPresenter(this);
    }

    @Override
    public void reqData2(String responsInfo) {

    }

    @Override
    public void showNoData() {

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

    /**
     * Adapter for the account list. It keeps the activity so that rows can be inflated from it.
     */
    private class AccAdapter extends RecyclerView.Adapter<AccAdapter.MyViewHolder> {
        private ArrayList<String> mList = new ArrayList<>();
        private final FaQiTiXianActivity mActivity;

        public AccAdapter(FaQiTiXianActivity activity) {
            this.mActivity = activity;
        }

        public void setData() {
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_acc, parent, false));
        }

        // Shows 10 placeholder rows while there is no account data
        @Override
        public int getItemCount() {
            return mList == null || mList.size() == 0 ? 10 : mList.size();
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            GlideEngine.loadImgCircle("", holder.iv);
            // Each row shows its position number as its account text, so the third row reads "2".
            holder.tvAcc.setText(position+"");
            holder.ivCb.setOnClickListener(v -> {

            });
        }

        /**
         * Holds the three child views looked up once per inflated row, so binding a row does not
         * search it again.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView iv;
            ImageView ivCb;
            TextView tvAcc;

            public MyViewHolder(View itemView) {
                super(itemView);
                iv = (ImageView) itemView.findViewById(R.id.iv);
                ivCb = (ImageView) itemView.findViewById(R.id.ivCb);
                tvAcc = (TextView) itemView.findViewById(R.id.tvAcc);
            }
        }
    }
}
