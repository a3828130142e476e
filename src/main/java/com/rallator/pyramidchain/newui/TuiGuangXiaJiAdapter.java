/*
 * Binds the nested list inside one expanded referral row, turning each child TreeBean into a line
 * with its name, creation date and an active or inactive label. TuiGuangAdapter makes a new
 * instance on each bind with that row's children list, which may be null.
 */
package com.rallator.pyramidchain.newui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.databinding.ItemTuiGuangXiaBinding;
import com.rallator.pyramidchain.mvp.bean.DataObjectBean;
import com.rallator.pyramidchain.utils.TimeUtil;

import java.util.List;

public class TuiGuangXiaJiAdapter extends RecyclerView.Adapter<TuiGuangXiaJiAdapter.MyViewHolder> {

    private final TuiGuangShuActivity mActivity1;
    /**
     * Held by reference and never copied. Null means no rows.
     */
    private final List<DataObjectBean.TreeBean> children;

    public TuiGuangXiaJiAdapter(TuiGuangShuActivity mActivity, List<DataObjectBean.TreeBean> children) {
        mActivity1 = mActivity;
        this.children = children;
    }

    @NonNull
    @Override
    public TuiGuangXiaJiAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemTuiGuangXiaBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mActivity1),
                R.layout.item_tui_guang_xia,
                parent,
                false);
        return new TuiGuangXiaJiAdapter.MyViewHolder(binding);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ItemTuiGuangXiaBinding binding;

        public MyViewHolder(ItemTuiGuangXiaBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull TuiGuangXiaJiAdapter.MyViewHolder holder, int position) {

        DataObjectBean.TreeBean treeBean = children.get(position);


        // Same rule as the parent rows: only status "1" shows the active label.
        boolean isActive = TextUtils.equals("1", treeBean.status);

        holder.binding.tvStateN.setVisibility(isActive ? View.GONE : View.VISIBLE);
        holder.binding.tvStateY.setVisibility(isActive ? View.VISIBLE : View.GONE);
        // An empty or null createTime formats as 0. Any other value must parse as a long.
        holder.binding.tv2.setText(TimeUtil.ToDateStr(Long.valueOf(TextUtils.isEmpty(treeBean.createTime) ? "0" : treeBean.createTime), "yyyy-MM-dd"));
        holder.binding.tv1.setText(treeBean.name);
    }

    @Override
    public int getItemCount() {
        // A null children list counts as zero rows rather than an error.
        return children == null ? 0 : children.size();
    }
}
