// Part of the backend stand-in (see BackendState): the paths of IM friends and contacts.
//  - listInfoByPhone answers the accounts, other than the asking user, whose phone is among the
//    phones of the data (comma-separated: one looked up, or the device's contacts)
//    ({"list":[{userId, nickname, phoneNum, avatar}]}).
//  - sendSmsApply "sends" the invitation SMS (no SMS leaves this machine).
package com.rallator.pyramidchain.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ImPaths implements BackendState.Paths {
    private final BackendState state;

    ImPaths(BackendState state) {
        this.state = state;
    }

    @Override
    public BackendState.Reply answer(BackendState.Request r, BackendState.User user) {
        switch (r.path) {
            case "api/system/im/listInfoByPhone":
            case "api/operator/im/listInfoByPhone":
                if (user == null) {
                    return state.expired();
                }
                List<Map<String, Object>> list = new ArrayList<>();
                List<String> phones = java.util.Arrays.asList(r.text("phone").split(","));
                for (BackendState.User u : state.users) {
                    if (u != user && !u.phone.isEmpty() && phones.contains(u.phone)) {
                        list.add(BackendState.item("userId", u.userId, "nickname", u.name, "phoneNum", u.phone, "avatar", ""));
                    }
                }
                return state.ok(state.gson.toJson(BackendState.item("list", list)));
            case "api/system/im/sendSmsApply":
                return user == null ? state.expired() : state.ok("");
            default:
                return null;
        }
    }

    @Override
    public void reset() {
    }
}
