package com.rallator.pyramidchain.ui.im.conversation;

import com.rallator.pyramidchain.ui.im.fragment.ConversationFragment1;

/**
 * The "消息" page of FriendFragment: the conversation list of ConversationFragment1 (ButterKnife
 * finds that class's binding through the superclass).
 */
public class ConversationFragment extends ConversationFragment1 {
}
