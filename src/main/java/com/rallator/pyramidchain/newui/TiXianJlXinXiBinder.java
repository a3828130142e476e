/*
 * Binder for the summary card at the top of TiXianJiLuNewActivity's list. It copies four
 * DataObjectBean fields into text views, sets fixed titles and shows cv only in income mode.
 * llWeiTi opens KeTiXianActivity with the bean serialized back to JSON under "shouyixinxi". llYiTi
 * opens TiXianJiLuNewActivity with type 0, which is the non-income mode. The activity replaces
 * Data.data and notifies position 0, which runs this bind again with the new bean.
 */
package com.rallator.pyramidchain.newui;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.databinding.ItemTiXianXinXiBinding;
import com.rallator.pyramidchain.mvp.bean.DataObjectBean;

import me.drakeet.multitype.ItemViewBinder;

public class TiXianJlXinXiBinder extends ItemViewBinder<TiXianJlXinXiBinder.Data, TiXianJlXinXiBinder.MyViewHolder> {

    private final Activity mActivity;
    private final boolean isShouYi;

    public TiXianJlXinXiBinder(Activity activity, boolean isShouYi) {
        this.isShouYi = isShouYi;
        mActivity = activity;
    }

    @Override
    protected MyViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return new MyViewHolder(DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.item_ti_xian_xin_xi, viewGroup, false));
    }

    @Override
    protected void onBindViewHolder(MyViewHolder myViewHolder, Data data) {
        // The lambdas below capture this bean, so each rebind installs listeners that forward the
        // newest summary.
        DataObjectBean sBean = data.data;
        myViewHolder.mViewDataBinding.tvAll.setText(sBean.incomeAll);
        myViewHolder.mViewDataBinding.tvWei.setText(sBean.incomeBalance);
        myViewHolder.mViewDataBinding.tvYi.setText(sBean.incomeOut);
        myViewHolder.mViewDataBinding.tvJin.setText(sBean.incomeDay);
        if (isShouYi) {
            myViewHolder.mViewDataBinding.cv.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.mViewDataBinding.cv.setVisibility(View.GONE);
        }

        // Titles are set on every bind, so they are the same in both modes.
        myViewHolder.mViewDataBinding.tvT1.setText("累计收益(元)");
        myViewHolder.mViewDataBinding.tvT2.setText("收益明细");

        myViewHolder.mViewDataBinding.llWeiTi.setOnClickListener(v -> {
            Intent intent = new Intent(mActivity, KeTiXianActivity.class);
            // Gson rebuilds the JSON from the parsed bean, so fields that DataObjectBean does not
            // declare are not passed on.
            intent.putExtra("shouyixinxi", new Gson().toJson(sBean));
            mActivity.startActivity(intent);
        });


        myViewHolder.mViewDataBinding.llYiTi.setOnClickListener(v -> {
            Intent intent = new Intent(mActivity, TiXianJiLuNewActivity.class);
            // With type 0, the new screen runs with isShouYi false: cv is hidden and the title is
            // left unchanged.
            intent.putExtra("type", 0);
            mActivity.startActivity(intent);
        });
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private ItemTiXianXinXiBinding mViewDataBinding;

        public MyViewHolder(ItemTiXianXinXiBinding itemView) {
            super(itemView.getRoot());
            mViewDataBinding = itemView;
        }
    }

    public static class Data {
        /**
         * Package-private and not final, so TiXianJiLuNewActivity can swap the bean in place
         * before notifyItemChanged(0).
         */
        DataObjectBean data;

        public Data(DataObjectBean data) {
            this.data = data;
        }
    }
}
