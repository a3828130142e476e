package com.rallator.pyramidchain.ui.im.fragment;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.base.BaseFragment;
import com.rallator.pyramidchain.base.BasePresenter;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

/**
 * The IM tab's chat list page: the IM kit's conversation list (ConversationLayout), bound by
 * ConversationFragment1_ViewBinding. The list itself is kept and drawn by the kit.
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
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void loadData() {
    }
}
