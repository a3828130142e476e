/*
 * Receives the OPPO push service's results. A registration with code 0 stores the registration id
 * as the push token in ThirdPushTokenMgr and asks it to hand the token to IM; the other callbacks
 * only log. createNotificationChannel adds the high-importance channel "tuikit" on Android 8 and
 * later, since earlier versions have no channels.
 */
package com.rallator.pyramidchain.ui.im.thirdpush;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.heytap.msp.push.callback.ICallBackResultService;
import com.rallator.pyramidchain.utils.DemoLog;

/**
 * OPPO push callbacks: the registration id becomes the IM push token. OPPO phones on Android 8+
 * need the app to create the notification channel itself.
 */
public class OPPOPushImpl implements ICallBackResultService {
    private static final String TAG = "OPPOPushImpl";
    private static final String CHANNEL_ID = "tuikit";

    public void createNotificationChannel(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "消息通知", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("聊天消息");
            // Creating a channel with an existing id does not add a second one, so repeated calls
            // are harmless.
            nm.createNotificationChannel(channel);
        }
    }

    @Override
    public void onRegister(int responseCode, String registerID) {
        DemoLog.i(TAG, "onRegister code=" + responseCode + " id=" + registerID);
        // A non-zero code leaves the previously stored token unchanged.
        if (responseCode == 0) {
            ThirdPushTokenMgr.getInstance().setThirdPushToken(registerID);
            // When no token or no IM login exists yet, this only logs; the stored token waits for
            // a later call.
            ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
        }
    }

    @Override
    public void onUnRegister(int responseCode) {
        DemoLog.i(TAG, "onUnRegister code=" + responseCode);
    }

    @Override
    public void onSetPushTime(int responseCode, String pushTime) {
        DemoLog.i(TAG, "onSetPushTime code=" + responseCode + " time=" + pushTime);
    }

    @Override
    public void onGetPushStatus(int responseCode, int status) {
        DemoLog.i(TAG, "onGetPushStatus code=" + responseCode + " status=" + status);
    }

    @Override
    public void onGetNotificationStatus(int responseCode, int status) {
        DemoLog.i(TAG, "onGetNotificationStatus code=" + responseCode + " status=" + status);
    }
}
