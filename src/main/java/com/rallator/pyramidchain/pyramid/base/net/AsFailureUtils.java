/*
 * Parses a failed server response body with GsonUtil and reacts only when its code is the string
 * "401": the message is shown as a toast and then in a non-cancelable RemindDialog on the given
 * activity. Any other code, or a body that parses to null or has no code, does nothing.
 */
package com.rallator.pyramidchain.pyramid.base.net;

import android.app.Activity;
import android.util.Log;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.pyramid.base.entity.ResponseInfoFail;
import com.rallator.pyramidchain.utils.GsonUtil;
import com.rallator.pyramidchain.pyramid.base.utils.ToastUtils;
import com.rallator.pyramidchain.pyramid.base.widget.dialog.RemindDialog;

public class AsFailureUtils {

    public static void getAsFail(String data, Activity activity){


        ResponseInfoFail info_fail = GsonUtil.GsonToBean(data, ResponseInfoFail.class);
        // The code is compared as a string, so the check holds only when the parsed code text is
        // exactly "401".
        if(info_fail != null && info_fail.getCode() !=null && info_fail.getCode().equals("401")){

            Log.i("hhhhh","TTTTTTTTTTTTTT  ");

            info_fail.getCode();
            String msg = info_fail.getMsg();
            ToastUtils.show(msg);
            remindCancel(msg,activity);

        }


    }

    /**
     * 取消授权的对话框
     */
    public static void remindCancel(String content, Activity activity_show) {
        RemindDialog.Builder remindBuilder = new RemindDialog.Builder(activity_show);
        remindBuilder.setTips(content);
        remindBuilder.setLeftText("重新个人认证");
        remindBuilder.setBtnLeftColor(R.color.text_font_blue);
        RemindDialog remindDialog = remindBuilder.create();
        remindDialog.setCancelable(false);
        remindBuilder.setOnLeftBtnClickListener(new RemindDialog.Builder.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {

            }
        });

        // The dialog is always built, but it is shown only while the activity is non-null and not
        // finishing, because Android can reject a window added for a finishing activity with a
        // bad-token error.
        if (activity_show != null && !activity_show.isFinishing()) {
            remindDialog.show();

        }


    }



}
