// Stand-in for the Baidu OCR SDK (com.baidu.ocr), a vendor library no registry serves. Baidu's
// recognition service is a server that can't be had, so the words of a picture are read from a
// UTF-8 text file beside it: the picture's file path plus ".ocr" (e.g. front.jpg -> front.jpg.ocr),
// written by whoever supplies the picture.
// - recognizeIDCard: lines "key=value", the IDCardResult fields by name. Front side: name, gender,
//   ethnic, birthday, address, idNumber; back side: issueAuthority, signDate, expiryDate. Only the
//   keys of the side asked are read. imageStatus= may be given; it is "normal" when a file exists.
// - recognizeBusinessLicense: the service's JSON answer, {"words_result":{"单位名称":{"words":"…"},…}},
//   given back unchanged as getJsonRes().
// No file (or no picture given): the result of a picture where nothing was read, through onResult:
// an IDCardResult with no fields and imageStatus "unknown"; a licence whose fields all read "无".
// initAccessTokenWithAkSk asks no server: it answers onResult with a local token.
// Callbacks arrive on the main thread after the call returns, as network answers would.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

public class OCR {
    private static final List<String> FRONT_KEYS =
            Arrays.asList("name", "gender", "ethnic", "birthday", "address", "idNumber");
    private static final List<String> BACK_KEYS = Arrays.asList("issueAuthority", "signDate", "expiryDate");
    /** The licence fields the service answers, each "无" when not read. */
    private static final String[] LICENCE_FIELDS = {"社会信用代码", "单位名称", "类型", "地址", "成立日期",
            "有效期", "注册资本", "经营范围", "法人", "登记机关", "组成形式", "证件编号"};

    private static OCR instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private OCR() {
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) instance = new OCR();
        return instance;
    }

    public void initAccessTokenWithAkSk(OnResultListener<AccessToken> listener, Context context, String ak, String sk) {
        answer(listener, new AccessToken("local-stand-in-token"));
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        String text = words(params.getImageFile());
        IDCardResult result = new IDCardResult();
        result.setImageStatus(text == null ? "unknown" : "normal");
        if (text != null) {
            List<String> keys = IDCardParams.ID_CARD_SIDE_BACK.equals(params.getIdCardSide()) ? BACK_KEYS : FRONT_KEYS;
            for (String line : text.split("\r?\n")) {
                int eq = line.indexOf('=');
                if (eq < 0) continue;
                String key = line.substring(0, eq).trim();
                String value = line.substring(eq + 1).trim();
                if (key.equals("imageStatus")) result.setImageStatus(value);
                else if (keys.contains(key)) set(result, key, value);
            }
        }
        answer(listener, result);
    }

    public void recognizeBusinessLicense(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        String text = words(params.getImageFile());
        if (text == null) {
            StringBuilder json = new StringBuilder("{\"words_result\":{");
            for (int i = 0; i < LICENCE_FIELDS.length; i++) {
                json.append(i == 0 ? "" : ",").append('"').append(LICENCE_FIELDS[i]).append("\":{\"words\":\"无\"}");
            }
            text = json.append("},\"words_result_num\":").append(LICENCE_FIELDS.length).append('}').toString();
        }
        answer(listener, new OcrResponseResult(text));
    }

    private static void set(IDCardResult r, String key, String value) {
        switch (key) {
            case "name": r.setName(value); break;
            case "gender": r.setGender(value); break;
            case "ethnic": r.setEthnic(value); break;
            case "birthday": r.setBirthday(value); break;
            case "address": r.setAddress(value); break;
            case "idNumber": r.setIdNumber(value); break;
            case "issueAuthority": r.setIssueAuthority(value); break;
            case "signDate": r.setSignDate(value); break;
            default: r.setExpiryDate(value); break;
        }
    }

    /** The text of the file beside the picture, or null when there is none. */
    private static String words(File picture) {
        if (picture == null) return null;
        File file = new File(picture.getPath() + ".ocr");
        if (!file.isFile()) return null;
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    private <T> void answer(final OnResultListener<T> listener, final T result) {
        if (listener == null) return;
        handler.post(() -> listener.onResult(result));
    }
}
