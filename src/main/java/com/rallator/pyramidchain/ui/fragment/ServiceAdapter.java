/*
 * Binds a caller-owned list of service entries to item_service rows, each with a caption and a
 * corner image loaded through GlideEngine. Tapping the image opens ContractLoginActivity when the
 * entry's sort is "1" and ContractWebViewActivity otherwise, and both receive the entry's url
 * under "url". The adapter keeps the list reference it was given, so changes the caller makes show
 * up once the caller notifies the adapter.
 */
package com.rallator.pyramidchain.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.mvp.bean.ServiceBaen;
import com.rallator.pyramidchain.newui.ContractWebViewActivity;
import com.rallator.pyramidchain.ui.contract.ContractLoginActivity;

import java.util.List;

public class ServiceAdapter extends RecyclerView.Adapter<ServiceAdapter.MyViewHolder1> {
    private final FragmentActivity mActivity;
    /**
     * May be null; getItemCount then reports zero rows.
     */
    private final List<ServiceBaen.DataBean> mList;

    public ServiceAdapter(FragmentActivity activity, List<ServiceBaen.DataBean> list) {
        this.mActivity = activity;
        this.mList = list;
    }

    @Override
    public MyViewHolder1 onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mActivity).inflate(R.layout.item_service, parent, false);
        MyViewHolder1 myViewHolder1 = new MyViewHolder1(inflate);
        return myViewHolder1;
    }



    @Override
    public void onBindViewHolder(MyViewHolder1 holder, int position) {
        ServiceBaen.DataBean dataBean = mList.get(position);
        // A null entry clears the row's text, image and click listener.
        if (dataBean == null) {
            holder.tvWord.setText(null);
            holder.ivBg.setImageDrawable(null);
            holder.ivBg.setOnClickListener(null);
            return;
        }
        holder.tvWord.setText(dataBean.word);
        // Loads imgUrl into the image with a corner value of 5.0f; the click listener is replaced
        // on every bind, so a recycled row never keeps an earlier entry's target.
        GlideEngine.loadCornerImage(holder.ivBg, dataBean.imgUrl, null, 5.0f);
        holder.ivBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.equals accepts null, so sort "1" opens the login screen, while "2", an
                // empty string or a null sort goes to the web view.
                if (TextUtils.equals(dataBean.sort,"1")){
                    Intent intentwebview=new Intent(mActivity, ContractLoginActivity.class);
                    intentwebview.putExtra("url",dataBean.url);
                    mActivity.startActivity(intentwebview);
                }else{
                    Intent intentwebview=new Intent(mActivity, ContractWebViewActivity.class);
                    intentwebview.putExtra("url",dataBean.url);
                    mActivity.startActivity(intentwebview);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Looks up ivBg and tvWord once for each inflated row, so binding does no view lookups.
     */
    public class MyViewHolder1 extends RecyclerView.ViewHolder {
        ImageView ivBg;
        TextView tvWord;

        public MyViewHolder1(View itemView) {
            super(itemView);
            this.ivBg = (ImageView) itemView.findViewById(R.id.ivBg);
            this.tvWord = (TextView) itemView.findViewById(R.id.tvWord);
        }
    }
}
