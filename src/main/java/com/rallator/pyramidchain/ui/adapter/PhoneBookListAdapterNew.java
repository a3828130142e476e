/*
 * Shows contacts from the chat contact module with avatar, name, phone and a relationship state,
 * and supports name search. setNoticeList makes orglist and disp the same list; the filter reads
 * orglist and publishes its result into disp, which item count and binding use. Button taps, and
 * on one screen taps on the phone area, go back to the ClickAdd given to the constructor. mTitle
 * picks that screen: when it equals the gzba string resource, llAnd is hidden and llPhone becomes
 * tappable.
 */
package com.rallator.pyramidchain.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.mvp.base.GlideEngine;
import com.rallator.pyramidchain.utils.ResourceUtils;
import com.rallator.pyramidchain.view.CircleImageViewNew;
import com.rallator.pyramidchain.view.easyrecyclerview.adapter.EasyRecyclerViewAdapter;
import com.rallator.pyramidchain.view.easyrecyclerview.holder.EasyRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PhoneBookListAdapterNew extends EasyRecyclerViewAdapter implements Filterable {

    /**
     * Full data set; filtering never changes it.
     */
    private List<ContactItemBean> orglist = new ArrayList<>();
    /**
     * Rows actually shown: either orglist itself or a filtered list built from it.
     */
    private List<ContactItemBean> disp = new ArrayList<>();
    private ClickAdd onClickAdd;
    private Context context;
    List<ContactItemBean> mFilterList = new ArrayList<>();
    private final String mTitle;

    public PhoneBookListAdapterNew(FragmentActivity activity, String title, ClickAdd onClickAdd) {
        context = activity;
        this.onClickAdd = onClickAdd;
        mTitle = title;
    }

    @Override
    public int getItemCount() {
        return disp != null ? disp.size() : 0;
    }

    public void setNoticeList(List<ContactItemBean> list) {
        orglist = list;
        disp = list;
    }

    @Override
    public void onBindRecycleViewHolder(EasyRecyclerViewHolder holder, final int position) {
        final ContactItemBean listBean = disp.get(position);
        CircleImageViewNew civnAvatar = (CircleImageViewNew) holder.findViewById(R.id.ivAvatar);
        TextView textview_name = (TextView) holder.findViewById(R.id.textview_name);
        TextView textview_phone = (TextView) holder.findViewById(R.id.textview_phone);
        TextView tvAdded = (TextView) holder.findViewById(R.id.tvAdded);//已添加
        TextView tvAdd = (TextView) holder.findViewById(R.id.tvAdd);//已邀请
        TextView tvToAdd = (TextView) holder.findViewById(R.id.tvToAdd);//添加
        LinearLayout llAnd = (LinearLayout) holder.findViewById(R.id.llAnd);
        LinearLayout llPhone = (LinearLayout) holder.findViewById(R.id.llPhone);
        llAnd.setVisibility(TextUtils.equals(mTitle, ResourceUtils.getResources().getString(R.string.gzba)) ? View.GONE : View.VISIBLE);
        // Name, phone and avatar each fall back to a second field when the first is empty; for
        // example, a contact with an empty name and nickname "x" is shown as "x".
        textview_name.setText(TextUtils.isEmpty(listBean.getName()) ? listBean.getNickname() : listBean.getName());
        textview_phone.setText(TextUtils.isEmpty(listBean.getTelPhone()) ? listBean.getPhoneNum() : listBean.getTelPhone());
        GlideEngine.loadImgCircleOssmoren(TextUtils.isEmpty(listBean.getAvatarurl()) ? listBean.getAvatar() : listBean.getAvatarurl(), civnAvatar);

        // All three state labels are hidden first because rows are recycled, then exactly one is
        // shown.
        tvAdd.setVisibility(View.GONE);
        tvAdded.setVisibility(View.GONE);
        tvToAdd.setVisibility(View.GONE);
        // State "2" shows tvAdd, "4" shows tvAdded, and any other value, null included, shows
        // tvToAdd.
        if (TextUtils.equals(listBean.getState(), "2")) {
            tvAdd.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(listBean.getState(), "4")) {
            tvAdded.setVisibility(View.VISIBLE);
        } else {
            tvToAdd.setVisibility(View.VISIBLE);
        }

        // tvToAdd sends type "3" and tvAdd sends "2", both with getTelPhone rather than the phone
        // fallback shown in the row.
        tvToAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickAdd != null) onClickAdd.clickAdd("3", listBean.getTelPhone());
            }
        });
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickAdd != null) onClickAdd.clickAdd("2", listBean.getTelPhone());
            }
        });
        // onClickAdd is called here with no null check, so the gzba screen needs a non-null
        // ClickAdd.
        if (TextUtils.equals(mTitle, ResourceUtils.getResources().getString(R.string.gzba))) {
            llPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickAdd.clickPhone(listBean.getNickname(), listBean.getTelPhone());
                }
            });
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Filter runs this off the main thread; it matches getName by case-sensitive
                // substring, and an empty query returns orglist itself.
                String charString = charSequence.toString();
                if (charString.isEmpty()) {
                    mFilterList = orglist;
                } else {
                    List<ContactItemBean> filteredList = new ArrayList<>();
                    for (ContactItemBean app : orglist) {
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
                // Runs on the main thread; disp now points at the result while orglist stays
                // whole.
                mFilterList = (ArrayList<ContactItemBean>) results.values;
                setFileNoticeList(mFilterList);
                notifyDataSetChanged();
            }
        };
    }

    private void setFileNoticeList(List<ContactItemBean> list) {
        disp = list;
    }

    @Override
    public int[] getItemLayouts() {
        return new int[]{R.layout.item_phonebooklist_new};
    }

    @Override
    public int getRecycleViewItemType(int position) {
        return 0;
    }

    /**
     * clickAdd receives a type code and the contact's telPhone; clickPhone receives nickname and
     * telPhone.
     */
    public interface ClickAdd {
        void clickAdd(String type, String phone);

        void clickPhone(String name, String phone);
    }
}
