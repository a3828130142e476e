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
// What can be read: the request's `data` field, decrypted by ServerKeys with the stand-in's own
// keys (the app's server keys point at them by system properties), as Request.data; plus the path,
// the `token` header, plain fields, the query and multipart files. A request's user is the account
// its token header was issued to, else the logged-in account (that of the last checkAndUnbundling).
// Login by phone + SMS code:
//  - sendRegCode "sends" a six-digit code to the phone of the data (BackendServer.sentCode reads
//    it, or else the V1 check's code of OlderPaths, as from an SMS inbox); a code check uses it up;
//  - land/check (PhoneCodeResponse, data object) and checkRegCode from the newer stack (hex payload;
//    data = that object as a JSON string): a code other than the one sent gets flag "10"; the right
//    one, flag "1" + the phone's account's meid (of its last device), cardNo and userName, or flag
//    "9" (guest / registration) when no account has that phone;
//  - checkRegCode from the older stack (payload "2" + RSA base64, RegisterActivity): for the right
//    code data "1" when the phone has an account (the face check follows), "9" when not (the
//    person is named by an ID card: realNameAuthentication), else code 0 "验证码错误"; a known
//    phone sent with a name or ID number not its account's gets code 0
//    "姓名或身份证号与该手机号的实名信息不一致" (the form shows it and stays);
//  - checkMeid: msg and data "1" when another person's account keeps that meid among its devices,
//    "0" when not (the app blocks the login on "1");
//  - checkAndUnbundling (RegisterInfoBean): for the phone whose code was accepted, logs in its
//    account when the name and ID number of the request are the account's (else code 0, as for
//    checkRegCode), or registers one with the name and ID number of the request; keeps the device
//    (meid, model) and issues a token and aesKey, adds a login record (and, for a new account, a
//    real-name record); for any other phone, "验证码错误".
//  - realNameAuthentication (IdentityCardActivity, read as plain JSON): for the phone whose code was
//    accepted and has no account, registers one with the name, ID number and validity of the ID
//    card sent, keeps the device (meid, model, brand) and answers {userId, token: {token, aesKey}}
//    as an object; else code 0 with the reason.
//  - getPersonal answers the account's name, phone and avatar (AccountPaths: updateAvatar), and
//    legalPersonCertification "1" once the user has certified a company (AuthorisationPaths:
//    legalPerson/register), else "0";
//    getPChain (the personal licence) answers realName, realCardNo, phone, txId, validityTerm and
//    time (of registration) sealed.
//  - uploads are served by api/file/open/oss/show?path=<path> and at their own path (the file
//    server's address, which the account screen loads the avatar from).
//  - getByPara answers data "" = no regional address override (the built-in bases stay).
//  - loginApp (DataBean): data = {"token","userId"} as a JSON string, token bound to the user.
//  - api/pay/notify is the payment provider's notice of a paid order (plain form fields
//    out_trade_no = the order id, trade_status = TRADE_SUCCESS); the app never sends it and nothing
//    here pays, so only a test that pays by hand sends it; paid(orderId) tells the areas.
//  - paths that the app reads through DataTransform.getDptInfo are answered by sealed(...): data is
//    RSA ciphertext made with the stand-in's private key.
// Lists: login records grow with logins and insterAccessRecords; record lists answer
// {"pageNum","list":[...]} newest first, the page and size of the data (a page past the end lists
// none), and leave "list" null when there are no rows (the screens then show their empty view).
// Notices/news are paged by the plain page/size fields.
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
        /** The JSON object of the `data` field, as ServerKeys reads it (empty when unreadable). */
        Map<String, Object> data = new HashMap<>();

        /** A field of data as text ("" when absent; whole numbers without ".0"). */
        String text(String key) {
            Object v = data.get(key);
            if (v instanceof Double && ((Double) v) == Math.rint((Double) v)) {
                return String.valueOf(((Double) v).longValue());
            }
            return v == null ? "" : String.valueOf(v);
        }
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
        String name;
        String cardNo;
        /** The meid of the device the account last logged in from. */
        String meid;
        /** The validity of the account's ID card, as its registration read it ("" when unknown). */
        String validity = "";
        /** The path of the account's avatar (an upload's path, set by updateAvatar), "" for none. */
        String avatar = "";
        final String txId;
        final String userSig;
        final long created = System.currentTimeMillis();
        final Map<String, List<Map<String, Object>>> records = new HashMap<>();
        /** The devices the account logged in from (meid, deviceModel, brand, phones, accessRecordsTime), newest first. */
        final List<Map<String, Object>> devices = new ArrayList<>();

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
    private static final List<String> LISTS = Arrays.asList("notice", "news", "banner", "service", "version", "third", "chargeScheme");
    private static final int MAX_LOG = 2000;
    private static final int MAX_UPLOADS = 16;
    private static final String NOT_THE_PERSON = "姓名或身份证号与该手机号的实名信息不一致";

    final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final List<String> requests = new ArrayList<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> lists = new HashMap<>();
    private final LinkedHashMap<String, Upload> uploads = new LinkedHashMap<>();
    private final List<Paths> areas = new ArrayList<>();
    /** Every account, oldest first. */
    final List<User> users = new ArrayList<>();
    /** The SMS code last sent to each phone, until a check uses it. */
    private final Map<String, String> codes = new HashMap<>();
    /** The order ids whose payment the payment provider has notified (api/pay/notify). */
    private final java.util.Set<String> paidOrders = new java.util.HashSet<>();
    private User loggedIn;
    /** The phone whose code the last code check accepted. */
    private String confirmedPhone;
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
        codes.clear();
        paidOrders.clear();
        loggedIn = null;
        confirmedPhone = null;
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
        User u = newUser(phone, name, cardNo, meid);
        if (!meid.isEmpty()) {
            device(u, meid, "", "");
        }
        return u.userId;
    }

    synchronized String sentCode(String phone) {
        return codes.containsKey(phone) ? codes.get(phone) : ((OlderPaths) areas.get(0)).sentCode(phone);
    }

    /** The account of a phone number, or null. */
    User byPhone(String phone) {
        for (User u : users) {
            if (!phone.isEmpty() && phone.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    /** Records a login of the account from a device (kept newest first, one row per meid; a model or brand not sent stays as known). */
    static void device(User u, String meid, String model, String brand) {
        Map<String, Object> known = new HashMap<>();
        u.devices.stream().filter(d -> meid.equals(d.get("meid"))).findFirst().ifPresent(known::putAll);
        u.devices.removeIf(d -> meid.equals(d.get("meid")));
        u.devices.add(0, item("meid", meid, "phones", u.phone, "deviceModel", model.isEmpty() ? known.getOrDefault("deviceModel", "") : model,
                "brand", brand.isEmpty() ? known.getOrDefault("brand", "") : brand, "accessRecordsTime", System.currentTimeMillis()));
        u.meid = meid;
    }

    synchronized void publish(String list, Map<String, Object> item) {
        if (!LISTS.contains(list)) {
            throw new IllegalArgumentException("list must be one of " + LISTS);
        }
        lists.computeIfAbsent(list, k -> new ArrayList<>()).add(new LinkedHashMap<>(item));
    }

    /** The area of that kind. */
    <T extends Paths> T area(Class<T> kind) {
        for (Paths area : areas) {
            if (kind.isInstance(area)) {
                return kind.cast(area);
            }
        }
        throw new IllegalStateException("no " + kind.getSimpleName());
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
        r.data = ServerKeys.read(r.params.get("data"));
        if (requests.size() > MAX_LOG) {
            requests.remove(0);
        }
        User user = userOf(r);
        switch (r.path) {
            case "api/pay/notify":
                // the payment provider's notice to the server (plain form fields); the app never sends it
                if (!"TRADE_SUCCESS".equals(r.params.get("trade_status")) || r.params.getOrDefault("out_trade_no", "").isEmpty()) {
                    return new Reply(400, "text/plain", "fail".getBytes(StandardCharsets.UTF_8));
                }
                paidOrders.add(r.params.get("out_trade_no"));
                return new Reply(200, "text/plain", "success".getBytes(StandardCharsets.UTF_8));
            case "api/operator/normal/operator/getByPara":
                return ok("");
            case "api/operator/normal/operator/getUUId":
                return ok(newId(32));
            case "api/operator/normal/land/sendRegCode":
                if (r.text("phone").isEmpty()) {
                    return json(envelope(0, "请输入手机号", null));
                }
                codes.put(r.text("phone"), String.valueOf(100000 + random.nextInt(900000)));
                return json(envelope(1, "验证码已发送", ""));
            case "api/operator/normal/land/check":
                return json(envelope(1, "成功", codeCheck(r)));
            case "api/operator/normal/land/checkRegCode":
            case "api/operator/normal/operator/checkRegCode":
                return checkRegCode(r);
            case "api/operator/normal/land/checkMeid":
            case "api/operator/normal/operator/checkMeid":
                String bound = boundElsewhere(r.text("phone"), r.text("meid")) ? "1" : "0";
                return json(envelope(1, bound, bound));
            case "api/operator/normal/land/checkAndUnbundling":
                return login(r);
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
                if (user == null) {
                    return expired();
                }
                Map<String, Object> personal = item("name", user.name, "phone", user.phone, "avatar", user.avatar,
                        "personalCertification", "1", "legalPersonCertification",
                        area(AuthorisationPaths.class).certified(user).isEmpty() ? "0" : "1");
                // dueTime, alreadyHavel, pushCode, downloadUrl, profit, spreadUserNum
                personal.putAll(area(MemberPaths.class).member(user));
                return ok(gson.toJson(personal));
            case "api/publicsafety/publicsafety/getPChain":
                return user == null ? expired() : sealed(item("realName", user.name, "realCardNo", user.cardNo,
                        "phone", user.phone, "txId", user.txId, "validityTerm", user.validity, "time", user.created));
            case "api/operator/normal/operator/realNameAuthentication":
                return register(r);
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
                return records(user, r);
            case "api/system/open/notice/listByPage":
                return json(envelope(1, "成功", item("list", page("notice", r), "pages", pages("notice", r))));
            case "api/system/open/information/selectInformation":
                return json(envelope(1, "成功", item("list", page("news", r))));
            case "api/system/open/rotation/list":
                return json(envelope(1, "成功", newestFirst("banner")));
            case "api/system/open/serviceModule/selectModule":
                return json(envelope(1, "成功", new ArrayList<>(lists.getOrDefault("service", Collections.emptyList()))));
            default:
                if (uploads.containsKey(r.path)) {
                    // the file server's own address of an upload (the account screen loads the avatar so)
                    return show(r.path);
                }
                for (Paths area : areas) {
                    Reply reply = area.answer(r, user);
                    if (reply != null) {
                        return reply;
                    }
                }
                return json(envelope(404, "unknown path /" + r.path, null));
        }
    }

    /** Whether the payment provider has notified the payment of this order. */
    boolean paid(String orderId) {
        return paidOrders.contains(orderId);
    }

    /** Whether the SMS code of the request is the one last sent to its phone (used up when it is). */
    private boolean rightCode(Request r) {
        String phone = r.text("phone");
        String code = r.text("smsCode").isEmpty() ? r.text("code") : r.text("smsCode");
        if (code.isEmpty() || !code.equals(codes.get(phone))) {
            return false;
        }
        codes.remove(phone);
        confirmedPhone = phone;
        return true;
    }

    private Map<String, Object> codeCheck(Request r) {
        Map<String, Object> d = new LinkedHashMap<>();
        if (!rightCode(r)) {
            d.put("flag", "10");
            return d;
        }
        User known = byPhone(r.text("phone"));
        d.put("flag", known != null ? "1" : "9");
        if (known != null) {
            d.put("meid", known.meid);
            d.put("cardNo", known.cardNo);
            d.put("userName", known.name);
        }
        return d;
    }

    /** Whether another person's account has logged in from this device (and keeps it). */
    private boolean boundElsewhere(String phone, String meid) {
        for (User u : users) {
            if (!meid.isEmpty() && !u.phone.equals(phone) && u.devices.stream().anyMatch(d -> meid.equals(d.get("meid")))) {
                return true;
            }
        }
        return false;
    }

    /** Whether the request came from the older stack ("2" + RSA base64 payload). */
    static boolean olderStack(Request r) {
        String data = r.params.getOrDefault("data", "");
        return data.startsWith("2") && !data.matches("[0-9a-fA-F]+");
    }

    private Reply checkRegCode(Request r) {
        if (olderStack(r)) {
            // "1": a known phone (the face check follows); "9": the phone's person must be named by an ID card
            if (!rightCode(r)) {
                return json(envelope(0, "验证码错误", null));
            }
            User known = byPhone(r.text("phone"));
            if (known != null && !samePerson(known, r)) {
                confirmedPhone = null;
                return json(envelope(0, NOT_THE_PERSON, null));
            }
            return ok(known != null ? "1" : "9");
        }
        return ok(gson.toJson(codeCheck(r)));
    }

    /** Logs in the account of the phone whose code was accepted, or registers it with the person the request names. */
    private Reply login(Request r) {
        String phone = r.text("phone").isEmpty() ? String.valueOf(confirmedPhone) : r.text("phone");
        if (!phone.equals(confirmedPhone)) {
            return json(envelope(0, "验证码错误", null));
        }
        User u = byPhone(phone);
        if (u == null) {
            u = newUser(phone, r.text("name"), r.text("cardNo"), "");
        } else if (!samePerson(u, r)) {
            return json(envelope(0, NOT_THE_PERSON, null));
        }
        device(u, r.text("meid"), r.text("deviceModel"), r.text("brand"));
        loggedIn = u;
        confirmedPhone = null;
        addRecord(u, LOGIN_RECORDS, loginRow(u, "手机号验证码登录"));
        Map<String, Object> token = item("token", newToken(u), "aesKey", newId(32));
        return json(envelope(1, "成功", item("userId", u.userId, "name", u.name, "token", token)));
    }

    /** Whether the name and ID number of the request are the account's. */
    private static boolean samePerson(User u, Request r) {
        return u.name.equals(r.text("name")) && u.cardNo.equals(r.text("cardNo"));
    }

    /** Registers the phone whose code was accepted with the person of an ID card (realNameAuthentication). */
    private Reply register(Request r) {
        String phone = r.text("phone");
        if (!phone.equals(confirmedPhone)) {
            return json(envelope(0, "验证码错误", null));
        }
        if (r.text("name").isEmpty() || r.text("cardNo").isEmpty()) {
            return json(envelope(0, "身份证信息不全", null));
        }
        if (byPhone(phone) != null) {
            return json(envelope(0, "该手机号已注册", null));
        }
        User u = newUser(phone, r.text("name"), r.text("cardNo"), "");
        u.validity = r.text("validTime");
        device(u, r.text("meid"), r.text("deviceModel"), r.text("brand"));
        loggedIn = u;
        confirmedPhone = null;
        addRecord(u, LOGIN_RECORDS, loginRow(u, "实名注册"));
        return json(envelope(1, "认证成功", item("userId", u.userId, "token", item("token", newToken(u), "aesKey", newId(32)))));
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

    Reply records(User user, Request r) {
        List<Map<String, Object>> rows = user == null ? null : user.records.get(r.path);
        if (rows == null || rows.isEmpty()) {
            return ok(gson.toJson(item("pageNum", "1", "list", null)));
        }
        int page = number(r.text("page"), 1);
        int size = number(r.text("size"), rows.size());
        int from = Math.min(rows.size(), (page - 1) * size);
        return ok(gson.toJson(item("pageNum", String.valueOf(page), "list", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))))));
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

    /** A success whose data the app reads through DataTransform.getDptInfo: the JSON of data, sealed. */
    Reply sealed(Object data) {
        return ok(ServerKeys.sealed(data instanceof String ? (String) data : gson.toJson(data)));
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
