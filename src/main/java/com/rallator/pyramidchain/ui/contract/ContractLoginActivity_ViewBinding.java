/*
 * Looks up the contract login screen's views by resource id, stores them in the fields of a
 * ContractLoginActivity, and sends clicks on eleven of them to that activity's single onClick
 * method; unbind reverses all of it. The constructor searches a source view for each id, checks or
 * casts the result to the field's type, and assigns it to the target. Each clickable view is also
 * kept in a private field here, so its listener can be removed later. unbind may run only once
 * after construction: it clears the target's fields, detaches every listener and drops the stored
 * views.
 */
package com.rallator.pyramidchain.ui.contract;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.view.easyrecyclerview.widget.EasyRecyclerView;

public class ContractLoginActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in; unbind sets it to null, and that null is the signal
     * that the bindings are already cleared.
     */
    private ContractLoginActivity target;

    /**
     * Clickable views are kept here apart from the target's fields, because unbind nulls those
     * fields before it detaches the listeners and would otherwise have no reference left.
     */
    private View viewRelaSelect;
    private View viewTextviewAnonymous;
    private View viewTextviewRealname;
    private View viewImageNameclose;
    private View viewImageNameopen;
    private View viewImageIdnumberclose;
    private View viewImageIdnumberopen;
    private View viewImagePhoneclose;
    private View viewImagePhoneopen;
    private View viewButtonOk;
    private View viewButtonCancle;

    /**
     * Searches from the window's decor view, so the activity's layout must already be attached;
     * otherwise each required lookup below throws instead of returning null.
     */
    public ContractLoginActivity_ViewBinding(ContractLoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because every anonymous click listener below captures it and calls back into
     * it.
     */
    public ContractLoginActivity_ViewBinding(final ContractLoginActivity target, View source) {
        this.target = target;

        // A scratch reference reused for each clickable view between its lookup, cast and listener
        // registration.
        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not an ImageView; the
        // quoted text only names the field in that error message.
        target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", ImageView.class);
        target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", TextView.class);
        // Bound as a plain View, so no type check is done for this field or for view1.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.textviewCompanyname = Utils.findRequiredViewAsType(source, R.id.textview_companyname, "field 'textviewCompanyname'", TextView.class);
        target.textviewCompanyadress = Utils.findRequiredViewAsType(source, R.id.textview_companyadress, "field 'textviewCompanyadress'", TextView.class);
        target.textviewRecordnumber = Utils.findRequiredViewAsType(source, R.id.textview_recordnumber, "field 'textviewRecordnumber'", TextView.class);
        target.textviewPublicrecord = Utils.findRequiredViewAsType(source, R.id.textview_publicrecord, "field 'textviewPublicrecord'", TextView.class);
        target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.iconRegisterProtocolNormal = Utils.findRequiredViewAsType(source, R.id.icon_register_protocol_normal, "field 'iconRegisterProtocolNormal'", ImageView.class);
        target.iconRegisterProtocolYes = Utils.findRequiredViewAsType(source, R.id.icon_register_protocol_yes, "field 'iconRegisterProtocolYes'", ImageView.class);
        // Clickable views are looked up untyped first, with a description naming both the field
        // and onClick, so a missing view reports both uses; castView then applies the type check
        // separately.
        view = Utils.findRequiredView(source, R.id.rela_select, "field 'relaSelect' and method 'onClick'");
        target.relaSelect = Utils.castView(view, R.id.rela_select, "field 'relaSelect'", RelativeLayout.class);
        // Stored so that unbind can clear this exact view's listener.
        viewRelaSelect = view;
        // ButterKnife's debouncing listener ignores a click that arrives before the re-enable
        // posted by an earlier click has run, so a quick double tap on any of these views produces
        // one onClick, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is forwarded unchanged; it is the only thing that lets the
                // single onClick handler tell the eleven sources apart.
                target.onClick(p0);
            }
        });
        // The anonymous and real-name text views get the same find, cast, store and listen
        // sequence as relaSelect.
        view = Utils.findRequiredView(source, R.id.textview_anonymous, "field 'textviewAnonymous' and method 'onClick'");
        target.textviewAnonymous = Utils.castView(view, R.id.textview_anonymous, "field 'textviewAnonymous'", TextView.class);
        viewTextviewAnonymous = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.textview_realname, "field 'textviewRealname' and method 'onClick'");
        target.textviewRealname = Utils.castView(view, R.id.textview_realname, "field 'textviewRealname'", TextView.class);
        viewTextviewRealname = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.textviewPersonname = Utils.findRequiredViewAsType(source, R.id.textview_personname, "field 'textviewPersonname'", TextView.class);
        target.textviewPersonidnumber = Utils.findRequiredViewAsType(source, R.id.textview_personidnumber, "field 'textviewPersonidnumber'", TextView.class);
        target.textviewPersonphone = Utils.findRequiredViewAsType(source, R.id.textview_personphone, "field 'textviewPersonphone'", TextView.class);
        target.linearAnonymouscontent = Utils.findRequiredViewAsType(source, R.id.linear_anonymouscontent, "field 'linearAnonymouscontent'", LinearLayout.class);
        target.textviewContentname = Utils.findRequiredViewAsType(source, R.id.textview_contentname, "field 'textviewContentname'", TextView.class);
        target.textviewRealnamename = Utils.findRequiredViewAsType(source, R.id.textview_realnamename, "field 'textviewRealnamename'", TextView.class);
        // The close/open image pairs for the name, id number and phone rows are each bound
        // separately, and every one of them routes to the same onClick.
        view = Utils.findRequiredView(source, R.id.image_nameclose, "field 'imageNameclose' and method 'onClick'");
        target.imageNameclose = Utils.castView(view, R.id.image_nameclose, "field 'imageNameclose'", ImageView.class);
        viewImageNameclose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_nameopen, "field 'imageNameopen' and method 'onClick'");
        target.imageNameopen = Utils.castView(view, R.id.image_nameopen, "field 'imageNameopen'", ImageView.class);
        viewImageNameopen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.textviewContentidnum = Utils.findRequiredViewAsType(source, R.id.textview_contentidnum, "field 'textviewContentidnum'", TextView.class);
        target.textviewRealnameidnumber = Utils.findRequiredViewAsType(source, R.id.textview_realnameidnumber, "field 'textviewRealnameidnumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.image_idnumberclose, "field 'imageIdnumberclose' and method 'onClick'");
        target.imageIdnumberclose = Utils.castView(view, R.id.image_idnumberclose, "field 'imageIdnumberclose'", ImageView.class);
        viewImageIdnumberclose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_idnumberopen, "field 'imageIdnumberopen' and method 'onClick'");
        target.imageIdnumberopen = Utils.castView(view, R.id.image_idnumberopen, "field 'imageIdnumberopen'", ImageView.class);
        viewImageIdnumberopen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.textviewContentphone = Utils.findRequiredViewAsType(source, R.id.textview_contentphone, "field 'textviewContentphone'", TextView.class);
        target.textviewRealnamephone = Utils.findRequiredViewAsType(source, R.id.textview_realnamephone, "field 'textviewRealnamephone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.image_phoneclose, "field 'imagePhoneclose' and method 'onClick'");
        target.imagePhoneclose = Utils.castView(view, R.id.image_phoneclose, "field 'imagePhoneclose'", ImageView.class);
        viewImagePhoneclose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_phoneopen, "field 'imagePhoneopen' and method 'onClick'");
        target.imagePhoneopen = Utils.castView(view, R.id.image_phoneopen, "field 'imagePhoneopen'", ImageView.class);
        viewImagePhoneopen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These containers and the list are plain fields with no listener, so unbind only nulls
        // them.
        target.linearRealnamecontent = Utils.findRequiredViewAsType(source, R.id.linear_realnamecontent, "field 'linearRealnamecontent'", LinearLayout.class);
        target.linearSelectcontent = Utils.findRequiredViewAsType(source, R.id.linear_selectcontent, "field 'linearSelectcontent'", LinearLayout.class);
        // Typed as the project's EasyRecyclerView; a layout that uses a different class at this id
        // fails the type check here.
        target.ervLoginauthlist = Utils.findRequiredViewAsType(source, R.id.erv_loginauthlist, "field 'ervLoginauthlist'", EasyRecyclerView.class);
        // The OK and cancel buttons are the last two clickable views and are bound the same way.
        view = Utils.findRequiredView(source, R.id.button_ok, "field 'buttonOk' and method 'onClick'");
        target.buttonOk = Utils.castView(view, R.id.button_ok, "field 'buttonOk'", Button.class);
        viewButtonOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_cancle, "field 'buttonCancle' and method 'onClick'");
        target.buttonCancle = Utils.castView(view, R.id.button_cancle, "field 'buttonCancle'", Button.class);
        viewButtonCancle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The field is copied to a local and cleared before any other work, so a second unbind
        // call, even one that follows a failure partway through, hits the exception instead of
        // clearing again.
        ContractLoginActivity target = this.target;
        // Calling unbind twice is an error, not a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once this runs, activity code that reads any of these fields gets null, so it must not
        // touch views after unbind.
        target.left = null;
        target.titleHead = null;
        target.view = null;
        target.textviewCompanyname = null;
        target.textviewCompanyadress = null;
        target.textviewRecordnumber = null;
        target.textviewPublicrecord = null;
        target.view1 = null;
        target.name = null;
        target.iconRegisterProtocolNormal = null;
        target.iconRegisterProtocolYes = null;
        target.relaSelect = null;
        target.textviewAnonymous = null;
        target.textviewRealname = null;
        target.textviewPersonname = null;
        target.textviewPersonidnumber = null;
        target.textviewPersonphone = null;
        target.linearAnonymouscontent = null;
        target.textviewContentname = null;
        target.textviewRealnamename = null;
        target.imageNameclose = null;
        target.imageNameopen = null;
        target.textviewContentidnum = null;
        target.textviewRealnameidnumber = null;
        target.imageIdnumberclose = null;
        target.imageIdnumberopen = null;
        target.textviewContentphone = null;
        target.textviewRealnamephone = null;
        target.imagePhoneclose = null;
        target.imagePhoneopen = null;
        target.linearRealnamecontent = null;
        target.linearSelectcontent = null;
        target.ervLoginauthlist = null;
        target.buttonOk = null;
        target.buttonCancle = null;

        // Removing each listener breaks the chain from the view through the anonymous listener
        // back to the activity, so the views no longer hold the activity after unbind.
        viewRelaSelect.setOnClickListener(null);
        viewRelaSelect = null;
        viewTextviewAnonymous.setOnClickListener(null);
        viewTextviewAnonymous = null;
        viewTextviewRealname.setOnClickListener(null);
        viewTextviewRealname = null;
        viewImageNameclose.setOnClickListener(null);
        viewImageNameclose = null;
        viewImageNameopen.setOnClickListener(null);
        viewImageNameopen = null;
        viewImageIdnumberclose.setOnClickListener(null);
        viewImageIdnumberclose = null;
        viewImageIdnumberopen.setOnClickListener(null);
        viewImageIdnumberopen = null;
        viewImagePhoneclose.setOnClickListener(null);
        viewImagePhoneclose = null;
        viewImagePhoneopen.setOnClickListener(null);
        viewImagePhoneopen = null;
        viewButtonOk.setOnClickListener(null);
        viewButtonOk = null;
        viewButtonCancle.setOnClickListener(null);
        // After the last view is dropped, this object holds no references to the activity or its
        // views.
        viewButtonCancle = null;
    }
}
