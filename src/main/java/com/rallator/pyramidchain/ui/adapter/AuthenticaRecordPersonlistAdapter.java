/*
 * Binds a list of authorisation records into rows of the item_authorize_person layout through the
 * EasyRecyclerViewAdapter base, which asks getItemLayouts and getRecycleViewItemType for the one
 * row type and then calls onBindRecycleViewHolder for each position. Each row is drawn from the
 * signed-in user's side: when the record's authId equals the ID number held by SPUtils, the row
 * shows the authorising side, and otherwise the other side. The list is held by reference, so a
 * caller that swaps it with setNoticeList must then notify the adapter itself.
 */
package com.rallator.pyramidchain.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.mvp.bean.WarrantListBean;
import com.rallator.pyramidchain.utils.SPUtils;
import com.rallator.pyramidchain.view.easyrecyclerview.adapter.EasyRecyclerViewAdapter;
import com.rallator.pyramidchain.view.easyrecyclerview.holder.EasyRecyclerViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AuthenticaRecordPersonlistAdapter extends EasyRecyclerViewAdapter {


    private List<WarrantListBean.ListBean> list;
    private Context context;

    public AuthenticaRecordPersonlistAdapter(FragmentActivity activity, List<WarrantListBean.ListBean> list) {
        context = activity;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty list rather than failing.
        return list != null ? list.size() : 0;
    }

    public void setNoticeList(List<WarrantListBean.ListBean> list) {
        this.list = list;
    }


    @Override
    public void onBindRecycleViewHolder(EasyRecyclerViewHolder holder, final int position) {
        WarrantListBean.ListBean listBean = list.get(position);
        ImageView ivState = (ImageView) holder.findViewById(R.id.ivState);
        TextView textview_model = (TextView) holder.findViewById(R.id.textview_model);
        TextView textview_modelname = (TextView) holder.findViewById(R.id.textview_modelname);
        TextView textview_certifier = (TextView) holder.findViewById(R.id.textview_certifier);
        TextView textview_time = (TextView) holder.findViewById(R.id.textview_time);
        // isAuth chooses the icon variant, the role label and which name is shown; status "3"
        // marks a revocation, and any other status, null included, is drawn as a grant.
        boolean isAuth = TextUtils.equals(listBean.getAuthId(), SPUtils.getIDnumber());
        if (TextUtils.equals(listBean.getStatus(), "3")) {
            ivState.setImageResource(isAuth ? R.mipmap.icon_che_x : R.mipmap.icon_che_x_b);

            textview_model.setText(isAuth ? "撤销人" : "被撤销人");
        } else {
            String model = !isAuth ? "被授权人" : "授权人";
            textview_model.setText(model);
            ivState.setImageResource(isAuth ? R.mipmap.icon_shou_q : R.mipmap.icon_shou_q_b);
        }
        // The name shown is authName when isAuth is true and delegateeName otherwise.
        textview_modelname.setText(isAuth ? listBean.getAuthName() : listBean.getDelegateeName());
        textview_certifier.setText(listBean.getMatter());

        // createDate holds epoch milliseconds as a string, and Long.valueOf throws
        // NumberFormatException when it is null or not numeric; for example "0" is formatted as
        // the epoch start in the device time zone.
        String time13 = listBean.getCreateDate();
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy年MM月dd HH:mm:ss");
        long l = Long.valueOf(time13);
        String d = sdr.format(new Date(l));
        textview_time.setText(d);

    }

    @Override
    public int[] getItemLayouts() {
        return new int[]{R.layout.item_authorize_person};
    }

    @Override
    public int getRecycleViewItemType(int position) {
        return 0;
    }

}
