/*
 * Lists licences by name, and each row's identity string decides the icon and whether the auth
 * label shows. A state flag on each row picks the colour of the name. One constructor takes the
 * rows directly. The other starts empty and passes row clicks to an OnItemClickListener by
 * position, with setNoticeList filling the rows later and refreshing at once.
 */
package com.rallator.pyramidchain.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.mvp.bean.FristPageLegalLicenceBean;
import com.rallator.pyramidchain.view.easyrecyclerview.adapter.EasyRecyclerViewAdapter;
import com.rallator.pyramidchain.view.easyrecyclerview.holder.EasyRecyclerViewHolder;

import java.util.List;

public class FristpageLicenceAdapter extends EasyRecyclerViewAdapter {
    private Context context;
    private List<FristPageLegalLicenceBean.ListBean> list;

    public FristpageLicenceAdapter(FragmentActivity acivity, List<FristPageLegalLicenceBean.ListBean> list) {
        this.context = acivity;
        this.list = list;
    }

    /**
     * Starts with no rows (setNoticeList fills them) and hands row clicks to the listener by
     * position.
     */
    public FristpageLicenceAdapter(FragmentActivity acivity, final OnItemClickListener listener) {
        this.context = acivity;
        // Adapts the base adapter's two-argument click callback to the one-argument listener,
        // dropping the clicked view.
        setOnItemClickListener((convertView, position) -> listener.onItemClick(position));
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    public void setNoticeList(List<FristPageLegalLicenceBean.ListBean> list) {
        this.list = list;
        // Unlike the plain setters in the other adapters, this one refreshes the view straight
        // away.
        notifyDataSetChanged();
    }

    @Override
    public int[] getItemLayouts() {
        return new int[]{R.layout.item_fristpagelicence};
    }

    @Override
    public void onBindRecycleViewHolder(EasyRecyclerViewHolder holder, final int position) {
        FristPageLegalLicenceBean.ListBean data = list.get(position);
        TextView textview_name = holder.findViewById(R.id.textview_name);
        TextView textview_auth = holder.findViewById(R.id.textview_auth);
        ImageView image_legal = holder.findViewById(R.id.image_li);
        RelativeLayout relativeLayout = holder.findViewById(R.id.rela_licence);
        textview_name.setText(data.getName());

        // Identity "0" gets the legal-person icon, and any other value gets the personal one.
        if (data.getIdentity().equals("0")) {
            image_legal.setImageResource(R.mipmap.image_legalpersonlicence);
        } else {
            image_legal.setImageResource(R.mipmap.image_personlicence);
        }
        // The identity is parsed as an integer, and the label shows only for values above 0 other
        // than 100. For example, "0" hides it, "1" shows it and "100" hides it. A non-numeric
        // identity makes Integer.valueOf throw NumberFormatException.
        if (Integer.valueOf(data.getIdentity())>0){
            if (data.getIdentity().equals("100")){
                textview_auth.setVisibility(View.GONE);
            }else {
                textview_auth.setVisibility(View.VISIBLE);
            }
        }else {
            textview_auth.setVisibility(View.GONE);
        }
        // Both colours are set explicitly so a recycled row never keeps the colour of its previous
        // state.
        if (data.isState()){
            textview_name.setTextColor(context.getResources().getColor(R.color.main_tab_textcolor));
        }else {
            textview_name.setTextColor(context.getResources().getColor(R.color.head_titlename));
        }
    }

    @Override
    public int getRecycleViewItemType(int position) {
        return 0;
    }

}
