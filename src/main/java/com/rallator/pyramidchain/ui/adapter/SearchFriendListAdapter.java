/*
 * Shows IM friends in a RecyclerView and narrows them with a substring search. The constructor
 * stores one list as both the displayed rows (list) and the search source (sourceList). getFilter
 * builds a Filter: performFiltering scans sourceList, and publishResults passes the result through
 * setNoticeList and refreshes the view. Binding and getItem read only the displayed list, so every
 * position refers to the current filtered rows.
 */
package com.rallator.pyramidchain.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.view.easyrecyclerview.adapter.EasyRecyclerViewAdapter;
import com.rallator.pyramidchain.view.easyrecyclerview.holder.EasyRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SearchFriendListAdapter extends EasyRecyclerViewAdapter implements Filterable {
    private Context context;
    /**
     * Rows on screen. After the constructor it is the caller's list, and each filter result then
     * replaces it with either sourceList or a new subset.
     */
    private List<V2TIMFriendInfo> list = new ArrayList<>();
    /**
     * Latest filter result. performFiltering writes it, and Filter runs that on a background
     * thread; publishResults writes it again on the UI thread.
     */
    List<V2TIMFriendInfo> mFilterList = new ArrayList<>();
    /**
     * Full list that every search scans. Only the constructor assigns it, so it stays the caller's
     * list object.
     */
    private List<V2TIMFriendInfo> sourceList = new ArrayList<>();

    public SearchFriendListAdapter(FragmentActivity activity, List<V2TIMFriendInfo> list) {
        this.context = activity;
        this.list = list;
        this.sourceList = list;
    }

    @Override
    public int getItemCount() {
        return list.size() > 0 ? list.size() : 0;
    }

    /**
     * The friend shown at position, from the filtered rows while a search is on.
     */
    public V2TIMFriendInfo getItem(int position) {
        return list.get(position);
    }

    /**
     * Replaces the displayed rows without notifying the view, so the caller must call
     * notifyDataSetChanged afterwards, as publishResults does.
     */
    public void setNoticeList(List<V2TIMFriendInfo> list) {
        this.list = list;
    }

    @Override
    public int[] getItemLayouts() {
        return new int[]{
                R.layout.item_searchfriendlist,

        };
    }

    @Override
    public void onBindRecycleViewHolder(EasyRecyclerViewHolder viewHolder, int position) {
        V2TIMFriendInfo listBean = list.get(position);
        ImageView ivAvatar = (ImageView) viewHolder.findViewById(R.id.ivAvatar);
        TextView textview_name = (TextView) viewHolder.findViewById(R.id.textview_name);
        V2TIMUserFullInfo v2TIMUserFullInfo = listBean.getUserProfile();
        String friendRemark = listBean.getFriendRemark();
        // The remark wins over the nickname. For example, remark "" and nickname "abc" gives
        // "abc", while remark "pal" gives "pal".
        String chatName = "";
        if (!TextUtils.isEmpty(friendRemark)) {
            chatName = friendRemark;
        } else {
            chatName = v2TIMUserFullInfo.getNickName();
        }
        textview_name.setText(chatName);
        // The avatar address is a fixed server base followed by the profile's face URL. Glide
        // shows the launcher icon if loading fails.
        String imageurl = "http://203.0.113.10:90/" + v2TIMUserFullInfo.getFaceUrl();


        Glide.with(context)
                .load(imageurl).error(R.mipmap.ic_launcher)
                .into(ivAvatar);

    }

    @Override
    public int getRecycleViewItemType(int position) {
        // A single view type, matching the single layout in getItemLayouts.
        return 0;
    }

    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                // An empty query returns the full source list itself, not a copy.
                if (charString.isEmpty()) {
                    mFilterList = sourceList;
                } else {

                    // Matching is case-sensitive String.contains. For example, query "an" matches
                    // nickname "Dan" but not "DAN", and each friend is added at most once.
                    List<V2TIMFriendInfo> filteredList = new ArrayList<>();
                    for (V2TIMFriendInfo row : sourceList) {

                        // match on nickname or friend remark
                        if (row.getUserProfile().getNickName().contains(charString) || row.getFriendRemark().contains(charString)) {
                            filteredList.add(row);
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
                // The result becomes the displayed list. After an empty query, list and sourceList
                // are the same object again.
                mFilterList = (ArrayList<V2TIMFriendInfo>) filterResults.values;
                setNoticeList(mFilterList);
                notifyDataSetChanged();

            }
        };
        return filter;
    }
}
