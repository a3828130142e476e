/*
 * Binds registered companies into item_legalperson_new rows using a standard RecyclerView holder,
 * MyViewHolder1, which looks up its views once. Each row shows company data, a seal marker and a
 * service status driven by comStatus. The seal buttons report the row position to an
 * OnOpenSealAdapterListener, while the open/renew button and the row body start OpenActivity and
 * LegalPersonDetailActivity directly with license and company extras. Those seal clicks call the
 * listener with no null check, so setOnOpenSealAdapterListener must be called before either seal
 * button can be tapped.
 */
package com.rallator.pyramidchain.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.mvp.bean.LegalPersonlBean;
import com.rallator.pyramidchain.ui.my.LegalPersonDetailActivity;
import com.rallator.pyramidchain.ui.my.OpenActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LegalPersonlistAdapterNew extends RecyclerView.Adapter<LegalPersonlistAdapterNew.MyViewHolder1> {


    OnOpenSealAdapterListener mOnOpenSealAdapterListener;
    private List<LegalPersonlBean.ListBean> list;
    private Context context;

    public LegalPersonlistAdapterNew(FragmentActivity activity, List<LegalPersonlBean.ListBean> list) {
        context = activity;
        this.list = list;
    }

    @Override
    public MyViewHolder1 onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with the parent and attachToRoot false keeps the row's layout params without
        // adding it to the RecyclerView, which attaches it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_legalperson_new, viewGroup, false);
        // 创建一个MyViewHolder
        MyViewHolder1 holder = new MyViewHolder1(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder1 holder, final int position) {
        //在此方法中设置item数据
        final LegalPersonlBean.ListBean listBean = list.get(position);
        holder.text_name.setText(listBean.getEntName());
        holder.textview_chain.setText(listBean.getTxId());
        holder.text_liceidcode.setText(listBean.getLicense());
        // ifSeal "0" hides the seal marker and any other value shows it; a null ifSeal throws
        // here.
        if (listBean.getIfSeal().equals("0")) {
            holder.image_filed.setVisibility(View.GONE);
        } else {
            holder.image_filed.setVisibility(View.VISIBLE);
        }
        // comStatus drives three views together: "0" gives button text 开通 with llService hidden,
        // "1" gives 续费 with llService shown, and "2" or empty hides the button; for example "1"
        // shows a 续费 button plus llService with dueTime.
        holder.tvOpen.setText(TextUtils.equals(listBean.comStatus, "0") ? "开通" : "续费");
        holder.llService.setVisibility(TextUtils.equals(listBean.comStatus, "1") ? View.VISIBLE : View.GONE);
        holder.tvOpen.setVisibility(TextUtils.isEmpty(listBean.comStatus) || TextUtils.equals(listBean.comStatus, "2") ? View.GONE : View.VISIBLE);
        holder.tvTime.setText(listBean.dueTime);
        // time holds epoch milliseconds as a string; a null or non-numeric value makes
        // Long.valueOf throw.
        String time13 = listBean.getTime();
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        long l = Long.valueOf(time13);
        String d = sdr.format(new Date(l));
        holder.text_licetime.setText(d);
        holder.text_liceterm.setText(listBean.getValidityTerm());
        // The position bound here is what the listener receives, not the bean, so the receiver
        // must index the same list this adapter shows.
        holder.textview_openseal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnOpenSealAdapterListener.openseal(position);
            }
        });
        holder.textview_seeseal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnOpenSealAdapterListener.seeseal(position);
            }
        });
        holder.tvOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listBean is captured per bind, so the extras match the row that was tapped.
                context.startActivity(new Intent(context, OpenActivity.class)
                        .putExtra("license", listBean.getLicense()).putExtra("entName", listBean.getEntName()));
            }
        });
        holder.llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, LegalPersonDetailActivity.class)
                        .putExtra("companyId", listBean.getCompanyId()).putExtra("license", listBean.getLicense()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    /**
     * Replaces only the reference; the caller must notify the adapter for the rows to change.
     */
    public void setNoticeList(List<LegalPersonlBean.ListBean> list) {
        this.list = list;
    }

    /**
     * Caches each row view once at creation so binding only sets values and listeners.
     */
    public class MyViewHolder1 extends RecyclerView.ViewHolder {

        TextView text_name;
        TextView text_liceidcode;
        TextView text_licetime;
        TextView text_liceterm;
        TextView textview_chain;
        TextView textview_openseal;
        TextView textview_seeseal;
        ImageView image_filed;
        TextView tvOpen;
        LinearLayout llRoot;
        TextView tvTime;
        LinearLayout llService;

        public MyViewHolder1(View view) {
            super(view);
            text_name = view.findViewById(R.id.text_name);
            text_liceidcode = view.findViewById(R.id.text_liceidcode);
            text_licetime = view.findViewById(R.id.text_licetime);
            text_liceterm = view.findViewById(R.id.text_liceterm);
            textview_chain = view.findViewById(R.id.textview_chain);
            textview_openseal = view.findViewById(R.id.textview_openseal);
            textview_seeseal = view.findViewById(R.id.textview_seeseal);
            image_filed = view.findViewById(R.id.image_filed);
            tvOpen = view.findViewById(R.id.tvOpen);
            llRoot = view.findViewById(R.id.llRoot);
            tvTime = view.findViewById(R.id.tvTime);
            llService = view.findViewById(R.id.llService);
        }
    }

    public void setOnOpenSealAdapterListener(OnOpenSealAdapterListener onOpenSealAdapterListener) {
        mOnOpenSealAdapterListener = onOpenSealAdapterListener;
    }

    /**
     * Both callbacks receive the adapter position captured at bind time.
     */
    public interface OnOpenSealAdapterListener {
        void openseal(int position);

        void seeseal(int position);
    }
}
