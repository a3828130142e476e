/*
 * Shows one row per first-level referral, and each row holds a nested list of that entry's own
 * children, built by TuiGuangXiaJiAdapter. The host screen passes the list in through setData,
 * which keeps the reference and redraws every row. Expansion state lives on each TreeBean's
 * isSelected flag, not in the adapter. A row click reports the current flag and the position to
 * the listener. The activity shown here then flips the flag and asks for a rebind, and
 * onBindViewHolder shows or hides the nested list and swaps the arrow icon.
 */
package com.rallator.pyramidchain.newui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.databinding.ItemTuiGuangShuBinding;
import com.rallator.pyramidchain.mvp.bean.DataObjectBean;
import com.rallator.pyramidchain.utils.TimeUtil;

import java.util.List;

public class TuiGuangAdapter extends RecyclerView.Adapter<TuiGuangAdapter.MyViewHolder> {

    private TuiGuangShuActivity mActivity;
    /**
     * Receives row clicks. It may be null, and then clicks do nothing.
     */
    private final OnClickListener mOnClickListener;

    /**
     * isOpen is the row's isSelected value before the click, so a listener that wants a toggle
     * must store its negation.
     */
    public interface OnClickListener {
        void onClickListener(boolean isOpen, int position);
    }


    public TuiGuangAdapter(TuiGuangShuActivity activity, OnClickListener listener) {
        mActivity = activity;
        mOnClickListener = listener;
    }

    private boolean isOpen = false;

    @NonNull
    @Override
    public TuiGuangAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemTuiGuangShuBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mActivity)
                , R.layout.item_tui_guang_shu
                , parent
                , false);

        return new TuiGuangAdapter.MyViewHolder(binding);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ItemTuiGuangShuBinding binding;

        public MyViewHolder(ItemTuiGuangShuBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Stays null until setData is called, and getItemCount reports 0 until then.
     */
    private List<DataObjectBean.TreeBean> mData;

    @Override
    public void onBindViewHolder(@NonNull TuiGuangAdapter.MyViewHolder holder, int position) {

        DataObjectBean.TreeBean treeBean = mData.get(position);

        // Only the exact string "1" counts as active. Null, empty or any other status shows the
        // inactive label.
        boolean isActive = TextUtils.equals("1", treeBean.status);

        // The child count is the size of the nested list, and a missing list shows as 0.
        holder.binding.tvNum.setText(treeBean.children == null ? "0" : treeBean.children.size() + "");
        holder.binding.tvName.setText(treeBean.name);

        holder.binding.tvStateN.setVisibility(isActive ? View.GONE : View.VISIBLE);
        holder.binding.tvStateY.setVisibility(isActive ? View.VISIBLE : View.GONE);

        // An empty or null createTime falls back to 0 before formatting. Any other value must
        // parse as a long, or Long.valueOf throws NumberFormatException.
        holder.binding.tvData.setText(TimeUtil.ToDateStr(Long.valueOf(TextUtils.isEmpty(treeBean.createTime) ? "0" : treeBean.createTime), "yyyy-MM-dd"));

        // isSelected picks the arrow image on every bind, so the icon stays in step with the
        // nested list's visibility.
        holder.binding.ivArrow.setImageResource(treeBean.isSelected ? R.mipmap.icon_tuiguangshu_xiala
                : R.mipmap.icon_tuiguangshu_shangla);

        // A new child adapter and layout manager are attached on every bind, so a reused row never
        // shows the children of the item it held before.
        TuiGuangXiaJiAdapter adapter = new TuiGuangXiaJiAdapter(mActivity, treeBean.children);
        holder.binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        holder.binding.recyclerView.setAdapter(adapter);
        holder.binding.recyclerView.setVisibility(treeBean.isSelected ? View.VISIBLE : View.GONE);
        // Rows without children get no click handling, so they can never be expanded.
        if (treeBean.children == null || treeBean.children.size() == 0){
            // a recycled row must not keep the listener of the item it showed before
            holder.binding.linearLayout.setOnClickListener(null);
            return;
        }
        // The lambda captures this bind's treeBean and position. It reads isSelected when the
        // click happens, so it sees any earlier toggles.
        holder.binding.linearLayout.setOnClickListener(view -> {
            if (mOnClickListener != null) {
                mOnClickListener.onClickListener(treeBean.isSelected, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * The caller's list is kept by reference, so later edits to it appear on the next rebind.
     */
    public void setData(List<DataObjectBean.TreeBean> mList) {
        mData = mList;
        notifyDataSetChanged();
    }
}
