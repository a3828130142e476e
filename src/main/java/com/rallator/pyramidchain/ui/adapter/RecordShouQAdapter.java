/*
 * Binds authorisation and revocation records into item_record_shouquan rows, in a personal or
 * company mode chosen at construction. In personal mode the role title is shown with the authName,
 * and in company mode the title is hidden and authCompany is shown. The icon and the title both
 * depend on the record's status and on whether its authName equals the ID number stored in
 * SPUtils.
 */
package com.rallator.pyramidchain.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.mvp.bean.WarrantListBean;
import com.rallator.pyramidchain.utils.SPUtils;
import com.rallator.pyramidchain.utils.TimeUtil;
import com.rallator.pyramidchain.view.easyrecyclerview.adapter.EasyRecyclerViewAdapter;
import com.rallator.pyramidchain.view.easyrecyclerview.holder.EasyRecyclerViewHolder;

import java.util.List;

public class RecordShouQAdapter extends EasyRecyclerViewAdapter {


    private List<WarrantListBean.ListBean> list;
    private Context context;
    private boolean isGerRen;

    public RecordShouQAdapter(FragmentActivity activity, List<WarrantListBean.ListBean> list, boolean isGerRen) {
        context = activity;
        this.list = list;
        this.isGerRen = isGerRen;
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    /**
     * Replaces only the reference; the caller must notify the adapter afterwards.
     */
    public void setNoticeList(List<WarrantListBean.ListBean> list) {
        this.list = list;
    }


    @Override
    public void onBindRecycleViewHolder(EasyRecyclerViewHolder holder, final int position) {
        WarrantListBean.ListBean listBean = list.get(position);
        TextView tvName = (TextView) holder.findViewById(R.id.textview_name);
        TextView tvAuthGive = (TextView) holder.findViewById(R.id.textview_authgive);
        TextView tvAuth = (TextView) holder.findViewById(R.id.textview_auth);
        TextView tvTime = (TextView) holder.findViewById(R.id.textview_time);
        ImageView iv = (ImageView) holder.findViewById(R.id.ivImg);
        TextView tvTitle = (TextView) holder.findViewById(R.id.tvTitle);
        // isAuth is true only when authName matches SPUtils.getIDnumber(); it picks the "_b" icon
        // variants and the passive titles.
        boolean isAuth = TextUtils.equals(listBean.getAuthName(), SPUtils.getIDnumber());
        tvTitle.setVisibility(isGerRen ? View.VISIBLE : View.GONE);
        // Status "3" is drawn as a revocation and any other as a grant; for example status "3"
        // with isAuth true shows icon_chexiao_b_re and 被撤销人.
        if (TextUtils.equals(listBean.getStatus(), "3")) {
            iv.setImageResource(isAuth ? R.mipmap.icon_chexiao_b_re : R.mipmap.icon_chexiao_re);
            tvTitle.setText(isAuth ? "被撤销人" : "撤销人");
        } else {
            iv.setImageResource(isAuth ? R.mipmap.icon_shouquan_b_re : R.mipmap.icon_shouquan_re);
            tvTitle.setText(isAuth ? "被授权人" : "授权人");
        }
        tvName.setText(isGerRen ? listBean.getAuthName() : listBean.getAuthCompany());
        // Formatting of createDate is left to TimeUtil.ToDateStr.
        tvTime.setText(TimeUtil.ToDateStr(listBean.getCreateDate()));
    }

    @Override
    public int[] getItemLayouts() {
        return new int[]{R.layout.item_record_shouquan};
    }

    @Override
    public int getRecycleViewItemType(int position) {
        return 0;
    }

}
