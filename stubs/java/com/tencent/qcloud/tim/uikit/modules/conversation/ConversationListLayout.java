/*
 * Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit.modules.conversation.
 * ConversationListLayout): the list of ConversationLayout, one plain row per conversation (title,
 * unread count, last message). The kit's own row layouts are not part of this build.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationListLayout extends RecyclerView {

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo conversationInfo);
    }

    private final List<ConversationInfo> items = new ArrayList<>();
    private OnItemClickListener listener;

    public ConversationListLayout(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new Adapter<ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                float dp = parent.getResources().getDisplayMetrics().density;
                LinearLayout row = new LinearLayout(parent.getContext());
                row.setOrientation(LinearLayout.VERTICAL);
                row.setPadding((int) (16 * dp), (int) (10 * dp), (int) (16 * dp), (int) (10 * dp));
                row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                LinearLayout top = new LinearLayout(parent.getContext());
                TextView title = new TextView(parent.getContext());
                title.setTextColor(Color.BLACK);
                title.setTextSize(16);
                title.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                TextView unread = new TextView(parent.getContext());
                unread.setTextColor(Color.RED);
                top.addView(title);
                top.addView(unread);
                TextView last = new TextView(parent.getContext());
                last.setTextColor(Color.GRAY);
                last.setSingleLine(true);
                row.addView(top);
                row.addView(last);
                return new ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                ConversationInfo info = items.get(position);
                ViewGroup row = (ViewGroup) holder.itemView;
                ViewGroup top = (ViewGroup) row.getChildAt(0);
                ((TextView) top.getChildAt(0)).setText(info.getTitle());
                TextView unread = (TextView) top.getChildAt(1);
                unread.setText(info.getUnRead() > 0 ? String.valueOf(info.getUnRead()) : "");
                unread.setVisibility(info.getUnRead() > 0 ? View.VISIBLE : View.GONE);
                ((TextView) row.getChildAt(1)).setText(info.getLastMessage());
                holder.itemView.setOnClickListener(v -> {
                    int at = holder.getAdapterPosition();
                    if (listener != null && at != NO_POSITION) {
                        listener.onItemClick(v, at, items.get(at));
                    }
                });
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @SuppressWarnings("NotifyDataSetChanged")
    void setItems(List<ConversationInfo> list) {
        items.clear();
        items.addAll(list);
        getAdapter().notifyDataSetChanged();
    }
}
