/*
 * Lists company members with a role badge and two action buttons, and supports name search through
 * Filterable. Two references are kept: mSourceList is the full data set given by the constructor
 * or by setNoticeList, and list is what the rows show. The filter reads mSourceList, and on
 * publish it points list at the result and refreshes the view. Button taps go to an AddGuanliOrBan
 * listener with the tapped row's bean and a type code: 1 for the tvMan button and 2 for the tvBan
 * button.
 */
package com.rallator.pyramidchain.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.mvp.bean.FristPageAuthBean;
import com.rallator.pyramidchain.view.easyrecyclerview.adapter.EasyRecyclerViewAdapter;
import com.rallator.pyramidchain.view.easyrecyclerview.holder.EasyRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FristpageAuthNewAdapter extends EasyRecyclerViewAdapter implements Filterable {
    /**
     * Holds the last filter result; after an empty query it is the same object as mSourceList.
     */
    List<FristPageAuthBean.ListBean> mFilterList = new ArrayList<>();
    private List<FristPageAuthBean.ListBean> list;
    /**
     * Unfiltered data; filtering never replaces it, so clearing the query brings back every row.
     */
    private List<FristPageAuthBean.ListBean> mSourceList;
    private Context context;


    public FristpageAuthNewAdapter(FragmentActivity activity, List<FristPageAuthBean.ListBean> list) {
        context = activity;
        this.list = list;
        mSourceList = list;
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    /**
     * Only swaps the list reference, so the caller must notify the adapter.
     */
    public void setNoticeList(List<FristPageAuthBean.ListBean> list) {
        this.list = list;
        mSourceList = list;
    }


    @Override
    public void onBindRecycleViewHolder(EasyRecyclerViewHolder holder, final int position) {

        FristPageAuthBean.ListBean listBean = list.get(position);
        ImageView iv = (ImageView) holder.findViewById(R.id.iv);
        RelativeLayout rl = (RelativeLayout) holder.findViewById(R.id.rl);
        TextView textview_modelname = (TextView) holder.findViewById(R.id.textview_modelname);
        TextView textview_certifier = (TextView) holder.findViewById(R.id.textview_certifier);
        TextView textview_role = (TextView) holder.findViewById(R.id.textview_role);
        TextView tvMan = (TextView) holder.findViewById(R.id.tvMan);
        TextView tvBan = (TextView) holder.findViewById(R.id.tvBan);
        LinearLayout llMan = (LinearLayout) holder.findViewById(R.id.llMan);
        textview_modelname.setText(listBean.getName());
        textview_certifier.setText(listBean.getCardNo());
        // Defaults are reset on every bind because rows are recycled; only the administrator
        // branch greys out tvMan and hides llMan.
        tvMan.setTextColor(Color.parseColor("#FC8756"));
        tvMan.setClickable(true);
        // recycled rows may still have it hidden from an admin row
        llMan.setVisibility(View.VISIBLE);
        // Identity "0" is shown as legal representative, "11" or "12" as administrator, and any
        // other value, null included, as handler.
        if (TextUtils.equals(listBean.getIdentity(), "0")) {
            textview_role.setText("法人");
            iv.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_gongsi_fa));
            rl.setBackground(context.getResources().getDrawable(R.drawable.bg_yuan_fef2ed));

        } else if (TextUtils.equals(listBean.getIdentity(), "11") || TextUtils.equals(listBean.getIdentity(), "12")) {
            textview_role.setText("管理员");
            tvMan.setTextColor(Color.parseColor("#9C9EAF"));
            tvMan.setClickable(false);
            iv.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_gongsi_guanliyuan));
            rl.setBackground(context.getResources().getDrawable(R.drawable.bg_yuan_edf3fe));
            llMan.setVisibility(View.GONE);
        } else {
            textview_role.setText("办事人");
            iv.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_gongsi_guanliyuan));
            rl.setBackground(context.getResources().getDrawable(R.drawable.bg_yuan_edf3fe));

        }
        // setOnClickListener makes a view clickable again, so the state chosen above is saved here
        // and restored after the listener is attached; without this, an administrator row's greyed
        // tvMan would accept taps.
        boolean manClickable = tvMan.isClickable();
        // The listener reads list at tap time with the bound position, so after filtering it
        // reports the entry from the filtered list at that row.
        tvMan.setOnClickListener(view -> {
            if (onAddListener != null) {
                onAddListener.addGuanliOrBan(list.get(position), 1);
            }
        });
        tvMan.setClickable(manClickable);
        tvBan.setOnClickListener(view -> {
            if (onAddListener != null) {
                onAddListener.addGuanliOrBan(list.get(position), 2);
            }
        });


    }


    /**
     * Optional; taps are ignored while it is null.
     */
    private AddGuanliOrBan onAddListener;

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Filter runs this off the main thread; matching is a case-sensitive substring
                // test on getName, so "ab" matches "xaby" but not "AB".
                String charString = charSequence.toString();
                if (charString.isEmpty()) {
                    mFilterList = mSourceList;
                } else {
                    List<FristPageAuthBean.ListBean> filteredList = new ArrayList<>();
                    for (FristPageAuthBean.ListBean app : mSourceList) {
                        if (app.getName().contains(charString)) {
                            filteredList.add(app);
                        }
                    }
                    mFilterList = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = mFilterList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults results) {
                // Runs on the main thread; only list changes, while mSourceList keeps the full
                // data set.
                mFilterList = (ArrayList<FristPageAuthBean.ListBean>) results.values;
                list = mFilterList;
                notifyDataSetChanged();
            }
        };
    }


    @Override
    public int[] getItemLayouts() {
        return new int[]{R.layout.item_fristpageauther_new};
    }

    @Override
    public int getRecycleViewItemType(int position) {
        return 0;
    }


    public interface AddGuanliOrBan {
        void addGuanliOrBan(FristPageAuthBean.ListBean bean, int type);//type1管理员 2办证人
    }

    /**
     * Can be set or replaced at any time, because each tap looks the listener up when it happens.
     */
    public void setAddGuanliOrBan(AddGuanliOrBan addGuanliOrBan) {
        onAddListener = addGuanliOrBan;
    }
}
