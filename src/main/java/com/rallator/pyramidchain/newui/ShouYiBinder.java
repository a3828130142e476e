/*
 * Binds one income record to an item_shouyi row in a MultiType list. Data wraps a
 * DataObjectBean.ShouYiJiLuItemBean so the record can be registered as its own item type.
 * onBindViewHolder copies the income time, amount and source name into the row's text views and
 * picks the leading icon from the record's type.
 */
package com.rallator.pyramidchain.newui;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.mvp.bean.DataObjectBean;

import me.drakeet.multitype.ItemViewBinder;

public class ShouYiBinder extends ItemViewBinder<ShouYiBinder.Data, ShouYiBinder.MyViewHolder> {
    private final Activity mActivity;

    public ShouYiBinder(Activity activity) {
        this.mActivity = activity;
    }

    @NonNull
    @Override
    protected MyViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // Inflates with the activity's inflater rather than the one passed in, and leaves
        // attaching to the RecyclerView (attachToRoot false).
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_shouyi, viewGroup, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    protected void onBindViewHolder(@NonNull MyViewHolder holder, @NonNull Data item) {
        DataObjectBean.ShouYiJiLuItemBean shouYiJiLuItemBean = item.data;
        holder.tvTime.setText(shouYiJiLuItemBean.incomeTime);
        // The amount is shown as the yuan sign followed by the money field exactly as stored, with
        // no number formatting.
        holder.tvAmou.setText("￥" + shouYiJiLuItemBean.money);
        holder.tvName.setText(shouYiJiLuItemBean.fromName);
        // A type of exactly "1" selects icon_shouyi_1; any other value, null included, selects
        // icon_shouyi_2.
        holder.ivJie.setImageResource(TextUtils.equals(shouYiJiLuItemBean.type, "1") ? R.mipmap.icon_shouyi_1 : R.mipmap.icon_shouyi_2);
    }

    public static class Data {
        DataObjectBean.ShouYiJiLuItemBean data;

        public Data(DataObjectBean.ShouYiJiLuItemBean data) {
            this.data = data;
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivJie;
        private TextView tvName, tvTime, tvAmou;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivJie = itemView.findViewById(R.id.ivJie);
            tvName = itemView.findViewById(R.id.tvName);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvAmou = itemView.findViewById(R.id.tvAmou);
        }
    }
}
