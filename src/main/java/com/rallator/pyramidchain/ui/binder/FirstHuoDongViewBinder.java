/*
 * Shows a clickable banner row whose image pulses with a scale animation; its Data carries no
 * fields. On bind, a click on rl opens AppConst.SUYUAN_URL through Utils.goToWebs. An attach-state
 * listener starts the animation whenever the row is attached to a window. That listener is kept in
 * the item view's tag, so the next bind of the same holder can remove it before adding its own,
 * and a recycled view never stacks listeners.
 */
package com.rallator.pyramidchain.ui.binder;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.mvp.base.AppConst;
import com.rallator.pyramidchain.utils.Utils;

import me.drakeet.multitype.ItemViewBinder;

public class FirstHuoDongViewBinder extends ItemViewBinder<FirstHuoDongViewBinder.Data, FirstHuoDongViewBinder.ViewHolder> {
    private Activity mActivity;

    public FirstHuoDongViewBinder(Activity activity) {
        this.mActivity = activity;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iv;
        RelativeLayout rl;

        public ViewHolder(View rootView) {
            super(rootView);
            iv = rootView.findViewById(R.id.iv);
            rl = rootView.findViewById(R.id.rl);
        }
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_first_huodong, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Data data) {

        // This constructor pivots at the view's top-left, so each 1500 ms cycle grows the image
        // from nothing to full size, forever; fillAfter keeps the final frame.
        final Animation loadAnimation = new ScaleAnimation(0, 1, 0, 1);
        loadAnimation.setDuration(1500);
        loadAnimation.setRepeatCount(Animation.INFINITE);
        loadAnimation.setFillAfter(true);

        holder.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.goToWebs(mActivity, AppConst.SUYUAN_URL, "溯源");
            }
        });


        // The tag is assumed to hold only the listener set by this method, hence the unchecked
        // cast.
        if (holder.itemView.getTag() != null) {
            holder.itemView.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) holder.itemView.getTag());
        }
        // Restart the animation each time the item is attached again
        View.OnAttachStateChangeListener listener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // The listener captures this bind's holder and animation, so every re-attach
                // restarts the same animation on iv.
                holder.iv.startAnimation(loadAnimation);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {

            }
        };
        // Attach listeners only report later attaches, so a view that is already attached at bind
        // time does not animate until it is attached again.
        holder.itemView.addOnAttachStateChangeListener(listener);
        holder.itemView.setTag(listener);
    }


    public static class Data {
    }
}
