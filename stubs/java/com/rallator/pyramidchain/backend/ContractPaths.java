// Part of the backend stand-in (see BackendState): the paths of contracts, web platforms and third-party signing (issue 12).
//
// The access layer's login to a platform: accessLog issues a one-time operation code (zCode) and
// shows the platform login what this server keeps of the user (name, ID number, phone); it keeps
// no company of the user, so the company list stays empty. confirm (the choice of identity and
// which fields to show are inside the encrypted data, unread) answers the personal login
// (showType "1") for the user's last unused code and adds a login record; without one it refuses.
// updatePublicKey (the web platforms' key reset; the keys are encrypted, unread) answers success.
// personalCertificate (the face comparison before signing, sealing and claiming; the face URL is
// encrypted, unread) answers a new checkId, as AuthorisationPaths does for its flows.
package com.rallator.pyramidchain.backend;

import java.util.HashMap;
import java.util.Map;

final class ContractPaths implements BackendState.Paths {
    private static final String LOGIN_RECORDS = "api/access/record/getLoginRecord";

    private final BackendState state;
    /** The operation code accessLog issued to each user and confirm has not used yet. */
    private final Map<String, String> codes = new HashMap<>();

    ContractPaths(BackendState state) {
        this.state = state;
    }

    @Override
    public BackendState.Reply answer(BackendState.Request r, BackendState.User user) {
        switch (r.path) {
            case "api/access/mobile/accessLog":
                return user == null ? state.expired() : accessLog(user);
            case "api/access/mobile/confirm":
                return user == null ? state.expired() : confirm(user);
            case "api/publicsafety/publicsafety/updatePublicKey":
                return user == null ? state.expired() : state.ok("");
            case "api/publicsafety/publicsafety/personalCertificate":
                return user == null ? state.expired() : state.ok(state.gson.toJson(BackendState.item("checkId", state.newId(16))));
            default:
                return null;
        }
    }

    private BackendState.Reply accessLog(BackendState.User user) {
        String zCode = state.newId(32);
        codes.put(user.userId, zCode);
        return state.ok(state.gson.toJson(BackendState.item("zCode", zCode, "flag", "1",
                "LogUserVo", userVo(user), "LogCompanyListVo", null)));
    }

    private BackendState.Reply confirm(BackendState.User user) {
        if (codes.remove(user.userId) == null) {
            return state.json(BackendState.envelope(0, "操作码已失效，请重新登录", null));
        }
        BackendState.addRecord(user, LOGIN_RECORDS, state.loginRow(user, "接入平台登录"));
        return state.ok(state.gson.toJson(BackendState.item("userFlag", user.userId, "showType", "1",
                "logUserVo", userVo(user), "logCompanyListVo", null)));
    }

    private String userVo(BackendState.User user) {
        return state.gson.toJson(BackendState.item("name", user.name, "code", user.cardNo, "phone", user.phone));
    }

    @Override
    public void reset() {
        codes.clear();
    }
}
