// Part of the backend stand-in (see BackendState): the paths of the older versions (pyramid/ V1 and
// the ui/ screens on base/, issue 15). The V1 request `data` is "2" + RSA(json) + MD5 and is never
// read, so name, phone, ID number, face, check id and SMS code of these requests are unknown here.
// This area is asked first: of the paths other areas answer for the newer screens (pcm/check) it
// takes only the V1 screens' requests (older-form data, no or empty token).
//  - The verification setting is the stand-in's own: items "dp,face,sms". getVerifySetting shows
//    it and pcm/check applies it (a new check id, the items); a changed setting could not be read.
//  - getSmsCode "sends" a code; smsCheck passes once after a sent code, else "验证码错误".
//  - flowCheck/flowEntCheck end the check: data is the result for the request's user (userId,
//    token, aesKey, txId, checkId) as plain JSON, or null with no user. The app reads this data
//    only after RSA decryption with the server's private key, which the stand-in does not have,
//    so the screens cannot read it.
//  - The V1 credential QR (QrCode, getType, scanQrCode, showNotes, confirmNotes, scanResult) is
//    CredentialPaths', which knows a V1 code by its key.
package com.rallator.pyramidchain.backend;

final class OlderPaths implements BackendState.Paths {
    private static final String VERIFY_ITEMS = "dp,face,sms";
    /** Paths other areas answer for the newer screens in another form; here only V1's requests of them. */
    private static final java.util.Set<String> SHARED = new java.util.HashSet<>(java.util.Arrays.asList(
            "api/operator/normal/pcm/check"));

    private final BackendState state;
    private String checkId;
    private boolean smsSent;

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
                checkId = state.newId(16);
                return state.json(BackendState.item("code", 1, "msg", "成功", "checkId", checkId, "verifyItems", VERIFY_ITEMS));
            case "api/operator/normal/checkItem/getSmsCode":
                smsSent = true;
                return state.json(BackendState.envelope(1, "验证码已发送", ""));
            case "api/operator/normal/checkItem/smsCheck":
                if (!smsSent) {
                    return state.json(BackendState.envelope(0, "验证码错误", null));
                }
                smsSent = false;
                return state.ok("1");
            case "api/operator/normal/checkItem/flowCheck":
            case "api/operator/normal/checkItem/flowEntCheck":
                return state.json(BackendState.envelope(1, "校验通过", user == null ? null : state.gson.toJson(BackendState.item(
                        "userId", user.userId, "avatar", "", "txId", user.txId, "checkId", checkId,
                        "token", BackendState.item("token", state.newToken(user), "aesKey", state.newId(16))))));
            default:
                return null;
        }
    }

    /**
     * A V1 screen's request of a shared path: data in the older form ("2" + RSA base64 + MD5) and
     * no token, or an empty one (the V1 screens send the token of a finished scene check, which the
     * stand-in cannot give them; the V2/V3 stacks always send the logged-in token).
     */
    private static boolean fromV1(BackendState.Request r) {
        String data = r.params.getOrDefault("data", "");
        return r.headers.getOrDefault("token", "").isEmpty() && data.startsWith("2") && !data.matches("[0-9a-fA-F]+");
    }

    @Override
    public void reset() {
        checkId = null;
        smsSent = false;
    }
}
