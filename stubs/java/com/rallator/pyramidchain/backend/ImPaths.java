// Part of the backend stand-in (see BackendState): the paths of IM friends and contacts (issue 13).
// The phone numbers looked up or invited travel in the encrypted `data` field, which is not read:
//  - listInfoByPhone answers every account the stand-in has, other than the asking user, with a
//    phone ({"list":[{userId, nickname, phoneNum, avatar}]}); the address book then matches them
//    to the device's contacts by phone. A single-number lookup gets the same list (which number
//    was asked for can't be known, so no one user is picked out).
//  - sendSmsApply "sends" the invitation SMS (nothing is sent; to whom can't be read).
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
                for (BackendState.User u : state.users) {
                    if (u != user && !u.phone.isEmpty()) {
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
