/*
 * Binds the mConversationLayout field of ConversationFragment1 to the required ConversationLayout
 * view with id conversation_layout inside the given root view. unbind clears that field and the
 * stored target.
 */
package com.rallator.pyramidchain.ui.im.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.rallator.pyramidchain.R;

public class ConversationFragment1_ViewBinding implements Unbinder {
  private ConversationFragment1 target;

  public ConversationFragment1_ViewBinding(ConversationFragment1 target, View source) {
    this.target = target;

    target.mConversationLayout = Utils.findRequiredViewAsType(source, R.id.conversation_layout, "field 'mConversationLayout'", ConversationLayout.class);
  }

  @Override
  public void unbind() {
    ConversationFragment1 target = this.target;
    // A second unbind call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConversationLayout = null;
  }
}
