/*
 * Shows one chat as a RecyclerView over the shared messages list, which grows from three sources.
 * initData checks the chatInfo extra, registers the receiver and starts loadHistory, which puts
 * the stored history in front. The receiver appends incoming messages of this chat, and send
 * appends each message the SDK reports as sent. Every change is followed by an adapter
 * notification and scrollToEnd, so the newest row stays visible. The receiver is registered from
 * initData until onDestroy removes it, and for one-to-one chats the shown messages are marked
 * read.
 */
package com.rallator.pyramidchain.ui.im.chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.base.BaseMvpActivity;
import com.rallator.pyramidchain.base.BasePresenter;
import com.rallator.pyramidchain.utils.Constants;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Chat with one user (ChatInfo type 1) or a group (type 2), opened with the "chatInfo" extra: shows
 * the conversation's text messages, oldest at the top, with what the other user sends meanwhile,
 * and sends what is typed.
 */
public class ChatActivity extends BaseMvpActivity {
    private static final String TAG = ChatActivity.class.getSimpleName();
    /** How many of the latest messages are loaded when the screen opens. */
    private static final int HISTORY_COUNT = 200;

    /**
     * Set once in initData; every SDK call here passes its id, either as a user id or as a group
     * id depending on isGroup.
     */
    private ChatInfo chatInfo;
    private RecyclerView listView;
    private EditText input;
    /**
     * Rows in display order, oldest first; the adapter reads it by position, so every change must
     * be followed by the matching notify call.
     */
    private final List<V2TIMMessage> messages = new ArrayList<>();
    private final MessageAdapter adapter = new MessageAdapter();
    /** Shows what the other user sends while the chat is open (and counts it read). */
    private final V2TIMAdvancedMsgListener receiver = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            // The listener gets the new messages of every conversation, so only those whose group
            // id (group chat) or user id (one-to-one) equals this chat's id are shown; others are
            // ignored here.
            if (isGroup() ? TextUtils.equals(msg.getGroupID(), chatInfo.getId())
                    : TextUtils.equals(msg.getUserID(), chatInfo.getId())) {
                messages.add(msg);
                // Appended at the end, so the inserted position is the new last index: 11 rows
                // become 12 and position 11 is notified.
                adapter.notifyItemInserted(messages.size() - 1);
                scrollToEnd();
                if (!isGroup()) {
                    // Group messages are never marked here, only one-to-one ones.
                    V2TIMManager.getMessageManager().markC2CMessageAsRead(chatInfo.getId(), null);
                }
            }
        }
    };

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_im_chat;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        chatInfo = (ChatInfo) getIntent().getSerializableExtra(Constants.CHAT_INFO);
        // Without an id there is nothing to load or send to, so the screen closes before any view
        // is set up or the receiver is registered.
        if (chatInfo == null || TextUtils.isEmpty(chatInfo.getId())) {
            finish();
            return;
        }
        TextView title = findViewById(R.id.title_head);
        // Falls back to the raw id when the chat has no name.
        title.setText(TextUtils.isEmpty(chatInfo.getChatName()) ? chatInfo.getId() : chatInfo.getChatName());
        findViewById(R.id.left).setOnClickListener(v -> finish());
        listView = findViewById(R.id.im_chat_list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Stacking from the end keeps a short list at the bottom, next to the input.
        manager.setStackFromEnd(true);
        listView.setLayoutManager(manager);
        listView.setAdapter(adapter);
        input = findViewById(R.id.im_chat_input);
        findViewById(R.id.im_chat_send).setOnClickListener(v -> send());
        // Registered before the history request, so messages arriving while it loads are kept;
        // they land in the list first and the history is inserted in front of them.
        V2TIMManager.getMessageManager().addAdvancedMsgListener(receiver);
        loadHistory();
    }

    @Override
    protected void onDestroy() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(receiver);
        super.onDestroy();
    }

    private boolean isGroup() {
        // Only type 2 counts as a group; every other value, including 1, is handled as a
        // one-to-one chat.
        return chatInfo.getType() == 2;
    }

    private void loadHistory() {
        V2TIMValueCallback<List<V2TIMMessage>> callback = new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> list) {
                // The history comes newest first.
                List<V2TIMMessage> older = new ArrayList<>(list);
                Collections.reverse(older);
                // Reversed to oldest first and inserted at index 0, so messages the receiver added
                // meanwhile stay after the history: history [c, b, a] plus received d gives [a, b,
                // c, d].
                messages.addAll(0, older);
                // A whole-list notify, since rows were inserted in front of existing ones.
                adapter.notifyDataSetChanged();
                scrollToEnd();
                // What the chat shows counts as read (the conversation list's unread count).
                if (!isGroup()) {
                    V2TIMManager.getMessageManager().markC2CMessageAsRead(chatInfo.getId(), null);
                }
            }

            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e(TAG, "load history err code = " + code + ", desc = " + desc);
            }
        };
        if (isGroup()) {
            // A null last message asks for the newest HISTORY_COUNT messages.
            V2TIMManager.getMessageManager().getGroupHistoryMessageList(chatInfo.getId(), HISTORY_COUNT, null, callback);
        } else {
            V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatInfo.getId(), HISTORY_COUNT, null, callback);
        }
    }

    private void send() {
        final String text = input.getText().toString();
        // Whitespace-only input is not sent, but non-blank input is sent untrimmed.
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        V2TIMValueCallback<V2TIMMessage> callback = new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage message) {
                // The input is cleared only after the SDK reports success, and the message object
                // it returns is appended, so the row gets its sender side and timestamp from that
                // object.
                input.setText("");
                messages.add(message);
                adapter.notifyItemInserted(messages.size() - 1);
                scrollToEnd();
            }

            @Override
            public void onError(int code, String desc) {
                // The text stays in the input so it can be sent again.
                ToastUtil.toastShortMessage("发送失败: " + desc);
                TUIKitLog.e(TAG, "send err code = " + code + ", desc = " + desc);
            }
        };
        if (isGroup()) {
            // Group text goes out with default priority; a one-to-one chat uses the chat id as the
            // receiving user.
            V2TIMManager.getInstance().sendGroupTextMessage(text, chatInfo.getId(), V2TIMMessage.V2TIM_PRIORITY_DEFAULT, callback);
        } else {
            V2TIMManager.getInstance().sendC2CTextMessage(text, chatInfo.getId(), callback);
        }
    }

    private void scrollToEnd() {
        // Avoids scrolling to position -1 while the list is still empty.
        if (!messages.isEmpty()) {
            listView.scrollToPosition(messages.size() - 1);
        }
    }

    private class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.Holder> {
        /**
         * Month-day hour:minute, in the device's locale and time zone.
         */
        private final SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_im_chat_message, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            V2TIMMessage message = messages.get(position);
            boolean self = message.isSelf();
            ((LinearLayout) holder.itemView).setGravity(self ? Gravity.END : Gravity.START);
            // The timestamp is in seconds and Date takes milliseconds, so 1,000 s becomes
            // 1,000,000 ms.
            String time = format.format(new Date(message.getTimestamp() * 1000));
            // In a group the sender is named, as several users write there.
            holder.time.setText(isGroup() && !self ? message.getSender() + "  " + time : time);
            // A message without a text element shows an empty bubble.
            holder.text.setText(message.getTextElem() == null ? "" : message.getTextElem().getText());
            holder.text.setBackgroundResource(self ? R.drawable.bg_296fe2_fffff_2 : R.drawable.bg_edf6fe_2);
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final TextView time;
            final TextView text;

            Holder(View itemView) {
                super(itemView);
                time = itemView.findViewById(R.id.im_chat_msg_time);
                text = itemView.findViewById(R.id.im_chat_msg_text);
            }
        }
    }
}
