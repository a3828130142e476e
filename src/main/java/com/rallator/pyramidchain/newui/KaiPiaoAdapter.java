/*
 * Binds invoice history records into cards. A record with invoiceStatus "2" is shown as issued,
 * with its own badge and a preview button; anything else is shown as in progress with the preview
 * hidden. Tapping the preview opens FaPiaoYuLanActivity with the invoice ID, and tapping the card
 * opens FaPiaoDetailShowActivity with the whole record serialized to JSON by Gson.
 */
package com.rallator.pyramidchain.newui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.databinding.ItemKaiPiaoHistoryBinding;
import com.rallator.pyramidchain.mvp.bean.DataObjectBean;
import com.rallator.pyramidchain.utils.Utils;

import java.util.List;

public class KaiPiaoAdapter extends RecyclerView.Adapter<KaiPiaoAdapter.MyViewHolder> {

    private Context context;
    private List<DataObjectBean.TreeBean> list;
    private int mPosition;
    private Intent mIntent;

    public KaiPiaoAdapter(FragmentActivity context) {
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemKaiPiaoHistoryBinding personDinamicBinding =
                DataBindingUtil.inflate(LayoutInflater.from(context),
                        R.layout.item_kai_piao_history, parent, false);
        return new MyViewHolder(personDinamicBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        if (list == null) return;
        DataObjectBean.TreeBean treeBean = list.get(position);
        boolean yikaiP = TextUtils.equals(treeBean.invoiceStatus, "2");
        // Listeners are set on every bind because holders are recycled; each lambda captures this
        // row's treeBean, so a reused holder never opens the previous record.
        holder.mBinding.tvFaPiaoYuLan.setOnClickListener(v -> {
            Intent intent = new Intent(context, FaPiaoYuLanActivity.class);
            intent.putExtra("invoiceId", treeBean.invoiceId);
            context.startActivity(intent);
        });
        holder.mBinding.cvRoot.setOnClickListener(v -> {
            Intent intent1 = new Intent(context, FaPiaoDetailShowActivity.class);
            // The whole record travels as a JSON string under "fapiaoxinxi" rather than as an ID.
            intent1.putExtra("fapiaoxinxi", new Gson().toJson(treeBean));

            context.startActivity(intent1);
        });
        holder.mBinding.tvState.setText(yikaiP ? "已开票" : "开票中");
        holder.mBinding.tvState.setBackgroundResource(yikaiP ? R.mipmap.bg_yikaipiao : R.mipmap.bg_kaipiaoz);
        holder.mBinding.tvFaPiaoYuLan.setVisibility(yikaiP ? View.VISIBLE : View.GONE);
        holder.mBinding.tvT2.setText("￥" + Utils.getText(treeBean.money));
        holder.mBinding.tvCon1.setText(Utils.getText(treeBean.applyTime));


    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        ItemKaiPiaoHistoryBinding mBinding;

        public MyViewHolder(ItemKaiPiaoHistoryBinding binding1) {
            super(binding1.getRoot());
            mBinding = binding1;
        }
    }


    /**
     * Only swaps the list; unlike the two-argument overload it does not notify, so the caller must
     * refresh the adapter for the change to show.
     */
    public void setNoticeList(List<DataObjectBean.TreeBean> mList) {
        this.list = mList;
    }


    /**
     * Stores the list and a position, then redraws every row.
     */
    public void setNoticeList(List<DataObjectBean.TreeBean> mList, int position) {
        this.list = mList;
        mPosition = position;
        notifyDataSetChanged();
    }
}
