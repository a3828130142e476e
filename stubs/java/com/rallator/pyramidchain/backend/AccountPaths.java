// Part of the backend stand-in (see BackendState): the paths of account and security (issue 9: registration, passwords, devices, avatar).
//
// Login password: the stand-in keeps only whether the account has one (set by insterLoginPassword or
// resetLoginPassword). The password itself travels inside the encrypted `data` field, so it is
// never compared: loginPassword and updateLoginPassword succeed for an account that has a password
// and are refused ("未设置登录密码") for one that has none; ifLoginPassword answers "1" / "0".
// pcm/check (the face compared with the person's ID photo): the face URL is inside the encrypted
// data and the stand-in holds no ID photos, so no comparison is made: a known account passes.
// Devices: the meid, model and brand of a device travel encrypted (checkAndUnbundling), so the
// stand-in knows one device per account, the one it serves: its meid is the one the account was
// given (BackendServer.addUser, else ""), its phone the account's, its last access the latest login
// record, model and brand unknown (""). delectPhoneAndDeviceModel and untieDevice (which device and
// phone is encrypted) remove that one device; the list then answers empty.
// updateAvatar: the new avatar's path is encrypted, so the stand-in keeps nothing of it (getPersonal
// still answers the avatar it knew). landByPhoneAndCardAndMeid (re-login) is read by the app only
// as RSA ciphertext of the server's private key, which the stand-in does not have: code 0 says so.
package com.rallator.pyramidchain.backend;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class AccountPaths implements BackendState.Paths {
    private final BackendState state;
    /** userIds of the accounts that have a login password. */
    private final Set<String> withPassword = new HashSet<>();
    /** userIds of the accounts whose device was removed. */
    private final Set<String> withoutDevice = new HashSet<>();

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
            case "api/operator/phone/selectPhoneAndDeviceModel":
                if (user == null) {
                    return state.expired();
                }
                List<Map<String, Object>> devices = new ArrayList<>();
                if (!withoutDevice.contains(user.userId)) {
                    List<Map<String, Object>> logins = user.records.get("api/access/record/getLoginRecord");
                    devices.add(BackendState.item("meid", user.meid, "phones", user.phone, "deviceModel", "", "brand", "",
                            "accessRecordsTime", logins == null || logins.isEmpty() ? 0 : logins.get(0).get("createTime")));
                }
                return state.ok(state.gson.toJson(BackendState.item("list", devices)));
            case "api/operator/phone/delectPhoneAndDeviceModel":
            case "api/operator/phone/untieDevice":
                if (user == null) {
                    return state.expired();
                }
                withoutDevice.add(user.userId);
                return state.json(BackendState.envelope(1, r.path.endsWith("untieDevice") ? "解绑成功" : "删除成功", ""));
            case "api/system/user/updateAvatar":
                return user == null ? state.expired() : state.ok("");
            case "api/operator/normal/land/landByPhoneAndCardAndMeid":
                return state.json(BackendState.envelope(0, BackendState.NO_PRIVATE_KEY, null));
            default:
                return null;
        }
    }

    @Override
    public void reset() {
        withPassword.clear();
        withoutDevice.clear();
    }
}
