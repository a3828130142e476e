// Part of the backend stand-in (see BackendState): the paths of credentials, scanning, QR login,
// records and favourites (issues 10, 18).
//
// Authentication codes: QrCode/QrCode (personal, api/publicsafety; legal person, api/business)
// issues a new code for the requesting user: data = {"key", "qrCode"} as a JSON string, qrCode a
// base64 PNG of a real QR code whose text is "<key>#CREDENTIALSECARD" (personal) or
// "<key>#LICENSEENTCARD" (legal person, for the company of the request's "code"), the types the
// home scan dispatcher verifies. A personal code shows its owner; one asked for another person's ID
// number (cardId) shows that person's authorisation (empowerId) given to the owner, else it is
// refused ("授权不存在"). A legal code shows the company with the owner as handler: its legal
// representative (sceneType "0"), or the admin ("1") or clerk ("2") whose authorisation for that
// company the empowerId names; else it is refused ("企业不存在"). A code asked for by the V1
// screens (older-form data carrying a checkId) shows the bare key, which the V1 scanner looks up
// with getType (plain field "code": "per" / "ent" for a key issued here, else "无效二维码"); its
// later answers take the V1 forms.
// Verifying: scanQrCode names the scanned code by the key of the request; a key not issued here is
// refused ("无效二维码"), a code already scanned is "二维码已失效". The scanner is the requesting
// user; the reply is {"key"} (sealed for an older-form request). showNotes (the owner's polling, by
// key) answers {"key", "verifyUserName", "verifyCard", "showFlag", "credentialsKeys"} of the
// verifier until the owner answers, else data "" (V1: sealed, with credentialsKeys the fields
// offered, else data null). confirmNotes keeps the owner's answer for the key: scanStatus 200
// releases the fields notesJson marks "0" (of those kept here: name, sex and birth date from the ID
// number, ID number, phone), then what the code shows (a legal code: the company's name and code,
// its handler and the handler's role; an authorisation: its authoriser, matter and period), with
// the matter, and adds an authentication record (checkId, verifier, matter; of the owner only the
// released name, ID number and phone; a legal one: the company, sceneType and the handler's name)
// to the owner and the verifier; 500 refuses and records nothing. scanResult (the verifier's
// polling, by key) answers code 0 "等待对方确认" until then, afterwards sealed text of the released
// fields or of the refusal (V1: a data: URL of them; a refusal is code 0 "对方已拒绝本次验证").
// Replies to older-form requests ("2" + RSA) that the screens read are sealed.
// Login by QR: a website's login page asks for a code (BackendServer.siteLoginCode) and shows the
// text "<zCode>#PLOG" (or "#MANAGELOG" for the management system). scanLogQrCode /
// scanManageLogQrCode answer the site of the request's zCode (sealed) with the requesting user's
// name, ID number, phone and legal persons; confirmCallback (both systems) answers it: scanStatus
// 200 adds a website login (loginType 2) to the login records, real-name (concealStatus "1", certType
// 1) with the name, ID number and phone notesJson discloses ("1"), else anonymous (certType 2); for
// a company (type "2") the company of voId. 500 rejects it and records nothing.
// selectCard lists the user's legal persons (identity "0", those registered) and the companies the
// user is an admin or clerk of (identity "11"/"12"/"20", empowerId that authorisation's).
// Details: checkRecordDetail answers {"pageNum","list":[row]} for the authentication record of the
// request's checkId, else code 0.
// Favourites: insertFavorites (the "collect" of a login record) keeps the url and word of the
// request; selectCollection answers the list sealed ({"list":[{favoritesId, url, word}]}),
// deleteFavorites removes the favourite of collectionId, updateFavorites puts the list in the order
// of the comma-separated collectionId.
package com.rallator.pyramidchain.backend;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

final class CredentialPaths implements BackendState.Paths {
    private static final String CHECK_RECORDS = "api/publicsafety/publicsafety/getCheckQRList";
    private static final String LEGAL_CHECK_RECORDS = "api/business/legalPerson/getCheckQRList";
    private static final String LOGIN_RECORDS = "api/access/record/getLoginRecord";
    private static final String FAVOURITES = "api/system/favorites/selectCollection";
    private static final String LEGAL_PERSONS = "api/business/empower/selectCard";
    private static final String REFUSED = "对方已拒绝本次验证";
    private static final int MAX_CODES = 32;
    /** The personal fields a code can release, in the owner's screen's order, with their labels. */
    private static final Map<String, String> FIELDS = new LinkedHashMap<>();

    static {
        String[] pairs = {"name", "姓名", "sex", "性别", "nation", "民族", "birthTime", "生日", "code", "身份证号",
                "phone", "手机号", "office", "发证机关", "validTime", "有效期", "addr", "地址"};
        for (int i = 0; i < pairs.length; i += 2) {
            FIELDS.put(pairs[i], pairs[i + 1]);
        }
    }

    /** An authentication code issued to a user, and what happened to it. */
    private static final class Code {
        final String key;
        final BackendState.User owner;
        final boolean legal;
        /** Issued to the V1 screens. */
        final boolean v1;
        /** The company's code of a legal-person code. */
        final String company;
        /** The company's name of a legal-person code. */
        String companyName = "";
        /** Whom the owner shows a legal-person code as: "0" legal representative, "1" admin, "2" clerk. */
        String sceneType = "";
        /** label -> value of what the code shows beside the owner's released fields (the company, an authorisation). */
        final Map<String, String> carried = new LinkedHashMap<>();
        BackendState.User verifier;
        boolean answered;
        boolean agreed;
        /** label -> value of the fields the owner released. */
        final Map<String, String> released = new LinkedHashMap<>();

        Code(String key, BackendState.User owner, boolean legal, boolean v1, String company) {
            this.key = key;
            this.owner = owner;
            this.legal = legal;
            this.v1 = v1;
            this.company = company;
        }
    }

    /** A website's login code. */
    private static final class Site {
        final String zCode;
        final boolean manage;
        final String entName;
        final String networkNum;
        final String icpNum;
        final String applicationName;
        boolean answered;

        Site(String zCode, boolean manage, String entName, String networkNum, String icpNum, String applicationName) {
            this.zCode = zCode;
            this.manage = manage;
            this.entName = entName;
            this.networkNum = networkNum;
            this.icpNum = icpNum;
            this.applicationName = applicationName;
        }
    }

    private final BackendState state;
    private final List<Code> codes = new ArrayList<>();
    private final List<Site> sites = new ArrayList<>();

    CredentialPaths(BackendState state) {
        this.state = state;
    }

    @Override
    public BackendState.Reply answer(BackendState.Request r, BackendState.User user) {
        switch (r.path) {
            case "api/system/open/qrCode/getType":
                Code typed = code(r.params.getOrDefault("code", ""));
                return typed == null ? state.json(BackendState.envelope(0, "无效二维码", null)) : state.ok(typed.legal ? "ent" : "per");
            case LEGAL_PERSONS:
            case "api/publicsafety/QrCode/QrCode":
            case "api/business/QrCode/QrCode":
            case "api/publicsafety/QrCode/showNotes":
            case "api/business/QrCode/showNotes":
            case "api/publicsafety/QrCode/confirmNotes":
            case "api/publicsafety/QrCode/scanQrCode":
            case "api/publicsafety/businessQrCode/scanQrCode":
            case "api/publicsafety/QrCode/scanResult":
            case "api/access/qrCode/scanLogQrCode":
            case "api/system/qrCode/scanManageLogQrCode":
            case "api/access/qrCode/confirmCallback":
            case "api/system/qrCode/confirmCallback":
            case "api/publicsafety/publicsafety/checkRecordDetail":
            case "api/system/favorites/insertFavorites":
            case FAVOURITES:
            case "api/system/favorites/deleteFavorites":
            case "api/system/favorites/updateFavorites":
                return user == null ? state.expired() : answerFor(r, user);
            default:
                return null;
        }
    }

    private BackendState.Reply answerFor(BackendState.Request r, BackendState.User user) {
        switch (r.path) {
            case LEGAL_PERSONS:
                List<Map<String, Object>> cards = new ArrayList<>(legalPersons(user));
                cards.addAll(state.area(AuthorisationPaths.class).actingFor(user));
                return state.ok(state.gson.toJson(BackendState.item("list", cards)));
            case "api/publicsafety/QrCode/QrCode":
            case "api/business/QrCode/QrCode":
                return issue(r, user, r.path.startsWith("api/business"));
            case "api/publicsafety/QrCode/showNotes":
            case "api/business/QrCode/showNotes":
                return showNotes(r, user);
            case "api/publicsafety/QrCode/confirmNotes":
                return confirmNotes(r, user);
            case "api/publicsafety/QrCode/scanQrCode":
            case "api/publicsafety/businessQrCode/scanQrCode":
                return scan(r, user);
            case "api/publicsafety/QrCode/scanResult":
                return scanResult(r, user);
            case "api/access/qrCode/scanLogQrCode":
            case "api/system/qrCode/scanManageLogQrCode":
                return scanLogin(r, user);
            case "api/access/qrCode/confirmCallback":
            case "api/system/qrCode/confirmCallback":
                return confirmLogin(r, user);
            case "api/publicsafety/publicsafety/checkRecordDetail":
                return checkDetail(r, user);
            default:
                return favourites(r, user);
        }
    }

    private BackendState.Reply issue(BackendState.Request r, BackendState.User user, boolean legal) {
        boolean v1 = BackendState.olderStack(r) && r.data.containsKey("checkId");
        Code code = new Code(state.newId(32), user, legal, v1, r.text("code"));
        String refused = legal ? carryCompany(code, r.text("empowerId")) : carryGrant(code, r.text("cardId"), r.text("empowerId"));
        if (refused != null) {
            return state.json(BackendState.envelope(0, refused, null));
        }
        codes.add(code);
        if (codes.size() > MAX_CODES) {
            codes.remove(0);
        }
        String text = v1 ? code.key : code.key + (legal ? "#LICENSEENTCARD" : "#CREDENTIALSECARD");
        return reply(v1, BackendState.item("key", code.key, "qrCode", qrPng(text)));
    }

    /**
     * A personal code shows the owner; one for another person's ID number (cardId) shows that
     * person's authorisation (empowerId) given to the owner: its authoriser, matter and period.
     */
    private String carryGrant(Code c, String cardId, String empowerId) {
        if (cardId.isEmpty() || cardId.equals(c.owner.cardNo)) {
            return null;
        }
        Map<String, Object> grant = state.area(AuthorisationPaths.class).givenTo(c.owner, empowerId);
        if (grant == null || !cardId.equals(grant.get("card"))) {
            return "授权不存在";
        }
        c.carried.put("授权人", String.valueOf(grant.get("authName")));
        carryMatter(c, grant);
        return null;
    }

    /**
     * A legal-person code shows the company of its code with the owner as handler: its legal
     * representative, or, by the empowerId of the owner's admin or clerk authorisation for it, that
     * admin or clerk, with the authoriser, matter and period.
     */
    private String carryCompany(Code c, String empowerId) {
        AuthorisationPaths authorisations = state.area(AuthorisationPaths.class);
        Map<String, Object> company = authorisations.company(c.owner, c.company);
        Map<String, Object> acting = authorisations.actingAs(c.owner, empowerId);
        if (acting == null || !c.company.equals(acting.get("card"))) {
            acting = null;
            if (company == null || !c.owner.userId.equals(company.get("userId"))) {
                return "企业不存在";
            }
        }
        c.sceneType = acting == null ? "0" : "20".equals(acting.get("identity")) ? "2" : "1";
        c.companyName = String.valueOf(company.get("entName"));
        c.carried.put("单位名称", c.companyName);
        c.carried.put("统一社会信用代码", c.company);
        c.carried.put("经办人", c.owner.name);
        c.carried.put("经办人身份", new String[]{"法人", "管理员", "办事人"}[Integer.parseInt(c.sceneType)]);
        if (acting != null) {
            c.carried.put("授权人", String.valueOf(acting.get("authName")));
            carryMatter(c, acting);
        }
        return null;
    }

    /** The matter and period (when one is set) of an authorisation. */
    private static void carryMatter(Code c, Map<String, Object> authorisation) {
        c.carried.put("授权事项", String.valueOf(authorisation.get("matter")));
        long start = (Long) authorisation.get("startTime");
        if (start != 0) {
            c.carried.put("授权期限", AuthorisationPaths.day(start) + "至" + AuthorisationPaths.day((Long) authorisation.get("endTime")));
        }
    }

    /** Data for the V1 screens comes as an object, for the others as a JSON string. */
    private BackendState.Reply reply(boolean v1, Object data) {
        return v1 ? state.json(BackendState.envelope(1, "成功", data)) : state.ok(state.gson.toJson(data));
    }

    /** The code issued with this key, or null. */
    private Code code(String key) {
        for (Code c : codes) {
            if (c.key.equals(key)) {
                return c;
            }
        }
        return null;
    }

    /** The user's registered legal persons (an empty list, not null: the licence screen walks it). */
    private static List<Map<String, Object>> legalPersons(BackendState.User user) {
        return user.records.getOrDefault(LEGAL_PERSONS, Collections.emptyList());
    }

    /** The name of the user's company that this code (or id) names, or "". */
    private static String companyName(BackendState.User user, String id) {
        for (Map<String, Object> row : legalPersons(user)) {
            if (!id.isEmpty() && row.containsValue(id) && row.get("name") != null) {
                return String.valueOf(row.get("name"));
            }
        }
        return "";
    }

    private BackendState.Reply showNotes(BackendState.Request r, BackendState.User user) {
        Code c = code(r.text("key"));
        boolean v1 = c != null ? c.v1 : BackendState.olderStack(r);
        if (c == null || c.owner != user || c.verifier == null || c.answered) {
            return v1 ? state.json(BackendState.envelope(1, "成功", null)) : state.ok("");
        }
        Map<String, Object> note = BackendState.item("key", c.key, "showFlag", "1", "credentialsKeys", "",
                "verifyUserName", c.verifier.name, "verifyCard", c.verifier.cardNo);
        if (!v1) {
            return state.ok(state.gson.toJson(note));
        }
        Map<String, String> offered = new LinkedHashMap<>();
        for (Map.Entry<String, String> f : FIELDS.entrySet()) {
            if (field(user, f.getKey()) != null) {
                offered.put(f.getKey(), f.getValue());
            }
        }
        note.put("credentialsKeys", state.gson.toJson(offered));
        return state.sealed(note);
    }

    private BackendState.Reply scan(BackendState.Request r, BackendState.User user) {
        Code c = code(r.text("key"));
        if (c == null) {
            return state.json(BackendState.envelope(0, "无效二维码", null));
        }
        if (c.verifier != null) {
            return state.json(BackendState.envelope(0, "二维码已失效", null));
        }
        c.verifier = user;
        Map<String, Object> data = BackendState.item("key", c.key);
        return BackendState.olderStack(r) ? state.sealed(data) : state.ok(state.gson.toJson(data));
    }

    private BackendState.Reply confirmNotes(BackendState.Request r, BackendState.User user) {
        Code c = code(r.text("key"));
        if (c == null || c.owner != user || c.verifier == null || c.answered) {
            return state.json(BackendState.envelope(0, "二维码已失效", null));
        }
        c.answered = true;
        c.agreed = "200".equals(r.text("scanStatus"));
        if (!c.agreed) {
            return state.json(BackendState.envelope(1, "已拒绝验证", ""));
        }
        String matter = r.text("matter");
        long now = System.currentTimeMillis();
        Map<?, ?> notes = notes(r.text("notesJson"));
        for (Map.Entry<String, String> f : FIELDS.entrySet()) {
            String value = field(user, f.getKey());
            if ("0".equals(notes.get(f.getKey())) && value != null) {
                c.released.put(f.getValue(), value);
            }
        }
        c.released.putAll(c.carried);
        if (!matter.isEmpty()) {
            c.released.put("事项", matter);
        }
        // the records keep of the owner only what was released
        String name = c.released.getOrDefault("姓名", "");
        String card = c.released.getOrDefault("身份证号", "");
        String phone = c.released.getOrDefault("手机号", "");
        Map<String, Object> row = c.legal
                ? BackendState.item("checkId", state.newId(16), "verifyName", c.verifier.name, "belongName", c.companyName,
                        "belongCode", c.company, "sceneType", c.sceneType, "showName", user.name, "showCode", card,
                        "showPhone", phone, "matter", matter, "time", now)
                : BackendState.item("checkId", state.newId(16), "verifyName", c.verifier.name, "belongName", name,
                        "cardNo", card, "phone", phone, "matter", matter, "createTime", now);
        String kind = c.legal ? LEGAL_CHECK_RECORDS : CHECK_RECORDS;
        BackendState.addRecord(user, kind, row);
        if (c.verifier != user) {
            BackendState.addRecord(c.verifier, kind, row);
        }
        return state.json(BackendState.envelope(1, "已同意验证", ""));
    }

    /** The flags of a notesJson ({'name':'0',...} or {"name":"0",...}), empty when unreadable. */
    private Map<?, ?> notes(String json) {
        try {
            Map<?, ?> m = state.gson.fromJson(json.replace('\'', '"'), Map.class);
            return m == null ? Collections.emptyMap() : m;
        } catch (RuntimeException e) {
            return Collections.emptyMap();
        }
    }

    /** A personal field of the user, or null for those not kept here (nation, office, validity, address). */
    private static String field(BackendState.User u, String key) {
        String card = u.cardNo == null ? "" : u.cardNo;
        switch (key) {
            case "name":
                return u.name;
            case "code":
                return card;
            case "phone":
                return u.phone;
            case "sex":
                return card.length() == 18 ? ((card.charAt(16) - '0') % 2 == 1 ? "男" : "女") : null;
            case "birthTime":
                return card.length() == 18 ? card.substring(6, 10) + "-" + card.substring(10, 12) + "-" + card.substring(12, 14) : null;
            default:
                return null;
        }
    }

    private BackendState.Reply scanResult(BackendState.Request r, BackendState.User user) {
        Code c = code(r.text("key"));
        if (c == null || c.verifier != user) {
            return state.json(BackendState.envelope(0, "二维码已失效", null));
        }
        if (!c.answered) {
            return state.json(BackendState.envelope(0, "等待对方确认", null));
        }
        if (!c.agreed) {
            return c.v1 ? state.json(BackendState.envelope(0, REFUSED, null)) : state.sealed(REFUSED);
        }
        StringBuilder text = new StringBuilder(c.owner.name).append("同意了验证");
        for (Map.Entry<String, String> f : c.released.entrySet()) {
            text.append("，").append(f.getKey()).append("：").append(f.getValue());
        }
        if (!c.v1) {
            return state.sealed(text.toString());
        }
        // the V1 result screen loads a page: one of the released fields
        String html = "<html><body><p>" + text.toString().replace("，", "</p><p>") + "</p></body></html>";
        try {
            return state.sealed("data:text/html;charset=utf-8," + URLEncoder.encode(html, "UTF-8").replace("+", "%20"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private Site site(String zCode) {
        for (Site s : sites) {
            if (s.zCode.equals(zCode)) {
                return s.answered ? null : s;
            }
        }
        return null;
    }

    private BackendState.Reply scanLogin(BackendState.Request r, BackendState.User user) {
        Site s = site(r.text("zCode"));
        if (s == null || s.manage != r.path.startsWith("api/system")) {
            return state.json(BackendState.envelope(0, "二维码已失效", null));
        }
        List<Map<String, Object>> companies = new ArrayList<>();
        for (Map<String, Object> row : legalPersons(user)) {
            if ("0".equals(row.get("identity"))) {
                companies.add(BackendState.item("companyId", row.get("empowerId"), "companyName", row.get("name"),
                        "license", row.get("cardNo")));
            }
        }
        return state.sealed(BackendState.item("zCode", s.zCode, "flag", "1", "entName", s.entName,
                "networkNum", s.networkNum, "icpNum", s.icpNum, "applicationName", s.applicationName,
                "LogUserVo", state.gson.toJson(BackendState.item("name", user.name, "code", user.cardNo, "phone", user.phone)),
                "LogCompanyListVo", state.gson.toJson(companies)));
    }

    private BackendState.Reply confirmLogin(BackendState.Request r, BackendState.User user) {
        Site s = site(r.text("zCode"));
        if (s == null || s.manage != r.path.startsWith("api/system")) {
            return state.json(BackendState.envelope(0, "二维码已失效", null));
        }
        s.answered = true;
        if (!"200".equals(r.text("scanStatus"))) {
            return state.json(BackendState.envelope(1, "已拒绝登录", ""));
        }
        boolean realName = "1".equals(r.text("concealStatus"));
        Map<?, ?> shown = notes(r.text("notesJson"));
        Map<String, Object> row = BackendState.item("userId", user.userId, "applicationName", s.applicationName,
                "accessCompanyName", s.entName, "companyName", s.entName, "icpNum", s.icpNum, "companyUrl", "",
                "coverUrl", "", "loginType", 2, "certType", realName ? 1 : 2, "createTime", System.currentTimeMillis());
        if ("2".equals(r.text("type"))) {
            row.put("username", companyName(user, r.text("voId")));
        } else if (realName) {
            row.put("username", "1".equals(shown.get("name")) ? user.name : "");
            row.put("cardNo", "1".equals(shown.get("code")) ? user.cardNo : "");
            row.put("phone", "1".equals(shown.get("phone")) ? user.phone : "");
        }
        BackendState.addRecord(user, LOGIN_RECORDS, row);
        return state.json(BackendState.envelope(1, "登录成功", ""));
    }

    private BackendState.Reply checkDetail(BackendState.Request r, BackendState.User user) {
        for (String kind : new String[]{CHECK_RECORDS, LEGAL_CHECK_RECORDS}) {
            for (Map<String, Object> row : user.records.getOrDefault(kind, Collections.emptyList())) {
                if (r.text("checkId").equals(row.get("checkId"))) {
                    return state.ok(state.gson.toJson(BackendState.item("pageNum", "1", "list", Collections.singletonList(row))));
                }
            }
        }
        return state.json(BackendState.envelope(0, "记录不存在", null));
    }

    private BackendState.Reply favourites(BackendState.Request r, BackendState.User user) {
        List<Map<String, Object>> mine = user.records.computeIfAbsent(FAVOURITES, k -> new ArrayList<>());
        switch (r.path) {
            case "api/system/favorites/insertFavorites":
                BackendState.addRecord(user, FAVOURITES, BackendState.item("favoritesId", state.newId(16),
                        "userId", user.userId, "url", r.text("url"), "word", r.text("word"), "createTime", System.currentTimeMillis()));
                return state.json(BackendState.envelope(1, "收藏成功", ""));
            case "api/system/favorites/deleteFavorites":
                if (!mine.removeIf(f -> r.text("collectionId").equals(f.get("favoritesId")))) {
                    return state.json(BackendState.envelope(0, "收藏不存在", null));
                }
                return state.json(BackendState.envelope(1, "删除成功", ""));
            case "api/system/favorites/updateFavorites":
                List<String> order = Arrays.asList(r.text("collectionId").split(","));
                if (mine.stream().anyMatch(f -> !order.contains(f.get("favoritesId")))) {
                    return state.json(BackendState.envelope(0, "收藏顺序不全", null));
                }
                mine.sort((a, b) -> order.indexOf(a.get("favoritesId")) - order.indexOf(b.get("favoritesId")));
                return state.json(BackendState.envelope(1, "排序成功", ""));
            default: // selectCollection
                return state.sealed(BackendState.item("list", mine));
        }
    }

    /** A website's login page asks for a login code; returns the text its QR code shows. */
    String siteLoginCode(String entName, String networkNum, String icpNum, String applicationName, boolean manage) {
        Site s = new Site(state.newId(32), manage, entName, networkNum, icpNum, applicationName);
        sites.add(s);
        if (sites.size() > MAX_CODES) {
            sites.remove(0);
        }
        return s.zCode + (manage ? "#MANAGELOG" : "#PLOG");
    }

    /** A base64 PNG of a QR code showing text. */
    private static String qrPng(String text) {
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.MARGIN, 2);
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300, hints);
            BufferedImage image = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < m.getHeight(); y++) {
                for (int x = 0; x < m.getWidth(); x++) {
                    image.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return Base64.getEncoder().encodeToString(png.toByteArray());
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void reset() {
        codes.clear();
        sites.clear();
    }
}
