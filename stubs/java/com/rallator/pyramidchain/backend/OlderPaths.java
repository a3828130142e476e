// Part of the backend stand-in (see BackendState): the paths of the older versions (pyramid/ V1 and
// the ui/ screens on base/). The V1 request `data` is "2" + RSA(json) + MD5, read as any
// request's data (Request.data).
// This area is asked first: of the paths other areas answer for the newer screens (pcm/check) it
// takes only the V1 screens' requests (older-form data, no or empty token).
//  - The verification setting is the stand-in's own, the same for every account: items
//    "dp,face,sms" (getVerifySetting shows it; no screen can change it: the setting screen's submit
//    only follows a face capture that the V1 screens never start).
//  - pcm/check (V1 person verification): the phone of the data must be an account's, with the
//    name and ID number of the data (else code 0 and why); a new check id of that account, and the
//    items (the V1 screen passes over dp and face, its face being taken before, and asks the server
//    only for the sms step).
//  - getSmsCode "sends" a six-digit code to the phone of the data when it is the checked account's
//    phone (sentCode(phone) reads it, as the phone's SMS inbox); smsCheck passes the check's SMS
//    step for that phone and code (verfCode) once, else "验证码错误".
//  - flowCheck/flowEntCheck end a check whose SMS step passed (else "校验未通过"): msg "校验通过",
//    data sealed (as DataTransform.getDptInfo reads it) = the checked account's VerifyBean
//    (userId, avatar, txId, checkId, token {token bound to that account, aesKey}).
//  - The V1 credential QR (QrCode, getType, scanQrCode, showNotes, confirmNotes, scanResult) is
//    CredentialPaths', which knows a V1 code by its key.
package com.rallator.pyramidchain.backend;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

final class OlderPaths implements BackendState.Paths {
    private static final String VERIFY_ITEMS = "dp,face,sms";
    /** Paths other areas answer for the newer screens in another form; here only V1's requests of them. */
    private static final java.util.Set<String> SHARED = new java.util.HashSet<>(java.util.Arrays.asList(
            "api/operator/normal/pcm/check"));

    private final BackendState state;
    private final SecureRandom random = new SecureRandom();
    /** The open checks (pcm/check) by check id: the account of the person checked. */
    private final Map<String, BackendState.User> checks = new HashMap<>();
    /** The checks whose SMS step passed. */
    private final Set<String> smsPassed = new HashSet<>();
    /** The SMS code last sent to each phone by getSmsCode, until smsCheck uses it. */
    private final Map<String, String> smsCodes = new HashMap<>();

    OlderPaths(BackendState state) {
        this.state = state;
    }

    @Override
    public BackendState.Reply answer(BackendState.Request r, BackendState.User user) {
        if (SHARED.contains(r.path) && !fromV1(r)) {
            return null;
        }
        switch (r.path) {
            case "api/operator/normal/operator/getVerifySetting":
                return state.ok(VERIFY_ITEMS);
            case "api/operator/normal/pcm/check":
                return check(r);
            case "api/operator/normal/checkItem/getSmsCode":
                if (!r.text("phone").equals(phoneOf(r.text("checkId")))) {
                    return state.json(BackendState.envelope(0, "手机号与校验人不符", null));
                }
                smsCodes.put(r.text("phone"), String.valueOf(100000 + random.nextInt(900000)));
                return state.json(BackendState.envelope(1, "验证码已发送", ""));
            case "api/operator/normal/checkItem/smsCheck":
                String sent = smsCodes.get(r.text("phone"));
                if (sent == null || !sent.equals(r.text("verfCode")) || !r.text("phone").equals(phoneOf(r.text("checkId")))) {
                    return state.json(BackendState.envelope(0, "验证码错误", null));
                }
                smsCodes.remove(r.text("phone"));
                smsPassed.add(r.text("checkId"));
                return state.ok("1");
            case "api/operator/normal/checkItem/flowCheck":
            case "api/operator/normal/checkItem/flowEntCheck":
                return flowCheck(r.text("checkId"));
            default:
                return null;
        }
    }

    /** pcm/check: a new check of the account whose phone, name and ID number the data gives. */
    private BackendState.Reply check(BackendState.Request r) {
        BackendState.User user = state.byPhone(r.text("phone"));
        if (user == null) {
            return state.json(BackendState.envelope(0, "该手机号未注册", null));
        }
        if (!user.name.equals(r.text("name")) || !user.cardNo.equals(r.text("cardNo"))) {
            return state.json(BackendState.envelope(0, "姓名或身份证号与该手机号的实名信息不一致", null));
        }
        String checkId = state.newId(16);
        checks.put(checkId, user);
        return state.json(BackendState.item("code", 1, "msg", "成功", "checkId", checkId, "verifyItems", VERIFY_ITEMS));
    }

    /** flowCheck/flowEntCheck: ends a check whose SMS step passed with the checked user's session (sealed). */
    private BackendState.Reply flowCheck(String checkId) {
        BackendState.User user = checks.get(checkId);
        if (user == null || VERIFY_ITEMS.contains("sms") && !smsPassed.contains(checkId)) {
            return state.json(BackendState.envelope(0, "校验未通过", null));
        }
        checks.remove(checkId);
        smsPassed.remove(checkId);
        return state.json(BackendState.envelope(1, "校验通过", ServerKeys.sealed(state.gson.toJson(BackendState.item(
                "userId", user.userId, "avatar", "", "txId", user.txId, "checkId", checkId,
                "token", BackendState.item("token", state.newToken(user), "aesKey", state.newId(32)))))));
    }

    /** The phone of the account of an open check, or null. */
    private String phoneOf(String checkId) {
        BackendState.User user = checks.get(checkId);
        return user == null ? null : user.phone;
    }

    /** The code getSmsCode last sent to the phone (what its SMS inbox shows), or null. */
    String sentCode(String phone) {
        return smsCodes.get(phone);
    }

    /**
     * A V1 screen's request of a shared path: data in the older form ("2" + RSA base64 + MD5) and
     * no token, or an empty one (the V1 screens send the token of a finished scene check, which the
     * stand-in cannot give them; the V2/V3 stacks always send the logged-in token).
     */
    private static boolean fromV1(BackendState.Request r) {
        return r.headers.getOrDefault("token", "").isEmpty() && BackendState.olderStack(r);
    }

    @Override
    public void reset() {
        checks.clear();
        smsPassed.clear();
        smsCodes.clear();
    }
}
