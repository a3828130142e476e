/*
 * Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit.base.IMEventListener): listener of IM
 * connection events; subclasses override the events they care about. The in-memory IM stand-in
 * never forces a user offline.
 */
package com.tencent.qcloud.tim.uikit.base;

public abstract class IMEventListener {

    /** The account was logged in elsewhere and this device was logged out. */
    public void onForceOffline() {
    }
}
