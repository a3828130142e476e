/*
 * Binds the opening and renewal payment records of KaiPiaoJLActivity into list rows. The activity
 * hands over the whole list through setNoticeList, which redraws every row. Each row turns codes
 * in its record into display text: the order type picks one of two status labels, the month count
 * becomes a duration label and the pay type becomes a payment-method name.
 */
package com.rallator.pyramidchain.newui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.databinding.ItemJiaoFeiJlBinding;
import com.rallator.pyramidchain.mvp.bean.DataObjectBean;

import java.util.List;

public class JiaoFeiJlAdapter extends RecyclerView.Adapter<JiaoFeiJlAdapter.MyViewHolder> {

    private KaiPiaoJLActivity context;
    private List<DataObjectBean.TreeBean> list;
    private String name;
    private Intent mIntent;

    public JiaoFeiJlAdapter(KaiPiaoJLActivity context) {
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemJiaoFeiJlBinding personDinamicBinding =
                DataBindingUtil.inflate(LayoutInflater.from(context),
                        R.layout.item_jiao_fei_jl, parent, false);
        return new MyViewHolder(personDinamicBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // getItemCount returns 0 while no list is set, so this guard is only a fallback.
        if (list == null) return;
        DataObjectBean.TreeBean treeBean = list.get(position);
        if (treeBean == null) return;
        // orderType "1" shows tvState1; any other value, null included, shows tvState2, so exactly
        // one label is visible.
        boolean xufei = TextUtils.equals(treeBean.orderType, "1");
        holder.binding.tvName.setText(getText(treeBean.month));
        holder.binding.tvState1.setVisibility(xufei ? View.VISIBLE : View.GONE);
        holder.binding.tvState2.setVisibility(xufei ? View.GONE : View.VISIBLE);

        holder.binding.tvTimeXiaDan.setText(treeBean.createTime + "");
        // The validity period reads start, a separator, then end; with no start time it is blank,
        // and with a start but no end it stops at the separator.
        holder.binding.tvTimeYou.setText(TextUtils.isEmpty(treeBean.startTime) ? "" : treeBean.startTime + "至" + (TextUtils.isEmpty(treeBean.endTime) ? "" : treeBean.endTime));
        // Code "1" maps to WeChat and "2" to Alipay; every other value, null included, falls
        // through to the earnings-deduction label.
        holder.binding.tvPayType.setText(TextUtils.equals(treeBean.payType, "1") ? "微信" : (TextUtils.equals(treeBean.payType, "2") ? "支付宝" : "收益抵扣"));
        holder.binding.tvAmou.setText("-" + treeBean.amount);


    }

    /**
     * Maps a month count to a label: "1", "3", "6" and "12" get fixed words, any other non-empty
     * value gets the number plus the month suffix, e.g. "24" becomes "24个月", and null or empty
     * gives "". The result is also left in the name field.
     */
    private String getText(String months) {
        if (!TextUtils.isEmpty(months)) {
            switch (months) {

                case "1":
                    name = "一个月";
                    break;
                case "3":
                    name = "三个月";
                    break;
                case "6":
                    name = "六个月";
                    break;
                case "12":
                    name = "十二个月";
                    break;
                default:
                    name = months + "个月";
                    break;
            }
            return name;
        }
        return "";
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        ItemJiaoFeiJlBinding binding;

        public MyViewHolder(ItemJiaoFeiJlBinding binding1) {
            super(binding1.getRoot());
            binding = binding1;
        }
    }


    /**
     * Replaces the list by reference and redraws every row.
     */
    public void setNoticeList(List<DataObjectBean.TreeBean> mList) {
        this.list = mList;
        notifyDataSetChanged();
    }


}
