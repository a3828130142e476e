/*
 * Robolectric tests that drive the app from login through scanned QR codes, web-page bridge calls
 * and third-party requests, checking the screens opened, the toasts shown, the JavaScript handed
 * back to pages and the calls recorded by the in-process backend. Each test starts the backend and
 * grants permissions in setUp, logs in with the shared identity, and registers any third-party
 * request with BackendServer.publish before scanning its code. Helpers call the page's "android"
 * bridge by reflection, build request maps from a key#type#matterType code, and scan a code while
 * asserting the refusal or invalid-code toast and that no app screen starts. Because Robolectric
 * only records started activities, tests open them through AppDriver or build them from the
 * recorded intent and hand results back with receiveResult.
 */
package com.rallator.pyramidchain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.content.ComponentName;
import android.content.pm.ResolveInfo;
import com.example.mylibrary.AuthLoginListener;
import com.example.mylibrary.AuthLoginUtils;
import com.google.zxingstr.client.android.CaptureActivity2;
import com.rallator.pyramidchain.ui.contract.SaoMaShouQuanActivity;
import com.rallator.pyramidchain.ui.contract.ThirdContractActivity;
import android.view.MotionEvent;
import android.widget.EditText;
import com.rallator.pyramidchain.ui.SignInterfaceActivity;
import com.rallator.pyramidchain.ui.ThirdChooseActivity;
import com.rallator.pyramidchain.ui.ThirdChooseSearchActivity;
import com.rallator.pyramidchain.ui.ThirdSignActivity;
import com.rallator.pyramidchain.ui.ThirdSignInterfaceActivity;
import com.rallator.pyramidchain.ui.ThirdSuccessActivity;
import com.rallator.pyramidchain.view.HandwritingBoardView;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.rallator.pyramidchain.newui.GZRZActivity;
import com.rallator.pyramidchain.newui.SealTypeActivity;
import com.rallator.pyramidchain.newui.ThirdSealTypeActivity;
import com.rallator.pyramidchain.newui.ZiZhiActivity;
import com.rallator.pyramidchain.ui.register.FaceUploadActivity;
import com.rallator.pyramidchain.utils.SPUtils;
import com.rallator.pyramidchain.utils.sm.sm2.SM2KeyHelper;
import com.rallator.pyramidchain.utils.sm.sm2.SM2KeyPair;
import org.bouncycastle.util.encoders.Hex;
import org.robolectric.shadows.ShadowToast;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.rallator.pyramidchain.backend.BackendServer;
import com.rallator.pyramidchain.mvp.base.AppConst;
import com.rallator.pyramidchain.newui.ContractWebViewActivity;
import com.rallator.pyramidchain.ui.contract.ContractLoginActivity;
import com.rallator.pyramidchain.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

/** Contracts and the H5 platforms, third-party signing and the partner-app entry points. */
@RunWith(RobolectricTestRunner.class)
public class ContractJobsTest {

    /**
     * Identity every test logs in with; the card number is also placed in requests as
     * signUserCardNo so they match the logged-in person, and it is searched for in outgoing data
     * to prove it was not disclosed.
     */
    private static final String PHONE = "13800138000";
    private static final String NAME = "张三";
    private static final String CARD = "140101199001011234";

    /**
     * Runs before each test: the backend must be up before loginToMain, and the granted
     * permissions make the app's permission checks report granted, so camera, storage, phone and
     * location paths proceed without prompts.
     */
    @Before
    public void setUp() {
        AppDriver.startBackend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Test
    public void aContractCodeLogsMeInToTheContractPlatformWhereISign() throws Exception {
        MainActivity main = AppDriver.loginToMain(PHONE, NAME, CARD);
        // A code of the form contractId#CONTRACTDETAILS leads to the contract platform's login
        // screen rather than straight to the page.
        AppDriver.scan(main, "C1001#" + AppConst.CONTRACTDETAILS);
        ContractLoginActivity login = AppDriver.open(ContractLoginActivity.class, 5000);
        assertTrue("the platform login shows who I am", AppDriver.waitFor(() -> AppDriver.texts(login).contains(NAME), 5000));
        // rela_select chooses the personal identity; pressing button_ok without it only shows a
        // prompt, as another test in this class shows.
        AppDriver.click(login, R.id.rela_select);
        AppDriver.click(login, R.id.button_ok);
        ContractWebViewActivity web = AppDriver.open(ContractWebViewActivity.class, 5000);
        assertEquals(web.getString(R.string.htdl), ((TextView) web.findViewById(R.id.title_head)).getText().toString());
        WebView page = web.findViewById(R.id.webview);
        // The page must load the HTTPS contract URL constant exactly, not some derived address.
        assertEquals(AppConst.WEB_URL_HT_HTTPS, shadowOf(page).getLastLoadedUrl());

        // the contract page asks for my handwritten signature: sign, pass the face check, the page gets it
        bridge(web, "signName", "{\"contractId\":\"C1001\",\"hash\":\"77aa\",\"signId\":\"G1\"}");
        SignInterfaceActivity pad = AppDriver.open(SignInterfaceActivity.class, 3000);
        // Confirms the pad without drawing a stroke; the face check opens next, and only after it
        // does the signature reach the page.
        AppDriver.click(pad, R.id.button_ok);
        AppDriver.open(FaceUploadActivity.class, 5000);
        // String.valueOf turns a not-yet-evaluated (null) script into "null", so the startsWith
        // check fails quietly while polling instead of throwing.
        assertTrue("the page gets my signature", AppDriver.waitFor(() -> pad.isFinishing()
                && String.valueOf(shadowOf(page).getLastEvaluatedJavascript()).startsWith("javascript:signNamecallBack("), 5000));

        // the page resets my key: a new key pair, its upload, and the document signed again with it
        String key = SPUtils.getPrefString("publicX");
        // Baseline count: login may already have uploaded a key, so the assertion asks for exactly
        // one more upload, not for one in total.
        long uploads = count("api/publicsafety/publicsafety/updatePublicKey");
        bridge(web, "keyReset", "");
        // Both conditions must hold together: a single new upload and a different publicX in
        // preferences.
        assertTrue(AppDriver.waitFor(() -> count("api/publicsafety/publicsafety/updatePublicKey") == uploads + 1
                && !key.equals(SPUtils.getPrefString("publicX")), 5000));
    }

    @Test
    public void theESealPlatformInstallsASealThatSealsForThePlatformAndThirdParties() throws Exception {
        Map<String, Object> banner = new HashMap<>();
        banner.put("title", "公安备案电子公章");
        banner.put("url", "gz/#/myseal");
        banner.put("imgUrl", "");
        // The banner must be published before login so the home screen can receive it from the
        // backend.
        BackendServer.publish("banner", banner);
        MainActivity main = AppDriver.loginToMain(PHONE, NAME, CARD);
        RecyclerView home = main.findViewById(R.id.rv);
        // Scrolls the home list so the banner row is bound, digs into the banner's first child
        // (its page container) and taps the first page on every poll. peekNextStartedActivity does
        // not consume the intent, so AppDriver.open can still find it afterwards.
        assertTrue("the banner opens its platform", AppDriver.waitFor(() -> {
            home.scrollToPosition(2);
            ViewGroup shown = main.findViewById(R.id.banner);
            ViewGroup pages = shown == null ? null : (ViewGroup) shown.getChildAt(0);
            if (pages != null && pages.getChildCount() > 0) {
                pages.getChildAt(0).performClick(); // before the backend's banners arrive, a tap does nothing
            }
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        }, 5000));
        ContractWebViewActivity web = AppDriver.open(ContractWebViewActivity.class, 3000);
        WebView page = web.findViewById(R.id.webview);

        // the page lists the company's seals and has one authenticated with its key pair
        SM2KeyPair key = SM2KeyHelper.generateKeyPair();
        // One company with one seal; its credit code appears both on the company and on the seal
        // and is reused as the license in the Seal request and the third-party request, which is
        // how the seal is found again.
        bridge(web, "listLoad", "[{\"name\":\"某某公司\",\"legalpersonUscc\":\"91140100MA0000000X\",\"sealList\":[{\"id\":\"S1\","
                + "\"sealName\":\"公章\",\"legalpersonUscc\":\"91140100MA0000000X\"}]}]");
        bridge(web, "yes", "{\"code\":\"1\",\"id\":\"S1\",\"sealId\":\"S1\",\"privateKey\":\"" + Hex.toHexString(key.getPrivateKey())
                + "\",\"secretX\":\"" + Hex.toHexString(key.getPublicKeyX()) + "\",\"secretY\":\"" + Hex.toHexString(key.getPublicKeyY()) + "\"}");
        AppDriver.open(FaceUploadActivity.class, 5000);
        // The success toast is the only visible sign that the seal was stored after the face
        // check.
        assertTrue("the seal is installed", AppDriver.waitFor(() -> "认证成功".equals(ShadowToast.getTextOfLatestToast()), 5000));

        // a document asks for the seal: choose it, pass the face check, and the page gets the signature
        bridge(web, "Seal", "{\"contractId\":\"C1\",\"hash\":\"0a1b2c\",\"license\":\"91140100MA0000000X\"}");
        SealTypeActivity seals = AppDriver.open(SealTypeActivity.class, 3000);
        assertTrue(AppDriver.texts(seals).contains("某某公司"));
        RecyclerView list = seals.findViewById(R.id.rvSealType);
        // measure and layout force the RecyclerView to create its item views; without them
        // getChildAt(0) returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).findViewById(R.id.llBg).performClick();
        AppDriver.click(seals, R.id.tvSign);
        AppDriver.open(FaceUploadActivity.class, 5000);
        assertTrue("the page gets the seal's signature", AppDriver.waitFor(() ->
                String.valueOf(shadowOf(page).getLastEvaluatedJavascript()).startsWith("javascript:sealcallBack("), 5000));

        // a third party's contract asks for the company's seal: the installed seal seals it
        Map<String, Object> request = new HashMap<>();
        request.put("key", "K600");
        request.put("type", "THIRDCONTRACTSIGN");
        // matterType "2" is part of the request's identity: scanning the same key and type with
        // matter type 1 is treated as an unknown code below.
        request.put("matterType", "2");
        request.put("appId", "A600");
        request.put("methodName", "contract/thirdContract/seal");
        request.put("paramMap", "{\"contractId\":\"TC6\",\"hash\":\"6b6b\",\"userType\":\"2\",\"companyName\":\"某某公司\","
                + "\"license\":\"91140100MA0000000X\"}");
        BackendServer.publish("third", request);
        assertInvalid(main, "K600#THIRDCONTRACTSIGN#1"); // read as a request to sign
        AppDriver.scan(main, "K600#THIRDCONTRACTSIGN#2");
        ThirdSignActivity ask = AppDriver.open(ThirdSignActivity.class, 5000);
        // The confirmation names the company together with its credit code in parentheses.
        assertTrue(AppDriver.texts(ask).contains("某某公司(91140100MA0000000X)"));
        AppDriver.click(ask, R.id.button_ok);
        ThirdSealTypeActivity thirdSeals = AppDriver.open(ThirdSealTypeActivity.class, 3000);
        RecyclerView thirdList = thirdSeals.findViewById(R.id.rvSealType);
        thirdList.measure(0, 0);
        thirdList.layout(0, 0, 1000, 1000);
        thirdList.getChildAt(0).findViewById(R.id.llBg).performClick();
        AppDriver.click(thirdSeals, R.id.tvSign);
        AppDriver.open(FaceUploadActivity.class, 5000);
        ThirdSuccessActivity sealed = AppDriver.open(ThirdSuccessActivity.class, 5000);
        assertTrue(AppDriver.texts(sealed).contains("盖章成功"));
        // Once sealed, the request's code is spent and scanning it again is refused.
        assertRefused(main, "K600#THIRDCONTRACTSIGN#2");

        // a form of the page reads an ID card photographed with the OCR camera; the page gets its words and picture
        WebViewClient before = shadowOf(page).getWebViewClient();
        bridge(web, "SfzInfo", "");
        // The bridge call started the OCR camera for a result; its outputFilePath extra names the
        // file the camera is expected to write.
        ShadowActivity.IntentForResult camera = shadowOf(web).getNextStartedActivityForResult();
        File shot = new File(camera.intent.getStringExtra("outputFilePath"));
        // Any readable image works as the photo; here it is a generated QR picture.
        Files.write(shot.toPath(), Files.readAllBytes(AppDriver.qr("ID").toPath()));
        // Writes name, idNumber and gender as key=value lines to a file with the shot's path plus
        // ".ocr", beside the photo.
        Files.write(new File(shot.getPath() + ".ocr").toPath(),
                ("name=" + NAME + "\nidNumber=" + CARD + "\ngender=男").getBytes(StandardCharsets.UTF_8));
        // The result carries contentType IDCardFront, telling the activity which side of the card
        // was captured.
        shadowOf(web).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("contentType", "IDCardFront"));
        assertTrue("the picture is uploaded", AppDriver.waitFor(() -> shadowOf(page).getWebViewClient() != before, 5000));
        // The test fires onPageFinished itself and then idles the main looper so the JavaScript
        // posted afterwards runs before it is read.
        shadowOf(page).getWebViewClient().onPageFinished(page, page.getUrl());
        shadowOf(Looper.getMainLooper()).idle();
        String call = String.valueOf(shadowOf(page).getLastEvaluatedJavascript());
        // The callback must carry the card number and an "upload/" path, i.e. both the recognised
        // words and the uploaded picture.
        assertTrue(call, call.contains("InfoCallBack(") && call.contains(CARD) && call.contains("upload/"));

        // a file input of the page: the picture chosen goes back to the page
        Uri[][] chosen = {null};
        // The file-chooser params are null; the chrome client must start the picker without them.
        shadowOf(page).getWebChromeClient().onShowFileChooser(page, uris -> chosen[0] = uris, null);
        ShadowActivity.IntentForResult chooser = shadowOf(web).getNextStartedActivityForResult();
        Uri picture = Uri.fromFile(shot);
        shadowOf(web).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picture));
        // The callback receives an array whose first element is exactly the URI returned by the
        // picker.
        assertEquals(picture, chosen[0][0]);

        // the page's search box keeps its history on the device
        bridge(web, "search", "某某公司");
        bridge(web, "searchList", "");
        // The exact string also proves the history held nothing else before this test's search.
        assertEquals("javascript:searchList('[\"某某公司\"]')", shadowOf(page).getLastEvaluatedJavascript());
    }

    @Test
    public void aThirdPartyContractIsSignedByHandAndFaceAndItsCodeIsThenSpent() throws Exception {
        // signUserCardNo equals the logged-in card, so the request is this person's; K130 below
        // carries another card and is refused.
        BackendServer.publish("third", thirdRequest("K100#THIRDCONTRACTSIGN#1", "contract/thirdContract/sign",
                "{\"contractId\":\"TC1\",\"contractNumber\":\"HT-2026-001\",\"hash\":\"9f2c4e\",\"userType\":\"1\",\"signUserCardNo\":\"" + CARD + "\"}"));
        MainActivity main = AppDriver.loginToMain(PHONE, NAME, CARD);
        AppDriver.scan(main, "K100#THIRDCONTRACTSIGN#1");
        ThirdSignActivity ask = AppDriver.open(ThirdSignActivity.class, 5000);
        // The ask screen shows the platform's title, the prompt and the signer as name(card).
        assertTrue(AppDriver.texts(ask).toString(), AppDriver.texts(ask).containsAll(java.util.Arrays.asList(
                "三方合同合同服务平台", "请求签名，是否确认授权？", NAME + "(" + CARD + ")")));
        AppDriver.click(ask, R.id.button_ok);
        ThirdSignInterfaceActivity pad = AppDriver.open(ThirdSignInterfaceActivity.class, 3000);
        HandwritingBoardView board = pad.findViewById(R.id.handwriting);
        // Down, move and up events at 0, 10 and 20 ms draw one stroke from (10,10) to (80,40), so
        // the board holds a signature before confirming.
        board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 80, 40, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 80, 40, 0));
        AppDriver.click(pad, R.id.button_ok);
        // The face check must be passed before the success screen opens.
        AppDriver.open(FaceUploadActivity.class, 5000);
        ThirdSuccessActivity done = AppDriver.open(ThirdSuccessActivity.class, 5000);
        assertTrue(AppDriver.texts(done).toString(), AppDriver.texts(done).contains("签名成功"));

        // the signed request's code does not open it again
        assertRefused(main, "K100#THIRDCONTRACTSIGN#1");
    }

    @Test
    public void aCancelSpendsOnlyTheRequestOfItsCodeAndAnUnknownCodeIsRefused() throws Exception {
        BackendServer.publish("third", thirdRequest("K110#THIRDCONTRACTSIGN#1", "contract/thirdContract/sign",
                "{\"contractId\":\"TC11\",\"hash\":\"11aa\",\"userType\":\"1\"}"));
        // Registered under THIRDNOTARYSIGN, so scanning its key with THIRDCONTRACTSIGN below
        // counts as an unknown code.
        BackendServer.publish("third", thirdRequest("K120#THIRDNOTARYSIGN#1", "notarization/thirdNotary/sign",
                "{\"notaryId\":\"N12\",\"hash\":\"12bb\",\"userType\":\"1\"}"));
        BackendServer.publish("third", thirdRequest("K130#THIRDCONTRACTSIGN#1", "contract/thirdContract/sign",
                "{\"contractId\":\"TC13\",\"hash\":\"13cc\",\"userType\":\"1\",\"signUserCardNo\":\"110101199003071234\"}"));
        MainActivity main = AppDriver.loginToMain(PHONE, NAME, CARD);
        AppDriver.scan(main, "K110#THIRDCONTRACTSIGN#1");
        ThirdSignActivity refused = AppDriver.open(ThirdSignActivity.class, 5000);
        // Back on the ask screen cancels the request rather than just leaving it open.
        refused.onBackPressed(); // cancel: the platform is told, the screen closes
        assertTrue(AppDriver.waitFor(refused::isFinishing, 5000));
        assertRefused(main, "K110#THIRDCONTRACTSIGN#1");

        // a code no platform registered; a request another person is to sign; a request's key under another type
        assertInvalid(main, "K999#THIRDCONTRACTSIGN#1");
        // K130 exists but names another person's card, so it is refused rather than invalid.
        assertRefused(main, "K130#THIRDCONTRACTSIGN#1");
        // The type in the code must match the registered type; the key alone does not identify a
        // request.
        assertInvalid(main, "K120#THIRDCONTRACTSIGN#1");

        // the other platform's request is still open: its code opens it, its cancel on the pad spends it
        AppDriver.scan(main, "K120#THIRDNOTARYSIGN#1");
        ThirdSignActivity other = AppDriver.open(ThirdSignActivity.class, 5000);
        assertTrue(AppDriver.texts(other).contains("三方合同存证服务平台"));
        AppDriver.click(other, R.id.button_ok);
        ThirdSignInterfaceActivity pad = AppDriver.open(ThirdSignInterfaceActivity.class, 3000);
        // The pad's left button cancels; the pad closes and the request counts as spent.
        AppDriver.click(pad, R.id.left);
        assertTrue(AppDriver.waitFor(pad::isFinishing, 5000));
        assertRefused(main, "K120#THIRDNOTARYSIGN#1");

    }

    /** A third party's request as its platform registers it under its QR code (key#type#matterType). */
    private static Map<String, Object> thirdRequest(String code, String method, String paramMap) {
        // Splits the code on '#' and fills key, type and matterType from its three parts, so the
        // code needs at least three parts. appId and serviceItemCode are derived from the key:
        // "K100#THIRDCONTRACTSIGN#1" gives appId "AK100" and serviceItemCode "SK100".
        String[] shown = code.split("#");
        Map<String, Object> request = new HashMap<>();
        request.put("key", shown[0]);
        request.put("type", shown[1]);
        request.put("matterType", shown[2]);
        request.put("appId", "A" + shown[0]);
        request.put("methodName", method);
        request.put("serviceItemCode", "S" + shown[0]);
        request.put("paramMap", paramMap);
        return request;
    }

    /** Scans the code of a request spent or not mine: the app says I may not and opens nothing. */
    private static void assertRefused(MainActivity main, String code) throws Exception {
        // The refusal toast is expected both for spent requests and for requests meant for another
        // person.
        assertScanSays(main, code, "暂无权限");
    }

    /** Scans a code that is no request's: the app says so and opens nothing. */
    private static void assertInvalid(MainActivity main, String code) throws Exception {
        // The invalid-code toast is expected when no request matches the key, type and matter type
        // together.
        assertScanSays(main, code, "无效二维码");
    }

    /**
     * Clears old toasts and queued start intents first so that neither a previous message nor a
     * previously started screen can make this check pass or fail.
     */
    private static void assertScanSays(MainActivity main, String code, String message) throws Exception {
        ShadowToast.reset();
        // The empty body is intended: each call removes one recorded intent until none remain.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens started before this scan
        }
        AppDriver.scan(main, code);
        assertTrue(code, AppDriver.waitFor(() -> message.equals(ShadowToast.getTextOfLatestToast()), 5000));
        // Runs after the toast so intents started by the scan itself are the ones checked.
        assertNoScreenOpened();
    }

    /** No screen of the app was started but the scanner (and its picture chooser, of another app). */
    private static void assertNoScreenOpened() {
        // Drains every recorded start; each must be implicit (no component, such as another app's
        // picker) or the scanner activity.
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            ComponentName screen = started.getComponent();
            assertTrue("opened " + screen, screen == null || screen.getClassName().equals(CaptureActivity2.class.getName()));
        }
    }

    @Test
    public void aPartnerAppLogsInWithThisApp() {
        MainActivity main = AppDriver.loginToMain(PHONE, NAME, CARD);
        String partnerScreen = "com.rallator.renshejuapp.LoginResultActivity";
        String[] failed = {null};
        // Calls the partner login with this app's main screen as the context; a failure would be
        // reported through failcontent.
        AuthLoginUtils.Login("1", "1", partnerScreen, main, new AuthLoginListener() {
            @Override
            public void successcontent() {
            }

            @Override
            public void failcontent(String str) {
                failed[0] = str;
            }
        });
        // No failure message means the request was sent.
        assertEquals(null, failed[0]);
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Resolves the implicit request through the package manager, as another app's call would
        // be resolved.
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(request, 0);
        assertEquals(ThirdContractActivity.class.getName(), target.activityInfo.name);
        // It must be exported, or another app could not start it.
        assertTrue(target.activityInfo.exported);
        ThirdContractActivity login = Robolectric.buildActivity(ThirdContractActivity.class,
                new Intent(request).setClassName(target.activityInfo.packageName, target.activityInfo.name)).setup().get();
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(login).contains(NAME), 5000));
        AppDriver.click(login, R.id.rela_select);
        AppDriver.click(login, R.id.button_ok);
        // The login answers by starting the partner app's screen, which is only recorded, not
        // launched.
        Intent back = waitForIntent();
        assertEquals(new ComponentName("com.rallator.renshejuapp", partnerScreen), back.getComponent());
        String param = back.getStringExtra("param");
        // showType "1" marks the anonymous personal login; the next check requires that neither
        // name nor card number is in the param.
        assertTrue(param, param.contains("\"showType\":\"1\""));
        assertFalse("the anonymous login discloses nothing of me", param.contains(CARD) || param.contains(NAME));
    }

    @Test
    public void aPlatformIsAllowedToCreateMyAccount() throws Exception {
        MainActivity main = AppDriver.loginToMain(PHONE, NAME, CARD);
        // A four-part CREATEPERSON code makes the main screen start the consent screen for a
        // result.
        AppDriver.scan(main, "QK200#CREATEPERSON#0#trace");
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        // Built from the recorded intent, because the recorded start is never launched by itself.
        SaoMaShouQuanActivity consent = Robolectric.buildActivity(SaoMaShouQuanActivity.class, asked.intent).setup().get();
        assertTrue(AppDriver.texts(consent).contains("锥体区块链溯源管理系统"));
        AppDriver.click(consent, R.id.btOk);
        // Hands the consent screen's result code and intent back to the main screen by hand, which
        // then reports success.
        shadowOf(main).receiveResult(asked.intent, shadowOf(consent).getResultCode(), shadowOf(consent).getResultIntent());
        assertTrue(AppDriver.waitFor(() -> "授权成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    @Test
    public void aQualificationIsClaimedWithMyFace() throws Exception {
        MainActivity main = AppDriver.loginToMain(PHONE, NAME, CARD);
        // A plain web address is also handled as a code and opens the qualification page after a
        // login.
        AppDriver.scan(main, "https://zizhi.example/certificate?id=Q1");
        ContractWebViewActivity web = AppDriver.open(ContractWebViewActivity.class, 5000);
        WebView page = web.findViewById(R.id.webview);
        assertTrue("the platform logs me in and opens", AppDriver.waitFor(() ->
                AppConst.WEB_URL_zi_zhi.equals(shadowOf(page).getLastLoadedUrl()), 5000));
        // type "1" with a certificate name asks the app to claim that qualification.
        bridge(web, "auth", "{\"type\":\"1\",\"name\":\"执业资格证书\"}");
        ZiZhiActivity claim = AppDriver.open(ZiZhiActivity.class, 3000);
        assertTrue(AppDriver.texts(claim).contains("授权以下信息获取您的执业资格证书"));
        claim.findViewById(R.id.tvShouQuan).performClick();
        AppDriver.open(FaceUploadActivity.class, 5000);
        // The claim screen must close and the page must get authCallback only after the face
        // check.
        assertTrue(AppDriver.waitFor(() -> claim.isFinishing()
                && String.valueOf(shadowOf(page).getLastEvaluatedJavascript()).startsWith("javascript:authCallback("), 5000));
    }

    @Test
    public void aNotarisationCodeOpensTheNotaryPlatform() throws Exception {
        MainActivity main = AppDriver.loginToMain(PHONE, NAME, CARD);
        // Four parts: id, the CERTIFICATESEAL type, a credit code and a key.
        AppDriver.scan(main, "CS300#" + AppConst.CERTIFICATESEAL + "#91140100MA0000000X#K300");
        // The scan first reports itself to the notary backend; only then does the login screen
        // open.
        assertTrue(AppDriver.waitFor(() -> BackendServer.requests().contains("api/notarization/open/callBack/scanCertificateQrCode"), 5000));
        ContractLoginActivity login = AppDriver.open(ContractLoginActivity.class, 5000);
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(login).contains(NAME), 5000));
        AppDriver.click(login, R.id.rela_select);
        AppDriver.click(login, R.id.button_ok);
        ContractWebViewActivity web = AppDriver.open(ContractWebViewActivity.class, 5000);
        assertEquals(web.getString(R.string.gzpt), ((TextView) web.findViewById(R.id.title_head)).getText().toString());
        // The notary page opens at its login path, appended to the base HTTPS URL.
        assertEquals(AppConst.WEB_URL_GZPT_HTTPS + "login", shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void aTraceCodeOpensTheTraceabilityPlatformWithIt() throws Exception {
        MainActivity main = AppDriver.loginToMain(PHONE, NAME, CARD);
        AppDriver.scan(main, "TRA20260001");
        ContractWebViewActivity web = AppDriver.open(ContractWebViewActivity.class, 5000);
        WebView page = web.findViewById(R.id.webview);
        // The trace page is first loaded at its blank route; the scanned code is delivered
        // afterwards by script.
        assertEquals(AppConst.SUYUAN_URL + "#/blank", shadowOf(page).getLastLoadedUrl());
        // Firing onPageFinished and idling the looper runs the callback that passes the code to
        // the page.
        shadowOf(page).getWebViewClient().onPageFinished(page, AppConst.SUYUAN_URL + "#/blank");
        shadowOf(Looper.getMainLooper()).idle();
        String call = String.valueOf(shadowOf(page).getLastEvaluatedJavascript());
        assertTrue(call, call.startsWith("javascript:saoMaCallback(") && call.contains("TRA20260001"));

        // the trace page scans the next product's code with the app's scanner
        bridge(web, "saoMa", "");
        // Answers the scanner with a second code's image; the page gets it through the same
        // callback.
        AppDriver.answerScanner(web, AppDriver.qr("TRA20260002"));
        String next = String.valueOf(shadowOf(page).getLastEvaluatedJavascript());
        assertTrue(next, next.startsWith("javascript:saoMaCallback(") && next.contains("TRA20260002"));
    }

    @Test
    public void aNotarisationIsGivenTheEvidenceFileIChooseFromItsFilteredList() throws Exception {
        BackendServer.publish("third", notaryListRequest("K400"));
        MainActivity main = AppDriver.loginToMain(PHONE, NAME, CARD);
        // Matter type 3 matches the notary-list request built by notaryListRequest.
        AppDriver.scan(main, "K400#THIRDNOTARYLIST#3");
        ThirdChooseActivity choose = AppDriver.open(ThirdChooseActivity.class, 5000);
        // The files arrive asynchronously, so the wait polls until all three names are laid out.
        assertTrue("the request's evidence files are listed", AppDriver.waitFor(() ->
                files(choose).containsAll(java.util.Arrays.asList("劳动合同.pdf", "租赁合同.pdf", "遗嘱声明.pdf")), 5000));

        // the search for "合同" keeps the two contracts
        search(choose, "合同", -1);
        assertTrue(AppDriver.waitFor(() -> !files(choose).contains("遗嘱声明.pdf"), 5000));
        // The two contracts remain, in the order the backend sent them.
        assertEquals(java.util.Arrays.asList("劳动合同.pdf", "租赁合同.pdf"), files(choose));

        // choose the lease and confirm: the notarisation gets it, and its code is spent
        RecyclerView list = choose.findViewById(R.id.rvType);
        // Index 1 is the lease, because the filtered list keeps the labour contract first.
        list.getChildAt(1).findViewById(R.id.clRoot).performClick();
        AppDriver.click(choose, R.id.tvSure);
        // The success toast and the closing of the chooser come together after confirmation.
        assertTrue(AppDriver.waitFor(() -> "授权成功".equals(ShadowToast.getTextOfLatestToast()) && choose.isFinishing(), 5000));
        assertRefused(main, "K400#THIRDNOTARYLIST#3");
    }

    @Test
    public void theEvidenceSearchFiltersByTypeAndAnEmptyResultShowsTheEmptyView() throws Exception {
        BackendServer.publish("third", notaryListRequest("K410"));
        MainActivity main = AppDriver.loginToMain(PHONE, NAME, CARD);
        AppDriver.scan(main, "K410#THIRDNOTARYLIST#3");
        ThirdChooseActivity choose = AppDriver.open(ThirdChooseActivity.class, 5000);
        assertTrue(AppDriver.waitFor(() -> files(choose).size() == 3, 5000));
        // Tag position 1 leaves only the file whose notaryType is "2", the one statement.
        search(choose, "", 1); // the tag "声明"
        assertTrue(AppDriver.waitFor(() -> files(choose).equals(java.util.Collections.singletonList("遗嘱声明.pdf")), 5000));
        // Words and tag combined match nothing, so the empty toast appears and the empty view
        // shows.
        search(choose, "合同", 1); // no contract is a statement
        assertTrue(AppDriver.waitFor(() -> "暂无已存证文件".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(android.view.View.VISIBLE, choose.findViewById(R.id.linear_nodata).getVisibility());
    }

    /** A notarisation's request for one of my evidence files, sent with the files (as the notary platform keeps them). */
    private static Map<String, Object> notaryListRequest(String key) {
        // Reuses thirdRequest for the routing fields, then adds the evidence list the backend
        // returns for the request.
        Map<String, Object> request = thirdRequest(key + "#THIRDNOTARYLIST#3", "notarization/thirdNotary/notaryList", "{\"applicationPlanId\":\"P1\"}");
        request.put("files", java.util.Arrays.asList(
                evidence("F1", "劳动合同.pdf", "1", "2026-03-01"),
                evidence("F2", "租赁合同.pdf", "1", "2026-05-10"),
                evidence("F3", "遗嘱声明.pdf", "2", "2026-06-20")));
        return request;
    }

    /**
     * Builds one evidence entry as the notary list carries it.
     */
    private static Map<String, Object> evidence(String notaryId, String fileName, String notaryType, String day) {
        Map<String, Object> file = new HashMap<>();
        file.put("notaryId", notaryId);
        file.put("fileName", fileName);
        file.put("notaryType", notaryType);
        file.put("notaryCode", "GZ-" + notaryId);
        file.put("partyName", NAME);
        file.put("cardNum", CARD);
        // notaryTime is the start of the given day in the JVM's default time zone, as epoch
        // milliseconds written as a string, so the exact number depends on that zone.
        file.put("notaryTime", String.valueOf(java.time.LocalDate.parse(day).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()));
        return file;
    }

    /** The file names the evidence list shows. */
    private static java.util.List<String> files(ThirdChooseActivity choose) {
        // Lays the list out at 1000 by 2000 so its rows become child views; only rows that fit the
        // height are counted.
        RecyclerView list = choose.findViewById(R.id.rvType);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        java.util.List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Reads the name text of each laid-out row in display order.
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tvT)).getText().toString());
        }
        return names;
    }

    /** Searches the list on its search screen: the words, and the type tag at that place (-1: none). */
    private static void search(ThirdChooseActivity choose, String words, int tag) {
        // The search button starts the search screen for a result.
        AppDriver.click(choose, R.id.llSearch);
        ShadowActivity.IntentForResult asked = shadowOf(choose).getNextStartedActivityForResult();
        // Built from the recorded intent, since the recorded start does not launch it.
        ThirdChooseSearchActivity filter = Robolectric.buildActivity(ThirdChooseSearchActivity.class, asked.intent).setup().get();
        ((EditText) filter.findViewById(R.id.etSearch)).setText(words);
        // A negative tag skips tag selection; otherwise it is the position of the tag inside the
        // tag container.
        if (tag >= 0) {
            ((ViewGroup) filter.findViewById(R.id.tfCunType)).getChildAt(tag).performClick();
        }
        AppDriver.click(filter, R.id.tvSure);
        // Returns the search screen's result to the chooser by hand, which then refilters its
        // list.
        shadowOf(choose).receiveResult(asked.intent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
    }

    /**
     * Counts recorded backend requests equal to the path; tests compare counts taken before and
     * after a step.
     */
    private static long count(String path) {
        return BackendServer.requests().stream().filter(path::equals).count();
    }

    @Test
    public void thePlatformLoginNeedsAnIdentityAndItsCancelLogsNoOneIn() throws Exception {
        MainActivity main = AppDriver.loginToMain(PHONE, NAME, CARD);
        AppDriver.scan(main, "N500#" + AppConst.NOTARIZATIONDETAILS);
        GZRZActivity consent = AppDriver.open(GZRZActivity.class, 5000);
        // The consent screen asks for agreement in a dialog before continuing to the platform
        // login.
        AppDriver.click(consent, R.id.tvDialog);
        assertTrue(AppDriver.tapInDialog("确定并继续"));
        ContractLoginActivity login = AppDriver.open(ContractLoginActivity.class, 5000);
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(login).contains(NAME), 5000));
        AppDriver.click(login, R.id.button_ok);
        // Confirming with no identity selected shows only a prompt.
        assertEquals("请选择个人或者公司", ShadowToast.getTextOfLatestToast());
        // The condition is never true, so this just lets half a second pass for any request the
        // confirm might have sent.
        AppDriver.waitFor(() -> false, 500);
        // No confirm call reached the backend.
        assertEquals(0, count("api/access/mobile/confirm"));
        assertFalse(login.isFinishing());

        // I choose myself and cancel: the platform is told, nothing opens and the screen stays
        AppDriver.click(login, R.id.rela_select);
        // Cancelling after selecting reports the cancel and keeps the login screen open.
        AppDriver.click(login, R.id.button_cancle);
        assertTrue(AppDriver.waitFor(() -> "已取消登录".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(login.isFinishing());
        assertNoScreenOpened();
    }

    @Test
    public void myCertifiedCompanyLogsInToThePlatformWithOnlyWhatIDisclose() throws Exception {
        MainActivity main = AppDriver.loginToMain(PHONE, NAME, CARD);
        // Certifies a company first so the login list can offer it.
        AuthorisationJobsTest.certifyACompany(main);
        AppDriver.scan(main, "C2001#" + AppConst.CONTRACTDETAILS);
        ContractLoginActivity login = AppDriver.open(ContractLoginActivity.class, 5000);
        RecyclerView companies = login.findViewById(R.id.erv_loginauthlist);
        // Re-lays out the company list on every poll because its items arrive asynchronously.
        assertTrue("my company is offered", AppDriver.waitFor(() -> {
            companies.measure(0, 0);
            companies.layout(0, 0, 1000, 1000);
            return AppDriver.texts(login).contains("太原示例科技有限公司");
        }, 5000));
        companies.getChildAt(0).performClick();
        // Per the existing note, this toggle leaves the name disclosed and the ID number and phone
        // hidden.
        AppDriver.click(login, R.id.image_nameclose); // my name shows; my ID number and phone stay hidden
        AppDriver.click(login, R.id.button_ok);
        ContractWebViewActivity web = AppDriver.open(ContractWebViewActivity.class, 5000);
        WebView page = web.findViewById(R.id.webview);
        shadowOf(page).getWebViewClient().onPageFinished(page, AppConst.WEB_URL_HT_HTTPS);
        shadowOf(Looper.getMainLooper()).idle();
        String call = String.valueOf(shadowOf(page).getLastEvaluatedJavascript());
        // showType "2" marks a company login; the script must carry the company's credit code and
        // the shown name.
        assertTrue(call, call.startsWith("javascript:Seal1Test(") && call.contains("\"showType\":\"2\"")
                && call.contains("91140100MA0K000001") && call.contains(NAME));
        // Hidden fields must not appear anywhere in the script handed to the page.
        assertFalse(call, call.contains(CARD) || call.contains(PHONE));
    }

    @Test
    public void anArchiveAsksTheLegalRepresentativeToSignAndIsSigned() throws Exception {
        Map<String, Object> content = new HashMap<>();
        content.put("hash", "ab12cd");
        content.put("contractNo", "NB-2026-7");
        Map<String, Object> request = new HashMap<>();
        request.put("key", "K700");
        request.put("sealSite", "人事档案");
        request.put("signType", "1");
        request.put("content", content);
        // This request has no type or matter type; the five-part scanned code supplies them along
        // with a contract id and the signer's card.
        BackendServer.publish("third", request);
        MainActivity main = AppDriver.loginToMain(PHONE, NAME, CARD);
        AppDriver.scan(main, "K700#ACCESSSIGN#1#CON7#" + CARD);
        ThirdSignActivity ask = AppDriver.open(ThirdSignActivity.class, 5000);
        assertTrue(AppDriver.texts(ask).contains("人事档案服务平台"));
        AppDriver.click(ask, R.id.button_ok);
        ThirdSignInterfaceActivity pad = AppDriver.open(ThirdSignInterfaceActivity.class, 3000);
        AppDriver.click(pad, R.id.button_ok);
        AppDriver.open(FaceUploadActivity.class, 5000);
        AppDriver.open(ThirdSuccessActivity.class, 5000);
        // Exactly one signing call is made for one confirmation.
        assertEquals(1, count("api/access/signServer/sign"));
        assertRefused(main, "K700#ACCESSSIGN#1#CON7#" + CARD);
    }

    /** Calls the JavaScript bridge that the web container registers, as the page does. */
    private static void bridge(Activity web, String method, String arg) throws Exception {
        // The web container registers its bridge under the name "android"; every bridge method
        // used here takes one String.
        Object bridge = shadowOf((WebView) web.findViewById(R.id.webview)).getJavascriptInterface("android");
        Method m = bridge.getClass().getMethod(method, String.class);
        // getMethod finds only public methods, but the bridge's class itself may not be public;
        // setAccessible lets the call through either way.
        m.setAccessible(true);
        m.invoke(bridge, arg);
        // Idles the main looper so work the bridge method posts runs before the test continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the app starts a screen and returns its intent without opening it. */
    private static Intent waitForIntent() {
        // The lambda stores the intent in the array so it survives the wait.
        Intent[] seen = new Intent[1];
        // The wait's own result is ignored; the assertion below reports the timeout.
        AppDriver.waitFor(() -> (seen[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 5000);
        assertTrue("a screen was started", seen[0] != null);
        return seen[0];
    }
}
