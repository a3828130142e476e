/*
 * Shows invoice header details passed in as a JSON string under the "fapiaoxinxi" extra. initData
 * switches to full screen, takes the data binding, parses the JSON into a TreeBean and copies its
 * fields into text views. An empty extra or a null parse leaves the layout unfilled. No presenter
 * is created, so the screen makes no requests.
 */
package com.rallator.pyramidchain.newui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.databinding.ActivityFaPiaoDetailShowBinding;
import com.rallator.pyramidchain.mvp.base.BaseMvpActivity;
import com.rallator.pyramidchain.mvp.base.BasePresenter;
import com.rallator.pyramidchain.mvp.bean.DataObjectBean;
import com.rallator.pyramidchain.utils.StatusUtils;

public class FaPiaoDetailShowActivity extends BaseMvpActivity {
    private ActivityFaPiaoDetailShowBinding viewDataBinding;

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusUtils.fullScreen(this);
        viewDataBinding = (ActivityFaPiaoDetailShowBinding) getViewDataBinding();
        Intent intent = getIntent();
        String fapiaoxinxi = intent.getStringExtra("fapiaoxinxi");
        // A missing extra is null, and isEmpty treats it like an empty string, so both stop here.
        if (TextUtils.isEmpty(fapiaoxinxi)) return;
        Gson gson = new Gson();
        DataObjectBean.TreeBean treeBean = gson.fromJson(fapiaoxinxi, new TypeToken<DataObjectBean.TreeBean>() {
        }.getType());
        if (treeBean == null) return;
        // Only the exact string "1" picks the first label of each pair and shows ll3. Any other
        // value, null included, picks the second label of each pair.
        boolean equals = TextUtils.equals(treeBean.titleType, "1");
        viewDataBinding.ll3.setVisibility(equals ? View.VISIBLE : View.GONE);
        viewDataBinding.tvGs.setText(equals ? "公司名称" : "抬头名称");
        viewDataBinding.tvTaiTouLeiX.setText(equals ? "企业单位" : "个人单位");
        // Fields are copied as they are, so a null field shows as empty text.
        viewDataBinding.tvName.setText(treeBean.name);
        viewDataBinding.tvShui.setText(treeBean.taxNum);
        viewDataBinding.tvZo.setText(treeBean.money);
        viewDataBinding.tvBao.setText(treeBean.taxNum);
        viewDataBinding.tvYou.setText(treeBean.contactsMail);


    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_fa_piao_detail_show;
    }

}
