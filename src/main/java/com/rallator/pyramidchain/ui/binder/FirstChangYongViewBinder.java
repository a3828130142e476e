/*
 * Builds the captioned banner for one row of a multi-type list. The row shows a BannerView made
 * from a list of CollectNewBean. onCreateViewHolder inflates item_first_changyong and finds the
 * banner once per holder. onBindViewHolder maps every bean to a BannerEntity carrying its word,
 * bitmap and color, then builds the banner from those entities. Unlike FirstChangYongReViewBinder,
 * each entity here keeps the text and color as well as the image.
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

public class FirstChangYongViewBinder extends ItemViewBinder<FirstChangYongViewBinder.Data, FirstChangYongViewBinder.ViewHolder> {
    private Activity mActivity;


    public FirstChangYongViewBinder(Activity activity) {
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
        return new ViewHolder(inflater.inflate(R.layout.item_first_changyong, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Data data) {

        // No null check is made here, so a Data holding a null list fails at size().
        ArrayList<CollectNewBean> mData = data.mData;

        List<BannerEntity> baners = new ArrayList<>();

        for (int i = 0; i < mData.size(); i++) {
            // Order is preserved, so bean i supplies page i's text, image and color; the first
            // argument is always an empty string.
            baners.add(new BannerEntity("", mData.get(i).getWord(),mData.get(i).getBitmap() , mData.get(i).getColor()));
        }


        // An empty list skips build entirely, so a recycled banner is left as it was.
        if (baners.size() > 0) {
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
