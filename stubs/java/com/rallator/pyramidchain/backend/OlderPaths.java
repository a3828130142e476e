// Part of the backend stand-in (see BackendState): the paths of the older versions (pyramid/ V1 and
// the ui/ screens on base/, issue 15). The V1 request `data` is "2" + RSA(json) + MD5 and is never
// read, so name, phone, ID number, face, check id and SMS code of these requests are unknown here.
// This area is asked first: of the paths other areas answer for the newer screens (pcm/check and the
// credential QR paths) it takes only the V1 screens' requests (older-form data, no or empty token).
//  - The verification setting is the stand-in's own: items "dp,face,sms". getVerifySetting shows
//    it and pcm/check applies it (a new check id, the items); a changed setting could not be read.
//  - getSmsCode "sends" a code; smsCheck passes once after a sent code, else "验证码错误".
//  - flowCheck/flowEntCheck end the check: data is the result for the request's user (userId,
//    token, aesKey, txId, checkId) as plain JSON, or null with no user. The app reads this data
//    only after RSA decryption with the server's private key, which the stand-in does not have,
//    so the screens cannot read it.
//  - Credential QR (QrCode): a new key for the request's user, and the key as a QR picture (PNG,
//    base64). getType reads the plain "code": a key issued here is "per", anything else is refused.
//    scanQrCode (code encrypted) counts as a scan of the last code getType was asked about.
//    showNotes (the owner's screen polling; code encrypted) answers "未扫码" until a code of that
//    user was scanned, then the owner's name and ID number as plain JSON (again unreadable to the
//    app without the RSA reply). scanResult (the scanner polling) stays "等待对方确认": the owner's
//    confirmation (confirmNotes) is never sent, as the owner's screen cannot read showNotes.
package com.rallator.pyramidchain.backend;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

final class OlderPaths implements BackendState.Paths {
    private static final String VERIFY_ITEMS = "dp,face,sms";
    /** Paths other areas answer for the newer screens in another form; here only V1's requests of them. */
    private static final java.util.Set<String> SHARED = new java.util.HashSet<>(java.util.Arrays.asList(
            "api/operator/normal/pcm/check", "api/publicsafety/QrCode/QrCode", "api/publicsafety/QrCode/scanQrCode",
            "api/publicsafety/QrCode/showNotes", "api/publicsafety/QrCode/scanResult"));

    private final BackendState state;
    private String checkId;
    private boolean smsSent;
    private final Map<String, BackendState.User> codes = new HashMap<>();
    private String typed;
    private BackendState.User scannedOwner;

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
            case "api/publicsafety/QrCode/QrCode":
                if (user == null) {
                    return state.expired();
                }
                String key = state.newId(32);
                codes.put(key, user);
                return state.json(BackendState.envelope(1, "成功", BackendState.item("key", key, "qrCode", qrPng(key))));
            case "api/system/open/qrCode/getType":
                typed = r.params.get("code");
                return codes.containsKey(typed) ? state.ok("per") : state.json(BackendState.envelope(0, "无效二维码", null));
            case "api/publicsafety/QrCode/scanQrCode":
                if (!codes.containsKey(typed)) {
                    return state.json(BackendState.envelope(0, "无效二维码", null));
                }
                scannedOwner = codes.get(typed);
                return state.ok(state.gson.toJson(BackendState.item("key", typed)));
            case "api/publicsafety/QrCode/showNotes":
                if (user == null || scannedOwner != user) {
                    return state.json(BackendState.envelope(0, "未扫码", null));
                }
                return state.ok(state.gson.toJson(BackendState.item("name", user.name, "cardNo", user.cardNo)));
            case "api/publicsafety/QrCode/scanResult":
                return state.json(BackendState.envelope(0, "等待对方确认", null));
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

    private static String qrPng(String text) {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            BufferedImage image = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++) {
                for (int y = 0; y < m.getHeight(); y++) {
                    image.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void reset() {
        checkId = null;
        smsSent = false;
        codes.clear();
        typed = null;
        scannedOwner = null;
    }
}
