/*
 * Shows a centered dialog where the user types a member remark. The close icon dismisses it, and
 * confirm hands the trimmed text to the registered listener by passing the dialog itself.
 * BaseDialog's hooks supply the layout, window setup, view lookup and click routing. onViewClick
 * fills in the tag and content before it calls the listener, so the listener can read both from
 * the dialog it receives.
 */
package com.rallator.pyramidchain.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.utils.ToastUtil;

/**
 * 更改成员备注
 */
public class ChangeRemarksDialog extends BaseDialog{

    private EditText edittext_content;
    private ImageView image_x;
    private Button button_confirm;

    public ChangeRemarksDialog(Context context) {
        super(context);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_changeremarks;
    }

    @Override
    protected void initWindow() {
        // -1 and -2 are the values of ViewGroup.LayoutParams.MATCH_PARENT and WRAP_CONTENT, so the
        // dialog spans the width and its height follows its content.
        windowDeploy(-1,-2, Gravity.CENTER_HORIZONTAL);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void initView() {
        edittext_content = (EditText) getViewAndClick(R.id.edittext_content);
        image_x = (ImageView) getViewAndClick(R.id.image_x);
        button_confirm = (Button) getViewAndClick(R.id.button_confirm);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onViewClick(View v) {
        switch (v.getId()){
            case R.id.image_x:
                dismiss();
                break;
            // Input is checked only when a listener is set. Trimming sends "  Tom " as "Tom". A
            // blank or whitespace-only entry shows a toast and returns before dismiss, so the
            // dialog stays open for correction.
            case R.id.button_confirm:
                if (getListener()!=null){
                    String editstr = edittext_content.getText().toString().trim();
                    if (TextUtils.isEmpty(editstr)){
                        ToastUtil.show("内容未填写");
                        return;
                    }
                    // Tag and content are stored before onDlgConfirm so they are already in place
                    // when the listener reads this dialog.
                    setTag("1");
                    setContent(editstr);
                    getListener().onDlgConfirm(this);
                }
                dismiss();
                break;
        }
    }
}
