// Stand-in for AndPermission 2.x (com.yanzhenjie.permission), which no registry serves:
// the granted/denied callback, handed the permissions the request asked for.
package com.yanzhenjie.permission;

import java.util.List;

public interface Action {
    void onAction(List<String> permissions);
}
