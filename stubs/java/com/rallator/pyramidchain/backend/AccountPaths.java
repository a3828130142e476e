// Part of the backend stand-in (see BackendState): the paths of account and security (issues 9 and 18: passwords, devices, avatar, re-login).
//
// Login password: kept per account as sent (password of insterLoginPassword and resetLoginPassword).
// loginPassword compares the password sent with it ("密码错误" when it differs, "未设置登录密码"
// when the account has none); updateLoginPassword does the same with oldPassword ("原密码错误"),
// then keeps newPassword; ifLoginPassword answers "1" / "0".
// pcm/check (the face compared with the person's ID photo; forgot password, legal-person
// certification): the stand-in holds no ID photos, so the face itself is not compared; the name,
// phone and ID number sent must be the account's (else code 0 "姓名、手机号或身份证号与账户不一致").
// Devices: the devices the account logged in from (BackendState.device: checkAndUnbundling,
// realNameAuthentication, landByPhoneAndCardAndMeid, and a meid given to BackendServer.addUser),
// newest first: meid, phones (the account's phone), deviceModel, brand, accessRecordsTime.
// selectPhoneAndDeviceModel answers them as {"list": [...]}; delectPhoneAndDeviceModel (meid may be
// a comma-separated list) and untieDevice remove the devices of the meids sent ("设备不存在" when
// the account has none of them).
// updateAvatar keeps newAvatarUrl (an upload's path) as the account's avatar, which getPersonal
// answers.
// landByPhoneAndCardAndMeid (re-login from "我的" and log out in the settings): the account of the
// phone sent, when the ID number sent is its own and no other person's account uses the meid sent;
// records the device and a login, issues a token and answers {userId, token: {token, aesKey}}
// sealed (the screen reads it through DataTransform.getDptInfo); else code 0 with the reason.
package com.rallator.pyramidchain.backend;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class AccountPaths implements BackendState.Paths {
    private final BackendState state;
    /** The login password of each account that set one, by userId. */
    private final Map<String, String> passwords = new HashMap<>();

    AccountPaths(BackendState state) {
        this.state = state;
    }

    @Override
    public BackendState.Reply answer(BackendState.Request r, BackendState.User user) {
        if (r.path.equals("api/operator/normal/land/landByPhoneAndCardAndMeid")) {
            return reLogin(r);
        }
        if (!r.path.startsWith("api/system/loginPassword/") && !r.path.startsWith("api/operator/phone/")
                && !r.path.equals("api/operator/normal/pcm/check") && !r.path.equals("api/system/user/updateAvatar")) {
            return null;
        }
        if (user == null) {
            return state.expired();
        }
        String password = passwords.get(user.userId);
        switch (r.path) {
            case "api/system/loginPassword/ifLoginPassword":
                return state.ok(password != null ? "1" : "0");
            case "api/system/loginPassword/insterLoginPassword":
            case "api/system/loginPassword/resetLoginPassword":
                if (r.text("password").isEmpty()) {
                    return refused("密码不能为空");
                }
                passwords.put(user.userId, r.text("password"));
                return state.json(BackendState.envelope(1, "设置成功", ""));
            case "api/system/loginPassword/loginPassword":
                if (password == null) {
                    return refused("未设置登录密码");
                }
                return password.equals(r.text("password")) ? state.ok("") : refused("密码错误");
            case "api/system/loginPassword/updateLoginPassword":
                if (password == null) {
                    return refused("未设置登录密码");
                }
                if (!password.equals(r.text("oldPassword"))) {
                    return refused("原密码错误");
                }
                if (r.text("newPassword").isEmpty()) {
                    return refused("密码不能为空");
                }
                passwords.put(user.userId, r.text("newPassword"));
                return state.ok("");
            case "api/operator/normal/pcm/check":
                return user.name.equals(r.text("name")) && user.phone.equals(r.text("phone")) && user.cardNo.equals(r.text("cardNo"))
                        ? state.ok("") : refused("姓名、手机号或身份证号与账户不一致");
            case "api/operator/phone/selectPhoneAndDeviceModel":
                return state.ok(state.gson.toJson(BackendState.item("list", user.devices)));
            case "api/operator/phone/delectPhoneAndDeviceModel":
            case "api/operator/phone/untieDevice":
                List<String> meids = Arrays.asList(r.text("meid").split(","));
                if (!user.devices.removeIf(d -> meids.contains(d.get("meid")))) {
                    return refused("设备不存在");
                }
                user.meid = user.devices.isEmpty() ? "" : (String) user.devices.get(0).get("meid");
                return state.json(BackendState.envelope(1, r.path.endsWith("untieDevice") ? "解绑成功" : "删除成功", ""));
            case "api/system/user/updateAvatar":
                if (r.text("newAvatarUrl").isEmpty()) {
                    return refused("头像地址为空");
                }
                user.avatar = r.text("newAvatarUrl");
                return state.ok("");
            default:
                return null;
        }
    }

    /** Logs in the account of the phone, ID number and device sent. */
    private BackendState.Reply reLogin(BackendState.Request r) {
        BackendState.User u = state.byPhone(r.text("phone"));
        if (u == null || !u.cardNo.equals(r.text("cardNo"))) {
            return refused("手机号与身份证号不符");
        }
        for (BackendState.User other : state.users) {
            if (other != u && other.devices.stream().anyMatch(d -> r.text("meid").equals(d.get("meid")))) {
                return refused("设备已被他人绑定");
            }
        }
        BackendState.device(u, r.text("meid"), "", "");
        BackendState.addRecord(u, "api/access/record/getLoginRecord", state.loginRow(u, "重新登录"));
        return state.sealed(BackendState.item("userId", u.userId,
                "token", BackendState.item("token", state.newToken(u), "aesKey", state.newId(32))));
    }

    private BackendState.Reply refused(String why) {
        return state.json(BackendState.envelope(0, why, null));
    }

    @Override
    public void reset() {
        passwords.clear();
    }
}
