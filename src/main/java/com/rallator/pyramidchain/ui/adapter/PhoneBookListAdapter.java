/*
 * Shows a searchable list of phone contacts with name and number, and implements Filterable to
 * narrow the list by name. Two references are kept: mAllList is the full set that every search
 * runs against, and list is what rows are counted and bound from. Both point at the same list
 * until a filter result replaces list. performFiltering builds the match set and publishResults
 * swaps it into list and refreshes the view, so each query starts again from the full set.
 */
package com.rallator.pyramidchain.ui.adapter;

import android.content.Context;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.mvp.bean.PhoneAddressBookBean;
import com.rallator.pyramidchain.view.easyrecyclerview.adapter.EasyRecyclerViewAdapter;
import com.rallator.pyramidchain.view.easyrecyclerview.holder.EasyRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PhoneBookListAdapter extends EasyRecyclerViewAdapter implements Filterable {

    private Context context;
    private List<PhoneAddressBookBean> list = new ArrayList<>();
    /**
     * Full contact set; only the constructor and setNoticeList change it, so filtering never
     * shrinks the set that later searches run against.
     */
    private List<PhoneAddressBookBean> mAllList = new ArrayList<>();

    /**
     * Latest filter result, written in performFiltering and again in publishResults.
     */
    List<PhoneAddressBookBean> mFilterList = new ArrayList<>();

    public PhoneBookListAdapter(FragmentActivity activity, List<PhoneAddressBookBean> list) {
        this.context = activity;
        this.list = list;
        this.mAllList = list;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; the expression always equals list.size().
        return list.size() > 0 ? list.size() : 0;
    }

    /**
     * Resets both references, so any active filter is dropped and later searches cover the new
     * data.
     */
    public void setNoticeList(List<PhoneAddressBookBean> list) {
        this.list = list;
        this.mAllList = list;
    }

    @Override
    public int[] getItemLayouts() {

        return new int[]{
                R.layout.item_phonebooklist
        };
    }

    @Override
    public int getRecycleViewItemType(int position) {
        return 0;
    }

    @Override
    public void onBindRecycleViewHolder(EasyRecyclerViewHolder holder, int position) {
        PhoneAddressBookBean noticeBaen = list.get(position);
        ImageView ivAvatar = holder.findViewById(R.id.ivAvatar);
        TextView textview_name = holder.findViewById(R.id.textview_name);
        TextView textview_phone = holder.findViewById(R.id.textview_phone);
        textview_name.setText(noticeBaen.getName());
        textview_phone.setText(noticeBaen.getTelPhone());
    }

    @Override
    public Filter getFilter() {

        return new Filter() {

            // Android's Filter runs this method on a worker thread and publishResults on the main
            // thread, so the search does not run on the UI thread.
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                String charString = charSequence.toString();

                // An empty query returns the full contact list.
                if (charString.isEmpty()) {

                    mFilterList = mAllList;
                } else {

                    List<PhoneAddressBookBean> filteredList = new ArrayList<>();

                    // keep the contacts whose name contains the typed text
                    for (PhoneAddressBookBean user : mAllList) {

                        // contains is a case-sensitive substring match and needs every name to be
                        // non-null; for example, with names Li Lei and Han Mei, the query Lei
                        // keeps only Li Lei, while lei keeps neither.
                        if (user.getName().contains(charString)) {

                            filteredList.add(user);
                        }
                    }

                    mFilterList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = mFilterList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast needs the result to be an ArrayList; an empty query returns mAllList
                // itself, so that list must be one too.
                mFilterList = (ArrayList<PhoneAddressBookBean>) filterResults.values;
                // list is replaced by the result; the next query still searches the full contact
                // list.
                list = mFilterList;
                notifyDataSetChanged();
            }
        };


    }
}
