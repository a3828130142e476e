/*
 * Shows a bottom dialog for picking a profile picture, with camera, album and cancel buttons. A
 * choice is reported by setting a tag on the dialog and passing the dialog to the listener, which
 * tells the two sources apart by that tag. Each button dismisses the dialog after it is handled.
 */
package com.rallator.pyramidchain.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.rallator.pyramidchain.R;

/**
 * 选择头像：拍照或相册
 */
public class HeadUrlDialog extends BaseDialog{

    private Button bt_shooting;
    private Button bt_album;
    private Button bt_cancel;


    public HeadUrlDialog(Context context) {
        super(context);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_headurl;
    }

    @Override
    protected void initWindow() {
        // Full width, with its height wrapped to the buttons and pinned to the bottom edge; -1 and
        // -2 match MATCH_PARENT and WRAP_CONTENT.
        windowDeploy(-1,-2, Gravity.BOTTOM);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void initView() {
        bt_shooting = (Button) getViewAndClick(R.id.bt_shooting);
        bt_album = (Button) getViewAndClick(R.id.bt_album);
        bt_cancel = (Button) getViewAndClick(R.id.bt_cancel);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onViewClick(View v) {
        switch (v.getId()){
            case R.id.bt_shooting:
                if (getListener()!=null){
                    // Tag "1" marks the camera choice and "2" the album choice. The listener only
                    // receives the dialog, so these two strings are how it learns which button was
                    // pressed.
                    setTag("1");
                    getListener().onDlgConfirm(this);
                }
                dismiss();
                break;
            case R.id.bt_album:
                if (getListener()!=null){
                    setTag("2");
                    getListener().onDlgConfirm(this);
                }
                dismiss();
                break;
            case R.id.bt_cancel:
                dismiss();
                break;
        }
    }
}
