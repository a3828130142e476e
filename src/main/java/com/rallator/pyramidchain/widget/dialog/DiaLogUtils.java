/*
 * Shows and hides one reminder card dialog held in a static field, so at most one card from these
 * methods is open at a time. showCardDialog first dismisses any previous card, then builds, sizes,
 * shows and returns the new one. hideCardDialog, called directly or from the close view, dismisses
 * it and clears the field.
 */
package com.rallator.pyramidchain.widget.dialog;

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
import com.rallator.pyramidchain.utils.CommUtils;

public class DiaLogUtils {
    private static Dialog mDialog;

    public static Dialog showCardDialog(Context context) {
        hideCardDialog();
        mDialog = new Dialog(context,
                R.style.MyDialog);
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(
                R.layout.dialog_card_remind, null);
        layout.findViewById(R.id.tv_close)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideCardDialog();
                    }
                });
        mDialog.setContentView(layout);
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);

        mDialog.setCancelable(true);
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Clears the field only if it still refers to this dialog, so a late dismiss of an
                // older card does not drop the reference to a newer one.
                if (mDialog == dialog) {
                    mDialog = null;
                }
            }
        });
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        // With centre gravity this moves the card 20 px up from the centre.
        lp.y = -20;
        // Screen width less one fifth of CommUtils' width: if both report 1080 px, the width is
        // 1080 - 216 = 864.
        lp.width = context.getResources().getDisplayMetrics().widthPixels
                - (CommUtils.getScreenWidth(context)/ 5);
        // Zero specs are UNSPECIFIED, so the measured height is the layout's natural height.
        layout.measure(0, 0);
        lp.height = layout.getMeasuredHeight();
        lp.alpha = 9.0f;
        dialogWindow.setAttributes(lp);
        mDialog.show();
        return mDialog;
    }

    public static void hideCardDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }
}
