// Stand-in for the vivo push SDK (com.vivo.push), a vendor library no registry serves: the
// result of a push switch call (0 = success).
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
