/*
 * Lists authorization records grouped by company as collapsible sections. Each row shows the
 * company name and its record count. Each row also holds a nested list that a FaRenInfoAdapter
 * fills with that company's records. The first section starts expanded and the rest start
 * collapsed; tapping a header toggles its section. setData replaces the groups and the type that
 * is passed on to every nested adapter.
 */
package com.rallator.pyramidchain.ui.fristpage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.mvp.bean.FristPageAuthBean;

import java.util.ArrayList;

class FaRenAdapter extends RecyclerView.Adapter<FaRenAdapter.MyViewHolder> {


    private final FragmentActivity mActivity;
    private ArrayList<FristPageAuthBean.CompanyBean> mList = new ArrayList<>();
    /**
     * Handed unchanged to each nested FaRenInfoAdapter.
     */
    private int shouQuanType;

    public FaRenAdapter(FragmentActivity mActivity) {
        this.mActivity = mActivity;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_faren, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        FristPageAuthBean.CompanyBean listBean = mList.get(position);
        holder.view.setVisibility(View.GONE);
        // The count is the number of records in the group; a company with 4 records shows "4人".
        holder.tvNum.setText(listBean.comList.size() + "人");
        holder.tvCom.setText(listBean.name);
        // Binding resets the expanded state from the position, so a section the user toggled
        // returns to this default when it is rebound.
        holder.rvCon.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        holder.ivOpen.setImageResource(position == 0 ? R.mipmap.icon_open_re : R.mipmap.icon_close_re);

        holder.llTitle.setOnClickListener(v -> {

            // The header tap flips the nested list, the arrow icon and the divider view together.
            if (holder.rvCon.getVisibility() == View.VISIBLE) {
                holder.rvCon.setVisibility(View.GONE);
                holder.ivOpen.setImageResource(R.mipmap.icon_close_re);
                holder.view.setVisibility(View.GONE);
            } else {
                holder.rvCon.setVisibility(View.VISIBLE);
                holder.ivOpen.setImageResource(R.mipmap.icon_open_re);
                holder.view.setVisibility(View.VISIBLE);

            }
        });
        // Each bind builds a new nested adapter for this group's records.
        holder.rvCon.setLayoutManager(new LinearLayoutManager(mActivity));
        FaRenInfoAdapter adapter = new FaRenInfoAdapter(mActivity);
        holder.rvCon.setAdapter(adapter);
        // The cast requires comList to be an ArrayList; any other List type throws
        // ClassCastException here.
        adapter.setData((ArrayList<FristPageAuthBean.ListBean>) listBean.comList, shouQuanType);

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list do
     * not show. A null list throws on addAll.
     */
    public void setData(ArrayList<FristPageAuthBean.CompanyBean> list,int type) {
        shouQuanType = type;
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        RecyclerView rvCon;
        LinearLayout llTitle;
        TextView tvCom, tvNum;
        ImageView ivOpen;
        View view;

        public MyViewHolder(View itemView) {
            super(itemView);
            view = itemView.findViewById(R.id.view);
            rvCon = itemView.findViewById(R.id.rvCon);
            llTitle = itemView.findViewById(R.id.llTitle);
            tvCom = itemView.findViewById(R.id.tvCom);
            tvNum = itemView.findViewById(R.id.tvNum);
            ivOpen = itemView.findViewById(R.id.ivOpen);
        }
    }
}
