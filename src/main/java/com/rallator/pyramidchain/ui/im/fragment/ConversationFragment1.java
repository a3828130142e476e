package com.rallator.pyramidchain.ui.im.fragment;

import android.content.Intent;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.base.BaseFragment;
import com.rallator.pyramidchain.base.BasePresenter;
import com.rallator.pyramidchain.ui.im.chat.ChatActivity;
import com.rallator.pyramidchain.utils.Constants;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

/**
 * The IM tab's chat list page: the IM kit's conversation list (ConversationLayout), bound by
 * ConversationFragment1_ViewBinding. The list itself is kept and drawn by the kit; a row opens
 * the chat with that user or group.
 */
public class ConversationFragment1 extends BaseFragment<BasePresenter> {

    ConversationLayout mConversationLayout;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_im_conversation;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initVariables() {
    }

    @Override
    protected void initView() {
        mConversationLayout.initDefault();
        mConversationLayout.getConversationList().setOnItemClickListener((view, position, info) -> {
            ChatInfo chatInfo = new ChatInfo();
            chatInfo.setType(info.isGroup() ? 2 : 1);
            chatInfo.setId(info.getId());
            chatInfo.setChatName(info.getTitle());
            Intent intent = new Intent(getActivity(), ChatActivity.class);
            intent.putExtra(Constants.CHAT_INFO, chatInfo);
            startActivity(intent);
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void loadData() {
    }
}
