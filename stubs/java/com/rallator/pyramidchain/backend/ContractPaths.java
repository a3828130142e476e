// Part of the backend stand-in (see BackendState): the paths of contracts, web platforms and third-party signing (issue 12).
//
// The access layer's login to a platform: accessLog issues a one-time operation code (zCode) and
// shows the platform login what this server keeps of the user (name, ID number, phone); it keeps
// no company of the user, so the company list stays empty. confirm (the choice of identity and
// which fields to show are inside the encrypted data, unread) answers the personal login
// (showType "1") for the user's last unused code and adds a login record; without one it refuses.
// Third-party signing and sealing: a platform outside the app registers a request (the test entry
// BackendServer.publish("third", content), content as the platform sends it: appId, methodName,
// serviceItemCode, paramMap ...). The QR key, the signature and the seal travel encrypted and are
// unread, so the calls act on the one request not yet answered (code 0 when there is none or more
// than one: which one is unread): getInfoByNpm / getSignQrCodeContent answer its content;
// signServer/sign and the cancel paths answer it (it is then no longer open). commonMethod carries
// a signature, a seal, the list of the user's evidence files or the choice of one, by a method name
// inside the encrypted data: it changes nothing and answers {"list": "[]"}: the evidence files live
// on the notary platform, which can't be had, and the stand-in keeps none.
// getInfoByNpm also carries the app's cancel of a third-party contract (method inside the data,
// unread): it changes nothing.
// createPersonCallback (plain fields, read) keeps the name, ID number and phone a platform may
// create its account from, under the QR key; a key already used is refused.
// scanCertificateQrCode keeps the key (plain field) of each notarisation QR code scanned.
// updatePublicKey (the web platforms' key reset; the keys are encrypted, unread) answers success.
package com.rallator.pyramidchain.backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ContractPaths implements BackendState.Paths {
    private static final String LOGIN_RECORDS = "api/access/record/getLoginRecord";

    private final BackendState state;
    /** The operation code accessLog issued to each user and confirm has not used yet. */
    private final Map<String, String> codes = new HashMap<>();
    /** The accounts a platform was allowed to create (createPersonCallback), by the QR key it showed. */
    private final Map<String, Map<String, Object>> persons = new HashMap<>();
    /** The keys of the notarisation QR codes scanned (scanCertificateQrCode, plain field). */
    private final List<String> scanned = new ArrayList<>();
    /** The third-party requests (BackendServer.publish("third", ...)) signed, sealed or cancelled. */
    private final Set<Map<String, Object>> answered = Collections.newSetFromMap(new IdentityHashMap<>());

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
            case "api/access/common/getInfoByNpm":
            case "api/access/signServer/getSignQrCodeContent":
                return user == null ? state.expired() : content();
            case "api/access/common/commonMethod":
                return user == null ? state.expired() : evidence();
            case "api/access/signServer/sign":
            case "api/access/signServer/cancel":
            case "api/contract/thirdContract/cancel":
            case "api/contract/open/sign/cancel":
                return user == null ? state.expired() : close();
            case "api/traceability/open/log/createPersonCallback":
                return createPerson(r);
            case "api/notarization/open/callBack/scanCertificateQrCode":
                scanned.add(r.params.getOrDefault("key", ""));
                return state.ok("");
            case "api/publicsafety/publicsafety/updatePublicKey":
                return user == null ? state.expired() : state.ok("");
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

    /** The one third-party request not yet answered, or null when there is none or more than one. */
    private Map<String, Object> open() {
        List<Map<String, Object>> open = new ArrayList<>();
        for (Map<String, Object> request : state.newestFirst("third")) {
            if (!answered.contains(request)) {
                open.add(request);
            }
        }
        return open.size() == 1 ? open.get(0) : null;
    }

    private BackendState.Reply content() {
        Map<String, Object> request = open();
        return request == null ? state.json(BackendState.envelope(0, "二维码已失效", null)) : state.ok(state.gson.toJson(request));
    }

    /** commonMethod: the method is unread, so it changes nothing and answers the user's evidence files. */
    private BackendState.Reply evidence() {
        return open() == null ? state.json(BackendState.envelope(0, "二维码已失效", null))
                : state.ok(state.gson.toJson(BackendState.item("list", "[]")));
    }

    private BackendState.Reply close() {
        Map<String, Object> request = open();
        if (request == null) {
            return state.json(BackendState.envelope(0, "二维码已失效", null));
        }
        answered.add(request);
        return state.ok("");
    }

    private BackendState.Reply createPerson(BackendState.Request r) {
        String key = r.params.get("qrCodeKey");
        if (key == null || key.isEmpty() || persons.containsKey(key)) {
            return state.json(BackendState.envelope(0, "二维码已失效", null));
        }
        persons.put(key, BackendState.item("userName", r.params.get("userName"), "cardNo", r.params.get("cardNo"),
                "mobile", r.params.get("mobile")));
        return state.ok("");
    }

    private String userVo(BackendState.User user) {
        return state.gson.toJson(BackendState.item("name", user.name, "code", user.cardNo, "phone", user.phone));
    }

    @Override
    public void reset() {
        codes.clear();
        answered.clear();
        persons.clear();
        scanned.clear();
    }
}
