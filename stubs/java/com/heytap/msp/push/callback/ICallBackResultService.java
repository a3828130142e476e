// Stand-in for the OPPO/Heytap push SDK (com.heytap.msp.push), a vendor library no registry
// serves: the callback of push registration and settings calls.
package com.heytap.msp.push.callback;

public interface ICallBackResultService {
    void onRegister(int responseCode, String registerID);

    void onUnRegister(int responseCode);

    void onSetPushTime(int responseCode, String pushTime);

    void onGetPushStatus(int responseCode, int status);

    void onGetNotificationStatus(int responseCode, int status);
}
