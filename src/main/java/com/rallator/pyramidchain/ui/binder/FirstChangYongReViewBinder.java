/*
 * Builds the image-only banner for one row of a multi-type list. The row shows a BannerView filled
 * from a list of CollectNewBean. onCreateViewHolder inflates item_first_changyong_re and finds the
 * banner view once per holder. onBindViewHolder turns each bean into a BannerEntity that carries
 * only its bitmap, with both strings empty and the last argument 0.
 */
package com.rallator.pyramidchain.ui.binder;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.mvp.bean.CollectNewBean;
import com.rallator.pyramidchain.widget.banner.BannerEntity;
import com.rallator.pyramidchain.widget.banner.BannerView;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class FirstChangYongReViewBinder extends ItemViewBinder<FirstChangYongReViewBinder.Data, FirstChangYongReViewBinder.ViewHolder> {
    private Activity mActivity;


    public FirstChangYongReViewBinder(Activity activity) {
        this.mActivity = activity;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        BannerView bannerView;

        public ViewHolder(View rootView) {
            super(rootView);
            bannerView = rootView.findViewById(R.id.bannerView);
        }
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_first_changyong_re, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Data data) {

        // The list is read without a null check, so a Data built with a null list throws at
        // mData.size().
        ArrayList<CollectNewBean> mData = data.mData;

        List<BannerEntity> baners = new ArrayList<>();

        for (int i = 0; i < mData.size(); i++) {
            // Entities keep the bean order, so bean i becomes banner page i.
            baners.add(new BannerEntity("", "", mData.get(i).getBitmap(), 0));
        }


        // With an empty list, build is never called, so a recycled holder's banner is not rebuilt
        // for this item.
        if (baners.size() > 0) {
            // All settings are chained before build, which receives the finished entity list as
            // the last call.
            holder.bannerView
                    .delayTime(3)
                    .cornerRadius(5)
                    .setShowNumIndicator(false)
                    .build(baners);
        }

    }


    public static class Data {
        public Data(ArrayList<CollectNewBean> data) {
            this.mData = data;
        }

        public ArrayList<CollectNewBean> mData;
    }
}
