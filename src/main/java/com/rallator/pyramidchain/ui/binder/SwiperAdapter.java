/*
 * Shows a fixed list of drawable resource ids as pages in a RecyclerView. The first page shows its
 * image unchanged and opens a web page when tapped. Each later page is decoded into a bitmap with
 * rounded corners and opens MyTuPianActivity when tapped. The ids are copied into the adapter when
 * it is built and are never changed afterwards.
 */
package com.rallator.pyramidchain.ui.binder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.mvp.base.AppConst;
import com.rallator.pyramidchain.newui.MyTuPianActivity;
import com.rallator.pyramidchain.utils.ResourceUtils;
import com.rallator.pyramidchain.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class SwiperAdapter extends RecyclerView.Adapter<SwiperAdapter.ViewHolder> {

    private Activity mActivity;
    /**
     * Drawable resource ids, one for each page. The constructor copies the caller's list into this
     * list, so later edits to the caller's list are not shown here, and a null list throws on
     * addAll.
     */
    private List<Integer> mDatas = new ArrayList<>();

    public SwiperAdapter(Activity activity, List<Integer> list) {
        this.mActivity = activity;
        mDatas.addAll(list);
    }

    @NonNull
    @Override
    public SwiperAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_swiper_single, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SwiperAdapter.ViewHolder holder, final int position) {

        // Only position 0 uses the resource as it is. Every other position is decoded into a
        // Bitmap and wrapped so it is drawn with a 35 px corner radius.
        if (position == 0) {
            holder.ivSwiper.setImageResource(mDatas.get(position));
        } else {
            Bitmap bitmap = BitmapFactory.decodeResource(ResourceUtils.getResources(), mDatas.get(position));
            RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(ResourceUtils.getResources(), bitmap);
            roundedBitmapDrawable.setCornerRadius(35f);
            holder.ivSwiper.setImageDrawable(roundedBitmapDrawable);
        }

        // The listener keeps the position from bind time. Position 0 opens AppConst.SUYUAN_URL
        // through Utils.goToWebs. Any other position starts the same MyTuPianActivity, whichever
        // image was tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if(position==0){
                   Utils.goToWebs(mActivity, AppConst.SUYUAN_URL,"溯源");
               }else {
                   mActivity.startActivity(new Intent(mActivity, MyTuPianActivity.class));
               }

            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivSwiper;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivSwiper = itemView.findViewById(R.id.ivSwiper);
        }
    }
}
