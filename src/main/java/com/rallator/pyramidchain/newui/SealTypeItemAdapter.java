/*
 * Shows a vertical list of seals, one DzgzBean per row, with the seal name, a one-character icon
 * taken from that name, and a check image. Row colors and backgrounds follow each bean's selected
 * flag, so the adapter keeps no selection state of its own. A tap hands the row's bean to the
 * SealTypeClickListener. The owning screen then flips the flags and calls setData again, which
 * redraws every row.
 */
package com.rallator.pyramidchain.newui;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.mvp.bean.DzgzListBean;

import java.util.ArrayList;
import java.util.List;

public class SealTypeItemAdapter extends RecyclerView.Adapter<SealTypeItemAdapter.MyViewHolder> {
    private final Activity mActivity;
    private SealTypeClickListener sealTypeClickListener;
    /**
     * Set only through setData and held by reference. It stays null until then, which getItemCount
     * reports as zero rows.
     */
    private List<DzgzListBean.DzgzBean> mSealList;

    public SealTypeItemAdapter(Activity activity, SealTypeClickListener sealTypeClickListener) {
        this.mActivity = activity;
        this.sealTypeClickListener = sealTypeClickListener;
    }

    @Override
    public SealTypeItemAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_seal_type, viewGroup, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(SealTypeItemAdapter.MyViewHolder holder, final int position) {
        String sealName = mSealList.get(position).getSealName();
        boolean selected = mSealList.get(position).isSelected();
        // The selected flag drives three things at once: the icon background, the title color
        // (white when selected, dark grey otherwise) and the checked or unchecked image.
        holder.tvIcon.setBackgroundResource(selected ? R.drawable.bg_ffffff_7 : R.drawable.bg_f0f5fd_7);
        holder.tvTitle.setTextColor(Color.parseColor(selected ? "#FFFFFF" : "#333333"));
        holder.ivCheck.setImageResource(selected ? R.mipmap.bg_seal_check : R.mipmap.bg_seal_uncheck);
        holder.tvTitle.setText(sealName);
        // The first character of the seal name is shown as its icon
        String text = "";
        if (!TextUtils.isEmpty(sealName)) {
            text = sealName.substring(0, 1);
        }
        holder.tvIcon.setText(text);
        // The first character picks the icon text color and the background of a selected row;
        // unselected rows share one plain background in every case. An empty or null name gives an
        // empty text, which falls to default, and default reuses the colors of the last listed
        // character.
        switch (text) {
            case "公":
                holder.tvIcon.setTextColor(Color.parseColor("#2F72F7"));
                holder.llBg.setBackgroundResource(selected ? R.mipmap.bg_seal : R.drawable.bg_fafafa_5);
                break;
            case "合":
                holder.tvIcon.setTextColor(Color.parseColor("#FDBFA3"));
                holder.llBg.setBackgroundResource(selected ? R.mipmap.bg_seal2 : R.drawable.bg_fafafa_5);
                break;
            case "财":
                holder.tvIcon.setTextColor(Color.parseColor("#5DD7D2"));
                holder.llBg.setBackgroundResource(selected ? R.mipmap.bg_seal3 : R.drawable.bg_fafafa_5);
                break;
            case "发":
                holder.tvIcon.setTextColor(Color.parseColor("#8B37F4"));
                holder.llBg.setBackgroundResource(selected ? R.mipmap.bg_seal4 : R.drawable.bg_fafafa_5);
                break;
            case "法":
                holder.tvIcon.setTextColor(Color.parseColor("#E7AC5E"));
                holder.llBg.setBackgroundResource(selected ? R.mipmap.bg_seal5 : R.drawable.bg_fafafa_5);
                break;
            default:
                holder.tvIcon.setTextColor(Color.parseColor("#E7AC5E"));
                holder.llBg.setBackgroundResource(selected ? R.mipmap.bg_seal5 : R.drawable.bg_fafafa_5);
                break;

        }
        // A new listener is set on each bind because holders are recycled. It reads the bean at
        // the bind-time position from mSealList, so the listener receives the same object that the
        // list holds.
        holder.llBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sealTypeClickListener != null) {
                    sealTypeClickListener.sealClickListener(mSealList.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mSealList == null ? 0 : mSealList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llBg;
        TextView tvIcon, tvTitle;
        ImageView ivCheck;

        public MyViewHolder(View itemView) {
            super(itemView);
            llBg = itemView.findViewById(R.id.llBg);
            tvIcon = itemView.findViewById(R.id.tvIcon);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            ivCheck = itemView.findViewById(R.id.ivCheck);
        }
    }

    /**
     * Stores the caller's list itself rather than a copy and redraws all rows.
     * ThirdSealTypeActivity passes the same list back after changing its selected flags.
     */
    public void setData(ArrayList<DzgzListBean.DzgzBean> gzBeans){
        mSealList=gzBeans;
        notifyDataSetChanged();
    }


    /**
     * Implemented by ThirdSealTypeActivity, which turns a tap into a single-selection update.
     */
    interface SealTypeClickListener {
        void sealClickListener(DzgzListBean.DzgzBean gzBean);
    }

}
