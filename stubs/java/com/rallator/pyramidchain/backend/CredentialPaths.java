// Part of the backend stand-in (see BackendState): the paths of credentials, scanning and records (issue 10).
//
// Authentication codes: QrCode/QrCode (personal, api/publicsafety; legal person, api/business)
// issues a new code for the requesting user: data = {"key", "qrCode"} as a JSON string, qrCode a
// base64 PNG of a real QR code whose text is "<key>#CREDENTIALSECARD" (personal) or
// "<key>#LICENSEENTCARD" (legal person), the types the home scan dispatcher verifies. Which card,
// company or area the code is asked for is inside the encrypted data and unread: a legal-person
// code names no company.
// Verifying: the key a verifier scanned (scanQrCode) is inside the encrypted data too, so a scan
// counts for the newest code of that kind issued on this device; the scanner is the requesting
// user. showNotes (the owner's polling) then answers {"key", "verifyUserName", "verifyCard",
// "showFlag", "credentialsKeys"} of the verifier until the owner answers (confirmNotes), else data
// "". Which fields the owner released, the remark and whether the owner agreed (200) or refused
// (500) are encrypted: confirmNotes only marks the scanned code answered and adds an
// authentication record to the owner (and to the verifier, if another user), its matter unknown.
// scanResult (the verifier's polling) answers code 0 "等待对方确认" until then, and afterwards
// code 0 NO_PRIVATE_KEY: the app reads the released fields only as RSA ciphertext of the server's
// private key, which the stand-in does not have, so the verifier's screen never gets a result.
// Login by QR: a website's login page asks for a code (BackendServer.siteLoginCode) and shows the
// text "<zCode>#PLOG" (or "#MANAGELOG" for the management system). scanLogQrCode /
// scanManageLogQrCode answer the site of the newest unanswered code with the requesting user's
// name, ID number, phone and legal persons; confirmCallback (both systems) answers it and adds a
// website login (loginType 2) to the login records. Confirm and reject are the same encrypted
// request (scanStatus 200/500), so both count as answered and both are recorded; what the user
// disclosed (real name or anonymous, which fields) is unread and left out of the record.
// Favourites: insertFavorites (the "collect" of a login record) adds a row under the favourites
// list path; the url and word it sends are encrypted, so the row holds only its id and time.
// Details: checkRecordDetail's checkId is encrypted; it answers data "" (the screen shows the row
// it was given).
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
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

final class CredentialPaths implements BackendState.Paths {
    private static final String CHECK_RECORDS = "api/publicsafety/publicsafety/getCheckQRList";
    private static final String LEGAL_CHECK_RECORDS = "api/business/legalPerson/getCheckQRList";
    private static final String LOGIN_RECORDS = "api/access/record/getLoginRecord";
    private static final String FAVOURITES = "api/system/favorites/selectCollection";
    private static final String LEGAL_PERSONS = "api/business/empower/selectCard";
    private static final int MAX_CODES = 32;

    /** An authentication code issued to a user, and what happened to it. */
    private static final class Code {
        final String key;
        final BackendState.User owner;
        final boolean legal;
        BackendState.User verifier;
        boolean answered;

        Code(String key, BackendState.User owner, boolean legal) {
            this.key = key;
            this.owner = owner;
            this.legal = legal;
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
            case "api/system/favorites/insertFavorites":
            case "api/publicsafety/publicsafety/checkRecordDetail":
                return user == null ? state.expired() : answerFor(r.path, user);
            default:
                return null;
        }
    }

    private BackendState.Reply answerFor(String path, BackendState.User user) {
        switch (path) {
            case LEGAL_PERSONS:
                return state.ok(state.gson.toJson(BackendState.item("list", legalPersons(user))));
            case "api/publicsafety/QrCode/QrCode":
                return issue(user, false);
            case "api/business/QrCode/QrCode":
                return issue(user, true);
            case "api/publicsafety/QrCode/showNotes":
                return showNotes(user, false);
            case "api/business/QrCode/showNotes":
                return showNotes(user, true);
            case "api/publicsafety/QrCode/confirmNotes":
                return confirmNotes(user);
            case "api/publicsafety/QrCode/scanQrCode":
                return scan(user, false);
            case "api/publicsafety/businessQrCode/scanQrCode":
                return scan(user, true);
            case "api/publicsafety/QrCode/scanResult":
                return scanResult(user);
            case "api/access/qrCode/scanLogQrCode":
                return scanLogin(user, false);
            case "api/system/qrCode/scanManageLogQrCode":
                return scanLogin(user, true);
            case "api/access/qrCode/confirmCallback":
                return confirmLogin(user, false);
            case "api/system/qrCode/confirmCallback":
                return confirmLogin(user, true);
            case "api/system/favorites/insertFavorites":
                BackendState.addRecord(user, FAVOURITES, BackendState.item("favoritesId", state.newId(16), "userId", user.userId,
                        "url", "", "word", "", "createTime", System.currentTimeMillis()));
                return state.ok("");
            default: // checkRecordDetail
                return state.ok("");
        }
    }

    private BackendState.Reply issue(BackendState.User user, boolean legal) {
        Code code = new Code(state.newId(32), user, legal);
        codes.add(code);
        if (codes.size() > MAX_CODES) {
            codes.remove(0);
        }
        String text = code.key + (legal ? "#LICENSEENTCARD" : "#CREDENTIALSECARD");
        return state.ok(state.gson.toJson(BackendState.item("key", code.key, "qrCode", qrPng(text))));
    }

    /** The user's legal persons (an empty list, not null: the licence screen walks it). */
    private static List<Map<String, Object>> legalPersons(BackendState.User user) {
        return user.records.getOrDefault(LEGAL_PERSONS, Collections.emptyList());
    }

    /** The newest code of that kind, or null. */
    private Code newest(boolean legal) {
        for (int i = codes.size() - 1; i >= 0; i--) {
            if (codes.get(i).legal == legal) {
                return codes.get(i);
            }
        }
        return null;
    }

    private BackendState.Reply showNotes(BackendState.User user, boolean legal) {
        for (int i = codes.size() - 1; i >= 0; i--) {
            Code c = codes.get(i);
            if (c.owner == user && c.legal == legal) {
                if (c.verifier == null || c.answered) {
                    return state.ok("");
                }
                return state.ok(state.gson.toJson(BackendState.item("key", c.key, "showFlag", "1", "credentialsKeys", "",
                        "verifyUserName", c.verifier.name, "verifyCard", c.verifier.cardNo)));
            }
        }
        return state.ok("");
    }

    private BackendState.Reply scan(BackendState.User user, boolean legal) {
        Code c = newest(legal);
        if (c == null || c.verifier != null) {
            return state.json(BackendState.envelope(0, "二维码已失效", null));
        }
        c.verifier = user;
        return state.ok(state.gson.toJson(BackendState.item("key", c.key)));
    }

    private BackendState.Reply confirmNotes(BackendState.User user) {
        for (int i = codes.size() - 1; i >= 0; i--) {
            Code c = codes.get(i);
            if (c.owner == user && c.verifier != null && !c.answered) {
                c.answered = true;
                long now = System.currentTimeMillis();
                Map<String, Object> row = c.legal
                        ? BackendState.item("checkId", state.newId(16), "verifyName", c.verifier.name, "belongName", "",
                        "belongCode", "", "sceneType", "", "showName", user.name, "showCode", user.cardNo,
                        "showPhone", user.phone, "matter", "", "time", now)
                        : BackendState.item("checkId", state.newId(16), "verifyName", c.verifier.name, "belongName", user.name,
                        "cardNo", user.cardNo, "phone", user.phone, "matter", "", "createTime", now);
                String kind = c.legal ? LEGAL_CHECK_RECORDS : CHECK_RECORDS;
                BackendState.addRecord(user, kind, row);
                if (c.verifier != user) {
                    BackendState.addRecord(c.verifier, kind, row);
                }
                return state.ok("");
            }
        }
        return state.json(BackendState.envelope(0, "二维码已失效", null));
    }

    private BackendState.Reply scanResult(BackendState.User user) {
        for (int i = codes.size() - 1; i >= 0; i--) {
            Code c = codes.get(i);
            if (c.verifier == user) {
                return state.json(BackendState.envelope(0, c.answered ? BackendState.NO_PRIVATE_KEY : "等待对方确认", null));
            }
        }
        return state.json(BackendState.envelope(0, "二维码已失效", null));
    }

    private Site newestSite(boolean manage) {
        for (int i = sites.size() - 1; i >= 0; i--) {
            Site s = sites.get(i);
            if (s.manage == manage) {
                return s.answered ? null : s;
            }
        }
        return null;
    }

    private BackendState.Reply scanLogin(BackendState.User user, boolean manage) {
        Site s = newestSite(manage);
        if (s == null) {
            return state.json(BackendState.envelope(0, "二维码已失效", null));
        }
        List<Map<String, Object>> companies = new ArrayList<>();
        for (Map<String, Object> row : legalPersons(user)) {
            if ("0".equals(row.get("identity"))) {
                companies.add(BackendState.item("companyId", row.get("cardNo"), "companyName", row.get("name"),
                        "license", row.get("cardNo")));
            }
        }
        return state.ok(state.gson.toJson(BackendState.item("zCode", s.zCode, "flag", "1", "entName", s.entName,
                "networkNum", s.networkNum, "icpNum", s.icpNum, "applicationName", s.applicationName,
                "LogUserVo", state.gson.toJson(BackendState.item("name", user.name, "code", user.cardNo, "phone", user.phone)),
                "LogCompanyListVo", state.gson.toJson(companies))));
    }

    private BackendState.Reply confirmLogin(BackendState.User user, boolean manage) {
        Site s = newestSite(manage);
        if (s == null) {
            return state.json(BackendState.envelope(0, "二维码已失效", null));
        }
        s.answered = true;
        BackendState.addRecord(user, LOGIN_RECORDS, BackendState.item("userId", user.userId,
                "applicationName", s.applicationName, "accessCompanyName", s.entName, "companyName", s.entName,
                "icpNum", s.icpNum, "companyUrl", "", "coverUrl", "", "loginType", 2, "createTime", System.currentTimeMillis()));
        return state.ok("");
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
