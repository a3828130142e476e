package com.rallator.pyramidchain.ui.adapter;

import android.content.Context;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.mvp.bean.FristPageAuthBean;
import com.rallator.pyramidchain.view.easyrecyclerview.adapter.EasyRecyclerViewAdapter;
import com.rallator.pyramidchain.view.easyrecyclerview.holder.EasyRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists authorized people and implements Filterable so a search box can narrow the rows by name.
 */
public class FristpageAuthAdapter extends EasyRecyclerViewAdapter implements Filterable {
    private Context context;
    private List<FristPageAuthBean.ListBean> list;
    private List<FristPageAuthBean.ListBean> mSourceList;

    public FristpageAuthAdapter(FragmentActivity acivity, List<FristPageAuthBean.ListBean> list) {
        this.context = acivity;
        this.list = list;
        this.mSourceList = list;
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    /**
     * Only replaces the references to the shown rows and to the full list that filtering searches.
     */
    public void setNoticeList(List<FristPageAuthBean.ListBean> list) {
        this.list = list;
        this.mSourceList = list;
    }

    /**
     * The row shown at position, from the filtered rows while a search is on.
     */
    public FristPageAuthBean.ListBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public int[] getItemLayouts() {
        return new int[]{R.layout.item_fristpageauther};
    }

    @Override
    public void onBindRecycleViewHolder(EasyRecyclerViewHolder holder, final int position) {
        FristPageAuthBean.ListBean data = list.get(position);
        TextView textview_modelname = holder.findViewById(R.id.textview_modelname);
        TextView textview_certifier = holder.findViewById(R.id.textview_certifier);
        TextView textview_role = holder.findViewById(R.id.textview_role);
        textview_modelname.setText(data.getName());
        textview_certifier.setText(data.getCardNo());
        //身份:0-法人,1-管理员,2-办事员
        if (data.getIdentity().equals("0")){
            textview_role.setText("法人");
        }else if (data.getIdentity().equals("1")){
            textview_role.setText("证照管理员");
        }else {
            textview_role.setText("办事人");
        }
    }

    @Override
    public int getRecycleViewItemType(int position) {
        return 0;
    }
    /**
     * Holds the last filter result. Once published it also becomes the adapter's list.
     */
    List<FristPageAuthBean.ListBean> mFilterList = new ArrayList<>();

 /*
    Returns a filter that can be used to constrain data with a filtering
    pattern.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
      /* Invoked in a worker thread to filter the data according to the
      constraint.
       */
            @Override
            protected FilterResults performFiltering(CharSequence charSequence)
            {
                // Filtering always searches the full list, not the previous matches. An empty
                // string returns the full list as it is.
                String charString = charSequence.toString();
                if (charString.isEmpty())
                {
                    mFilterList = mSourceList;

                } else
                {
                    ArrayList<FristPageAuthBean.ListBean> filteredList = new ArrayList<FristPageAuthBean.ListBean>();

                    for (FristPageAuthBean.ListBean androidVersion : mSourceList) {

                        // Matching is a case-sensitive substring test on the name only.
                        if (androidVersion.getName().contains(charString)) {
                            filteredList.add(androidVersion);
                        }
                    }

                    mFilterList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = mFilterList;
                return filterResults;
            }

      /* Invoked in the UI thread to publish the filtering results in the
      user interface.
       */
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults)
            {
                // The list swap and the notify happen together on the UI thread, which keeps the
                // item count and the rows consistent.
                mFilterList = (ArrayList<FristPageAuthBean.ListBean>) filterResults.values;
                list = mFilterList;
                notifyDataSetChanged();
            }
        };
    }
}
