package com.rallator.pyramidchain.ui.im.thirdpush;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.rallator.pyramidchain.PyramidChainApplication;
import com.rallator.pyramidchain.ui.im.chat.ChatActivity;
import com.rallator.pyramidchain.utils.Constants;
import com.rallator.pyramidchain.utils.DemoLog;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageBean;

/**
 * Opens the chat an offline push notification was about. The notification's launch intent carries
 * the message as JSON in the "ext" extra (either the message itself or wrapped as "entity").
 */
public class OfflineMessageDispatcher {
    private static final String TAG = "OfflineMessageDispatcher";

    private OfflineMessageDispatcher() {
    }

    /** @return the pushed message, or null when the intent was not opened from a push */
    public static OfflineMessageBean parseOfflineMessage(Intent intent) {
        Bundle extras = intent == null ? null : intent.getExtras();
        String ext = extras == null ? null : extras.getString("ext");
        if (TextUtils.isEmpty(ext)) {
            return null;
        }
        try {
            JsonElement root = JsonParser.parseString(ext);
            if (!root.isJsonObject()) {
                return null;
            }
            JsonObject obj = root.getAsJsonObject();
            if (obj.has("entity") && obj.get("entity").isJsonObject()) {
                obj = obj.getAsJsonObject("entity");
            }
            OfflineMessageBean bean = new Gson().fromJson(obj, OfflineMessageBean.class);
            return bean == null || TextUtils.isEmpty(bean.sender) ? null : bean;
        } catch (JsonSyntaxException | IllegalStateException e) {
            DemoLog.e(TAG, "bad offline message: " + ext);
            return null;
        }
    }

    /** Opens the one-to-one or group chat of the message. */
    public static void redirect(OfflineMessageBean bean) {
        if (bean == null) {
            return;
        }
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(bean.chatType);
        chatInfo.setId(bean.sender);
        chatInfo.setChatName(TextUtils.isEmpty(bean.nickname) ? bean.sender : bean.nickname);
        Context context = PyramidChainApplication.getContext();
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(Constants.CHAT_INFO, chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
