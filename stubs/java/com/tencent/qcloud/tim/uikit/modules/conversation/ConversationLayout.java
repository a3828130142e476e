/*
 * Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout):
 * the conversation-list view that the IM tab's layout holds. initDefault() adds the list
 * (ConversationListLayout) filled by ConversationManagerKit; the views the layout file puts inside
 * (an empty-list note) show only while there is no conversation.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.List;

public class ConversationLayout extends FrameLayout {

    private ConversationListLayout list;

    public ConversationLayout(Context context) {
        super(context);
    }

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConversationLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initDefault() {
        if (list != null) {
            return;
        }
        list = new ConversationListLayout(getContext());
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
            @Override
            @SuppressWarnings("unchecked")
            public void onSuccess(Object data) {
                List<ConversationInfo> items = (List<ConversationInfo>) data;
                list.setItems(items);
                for (int i = 0; i < getChildCount(); i++) {
                    if (getChildAt(i) != list) {
                        getChildAt(i).setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                }
            }

            // A failed load is ignored in this stub, so the list stays empty and the empty-list
            // note keeps the visibility the layout file gave it; TUIKit instead shows a toast when
            // loading conversations fails.
            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
    }

    public ConversationListLayout getConversationList() {
        return list;
    }
}
