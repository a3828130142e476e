// Part of the backend stand-in (see BackendState): the paths of account and security (issue 9: registration, passwords, devices, avatar).
//
// Login password: the stand-in keeps only whether the account has one (set by insterLoginPassword or
// resetLoginPassword). The password itself travels inside the encrypted `data` field, so it is
// never compared: loginPassword and updateLoginPassword succeed for an account that has a password
// and are refused ("未设置登录密码") for one that has none; ifLoginPassword answers "1" / "0".
// pcm/check (the face compared with the person's ID photo): the face URL is inside the encrypted
// data and the stand-in holds no ID photos, so no comparison is made: a known account passes.
package com.rallator.pyramidchain.backend;

import java.util.HashSet;
import java.util.Set;

final class AccountPaths implements BackendState.Paths {
    private final BackendState state;
    /** userIds of the accounts that have a login password. */
    private final Set<String> withPassword = new HashSet<>();

    AccountPaths(BackendState state) {
        this.state = state;
    }

    @Override
    public BackendState.Reply answer(BackendState.Request r, BackendState.User user) {
        switch (r.path) {
            case "api/system/loginPassword/ifLoginPassword":
                return user == null ? state.expired() : state.ok(withPassword.contains(user.userId) ? "1" : "0");
            case "api/system/loginPassword/insterLoginPassword":
            case "api/system/loginPassword/resetLoginPassword":
                if (user == null) {
                    return state.expired();
                }
                withPassword.add(user.userId);
                return state.ok("");
            case "api/system/loginPassword/loginPassword":
            case "api/system/loginPassword/updateLoginPassword":
                if (user == null) {
                    return state.expired();
                }
                return withPassword.contains(user.userId) ? state.ok("")
                        : state.json(BackendState.envelope(0, "未设置登录密码", null));
            case "api/operator/normal/pcm/check":
                return user == null ? state.expired() : state.ok("");
            default:
                return null;
        }
    }

    @Override
    public void reset() {
        withPassword.clear();
    }
}
