/*
 * Shows a centered card reminder dialog and closes it again. showCardDialog first hides any
 * previous dialog, then fills the static slot. The close button, hideCardDialog and the dismiss
 * listener each empty that slot.
 */
package com.rallator.pyramidchain.pyramid.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.pyramid.base.utils.CommUtils;

public class DiaLogUtils {
    /**
     * Only one card dialog is tracked at a time. The static field holds it, and its Context, until
     * hideCardDialog runs or the dialog is dismissed.
     */
    private static Dialog mDialog = null;

    public static Dialog showCardDialog(Context context) {
        hideCardDialog();

        mDialog = new Dialog(context, R.style.MyDialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_card_remind, null);
        root.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideCardDialog();
            }
        });
        mDialog.setContentView(root);
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        mDialog.setCancelable(true);
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The identity check keeps a late dismiss callback from an older dialog from
                // clearing the slot after a newer dialog has taken it.
                if (mDialog == dialog) {
                    mDialog = null;
                }
            }
        });
        /*大小位置调整*/
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        // With centered gravity this shifts the window 20 px up from the center.
        lp.y = -20;
        // If both calls report 1080 px, the width is 1080 - 216 = 864.
        lp.width = context.getResources().getDisplayMetrics().widthPixels - CommUtils.getScreenWidth(context) / 5;
        // Measuring with spec 0 (UNSPECIFIED) gives the card's natural height, which becomes the
        // window height.
        root.measure(0, 0);
        lp.height = root.getMeasuredHeight();
        lp.alpha = 9f;
        dialogWindow.setAttributes(lp);
        mDialog.show();
        return mDialog;
    }

    /**
     * Does nothing when no dialog is tracked.
     */
    public static void hideCardDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

}
