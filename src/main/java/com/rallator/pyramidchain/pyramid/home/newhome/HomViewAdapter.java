/*
 * Feeds a RecyclerView whose first three rows are header views supplied by the caller (banner,
 * menu, notice) and whose later rows each show one message from mList. Row position alone decides
 * the view type, so the item count is mList.size() + 3 and message row i reads mList.get(i - 3).
 * Header rows reuse the given View objects without binding. Message rows inflate
 * item_chain_message, fill summary, source, time and image, and on click open WebViewActivity and
 * then notify the optional OnNoticeClickListener.
 */
package com.rallator.pyramidchain.pyramid.home.newhome;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.pyramid.base.utils.DateTimeUtils;
import com.rallator.pyramidchain.pyramid.login.activity.WebViewActivity;
import com.rallator.pyramidchain.pyramid.manager.ImageLoaderManager;
import com.rallator.pyramidchain.utils.OnClickUtils;

import java.util.ArrayList;
import java.util.List;

public class HomViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Type values equal the row positions they occupy, which the set...View methods rely on when
     * passing them to notifyItemInserted.
     */
    public final int TYPE_Banner = 0x00;
    public final int TYPE_Menu = 0x01;
    public final int TYPE_Notice = 0x02;
    public final int TYPE_Message = 0x03;
    private View bannerView;
    private View menuView;
    private Context context;
    /**
     * Held by reference: the list given to the constructor or setData is the one cleared by
     * setNoneData and setData.
     */
    private List<HomeMessageBean.DataBean.ListBean> mList = new ArrayList<>();
    private View noticeView = null;

    public HomViewAdapter(Context context, List<HomeMessageBean.DataBean.ListBean> mList) {
        this.context = context;
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_Banner;
        } else if (position == 1) {
            return TYPE_Menu;
        } else if (position == 2) {
            return TYPE_Notice;
        } else {
            return TYPE_Message;
        }
    }


    /**
     * Stores the view and notifies an insertion at position TYPE_Banner, which is row 0.
     */
    public void setBannerView(View ban_View) {
        bannerView = ban_View;
        notifyItemInserted(TYPE_Banner);
    }

    public void setMenuView(View menu_View) {
        menuView = menu_View;
        notifyItemInserted(TYPE_Menu);
    }

    public void setNoticeView(View msg_View) {
        noticeView = msg_View;
        notifyItemInserted(TYPE_Notice);
    }

    /**
     * Empties the held list, leaving only the three header rows.
     */
    public void setNoneData() {
        mList.clear();
        notifyDataSetChanged();
    }

    /**
     * A null or empty list leaves the cleared current list in place; otherwise the given list
     * replaces it by reference.
     */
    public void setData(List<HomeMessageBean.DataBean.ListBean> data) {
        mList.clear();
        if (data != null && data.size() > 0) {
            mList = data;
        }
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (bannerView != null && i == TYPE_Banner) {
            return new HomeHolder(bannerView);
        } else if (menuView != null && i == TYPE_Menu) {
            return new HomeHolder(menuView);
        } else if (noticeView != null && i == TYPE_Notice) {
            return new HomeHolder(noticeView);
        } else {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.item_chain_message, viewGroup, false);
            return new HomeHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int i) {
        // Header rows are complete views already, so binding does nothing for them.
        if (getItemViewType(i) == TYPE_Banner) {
            return;
        } else if (getItemViewType(i) == TYPE_Menu) {
            return;
        } else if (getItemViewType(i) == TYPE_Notice) {
            return;
        } else if (getItemViewType(i) == TYPE_Message) {
            HomeHolder viewHolder = (HomeHolder) holder;
            if (mList != null && mList.size() > 0) {
                // Message rows start at adapter position 3, so position 3 is list index 0.
                final HomeMessageBean.DataBean.ListBean data = mList.get(i - 3);
                // Only the first message row shows the section title.
                if (i == 3) {
                    viewHolder.mTvTitle.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.mTvTitle.setVisibility(View.GONE);
                }
                viewHolder.mTvContent.setText(data.getSummary());
                viewHolder.mTvSource.setText(data.getSource());
                viewHolder.mTvTime.setText(DateTimeUtils.getDateFrom(String.valueOf(data.getCreateTime())));
                // The url kept in the image tag skips reloading when a recycled row already shows
                // this image; the load prefixes a fixed base address.
                if (!data.getImgUrl().equals(viewHolder.mIvImage.getTag())) {
                    ImageLoaderManager.LoadImage(context, "http://203.0.113.11:90/" + data.getImgUrl(), ((HomeHolder) holder).mIvImage);
                    viewHolder.mIvImage.setTag(data.getImgUrl());
                }
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens only when OnClickUtils.isFastClick returns true; the listener then
                        // gets the adapter position i, not the list index.
                        if (OnClickUtils.isFastClick()) {
                            HomeMessageBean.DataBean.ListBean noticeBean = mList.get(i - 3);
                            WebViewActivity.start(context, noticeBean.getUrl(), noticeBean.getTitle());
                            if (onNoticeListener != null) {
                                onNoticeListener.OnNoticeItemClick(i, noticeBean);
                            }
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // Three header rows plus one per message; an empty list shows only the headers.
        return mList.size() + 3;
    }

    private OnNoticeClickListener onNoticeListener;

    /**
     * postion is the adapter position, so the list index is postion - 3.
     */
    public interface OnNoticeClickListener {
        void OnNoticeItemClick(int postion, HomeMessageBean.DataBean.ListBean listBean);
    }

    public void setOnNoticeClickListener(OnNoticeClickListener listener) {
        onNoticeListener = listener;
    }

    /**
     * For header views the text and image fields stay null; only inflated message rows look them
     * up.
     */
    class HomeHolder extends RecyclerView.ViewHolder {
        private TextView mTvTitle;
        private TextView mTvContent;
        private TextView mTvSource;
        private TextView mTvTime;
        private ImageView mIvImage;

        public HomeHolder(View itemView) {
            super(itemView);
            if (itemView == bannerView) {
                return;
            }
            if (itemView == menuView) {
                return;
            }
            if (itemView == noticeView) {
                return;
            }
            mTvTitle=(TextView) itemView.findViewById(R.id.tv_title_chain_message);
            mTvContent=(TextView) itemView.findViewById(R.id.tv_content_chain_message);
            mTvSource=(TextView) itemView.findViewById(R.id.tv_source_chain_message);
            mTvTime=(TextView) itemView.findViewById(R.id.tv_time_chain_message);
            mIvImage=(ImageView) itemView.findViewById(R.id.iv_image_chain_message);
        }
    }
}
