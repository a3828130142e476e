/*
 * Shows invoiceable items in a RecyclerView, one row per DataObjectBean.TreeBean, with a check
 * icon, description, formatted creation time and amount. The owning KaiPiaoJLActivity supplies the
 * list through setNoticeList, which keeps the list by reference and redraws all rows. A tap on a
 * row's check area does not change the bean. It passes the row position and the bean's current
 * isSelected flag to the activity's setXunZhong, so the icon shows whatever isSelected holds at
 * the next bind.
 */
package com.rallator.pyramidchain.newui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.databinding.ItemKeKaiPiaoBinding;
import com.rallator.pyramidchain.mvp.bean.DataObjectBean;
import com.rallator.pyramidchain.utils.TimeUtil;

import java.util.List;

/**
 * 可开发票Adapter
 */
public class KeKaiPiaoAdapter extends RecyclerView.Adapter<KeKaiPiaoAdapter.MyViewHolder> {

    /**
     * Used both as the inflater context and as the receiver of selection taps, so it must be the
     * KaiPiaoJLActivity hosting this list.
     */
    private KaiPiaoJLActivity context;
    private List<DataObjectBean.TreeBean> list;
    private int mPosition;
    private Intent mIntent;

    public KeKaiPiaoAdapter(KaiPiaoJLActivity context) {
        this.context = context;
    }

    @Override
    public KeKaiPiaoAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemKeKaiPiaoBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_ke_kai_piao, parent, false);
        KeKaiPiaoAdapter.MyViewHolder holder = new MyViewHolder(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(final KeKaiPiaoAdapter.MyViewHolder holder, int position) {
        // Until setNoticeList is called the list is null and getItemCount reports 0, so this guard
        // only matters if a bind races a reset.
        if (list == null) {
            return;
        }
        final DataObjectBean.TreeBean treeBean = list.get(position);
        if (treeBean == null) {
            return;
        }

        // The listener is replaced on every bind, so a recycled holder reports the position and
        // bean it currently shows.
        holder.binding.llCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.setXunZhong(position, treeBean.isSelected, false);
            }
        });

        // The icon is driven only by isSelected: a true value shows the chosen icon, anything else
        // the unchosen one.
        holder.binding.ivCb.setImageResource(treeBean.isSelected ? R.mipmap.icon_zhi_type_xuan : R.mipmap.icon_zhi_type_wei);
        holder.binding.tvName.setText(treeBean.description);
        // createdTime is formatted by TimeUtil with a full date and second-precision time pattern.
        holder.binding.tvTime.setText(TimeUtil.ToDateStr(treeBean.createdTime, "yyyy-MM-dd HH:mm:ss"));
        holder.binding.tvYuan.setText("￥" + treeBean.amount);
    }

    private String name;

    /**
     * Null or empty input returns an empty string without touching the name field; otherwise the
     * label is stored in the field before it is returned, for example "6" gives "会员六个月".
     */
    private String getText(String description) {
        if (TextUtils.isEmpty(description))
            return "";
        switch (description) {
            case "1":
                name = "会员一个月";
                break;
            case "3":
                name = "会员三个月";
                break;
            case "6":
                name = "会员六个月";
                break;
            case "12":
                name = "会员十二个月";
                break;
            default:
                name = "会员" + description + "个月";
                break;
        }
        return name; // 如果传输的字符串不是1, 3, 6, 12, 则返回 "会员 + 字符串 + 个月"
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ItemKeKaiPiaoBinding binding;

        public MyViewHolder(ItemKeKaiPiaoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * 设置数据
     */
    public void setNoticeList(List<DataObjectBean.TreeBean> list) {
        // Later changes to the caller's list show only after another notify, because the list is
        // held, not copied.
        this.list = list;
        notifyDataSetChanged();
    }
}
