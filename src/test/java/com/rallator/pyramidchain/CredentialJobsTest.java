/*
 * Robolectric end-to-end tests of credential codes, verifications by scan, website logins by QR
 * code, the record pages and favourites, run against the local BackendServer that setUp starts
 * before every test. Each test logs in through AppDriver, turns a shown or generated code into a
 * picture, feeds it to a scanner, and walks the screens that open, often with this one device
 * acting as both the code's owner and its verifier. Asynchronous results are polled with
 * AppDriver.waitFor, and outcomes are read from views, the latest toast and the request paths the
 * backend recorded. The non-private static helpers, authorisedCode and verifierResult, can be
 * called from other test classes in the package.
 */
package com.rallator.pyramidchain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.rallator.pyramidchain.backend.BackendServer;
import com.rallator.pyramidchain.mvp.bean.CollectBean;
import com.rallator.pyramidchain.mvp.bean.LoginRecordBean;
import com.rallator.pyramidchain.newui.NewRecordFragment;
import com.rallator.pyramidchain.ui.fristpage.NewFristPageLicenceActivity;
import com.rallator.pyramidchain.ui.fristpage.RequestAuthLegalPersonActivity;
import com.rallator.pyramidchain.ui.fristpage.RequestAuthPersonActivity;
import com.rallator.pyramidchain.ui.fristpage.ShouQuanScanActivity;
import com.rallator.pyramidchain.ui.main.MainActivity;
import com.rallator.pyramidchain.ui.my.CollectActivity;
import com.rallator.pyramidchain.ui.record.LegalPersonAuthDetailNewActivity;
import com.rallator.pyramidchain.ui.record.LoginRecordDetailActivity;
import com.rallator.pyramidchain.ui.record.PersonAuthDetailNewActivity;
import com.rallator.pyramidchain.ui.record.WarrantPersonDetailNewActivity;
import com.rallator.pyramidchain.ui.register.FaceUploadActivity;
import com.rallator.pyramidchain.ui.scan.LoginAuthActivity;
import com.rallator.pyramidchain.ui.scan.ScanSuccWebViewActivity;
import com.rallator.pyramidchain.ui.scan.ScanSuccessActivity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Credentials, scanning and records: authentication codes, verifying by scan, QR login, records, favourites. */
@RunWith(RobolectricTestRunner.class)
public class CredentialJobsTest {

    /**
     * The user every test logs in as; NAME and CARD are later searched for on result and detail
     * screens to show which fields were or were not released.
     */
    private static final String PHONE = "13800138000";
    private static final String NAME = "张三";
    private static final String CARD = "140101199001011234";

    @Before
    public void setUp() {
        // Runs before each test, so each test gets its backend started anew; the granted
        // permissions stop the camera, storage, phone-state and location prompts from interrupting
        // the scanner and picture loading.
        AppDriver.startBackend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Test
    public void myCodeIsScannedByAVerifierWhoSeesOnlyTheFieldsIRelease() throws Exception {
        // Returns the main activity once the login has gone through.
        MainActivity main = AppDriver.loginToMain(PHONE, NAME, CARD);
        // The user scans their own certificate code, so the verifier's screens and the owner's
        // request screen both open on this device.
        AppDriver.scan(main, myCode(main));
        AppDriver.open(ScanSuccessActivity.class, 30000);

        // the owner's screen hears of the scan and asks which fields to release: the name, for a matter
        Activity request = AppDriver.open(RequestAuthPersonActivity.class, 30000);
        // The request screen names the owner, which proves the scan reached the owner's side.
        assertTrue(AppDriver.texts(request).contains(NAME));
        // After this click the assertions below expect the ID number and the phone to be absent
        // from both the verifier's result and the stored record.
        AppDriver.click(request, R.id.image_liceclose);
        ((EditText) request.findViewById(R.id.edit_content)).setText("入职核验");
        AppDriver.click(request, R.id.button_ok);
        // The request screen finishes once the answer has been sent; the verifier's result is read
        // only after that.
        assertTrue(AppDriver.waitFor(request::isFinishing, 5000));

        // the verifier's screen shows what was released, and not the ID number
        String shown = verifierResult();
        // The page data doubles as the failure message, so a failing run prints exactly what the
        // verifier saw.
        assertTrue(shown, shown.contains("姓名：" + NAME) && shown.contains("事项：入职核验"));
        assertFalse(shown, shown.contains(CARD));

        // the check tops my authentication records; its detail shows the matter and only what I released
        View checks = records(main, 1);
        // tabText gives null until a row exists, so polling covers the refresh's delay; the top
        // row's checker must be the owner's own name.
        assertTrue("my verifier is the checker", AppDriver.waitFor(() -> NAME.equals(tabText(checks, R.id.tvCon2)), 5000));
        checks.findViewById(R.id.ll_ztl_home).performClick();
        Activity detail = AppDriver.open(PersonAuthDetailNewActivity.class, 3000);
        assertEquals("入职核验", ((TextView) detail.findViewById(R.id.tvShi)).getText().toString());
        assertEquals(NAME, ((TextView) detail.findViewById(R.id.textview_certifier)).getText().toString());
        assertEquals(NAME, text(detail, R.id.textview_name));
        // An empty text view is how the detail screen shows a field that was not released.
        assertEquals("the ID number was not released", "", text(detail, R.id.textview_idnumber));
        assertEquals("the phone was not released", "", text(detail, R.id.textview_phone));
        // Proves the detail was fetched from the backend rather than taken from the list row.
        assertTrue(AppDriver.waitFor(() -> BackendServer.requests().contains("api/publicsafety/publicsafety/checkRecordDetail"), 3000));
    }

    @Test
    public void aRefusalReachesTheVerifierAndLeavesNoRecord() throws Exception {
        MainActivity main = AppDriver.loginToMain(PHONE, NAME, CARD);
        AppDriver.scan(main, myCode(main));
        Activity request = AppDriver.open(RequestAuthPersonActivity.class, 30000);
        // Refuses instead of confirming; no field choice is made.
        AppDriver.click(request, R.id.button_cancle);
        assertTrue(AppDriver.waitFor(request::isFinishing, 5000));
        // With a refusal the verifier's page holds only the refusal message, compared whole.
        assertEquals("对方已拒绝本次验证", verifierResult());

        View checks = records(main, 1);
        // One row is the check left by registration, so a count of exactly one means the refused
        // verification added nothing.
        assertTrue("only the registration's check", AppDriver.waitFor(() -> rows(checks) == 1, 5000));
    }

    @Test
    public void aForgedOrAlreadyScannedCodeIsRefused() throws Exception {
        MainActivity main = AppDriver.loginToMain(PHONE, NAME, CARD);
        // A string the backend never issued, shaped like a credential code, is scanned first.
        AppDriver.scan(main, "0123456789abcdef0123456789abcdef#CREDENTIALSECARD");
        // The face check screen opens before the code is judged, so the invalid-code toast arrives
        // only afterwards.
        AppDriver.open(FaceUploadActivity.class, 5000); // the face check before a verification
        assertTrue(AppDriver.waitFor(() -> "无效二维码".equals(ShadowToast.getTextOfLatestToast()), 10000));

        // One picture of a real code is scanned twice: the first scan is accepted, the second must
        // be rejected as spent.
        File code = myCode(main);
        AppDriver.scan(main, code);
        AppDriver.open(ScanSuccessActivity.class, 30000);
        AppDriver.scan(main, code);
        AppDriver.open(FaceUploadActivity.class, 5000);
        assertTrue(AppDriver.waitFor(() -> "二维码已失效".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // A null here means no further activity start is queued after the second refusal, so no
        // second verification began.
        assertEquals("no second verification opens", null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi") // a phone's screen: room for the code and the list of identities
    public void myCompanysCodeIsVerifiedAndTheCheckStandsInTheLegalPersonRecords() throws Exception {
        MainActivity main = AppDriver.loginToMain(PHONE, NAME, CARD);
        // Certifying a company gives the user a second identity, listed as the second row of the
        // identity list.
        AuthorisationJobsTest.certifyACompany(main);
        AppDriver.click(main, R.id.linear_licence);
        Activity licence = AppDriver.open(NewFristPageLicenceActivity.class, 3000);
        RecyclerView identities = licence.findViewById(R.id.erv_personlist);
        ImageView code = licence.findViewById(R.id.image_qrcode);
        // The code must first be a bitmap; its drawable object is kept so a later change can be
        // detected by reference.
        assertTrue(AppDriver.waitFor(() -> code.getDrawable() instanceof BitmapDrawable, 5000));
        Object mine = code.getDrawable();
        assertTrue(AppDriver.waitFor(() -> identities.getChildCount() == 2, 3000));
        // Tapping the company's row must swap in a new drawable and fetch the company's code from
        // the backend.
        identities.getChildAt(1).performClick();
        assertTrue("the company's code is shown", AppDriver.waitFor(() -> code.getDrawable() != mine
                && BackendServer.requests().contains("api/business/QrCode/QrCode"), 5000));

        // Scanning the company's code opens the legal-person request rather than the personal one.
        AppDriver.scan(main, photo(licence));
        Activity request = AppDriver.open(RequestAuthLegalPersonActivity.class, 30000);
        ((EditText) request.findViewById(R.id.edit_content)).setText("对公开户");
        AppDriver.click(request, R.id.button_ok);
        assertTrue(AppDriver.waitFor(request::isFinishing, 5000));
        String shown = verifierResult();
        // The verifier sees the handler's name, the handler's role and the matter, all three
        // checked in one page.
        assertTrue(shown, shown.contains("经办人：" + NAME) && shown.contains("经办人身份：法人") && shown.contains("事项：对公开户"));

        // Page 2 of the records tab holds legal-person checks; the detail is opened from its top
        // row.
        View checks = records(main, 2);
        assertTrue(AppDriver.waitFor(() -> checks.findViewById(R.id.ll_ztl_home) != null, 5000));
        checks.findViewById(R.id.ll_ztl_home).performClick();
        Activity detail = AppDriver.open(LegalPersonAuthDetailNewActivity.class, 3000);
        assertEquals("对公开户", ((TextView) detail.findViewById(R.id.tvMatter)).getText().toString());
        assertEquals(NAME, ((TextView) detail.findViewById(R.id.textview_agent)).getText().toString());
        assertEquals("法人", text(detail, R.id.textview_adminname));
        // Empty again means not released, here for the handler's ID number and phone.
        assertEquals("the handler's ID number was not released", "", text(detail, R.id.textview_agentidnumber));
        assertEquals("", text(detail, R.id.textview_agmentphone));
    }

    @Test
    public void myAuthorisationOfAPersonOpensFromTheAuthorisationRecords() {
        MainActivity main = AppDriver.loginToMain(PHONE, NAME, CARD);
        // The first fragment of the authorisations screen offers the button that opens the form
        // for authorising a person; follow takes the activity it starts.
        AuthorisationJobsTest.openAuthorisations(main).getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.tvShou).performClick();
        Activity form = AppDriver.follow();
        ((EditText) form.findViewById(R.id.etShi)).setText("代办社保");
        ((EditText) form.findViewById(R.id.edit_name)).setText("李四");
        ((EditText) form.findViewById(R.id.edit_phone)).setText("13900139000");
        ((EditText) form.findViewById(R.id.edit_id)).setText("110101199003071234");
        // Both the start and end time rows open a picker; tapping its confirm button is retried
        // until the dialog has shown, so the defaults are accepted.
        for (int row : new int[]{R.id.rela_starttime, R.id.rela_endtime}) {
            AppDriver.click(form, row);
            assertTrue(AppDriver.waitFor(() -> AppDriver.tapInDialog("确定"), 2000));
        }
        // Completing the form shows a popup; the option in it must be tapped before the scan
        // screen for this authorisation opens.
        AppDriver.click(form, R.id.button_complete);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.linear_dater).performClick();
        AppDriver.open(ShouQuanScanActivity.class, 15000);

        // Page 3 of the records tab lists authorisations; its top row must be the one just made.
        View list = records(main, 3);
        assertTrue(AppDriver.waitFor(() -> list.findViewById(R.id.ll_ztl_home) != null, 5000));
        list.findViewById(R.id.ll_ztl_home).performClick();
        Activity detail = AppDriver.open(WarrantPersonDetailNewActivity.class, 3000);
        assertTrue(AppDriver.texts(detail).containsAll(Arrays.asList("个人授权详情", "授权给", NAME)));
    }

    @Test
    public void aRealNameSiteLoginIsRecordedWithTheIdentityIDisclosed() throws Exception {
        MainActivity main = AppDriver.loginToMain(PHONE, NAME, CARD);
        // The last argument, false, gives the ordinary site form; the admin form used later passes
        // true.
        AppDriver.scan(main, AppDriver.qr(BackendServer.siteLoginCode("示例科技有限公司", "www.example.com", "京ICP备00000001号", "示例网站", false)));
        LoginAuthActivity auth = AppDriver.open(LoginAuthActivity.class, 5000);
        // The login screen shows the site's company and domain and the user's name masked after
        // its first character.
        assertTrue(AppDriver.texts(auth).containsAll(Arrays.asList("示例科技有限公司", "www.example.com", "张****")));
        // Choosing the personal identity, then the real-name option; after the two toggles that
        // follow, the detail below expects name and ID number present and the phone empty.
        AppDriver.click(auth, R.id.rela_select);
        AppDriver.click(auth, R.id.textview_realname);
        AppDriver.click(auth, R.id.image_nameclose);
        AppDriver.click(auth, R.id.image_idnumberclose);
        AppDriver.click(auth, R.id.button_ok);
        assertTrue(AppDriver.waitFor(auth::isFinishing, 5000));
        // Success is reported only by this toast, so it is read right after the screen finishes.
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());

        // Page 0 of the records tab lists site logins, newest at the top.
        View logins = records(main, 0);
        assertTrue("the site login tops the records", AppDriver.waitFor(() -> "示例网站".equals(tabText(logins, R.id.text_noticetitle)), 5000));
        logins.findViewById(R.id.ll_ztl_home).performClick();
        Activity detail = AppDriver.open(LoginRecordDetailActivity.class, 3000);
        assertEquals("实名", text(detail, R.id.textview_authtype));
        assertEquals(NAME, text(detail, R.id.textview_name));
        assertEquals(CARD, text(detail, R.id.textview_idnumber));
        assertEquals("the phone was not disclosed", "", text(detail, R.id.textview_phone));
    }

    @Test
    public void aRejectedSiteLoginIsNotRecordedAndAnAnonymousOneShowsNoIdentity() throws Exception {
        MainActivity main = AppDriver.loginToMain(PHONE, NAME, CARD);
        File site = AppDriver.qr(BackendServer.siteLoginCode("示例科技有限公司", "www.example.com", "京ICP备00000001号", "示例网站", false));
        AppDriver.scan(main, site);
        LoginAuthActivity auth = AppDriver.open(LoginAuthActivity.class, 5000);
        AppDriver.click(auth, R.id.rela_select);
        // Cancelling after choosing an identity sends a rejection, reported by its own toast.
        AppDriver.click(auth, R.id.button_cancle);
        assertTrue(AppDriver.waitFor(auth::isFinishing, 5000));
        assertEquals("已拒绝登录", ShadowToast.getTextOfLatestToast());
        // The same picture scanned again is refused as spent, because the code was answered, even
        // though that answer was a rejection.
        AppDriver.scan(main, site);
        assertTrue("an answered code is spent", AppDriver.waitFor(() -> "二维码已失效".equals(ShadowToast.getTextOfLatestToast()), 5000));

        // the management system's login, in its admin form, stays anonymous
        AppDriver.scan(main, AppDriver.qr(BackendServer.siteLoginCode("锥链管理平台", "manage.example.com", "京ICP备00000002号", "锥链管理系统", true)));
        LoginAuthActivity manage = AppDriver.open(LoginAuthActivity.class, 5000);
        AppDriver.click(manage, R.id.rela_select);
        // In the admin form the identity choices stay hidden after selecting, so the login can
        // only be anonymous.
        assertEquals(View.GONE, manage.findViewById(R.id.linear_selectcontent).getVisibility());
        AppDriver.click(manage, R.id.button_ok);
        assertTrue(AppDriver.waitFor(manage::isFinishing, 5000));

        View logins = records(main, 0);
        assertTrue(AppDriver.waitFor(() -> "锥链管理系统".equals(tabText(logins, R.id.text_noticetitle)), 5000));
        // titles reads the adapter's whole list, including rows off screen, so the rejected site
        // is absent from all rows and not just the visible ones.
        assertFalse("the rejected login is not recorded", titles(logins).contains("示例网站"));
        logins.findViewById(R.id.ll_ztl_home).performClick();
        Activity detail = AppDriver.open(LoginRecordDetailActivity.class, 3000);
        // An anonymous login stores no name, shown as an empty text.
        assertEquals("匿名", text(detail, R.id.textview_authtype));
        assertEquals("", text(detail, R.id.textview_name));
    }

    @Test
    public void aSiteLoginAnsweredWithoutChoosingAnIdentityIsRefused() throws Exception {
        MainActivity main = AppDriver.loginToMain(PHONE, NAME, CARD);
        AppDriver.scan(main, AppDriver.qr(BackendServer.siteLoginCode("示例科技有限公司", "www.example.com", "京ICP备00000001号", "示例网站", false)));
        LoginAuthActivity auth = AppDriver.open(LoginAuthActivity.class, 5000);
        // Confirming with nothing chosen is blocked with a toast and sends nothing.
        AppDriver.click(auth, R.id.button_ok);
        assertEquals("请选择个人或者公司", ShadowToast.getTextOfLatestToast());
        // the personal identity ticked, then unticked, leaves nothing chosen (the same toast again
        // within 2 s is not shown, so the missing request tells)
        AppDriver.click(auth, R.id.rela_select);
        // A second click on the same row unticks it again.
        AppDriver.click(auth, R.id.rela_select);
        AppDriver.click(auth, R.id.button_ok);
        // Only lets half a second pass so any request the click might send would have been made.
        AppDriver.waitFor(() -> false, 500);
        assertFalse(auth.isFinishing());
        // The callback path appearing here would mean the unticked answer was sent.
        assertFalse(BackendServer.requests().contains("api/access/qrCode/confirmCallback"));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi") // a phone's screen: room for the rows
    public void collectedLoginsAreListedReorderedAndDeleted() throws Exception {
        MainActivity main = AppDriver.loginToMain(PHONE, NAME, CARD);
        // Two real-name logins; the later one, to the second site, must top the records.
        siteLogin(main, "甲公司", "甲网站");
        siteLogin(main, "乙公司", "乙网站");
        View logins = records(main, 0);
        assertTrue(AppDriver.waitFor(() -> titles(logins).size() >= 2 && titles(logins).subList(0, 2).equals(Arrays.asList("乙网站", "甲网站")), 5000));
        // Each of the two rows is scrolled to and the looper idled so its view holder is bound
        // before it is clicked.
        for (int row = 0; row < 2; row++) {
            RecyclerView list = logins.findViewById(R.id.rv);
            list.scrollToPosition(row);
            shadowOf(Looper.getMainLooper()).idle();
            list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.ll_ztl_home).performClick();
            Activity detail = AppDriver.open(LoginRecordDetailActivity.class, 3000);
            ImageView collect = detail.findViewById(R.id.image_collectno);
            collect.performClick();
            // The icon is judged by the resource it was created from; the collected icon means the
            // backend accepted the favourite.
            assertTrue("collected", AppDriver.waitFor(
                    () -> shadowOf(collect.getDrawable()).getCreatedFromResId() == R.mipmap.icon_coll, 5000));
            // Finishing the detail returns to the records tab for the next row.
            detail.finish();
        }

        CollectActivity collected = openFavourites(main);
        // The favourite collected second, from row 1, is listed first.
        assertEquals(Arrays.asList("甲公司", "乙公司"), favourites(collected));
        // drag the first one below the second: the new order is sent and kept
        RecyclerView list = collected.findViewById(R.id.erv_collectlist);
        // ItemTouchHelper keeps its callback in a private field; calling onMove and then clearView
        // acts out a drag and its release, and the release is what sends the new order.
        ItemTouchHelper.Callback drag = ReflectionHelpers.getField(touchHelper(list), "mCallback");
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        drag.onMove(list, first, list.findViewHolderForAdapterPosition(1));
        drag.clearView(list, first);
        assertTrue(AppDriver.waitFor(() -> "排序成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        collected.finish();
        // Reopening reloads the list from the backend, so the swapped order proves it was stored.
        CollectActivity again = openFavourites(main);
        assertEquals(Arrays.asList("乙公司", "甲公司"), favourites(again));

        ((RecyclerView) again.findViewById(R.id.erv_collectlist)).getChildAt(0).findViewById(R.id.textview_delect).performClick();
        assertTrue(AppDriver.waitFor(() -> favourites(again).equals(Arrays.asList("甲公司")), 5000));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theImTabsScanOpensASiteLoginAndAVerification() throws Exception {
        MainActivity main = AppDriver.loginToMain(PHONE, NAME, CARD);
        // The picture of my code is taken before switching tabs, because taking it goes through
        // the home tab.
        File code = myCode(main);
        // Switches to the third tab, whose menu offers its own scanner.
        AppDriver.click(main, R.id.rl_tab_three);
        imScan(main, AppDriver.qr(BackendServer.siteLoginCode("示例科技有限公司", "www.example.com", "京ICP备00000001号", "示例网站", false)));
        LoginAuthActivity auth = AppDriver.open(LoginAuthActivity.class, 5000);
        assertTrue(AppDriver.texts(auth).containsAll(Arrays.asList("示例科技有限公司", "www.example.com", "示例网站")));
        auth.finish();

        // The IM tab's scanner must route a credential code to the verification flow as the home
        // scanner does.
        imScan(main, code);
        AppDriver.open(ScanSuccessActivity.class, 5000);
        Activity request = AppDriver.open(RequestAuthPersonActivity.class, 30000);
        assertTrue("the IM tab's scan is a verification of my code", AppDriver.texts(request).contains(NAME));
    }

    // ---- helpers ----

    /** Opens my certificate from the home tab and returns a photo of its code. */
    private static File myCode(MainActivity main) throws Exception {
        // The certificate screen is left open; only the picture is returned.
        return photo(codeScreen(main));
    }

    /** Opens my certificate from the home tab, once it shows my code. */
    private static Activity codeScreen(MainActivity main) {
        AppDriver.click(main, R.id.linear_licence);
        Activity licence = AppDriver.open(NewFristPageLicenceActivity.class, 3000);
        ImageView code = licence.findViewById(R.id.image_qrcode);
        // Waits up to 5 s for the code to load as a bitmap; photo casts the drawable to
        // BitmapDrawable, so calling it earlier would fail.
        assertTrue("the code is shown", AppDriver.waitFor(() -> code.getDrawable() instanceof BitmapDrawable, 5000));
        return licence;
    }

    private static File photo(Activity licence) throws IOException {
        // Hands the code's bitmap to AppDriver.picture, which returns it as a file a scanner can
        // be given.
        return AppDriver.picture(((BitmapDrawable) ((ImageView) licence.findViewById(R.id.image_qrcode)).getDrawable()).getBitmap());
    }

    /**
     * Opens my certificate on its 授权我的 tab (the authorisations given to me), once it shows the
     * identity of the title; returns a photo of that identity's code.
     */
    static File authorisedCode(MainActivity main, String title) throws IOException {
        // The drawable shown on opening is kept so the change to the authorised identity's code
        // can be told apart by reference.
        Activity licence = codeScreen(main);
        ImageView code = licence.findViewById(R.id.image_qrcode);
        Object mine = code.getDrawable();
        TextView shown = licence.findViewById(R.id.title);
        assertTrue("the tab lists " + title, AppDriver.waitFor(() -> {
            // Clicking the tab inside the poll repeats the tap until the list given to the user
            // has loaded and the title matches.
            if (!title.contentEquals(shown.getText())) {
                AppDriver.click(licence, R.id.tvBei); // again, until the list given to me has come
            }
            return title.contentEquals(shown.getText());
        }, 5000));
        // Exactly one identity in the list and a different drawable object mean the authorised
        // code has replaced the user's own.
        assertTrue(AppDriver.waitFor(() -> ((RecyclerView) licence.findViewById(R.id.erv_personlist)).getChildCount() == 1
                && code.getDrawable() != mine, 5000));
        return photo(licence);
    }

    /** The verifier's result screen, once the owner has answered; returns the text it shows. */
    static String verifierResult() {
        // The result screen may open only after the owner answers, hence the long wait.
        Activity result = AppDriver.open(ScanSuccWebViewActivity.class, 30000);
        WebView web = result.findViewById(R.id.webview);
        // The page is read from what was last passed to loadDataWithBaseURL, not from any
        // rendering.
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    /** A confirmed, real-name login to a website by the home tab's scan. */
    private static void siteLogin(MainActivity main, String company, String site) throws Exception {
        // The same domain and licence text are used for every call; only the company and site name
        // differ.
        AppDriver.scan(main, AppDriver.qr(BackendServer.siteLoginCode(company, "www.example.com", "京ICP备00000001号", site, false)));
        LoginAuthActivity auth = AppDriver.open(LoginAuthActivity.class, 5000);
        AppDriver.click(auth, R.id.rela_select);
        AppDriver.click(auth, R.id.textview_realname);
        // Waiting for the screen to finish keeps successive logins from overlapping.
        AppDriver.click(auth, R.id.button_ok);
        assertTrue(AppDriver.waitFor(auth::isFinishing, 5000));
    }

    /** The IM tab's "添加" -> "扫一扫", the scanner given the picture. */
    private static void imScan(MainActivity main, File picture) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the fast-click guard
        // The add menu opens as a popup window, which is then looked up from the application's
        // shadow.
        tap(main.getWindow().getDecorView(), "添加");
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(menu.getContentView(), "扫一扫");
        // answerScanner gives the scanner screen the picture as if it had been photographed.
        AppDriver.answerScanner(main, picture);
    }

    private static void tap(View root, String label) {
        // find returns null if no view shows the label, which fails here with the label in the
        // message.
        View view = AppDriver.find(root, label);
        assertTrue("nothing shows " + label, view != null);
        // A label is often shown by a non-clickable text view, so the walk climbs to the nearest
        // clickable ancestor; it stops at the root if none is clickable.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Idling runs what the click posted, such as showing the popup.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static CollectActivity openFavourites(MainActivity main) {
        AppDriver.click(main, R.id.ll_tab_four);
        AppDriver.waitFor(() -> false, 1100); // past the fast-click guard
        // The mine tab's favourites row opens the favourites list.
        AppDriver.mineTab(main).findViewById(R.id.rela_collect).performClick();
        CollectActivity collect = AppDriver.open(CollectActivity.class, 3000);
        // Fails after 5 s if there are no favourites, so callers must have collected at least one
        // first.
        assertTrue(AppDriver.waitFor(() -> !favourites(collect).isEmpty(), 5000));
        return collect;
    }

    /** The words of the favourites listed, top first. */
    private static List<String> favourites(CollectActivity collect) {
        // Reads the adapter's private list field; a null list is treated as empty.
        List<CollectBean.ListBean> rows = ReflectionHelpers.getField(
                ((RecyclerView) collect.findViewById(R.id.erv_collectlist)).getAdapter(), "list");
        List<String> words = new ArrayList<>();
        for (CollectBean.ListBean row : rows == null ? new ArrayList<CollectBean.ListBean>() : rows) {
            words.add(row.getWord());
        }
        return words;
    }

    private static ItemTouchHelper touchHelper(RecyclerView list) {
        // ItemTouchHelper attaches itself to the list as an item decoration, so the decorations
        // are searched for it.
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                return (ItemTouchHelper) list.getItemDecorationAt(i);
            }
        }
        throw new AssertionError("the list cannot be dragged");
    }

    /** The records tab, on the page of the given kind (0 logins .. 4 warrants), refreshed. */
    private static View records(MainActivity main, int kind) {
        AppDriver.click(main, R.id.ll_tab_two);
        Fragment tab = recordsTab(main);
        ((ViewPager) tab.getView().findViewById(R.id.vp)).setCurrentItem(kind);
        shadowOf(Looper.getMainLooper()).idle();
        // The page's fragment view exists only after the looper has run the page change.
        View page = tab.getChildFragmentManager().getFragments().get(kind).getView();
        ((RefreshLayout) page.findViewById(R.id.refreshLayout)).autoRefresh();
        return page;
    }

    /** The applications of the rows a login records page lists, top first (the rows below the screen included). */
    private static List<String> titles(View page) {
        // A page whose adapter is not yet set yields an empty list.
        RecyclerView.Adapter<?> adapter = ((RecyclerView) page.findViewById(R.id.rv)).getAdapter();
        List<LoginRecordBean.ListBean> rows = adapter == null ? null : ReflectionHelpers.getField(adapter, "list");
        List<String> titles = new ArrayList<>();
        for (LoginRecordBean.ListBean row : rows == null ? new ArrayList<LoginRecordBean.ListBean>() : rows) {
            titles.add(row.getApplicationName());
        }
        return titles;
    }

    private static int rows(View page) {
        RecyclerView list = page.findViewById(R.id.rv);
        // Counts the adapter's items, off-screen rows included; zero before an adapter is set.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** A text of the top row of a records page, or null before it shows. */
    private static String tabText(View page, int id) {
        // findViewById returns the first row container in the tree, taken as the top row; the
        // wanted text is looked up in that container's parent.
        View row = page.findViewById(R.id.ll_ztl_home);
        return row == null ? null : ((TextView) ((ViewGroup) row.getParent()).findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        // Returns the view's text as a String; throws a ClassCastException if the id is not a
        // TextView.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static Fragment recordsTab(MainActivity main) {
        // Finds the records tab among the main activity's fragments by its type rather than its
        // position.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof NewRecordFragment) {
                return tab;
            }
        }
        throw new AssertionError("no records tab");
    }
}
