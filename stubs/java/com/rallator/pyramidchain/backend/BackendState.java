// Stand-in for the app's backend servers, which can't be had: what BackendServer (a plain HTTP
// server on loopback) answers, and the little state it keeps in memory.
//
// Answers: the envelope {code, msg, data} (code 1 = success, never encrypted, no "type"). Where the
// caller's bean holds data as a String (BaseRSAResult and its subclasses, DataBean,
// RegisterPhoneCodeResponse, PersonInfoImageBean), data is a JSON string whose content is what the
// screen parses afterwards; where the bean holds an object or a list (PhoneCodeResponse,
// RegisterInfoBean, NoticeBaen, BannerBaen, ServiceBaen), data is that object. An unknown path gets
// HTTP 200 with {code: 404, msg: "unknown path /..."}: both converters turn it into a
// ResultException, so the screen shows msg. Calls that need a user and have none get code 401.
//
// What can be read: the request `data` field is SM2/SM4 (or RSA) encrypted and is never read. The
// readable parts are the path, the `token` header, plain fields (page, size, userId), the query
// and multipart files. So the server knows no phone number: it serves one device, and
//  - "known" is the account this device knows: the last one registered, logged in, or added by
//    BackendServer.addUser; "logged in" is the account of the last checkAndUnbundling;
//  - a request's user is the account its token header was issued to, else the logged-in account.
// Login by phone + SMS code:
//  - sendRegCode "sends" a code (remembered until one code check uses it);
//  - land/check (PhoneCodeResponse, data object) and checkRegCode from the newer stack (hex payload;
//    data = that object as a JSON string): without a sent code flag "10" (wrong code); with one,
//    flag "1" + the known account's meid/cardNo/userName (meid "" unless addUser gave one, so the
//    app's own meid comparison decides between direct face check and the unbind dialog), or flag
//    "9" (guest) when the device knows no account;
//  - checkRegCode from the older stack (payload "2" + RSA base64, RegisterActivity): data "1"
//    (go on to the face check) when a code was sent, else code 0 "验证码错误";
//  - checkMeid (all paths): data and msg "0" = the device is bound to no other person ("1" would
//    block the login);
//  - checkAndUnbundling (RegisterInfoBean): logs in the known account when the last code check
//    answered flag 1 for it, else registers a new account (name, phone, card unknown: ""); issues
//    a token and aesKey, adds a login record (and, for a new account, a real-name record).
//  - getByPara answers data "" = no regional address override (the built-in bases stay).
//  - loginApp (DataBean): data = {"token","userId"} as a JSON string, token bound to the user.
//  - getPChain from the older stack ("2" + RSA payload) answers code 0 NO_PRIVATE_KEY: that stack
//    reads the data only as RSA ciphertext of the server's private key, which the stand-in lacks.
// Lists: login records grow with logins and insterAccessRecords; record lists answer
// {"pageNum":"1","list":[...]} newest first (the page is inside the encrypted data, so every page
// request gets the whole list) and leave "list" null when empty (the screens then show their empty
// view). Notices/news are paged by the plain page/size fields.
package com.rallator.pyramidchain.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class BackendState {
    static final class Request {
        String path;
        Map<String, String> headers;
        final Map<String, String> params = new HashMap<>();
        final Map<String, Upload> files = new HashMap<>();
    }

    static final class Upload {
        final String name;
        final byte[] bytes;

        Upload(String name, byte[] bytes) {
            this.name = name;
            this.bytes = bytes;
        }
    }

    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    /** The paths of one area of the app; answers null for a path it does not serve. */
    interface Paths {
        Reply answer(Request r, User user);

        /** Forgets what the area keeps. */
        void reset();
    }

    static final class User {
        final String userId;
        final String phone;
        final String name;
        final String cardNo;
        final String meid;
        final String txId;
        final String userSig;
        final long created = System.currentTimeMillis();
        final Map<String, List<Map<String, Object>>> records = new HashMap<>();

        User(String userId, String phone, String name, String cardNo, String meid, String txId, String userSig) {
            this.userId = userId;
            this.phone = phone;
            this.name = name;
            this.cardNo = cardNo;
            this.meid = meid;
            this.txId = txId;
            this.userSig = userSig;
        }
    }

    private static final String LOGIN_RECORDS = "api/access/record/getLoginRecord";
    private static final String CHECK_RECORDS = "api/publicsafety/publicsafety/getCheckQRList";
    private static final List<String> LISTS = Arrays.asList("notice", "news", "banner", "service", "version", "third");
    static final String NO_PRIVATE_KEY = "本地替身没有服务端私钥，无法发送此数据";
    private static final int MAX_LOG = 2000;
    private static final int MAX_UPLOADS = 16;

    final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final List<String> requests = new ArrayList<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> lists = new HashMap<>();
    private final LinkedHashMap<String, Upload> uploads = new LinkedHashMap<>();
    private final List<Paths> areas = new ArrayList<>();
    /** Every account, oldest first. */
    final List<User> users = new ArrayList<>();
    private User known;
    private User loggedIn;
    private boolean codeSent;
    private boolean accountConfirmed;
    private int nextUserId;
    private int nextUpload;

    BackendState() {
        reset();
        areas.add(new OlderPaths(this)); // first: it takes only the V1 screens' requests of paths other areas share
        areas.add(new AccountPaths(this));
        areas.add(new CredentialPaths(this));
        areas.add(new AuthorisationPaths(this));
        areas.add(new ContractPaths(this));
        areas.add(new ImPaths(this));
        areas.add(new MemberPaths(this));
    }

    synchronized void reset() {
        for (Paths area : areas) {
            area.reset();
        }
        requests.clear();
        users.clear();
        tokens.clear();
        lists.clear();
        uploads.clear();
        known = null;
        loggedIn = null;
        codeSent = false;
        accountConfirmed = false;
        nextUserId = 10001;
        nextUpload = 1;
        long now = System.currentTimeMillis();
        publish("notice", item("title", "系统通知", "summary", "欢迎使用，请完成实名认证后使用全部功能",
                "content", "欢迎使用，请完成实名认证后使用全部功能", "imgUrl", "", "url", "", "noticeDate", now, "createTime", now));
        publish("news", item("title", "平台资讯", "summary", "电子证照与授权服务上线", "content", "电子证照与授权服务上线",
                "imgUrl", "", "url", "", "noticeDate", now, "createTime", now));
    }

    synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    synchronized String addUser(String phone, String name, String cardNo, String meid) {
        known = newUser(phone, name, cardNo, meid);
        return known.userId;
    }

    synchronized void publish(String list, Map<String, Object> item) {
        if (!LISTS.contains(list)) {
            throw new IllegalArgumentException("list must be one of " + LISTS);
        }
        lists.computeIfAbsent(list, k -> new ArrayList<>()).add(new LinkedHashMap<>(item));
    }

    synchronized String siteLoginCode(String entName, String networkNum, String icpNum, String applicationName, boolean manage) {
        for (Paths area : areas) {
            if (area instanceof CredentialPaths) {
                return ((CredentialPaths) area).siteLoginCode(entName, networkNum, icpNum, applicationName, manage);
            }
        }
        throw new IllegalStateException("no credential paths");
    }

    synchronized Reply handle(Request r) {
        requests.add(r.path);
        if (requests.size() > MAX_LOG) {
            requests.remove(0);
        }
        User user = userOf(r);
        switch (r.path) {
            case "api/operator/normal/operator/getByPara":
                return ok("");
            case "api/operator/normal/operator/getUUId":
                return ok(newId(32));
            case "api/operator/normal/land/sendRegCode":
                codeSent = true;
                return json(envelope(1, "验证码已发送", ""));
            case "api/operator/normal/land/check":
                return json(envelope(1, "成功", codeCheck()));
            case "api/operator/normal/land/checkRegCode":
            case "api/operator/normal/operator/checkRegCode":
                return checkRegCode(r.params.getOrDefault("data", ""));
            case "api/operator/normal/land/checkMeid":
            case "api/operator/normal/operator/checkMeid":
                return json(envelope(1, "0", "0"));
            case "api/operator/normal/land/checkAndUnbundling":
                return login();
            case "api/operator/operator/updatePublicKey":
                return user == null ? expired() : ok("");
            case "api/file/open/oss/upload":
            case "api/file/open/file/upload":
                return upload(r);
            case "api/file/open/oss/show":
                return show(r.params.get("path"));
            case "api/manageSystem/open/login/loginApp":
                return user == null ? expired() : ok(gson.toJson(item("token", newToken(user), "userId", user.userId)));
            case "api/operator/tx/getTxUserSign":
            case "api/system/tx/getTxUserSign":
                return user == null ? expired() : ok(user.userSig);
            case "api/publicsafety/publicsafety/getPersonal":
            case "api/manageSystem/user/getPersonal":
                return user == null ? expired() : ok(gson.toJson(item("name", user.name, "phone", user.phone, "avatar", "",
                        "personalCertification", "1", "legalPersonCertification", "0")));
            case "api/publicsafety/publicsafety/getPChain":
                if (olderStack(r)) {
                    // the older stack reads this data only as RSA ciphertext of the server's private key
                    return json(envelope(0, NO_PRIVATE_KEY, null));
                }
                return user == null ? expired() : ok(gson.toJson(item("realName", user.name, "realCardNo", user.cardNo,
                        "phone", user.phone, "txId", user.txId, "validityTerm", "", "time", user.created)));
            case "api/operator/phone/insterAccessRecords":
                if (user == null) {
                    return expired();
                }
                addRecord(user, LOGIN_RECORDS, loginRow(user, "设备访问"));
                return ok("");
            case LOGIN_RECORDS:
            case CHECK_RECORDS:
            case "api/business/legalPerson/getCheckQRList":
            case "api/publicsafety/empower/getEmpowerPersonalRecoedList":
            case "api/business/empower/selectRecord":
                return records(user, r.path);
            case "api/system/open/notice/listByPage":
                return json(envelope(1, "成功", item("list", page("notice", r), "pages", pages("notice", r))));
            case "api/system/open/information/selectInformation":
                return json(envelope(1, "成功", item("list", page("news", r))));
            case "api/system/open/rotation/list":
                return json(envelope(1, "成功", newestFirst("banner")));
            case "api/system/open/serviceModule/selectModule":
                return json(envelope(1, "成功", new ArrayList<>(lists.getOrDefault("service", Collections.emptyList()))));
            default:
                for (Paths area : areas) {
                    Reply reply = area.answer(r, user);
                    if (reply != null) {
                        return reply;
                    }
                }
                return json(envelope(404, "unknown path /" + r.path, null));
        }
    }

    private Map<String, Object> codeCheck() {
        Map<String, Object> d = new LinkedHashMap<>();
        if (!codeSent) {
            d.put("flag", "10");
            return d;
        }
        codeSent = false;
        accountConfirmed = known != null;
        d.put("flag", known != null ? "1" : "9");
        if (known != null) {
            d.put("meid", known.meid);
            d.put("cardNo", known.cardNo);
            d.put("userName", known.name);
        }
        return d;
    }

    /** Whether the request came from the older stack ("2" + RSA base64 payload). */
    static boolean olderStack(Request r) {
        String data = r.params.getOrDefault("data", "");
        return data.startsWith("2") && !data.matches("[0-9a-fA-F]+");
    }

    private Reply checkRegCode(String data) {
        if (data.startsWith("2") && !data.matches("[0-9a-fA-F]+")) {
            if (!codeSent) {
                return json(envelope(0, "验证码错误", null));
            }
            codeSent = false;
            accountConfirmed = false;
            return ok("1");
        }
        return ok(gson.toJson(codeCheck()));
    }

    private Reply login() {
        User u = accountConfirmed && known != null ? known : newUser("", "", "", "");
        accountConfirmed = false;
        known = u;
        loggedIn = u;
        addRecord(u, LOGIN_RECORDS, loginRow(u, "手机号验证码登录"));
        Map<String, Object> token = item("token", newToken(u), "aesKey", newId(32));
        return json(envelope(1, "成功", item("userId", u.userId, "name", u.name, "token", token)));
    }

    private User newUser(String phone, String name, String cardNo, String meid) {
        User u = new User(String.valueOf(nextUserId++), phone, name, cardNo, meid, newId(64), newId(48));
        users.add(u);
        addRecord(u, CHECK_RECORDS, item("userId", u.userId, "checkId", newId(16), "verifyName", "实名注册",
                "cardNo", cardNo, "username", name, "status", "1", "createTime", u.created));
        return u;
    }

    private User userOf(Request r) {
        String token = r.headers.get("token");
        User u = token == null ? null : tokens.get(token);
        return u != null ? u : loggedIn;
    }

    String newToken(User u) {
        String t = newId(32);
        tokens.put(t, u);
        return t;
    }

    Map<String, Object> loginRow(User u, String what) {
        return item("userId", u.userId, "applicationName", "人证机", "accessCompanyName", what, "loginType", 1,
                "coverUrl", "", "createTime", System.currentTimeMillis());
    }

    static void addRecord(User u, String kind, Map<String, Object> row) {
        u.records.computeIfAbsent(kind, k -> new ArrayList<>()).add(0, row);
    }

    Reply records(User user, String kind) {
        List<Map<String, Object>> rows = user == null ? null : user.records.get(kind);
        return ok(gson.toJson(item("pageNum", "1", "list", rows == null || rows.isEmpty() ? null : rows)));
    }

    List<Map<String, Object>> newestFirst(String list) {
        List<Map<String, Object>> all = new ArrayList<>(lists.getOrDefault(list, Collections.emptyList()));
        Collections.reverse(all);
        return all;
    }

    private List<Map<String, Object>> page(String list, Request r) {
        List<Map<String, Object>> all = newestFirst(list);
        int page = number(r.params.get("page"), 1);
        int size = number(r.params.get("size"), 10);
        int from = Math.min(all.size(), (page - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private String pages(String list, Request r) {
        int size = number(r.params.get("size"), 10);
        return String.valueOf(Math.max(1, (lists.getOrDefault(list, Collections.emptyList()).size() + size - 1) / size));
    }

    private static int number(String s, int fallback) {
        try {
            return Math.max(1, Integer.parseInt(s.trim()));
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    Reply upload(Request r) {
        Upload file = r.files.get("file");
        if (file == null && !r.files.isEmpty()) {
            file = r.files.values().iterator().next();
        }
        if (file == null) {
            return json(envelope(0, "未收到文件", null));
        }
        String key = "upload/" + nextUpload++ + "/" + file.name.replaceAll("[^A-Za-z0-9._-]", "_");
        uploads.put(key, file);
        Iterator<String> oldest = uploads.keySet().iterator();
        while (uploads.size() > MAX_UPLOADS) {
            oldest.next();
            oldest.remove();
        }
        return ok(key);
    }

    private Reply show(String key) {
        Upload file = key == null ? null : uploads.get(key);
        if (file == null) {
            return new Reply(404, "application/json;charset=UTF-8",
                    gson.toJson(envelope(404, "no such file", null)).getBytes(StandardCharsets.UTF_8));
        }
        return new Reply(200, "application/octet-stream", file.bytes);
    }

    Reply expired() {
        return json(envelope(401, "登录过期，请重新登录", null));
    }

    Reply ok(String data) {
        return json(envelope(1, "成功", data));
    }

    static Map<String, Object> envelope(int code, String msg, Object data) {
        return item("code", code, "msg", msg, "data", data);
    }

    Reply json(Object body) {
        return new Reply(200, "application/json;charset=UTF-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    static Map<String, Object> item(Object... pairs) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            m.put((String) pairs[i], pairs[i + 1]);
        }
        return m;
    }

    String newId(int hexChars) {
        StringBuilder sb = new StringBuilder(hexChars);
        while (sb.length() < hexChars) {
            sb.append(Integer.toHexString(random.nextInt(16)));
        }
        return sb.toString();
    }
}
