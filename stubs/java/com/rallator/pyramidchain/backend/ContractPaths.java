// Part of the backend stand-in (see BackendState): the paths of contracts, web platforms and third-party signing (issues 12, 20).
//
// The access layer's login to a platform: accessLog issues a one-time operation code (zCode) and
// shows the platform login what this server keeps of the user (name, ID number, phone) and, as
// LogCompanyListVo, the companies the user has certified as legal representative
// (AuthorisationPaths), each as LogCompanyListVoBean: companyId, companyName, license, licenseUrl,
// companyAddress, belongRoleType "0", mainName and mainCardNo (the user's). confirm takes the
// user's last unused code only when the data's zCode is that code (else code 0). scanStatus other
// than "200" is the user's cancel: the code is used up, no login is recorded and code 0
// "已取消登录" answers. Else it adds a login record and answers for the chosen subject: type "1"
// the person (showType "1"), otherwise the user's certified company of voId (showType "2", that
// company's LogCompanyListVoBean as logCompanyListVo; not theirs: code 0). concealStatus "1"
// (real-name login) discloses the user's name, ID number and phone in logUserVo; an anonymous
// login only the fields notesJson marks "1" (name, code, phone; an empty notesJson none), and
// mainName / mainCardNo of the company likewise.
// Third-party signing and sealing: a platform outside the app registers a request under the key of
// its QR code (the test entry BackendServer.publish("third", content), content as the platform
// sends it: key, type and matterType (those its QR code shows: key#type#matterType), appId,
// methodName, serviceItemCode, paramMap ..., and for a notarisation asking for
// evidence its evidence files under "files", each as the app's CunZhengBean: notaryId, fileName,
// notaryType, notaryTime (ms), notaryCode ...). Every call names its request by that key in the data.
//  - getInfoByNpm / getSignQrCodeContent answer the request's content (without the files); once the
//    request is spent, data "-1" (the scan then shows "暂无权限"); an unknown key, "无效二维码".
//    getInfoByNpm also compares the code's type and matterType (sent as read from the QR code) with
//    those the request was registered under (type THIRDCONTRACTSIGN, THIRDNOTARYSIGN, THIRDNOTARYLIST
//    or THIRDCONTRACTBATCHSIGN; matterType 1 sign, 2 seal, another the evidence list): a code of
//    another type or matter gets "无效二维码"; and a request whose paramMap names its signer
//    (signUserCardNo) or seal holder (sealUserCardNo) answers "-1" to a user whose ID number
//    (cardNo) is another.
//  - A signature or seal (commonMethod with the request's own methodName; the key is paramMap.key,
//    which a batch carries only when the platform put it into paramMap), signServer/sign, and the
//    cancels (getInfoByNpm with a ".../cancel" methodName, signServer/cancel, thirdContract/cancel,
//    open/sign/cancel with a plain key field) spend the request; a spent one gets "二维码已失效".
//  - commonMethod ".../notaryList" answers {"list": JSON text of the files, "message"} filtered by
//    the search in paramMap (fileName contained, notaryType, notaryStartTime..notaryEndTime by
//    day), or data "1" when none matches or the request is spent (the screen shows "暂无已存证文件");
//    ".../authNotary" (paramMap.notaryId = the chosen file) spends the request that holds that file
//    and answers {"message": "授权成功", "authRecordId"}.
// createPersonCallback (plain fields, read) keeps the name, ID number and phone a platform may
// create its account from, under the QR key; a key already used is refused.
// scanCertificateQrCode keeps the key (plain field) of each notarisation QR code scanned.
// updatePublicKey (the web platforms' key reset) answers success; the key is not kept.
package com.rallator.pyramidchain.backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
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
    /** The QR keys of the third-party requests (BackendServer.publish("third", ...)) signed, sealed, cancelled or authorised. */
    private final Set<String> spent = new HashSet<>();

    ContractPaths(BackendState state) {
        this.state = state;
    }

    @Override
    public BackendState.Reply answer(BackendState.Request r, BackendState.User user) {
        switch (r.path) {
            case "api/access/mobile/accessLog":
                return user == null ? state.expired() : accessLog(user);
            case "api/access/mobile/confirm":
                return user == null ? state.expired() : confirm(r, user);
            case "api/access/common/getInfoByNpm":
                if (user == null) {
                    return state.expired();
                }
                // the app's cancel of a third-party request comes this way, with a cancel method
                return r.text("methodName").endsWith("/cancel") ? close(r.text("key")) : scanned(r);
            case "api/access/signServer/getSignQrCodeContent":
                return user == null ? state.expired() : content(r.text("key"));
            case "api/access/common/commonMethod":
                return user == null ? state.expired() : common(r);
            case "api/access/signServer/sign":
            case "api/access/signServer/cancel":
            case "api/contract/thirdContract/cancel":
                return user == null ? state.expired() : close(r.text("key"));
            case "api/contract/open/sign/cancel":
                return user == null ? state.expired() : close(r.params.getOrDefault("key", ""));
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
        List<Map<String, Object>> companies = new ArrayList<>();
        for (Map<String, Object> c : state.area(AuthorisationPaths.class).certified(user)) {
            companies.add(companyVo(user, c, true, true));
        }
        return state.ok(state.gson.toJson(BackendState.item("zCode", zCode, "flag", "1",
                "LogUserVo", userVo(user), "LogCompanyListVo", state.gson.toJson(companies))));
    }

    private BackendState.Reply confirm(BackendState.Request r, BackendState.User user) {
        if (!r.text("zCode").equals(codes.get(user.userId))) {
            return state.json(BackendState.envelope(0, "操作码已失效，请重新登录", null));
        }
        codes.remove(user.userId);
        if (!"200".equals(r.text("scanStatus"))) {
            return state.json(BackendState.envelope(0, "已取消登录", null));
        }
        Map<String, Object> company = null;
        if (!"1".equals(r.text("type"))) {
            for (Map<String, Object> c : state.area(AuthorisationPaths.class).certified(user)) {
                company = c.get("companyId").equals(r.text("voId")) ? c : company;
            }
            if (company == null) {
                return state.json(BackendState.envelope(0, "请选择个人或者公司", null));
            }
        }
        // a real-name login discloses the person; an anonymous one only what notesJson marks "1"
        boolean real = "1".equals(r.text("concealStatus"));
        Map<String, Object> notes = json(r.text("notesJson"));
        boolean name = real || "1".equals(text(notes, "name"));
        boolean code = real || "1".equals(text(notes, "code"));
        Map<String, Object> person = new LinkedHashMap<>();
        if (name) {
            person.put("name", user.name);
        }
        if (code) {
            person.put("code", user.cardNo);
        }
        if (real || "1".equals(text(notes, "phone"))) {
            person.put("phone", user.phone);
        }
        BackendState.addRecord(user, LOGIN_RECORDS, state.loginRow(user, "接入平台登录"));
        return state.ok(state.gson.toJson(BackendState.item("userFlag", user.userId, "showType", company == null ? "1" : "2",
                "logUserVo", state.gson.toJson(person),
                "logCompanyListVo", company == null ? null : state.gson.toJson(companyVo(user, company, name, code)))));
    }

    /** A certified company as LogCompanyListVoBean; its legal representative's name and ID number only where disclosed. */
    private static Map<String, Object> companyVo(BackendState.User user, Map<String, Object> c, boolean name, boolean code) {
        Map<String, Object> vo = BackendState.item("companyId", c.get("companyId"), "companyName", c.get("entName"),
                "license", c.get("license"), "licenseUrl", c.get("enterpriseUrl"), "companyAddress", c.get("entAddress"),
                "belongRoleType", "0", "mainName", user.name, "mainCardNo", user.cardNo);
        if (!name) {
            vo.remove("mainName");
        }
        if (!code) {
            vo.remove("mainCardNo");
        }
        return vo;
    }

    /** The third-party request published under this QR key, or null. */
    private Map<String, Object> request(String key) {
        for (Map<String, Object> request : state.newestFirst("third")) {
            if (!key.isEmpty() && key.equals(request.get("key"))) {
                return request;
            }
        }
        return null;
    }

    /** getInfoByNpm: the content of the request when the code is of its type and matter and the user may sign or seal it. */
    private BackendState.Reply scanned(BackendState.Request r) {
        Map<String, Object> request = request(r.text("key"));
        if (request != null && !(r.text("type").equals(text(request, "type")) && r.text("matterType").equals(text(request, "matterType")))) {
            return state.json(BackendState.envelope(0, "无效二维码", null));
        }
        Map<String, Object> params = request == null ? new HashMap<>() : json(text(request, "paramMap"));
        for (String holder : new String[] {"signUserCardNo", "sealUserCardNo"}) {
            if (!text(params, holder).isEmpty() && !text(params, holder).equals(r.text("cardNo"))) {
                return state.ok("-1");
            }
        }
        return content(r.text("key"));
    }

    /** getInfoByNpm / getSignQrCodeContent: the content of the code's request; "-1" once it is spent. */
    private BackendState.Reply content(String key) {
        Map<String, Object> request = request(key);
        if (request == null) {
            return state.json(BackendState.envelope(0, "无效二维码", null));
        }
        if (spent.contains(key)) {
            return state.ok("-1");
        }
        Map<String, Object> content = new LinkedHashMap<>(request);
        content.remove("files");
        return state.ok(state.gson.toJson(content));
    }

    /** A signature, seal or cancel of the code's request: it is then spent. */
    private BackendState.Reply close(String key) {
        if (request(key) == null || !spent.add(key)) {
            return state.json(BackendState.envelope(0, "二维码已失效", null));
        }
        return state.ok("");
    }

    /** commonMethod: the method of the data says what is asked of the request. */
    private BackendState.Reply common(BackendState.Request r) {
        String method = r.text("methodName");
        Map<String, Object> params = paramMap(r);
        if (method.endsWith("/authNotary")) {
            return authNotary(text(params, "notaryId"));
        }
        String key = text(params, "key");
        Map<String, Object> request = request(key);
        if (request == null) {
            return state.json(BackendState.envelope(0, "无效二维码", null));
        }
        if (method.endsWith("/notaryList")) {
            List<Map<String, Object>> files = spent.contains(key) ? Collections.emptyList() : files(request, params);
            return files.isEmpty() ? state.ok("1")
                    : state.ok(state.gson.toJson(BackendState.item("list", state.gson.toJson(files), "message", "查询成功")));
        }
        if (!method.equals(request.get("methodName"))) {
            return state.json(BackendState.envelope(0, "请求方法与二维码不符", null));
        }
        return close(key);
    }

    /** The evidence files of a notarisation request that match the search (name, type, day range). */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> files(Map<String, Object> request, Map<String, Object> search) {
        List<Map<String, Object>> out = new ArrayList<>();
        Object all = request.get("files");
        for (Map<String, Object> file : all instanceof List ? (List<Map<String, Object>>) all : Collections.<Map<String, Object>>emptyList()) {
            String time = text(file, "notaryTime");
            String day = time.matches("[0-9]+") ? new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(time))) : "";
            if (text(file, "fileName").contains(text(search, "fileName"))
                    && (text(search, "notaryType").isEmpty() || text(search, "notaryType").equals(text(file, "notaryType")))
                    && day.compareTo(text(search, "notaryStartTime")) >= 0
                    && (text(search, "notaryEndTime").isEmpty() || day.compareTo(text(search, "notaryEndTime")) <= 0)) {
                out.add(file);
            }
        }
        return out;
    }

    /** authNotary: the chosen file's request is answered with an authorisation record. */
    private BackendState.Reply authNotary(String notaryId) {
        for (Map<String, Object> request : state.newestFirst("third")) {
            String key = String.valueOf(request.get("key"));
            for (Map<String, Object> file : spent.contains(key) ? Collections.<Map<String, Object>>emptyList() : files(request, new HashMap<>())) {
                if (!notaryId.isEmpty() && notaryId.equals(text(file, "notaryId"))) {
                    spent.add(key);
                    return state.ok(state.gson.toJson(BackendState.item("message", "授权成功", "authRecordId", state.newId(16))));
                }
            }
        }
        return state.json(BackendState.envelope(0, "请选择存证文件", null));
    }

    /** The paramMap of the data (sent as JSON text inside the JSON). */
    @SuppressWarnings("unchecked")
    private Map<String, Object> paramMap(BackendState.Request r) {
        Object p = r.data.get("paramMap");
        return p instanceof Map ? (Map<String, Object>) p : json(String.valueOf(p));
    }

    /** A JSON object sent as text (single quotes too); empty when it is none. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> json(String text) {
        try {
            Map<String, Object> m = state.gson.fromJson(text, Map.class);
            return m == null ? new HashMap<>() : m;
        } catch (RuntimeException e) {
            return new HashMap<>();
        }
    }

    private static String text(Map<String, Object> m, String key) {
        Object v = m.get(key);
        return v == null ? "" : String.valueOf(v);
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
        spent.clear();
        persons.clear();
        scanned.clear();
    }
}
