/*
 * Attaches four views of PhoneAddressBookActivity's layout to the activity's fields by id: left,
 * titleHead, the EasyRecyclerView and the EditText. unbind clears them again. No click handlers
 * are wired, so unbind only has fields to null.
 */
package com.rallator.pyramidchain.ui.fristpage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.view.easyrecyclerview.widget.EasyRecyclerView;

public class PhoneAddressBookActivity_ViewBinding implements Unbinder {
    private PhoneAddressBookActivity target;

    /**
     * Searches from the window's decor view, so the content view must already be set.
     */
    public PhoneAddressBookActivity_ViewBinding(PhoneAddressBookActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PhoneAddressBookActivity_ViewBinding(PhoneAddressBookActivity target, View source) {
        this.target = target;

        target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", ImageView.class);
        target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", TextView.class);
        target.rcvPersonauth = Utils.findRequiredViewAsType(source, R.id.rcv_personauth, "field 'rcvPersonauth'", EasyRecyclerView.class);
        target.etSearchConversation = Utils.findRequiredViewAsType(source, R.id.et_search_conversation, "field 'etSearchConversation'", EditText.class);
    }

    @Override
    public void unbind() {
        PhoneAddressBookActivity target = this.target;
        // Binding may be cleared only once; after that target is null and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.left = null;
        target.titleHead = null;
        target.rcvPersonauth = null;
        target.etSearchConversation = null;
    }
}
