/*
 * Feeds a list of notice items to a LooperTextView in one row, tied to the row's attach state.
 * Each bind first removes the listener left by the previous bind, which is kept in the item view's
 * tag. With a non-empty list, it then installs a new listener that passes the list to setTipList
 * on every attach. If the view is already attached, it also passes the list right away.
 */
package com.rallator.pyramidchain.ui.binder;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.mvp.bean.NoticeBaen;
import com.rallator.pyramidchain.widget.LooperTextView;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class FirstTzViewBinder extends ItemViewBinder<FirstTzViewBinder.Data, FirstTzViewBinder.ViewHolder> {
    private Activity mActivity;

    public FirstTzViewBinder(Activity activity) {
        this.mActivity = activity;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LooperTextView tvCon;
        LinearLayout llRoot;

        public ViewHolder(View rootView) {
            super(rootView);
            tvCon = rootView.findViewById(R.id.tvCon);
            llRoot = rootView.findViewById(R.id.llRoot);
        }
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_first_tz, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Data item) {

        // The tag is cleared too, so a later bind with a null or empty list leaves no stale
        // listener that could push an older item's notices.
        if (holder.itemView.getTag() != null) {
            holder.itemView.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) holder.itemView.getTag());
            holder.itemView.setTag(null);
        }

        // With a null or empty list no new listener is installed.
        if (item.mData != null && item.mData.size() != 0) {
            View.OnAttachStateChangeListener listener = new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // The listener captures this bind's Data, so each re-attach of the row hands
                    // the same list to tvCon again.
                    holder.tvCon.setTipList(item.mData);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {

                }
            };
            holder.itemView.addOnAttachStateChangeListener(listener);
            holder.itemView.setTag(listener);
            // Attach listeners only report later attaches; without this call, a row bound while
            // already on screen would show no tips until it was re-attached.
            if (ViewCompat.isAttachedToWindow(holder.itemView)) {
                holder.tvCon.setTipList(item.mData);
            }
        }
    }

    private List<String> generateTips() {
        List<String> tips = new ArrayList<>();

        tips.add("赵丽颖");
        tips.add("杨颖");
        tips.add("郑爽");
        tips.add("杨幂");
        tips.add("刘诗诗");
        tips.add("迪丽热巴");
        tips.add("李沁");
        tips.add("唐嫣");
        tips.add("林心如");
        tips.add("陈乔恩");
        tips.add("范冰冰");
        tips.add("刘亦菲");
        tips.add("李小璐");
        tips.add("佟丽娅");
        return tips;
    }


    public static class Data {
        /**
         * Holds the notice list passed to tvCon; with null or an empty list, onBindViewHolder
         * never calls setTipList, so tvCon keeps its earlier tips.
         */
        public Data(List<NoticeBaen.DataBean.ListBean> data, RecyclerView rv) {
            this.mData = data;
            this.mRv = rv;
        }

        public List<NoticeBaen.DataBean.ListBean> mData;
        private final RecyclerView mRv;
    }
}
