/*
 * End-to-end Robolectric tests for personal authorisations, legal-person certification, company
 * service orders and the admins and clerks a company authorises. Each test starts from a fresh
 * backend (setUp) and logs in through the real phone-login screens by way of AppDriver. It then
 * drives screens by tapping views, opening each started activity with AppDriver.follow or open,
 * and polling with waitFor. The helpers in the lower half chain the same way: certifyACompany,
 * then order (paid or not), then addAdmin or addClerk, then openMyLegalAuthorisation. count reads
 * the backend's request log, so "the app asked again" shows as a larger count. Screens and dialogs
 * are found by view id or by the exact text they show.
 */
package com.rallator.pyramidchain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.rallator.pyramidchain.backend.BackendServer;
import com.rallator.pyramidchain.mvp.base.AppConst;
import com.rallator.pyramidchain.mvp.bean.MainPersonInfoBean;
import com.rallator.pyramidchain.newui.NewRecordFragment;
import com.rallator.pyramidchain.pyramid.login.activity.WelcomeActivity;
import com.rallator.pyramidchain.ui.fristpage.AddAdminActivity;
import com.rallator.pyramidchain.ui.fristpage.AddClerkActivity;
import com.rallator.pyramidchain.ui.fristpage.AuthoriActivity;
import com.rallator.pyramidchain.ui.fristpage.ChangeAdminActivity;
import com.rallator.pyramidchain.ui.fristpage.ChangeClerkActivity;
import com.rallator.pyramidchain.ui.fristpage.FristPageAuthorizationNewActivity;
import com.rallator.pyramidchain.ui.fristpage.LicenseAuthorizationActivity;
import com.rallator.pyramidchain.ui.fristpage.LicenseDetailActivity;
import com.rallator.pyramidchain.ui.fristpage.RequestAuthLegalPersonActivity;
import com.rallator.pyramidchain.ui.fristpage.RequestAuthPersonActivity;
import com.rallator.pyramidchain.ui.fristpage.ShouQuanScanActivity;
import com.rallator.pyramidchain.ui.fristpage.ShouQuanTActivity;
import com.rallator.pyramidchain.ui.main.MainActivity;
import com.rallator.pyramidchain.ui.my.LegalPersonDetailActivity;
import com.rallator.pyramidchain.ui.my.LegalpersonActivity;
import com.rallator.pyramidchain.ui.my.LicenceActivity;
import com.rallator.pyramidchain.ui.my.OpenActivity;
import com.rallator.pyramidchain.ui.my.PayActivity;
import com.rallator.pyramidchain.ui.record.WarrantDetailNewActivity;
import com.rallator.pyramidchain.ui.record.WarrantPersonDetailNewActivity;
import com.rallator.pyramidchain.ui.register.RegisterPhoneActivity;
import com.rallator.pyramidchain.view.dialog.ErWeiMaDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Authorisations, legal persons, licences and company services (issues 11, 18, 19), from the phone login on. */
@RunWith(RobolectricTestRunner.class)
public class AuthorisationJobsTest {

    /**
     * The PHONE, NAME and CARD person logs in first and authorises. The OTHER_* person becomes the
     * delegatee, admin or clerk. The two company and licence pairs are typed into the licence
     * words and asserted back.
     */
    private static final String PHONE = "13800138000";
    private static final String NAME = "张三";
    private static final String CARD = "140101199001011234";
    private static final String OTHER = "李四";
    private static final String OTHER_PHONE = "13900139000";
    private static final String OTHER_CARD = "110101199003071234";
    private static final String COMPANY = "太原示例科技有限公司";
    private static final String LICENCE = "91140100MA0K000001";
    private static final String OTHER_COMPANY = "太原示例商贸有限公司";
    private static final String OTHER_LICENCE = "91140100MA0K000002";
    /** A service scheme as the server publishes it: a year a share, at most three shares. */
    private static final Map<String, Object> SCHEME = new HashMap<>();

    static {
        SCHEME.put("chargeSchemeId", "s1");
        SCHEME.put("schemeName", "年度企业服务");
        // Passed to the server as published; the tests only assert on the name, price, share count
        // and due date that follow from it.
        SCHEME.put("chargeMode", "1");
        // Price per share: with three shares the pay screen shows "300.0" (3 × 100 as a float).
        SCHEME.put("chargeAmount", "100");
        // The ordering test taps the add button twice on the scheme row and expects the count to
        // read 3.
        SCHEME.put("limitNum", 3);
        SCHEME.put("status", "1");
        // Twelve months per share; the paid-service test expects the due date 365 days after now,
        // formatted as yyyy-MM-dd.
        SCHEME.put("months", 12);
    }

    /**
     * Runs before every test, so each starts with an empty backend, new process-wide singletons
     * and no leftover open screens.
     */
    @Before
    public void setUp() throws ReflectiveOperationException {
        // Screens of earlier tests in this JVM stay registered on the default bus and would answer
        // this test's events (a second login of a stale login screen): start with a fresh bus.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        // Setting the static field to null makes the next EventBus.getDefault() build a new bus.
        bus.setAccessible(true);
        bus.set(null, null);
        // Also resets the IM, UserInfo and key-store singletons and clears AppDriver's open-screen
        // list before starting the backend.
        AppDriver.startBackend();
        // Pre-granted so the app's runtime permission checks pass without prompts, for camera,
        // storage, phone state, location and contacts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_CONTACTS);
    }

    /** The phone book, holding one person. */
    public static final class PhoneBook extends ContentProvider {
        /**
         * Registered per test with Robolectric.setupContentProvider, which creates the provider
         * and calls this.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Any query, whatever its URI or selection, gets exactly one row over the columns the
            // caller asked for; a contact-pick result URI and its follow-up query therefore
            // resolve to this same person.
            MatrixCursor cursor = new MatrixCursor(projection);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                // The phone column carries a number with spaces; the tests expect the form to show
                // it as OTHER_PHONE, digits only. Every other column, the display name included,
                // reads OTHER.
                row[i] = ContactsContract.CommonDataKinds.Phone.NUMBER.equals(projection[i]) ? "139 0013 9000" : "李四";
            }
            cursor.addRow(row);
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * Writes are not served: insert gives no URI, and delete and update report zero rows
         * changed.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void authoriseARegisteredPersonFromThePhoneBook() {
        // Registered under the contacts authority, so the app's ContactsContract queries reach
        // PhoneBook.
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        // Registered with the backend under the same name as the phone book shows, so the
        // ID-number look-up by phone finds a match.
        BackendServer.addUser(OTHER_PHONE, OTHER, OTHER_CARD, "");
        Activity main = AppDriver.loginToMain(PHONE, NAME, CARD);
        View tab = personalTab(openAuthorisations(main));
        // Waits both for the list request and for the empty-list view, so the tap below lands
        // after the first list has been shown.
        assertTrue("no authorisation yet", AppDriver.waitFor(() -> count("getMeEmpower") > 0
                && tab.findViewById(R.id.linear_nodata).getVisibility() == View.VISIBLE, 5000));

        tab.findViewById(R.id.tvShou).performClick();
        Activity form = AppDriver.follow();
        assertTrue(form instanceof ShouQuanTActivity);
        ((EditText) form.findViewById(R.id.etShi)).setText("代办社保");
        // Fills name and phone from the phone book; the ID number comes from the backend's
        // getUserInfo answer.
        pickContact(form);
        assertEquals(OTHER, ((EditText) form.findViewById(R.id.edit_name)).getText().toString());
        assertEquals(OTHER_PHONE, ((EditText) form.findViewById(R.id.edit_phone)).getText().toString());
        assertEquals("the registered person's ID number", OTHER_CARD, ((EditText) form.findViewById(R.id.edit_id)).getText().toString());
        // The start year is this year and the end year next year, so the period spans a year.
        pickTime(form, R.id.rela_starttime, 0);
        pickTime(form, R.id.rela_endtime, 1);
        // Passes the popup and the face check and ends on ShouQuanScanActivity.
        Activity detail = confirm(form);
        assertTrue(AppDriver.waitFor(() -> "代办社保".contentEquals(((TextView) detail.findViewById(R.id.tvShi)).getText()), 5000));
        assertEquals(OTHER, ((TextView) detail.findViewById(R.id.tvName)).getText().toString());
        assertEquals(OTHER_CARD, ((TextView) detail.findViewById(R.id.tvId)).getText().toString());
        assertEquals(NAME, ((TextView) detail.findViewById(R.id.tvNameJ)).getText().toString());
        // year(CharSequence) picks the last four-digit run of the period text, which is the end
        // year.
        assertEquals("a year's period", year(0) + 1, year(((TextView) detail.findViewById(R.id.tvYou)).getText()));
    }

    @Test
    public void aPhoneBookPersonRegisteredUnderAnotherNameGivesNoIdNumber() {
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        // The backend knows this phone under a name other than the one the phone book shows, so
        // the ID field is expected to stay empty.
        BackendServer.addUser(OTHER_PHONE, "王五", OTHER_CARD, "");
        Activity main = AppDriver.loginToMain(PHONE, NAME, CARD);
        personalTab(openAuthorisations(main)).findViewById(R.id.tvShou).performClick();
        Activity form = AppDriver.follow();
        pickContact(form);
        assertEquals("", ((EditText) form.findViewById(R.id.edit_id)).getText().toString());
    }

    @Test
    public void editingAnAuthorisationChangesItsMatterAndPeriod() {
        Activity main = AppDriver.loginToMain(PHONE, NAME, CARD);
        authorise(main, "代办社保");
        // Taps the only row of the personal list and checks the edit screen's title; the fields
        // come back filled with the saved matter and ID number.
        Activity edit = openRow(main);
        assertEquals("代办社保", ((EditText) edit.findViewById(R.id.etShi)).getText().toString());
        assertEquals(OTHER_CARD, ((EditText) edit.findViewById(R.id.edit_id)).getText().toString());
        ((EditText) edit.findViewById(R.id.etShi)).setText("代办医保");
        // Moves only the end year back to this year; the start year stays as saved.
        pickTime(edit, R.id.rela_endtime, 0);
        AppDriver.click(edit, R.id.btSure);
        assertTrue(AppDriver.waitFor(() -> ShadowToast.showedToast("修改授权成功"), 5000));
        // After saving, the app starts the detail screen, which must reload with the new matter.
        Activity detail = AppDriver.follow();
        assertTrue(detail instanceof ShouQuanScanActivity);
        assertTrue(AppDriver.waitFor(() -> "代办医保".contentEquals(((TextView) detail.findViewById(R.id.tvShi)).getText()), 5000));
        assertEquals("the period now ends this year", year(0), year(((TextView) detail.findViewById(R.id.tvYou)).getText()));
    }

    @Test
    public void cancellingAnAuthorisationEmptiesTheList() {
        Activity main = AppDriver.loginToMain(PHONE, NAME, CARD);
        authorise(main, "代办社保");
        // Revokes from the edit screen opened by openRow.
        AppDriver.click(openRow(main), R.id.btCancle);
        assertTrue(AppDriver.waitFor(() -> ShadowToast.showedToast("取消授权成功"), 5000));
        // Taken before reopening, so the wait below sees a fresh list request, not the one made
        // before the cancel.
        long asked = count("getMeEmpower");
        View after = personalTab(openAuthorisations(main));
        assertTrue("the list is empty again", AppDriver.waitFor(() -> count("getMeEmpower") > asked
                && after.findViewById(R.id.linear_nodata).getVisibility() == View.VISIBLE, 5000));
    }

    @Test
    public void anAuthorisationEndingBeforeItStartsIsRefused() {
        Activity main = AppDriver.loginToMain(PHONE, NAME, CARD);
        personalTab(openAuthorisations(main)).findViewById(R.id.tvShou).performClick();
        // Types OTHER's details in by hand instead of picking from the phone book.
        Activity form = fill(AppDriver.follow(), "代办社保");
        // The start year is next year and the end year this year, so the end comes before the
        // start.
        pickTime(form, R.id.rela_starttime, 1);
        pickTime(form, R.id.rela_endtime, 0);
        AppDriver.click(form, R.id.button_complete);
        // Agrees in the confirmation popup; the refusal shows only after the face-check screens
        // have run.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.linear_dater).performClick();
        assertTrue(throughFaceCheck("结束时间不能早于开始时间"));
        // No detail screen may be queued once the refusal toast has shown.
        assertNull("no detail opens", shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    /**
     * Taps 授权我的 once the tab's first list (their own authorisations, none here) has come, as a
     * person would; a reply of the first list that came after the tap would empty the second.
     */
    private static void toMe(View tab) {
        // The empty-list view marks the arrival of the first list, the person's own
        // authorisations, which are none here.
        assertTrue(AppDriver.waitFor(() -> tab.findViewById(R.id.linear_nodata).getVisibility() == View.VISIBLE, 5000));
        AppDriver.waitFor(() -> false, 500); // the first list's reply lands
        tab.findViewById(R.id.tvShouWo).performClick();
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi") // a phone's screen: room for the code and the list of identities
    public void theDelegateeSeesTheAuthorisationAndShowsItsCode() throws Exception {
        // The first person authorises OTHER; OTHER then logs in on the same device and sees the
        // authorisation from the delegatee's side.
        Activity main = AppDriver.loginToMain(PHONE, NAME, CARD);
        authorise(main, "代办社保");
        MainActivity theirs = otherLogsIn();
        View tab = personalTab(openAuthorisations(theirs));
        toMe(tab);
        RecyclerView list = tab.findViewById(R.id.rvOne);
        // Waits for the 授权我的 list request and for exactly one row, the authorisation just given.
        assertTrue(AppDriver.waitFor(() -> count("api/publicsafety/empower/getEmpowerMe") > 0 && list.getChildCount() == 1, 5000));
        assertEquals(NAME, ((TextView) list.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
        assertEquals("代办社保", ((TextView) list.getChildAt(0).findViewById(R.id.tvShi)).getText().toString());
        // A row tap shows the code dialog instead of starting a screen.
        list.getChildAt(0).findViewById(R.id.llRoot).performClick();
        Dialog code = ShadowDialog.getLatestDialog();
        assertTrue(code instanceof ErWeiMaDialog && code.isShowing());
        assertEquals("个人授权", ((TextView) code.findViewById(R.id.tvTT)).getText().toString());
        // The code image is set only after the QrCode request has been answered, so both are
        // awaited.
        assertTrue("its code is shown", AppDriver.waitFor(() -> count("api/publicsafety/QrCode/QrCode") > 0
                && ((ImageView) code.findViewById(R.id.ivCode)).getDrawable() != null, 5000));
        // Closing the dialog first keeps it from standing over the scanner flow below.
        code.findViewById(R.id.ivClose).performClick();

        // so is it on the code screen's 授权我的 tab: its verifier learns whose authorisation it is, for what
        AppDriver.scan(theirs, CredentialJobsTest.authorisedCode(theirs, NAME));
        // The scan leads through some screens to RequestAuthPersonActivity, which open waits up to
        // 30 seconds for; confirming there sends the verification.
        AppDriver.click(AppDriver.open(RequestAuthPersonActivity.class, 30000), R.id.button_ok);
        String shown = CredentialJobsTest.verifierResult();
        // The verifier's text must start with the delegatee's name and name both the authoriser
        // and the matter.
        assertTrue(shown, shown.startsWith(OTHER) && shown.contains("授权人：" + NAME) && shown.contains("授权事项：代办社保"));
    }

    @Test
    public void theAuthorisationRecordsShowMatterDelegateeAndPeriod() {
        MainActivity main = AppDriver.loginToMain(PHONE, NAME, CARD);
        authorise(main, "代办社保");
        // Switches to the records tab, so openRecord finds NewRecordFragment's pages laid out.
        AppDriver.click(main, R.id.ll_tab_two);
        // Kind 3 is the page of personal-authorisation records; its newest row opens
        // WarrantPersonDetailNewActivity.
        Activity detail = openRecord(main, 3, WarrantPersonDetailNewActivity.class);
        assertEquals("代办社保", ((TextView) detail.findViewById(R.id.tvRemark)).getText().toString());
        assertEquals(OTHER, ((TextView) detail.findViewById(R.id.tvShouB)).getText().toString());
        assertEquals(NAME, ((TextView) detail.findViewById(R.id.tvShou)).getText().toString());
        // The period text need only contain next year; the exact format is not checked.
        assertTrue(((TextView) detail.findViewById(R.id.tvYou)).getText().toString().contains(String.valueOf(year(0) + 1)));
    }

    @Test
    @Config(qualifiers = "h1200dp") // both licences on the screen
    public void certifyALegalPersonFromItsBusinessLicence() throws Exception {
        MainActivity main = AppDriver.loginToMain(PHONE, NAME, CARD);
        // Creates the company through the licence picture, the check screen, the real-name screen
        // and the face check.
        certifyACompany(main);
        // The company appears in the legal-person authorisation list as its one row.
        RecyclerView companies = openLegalPersons(main).findViewById(R.id.erv_authtlist);
        assertTrue("the company stands in the list", AppDriver.waitFor(() -> companies.getChildCount() == 1, 5000));
        View row = companies.getChildAt(0);
        // The logged-in person is expected to hold the 法人 role in the row.
        assertEquals("法人", ((TextView) row.findViewById(R.id.textview_role)).getText().toString());
        assertEquals(COMPANY, ((TextView) row.findViewById(R.id.textview_modelname)).getText().toString());
        assertEquals(LICENCE, ((TextView) row.findViewById(R.id.textview_certifier)).getText().toString());

        // The same company is also listed under the mine tab's legal persons, with its licence
        // number, a 长期 term and an 开通 button because no service has been bought yet.
        RecyclerView mine = myLegalPersons(main).findViewById(R.id.erv_legallist);
        assertTrue("my legal persons list it by name", AppDriver.waitFor(() -> mine.getChildCount() == 1
                && COMPANY.contentEquals(((TextView) mine.getChildAt(0).findViewById(R.id.text_name)).getText()), 5000));
        assertEquals(LICENCE, ((TextView) mine.getChildAt(0).findViewById(R.id.text_liceidcode)).getText().toString());
        assertEquals("长期", ((TextView) mine.getChildAt(0).findViewById(R.id.text_liceterm)).getText().toString());
        assertEquals("开通", ((TextView) mine.getChildAt(0).findViewById(R.id.tvOpen)).getText().toString());

        // The licences screen must show both cards: the person's own real-name card and the
        // company's organisation card.
        Activity licences = openMine(main, R.id.rela_licence, LicenceActivity.class);
        assertTrue("my licences: mine and the company's", AppDriver.waitFor(() -> AppDriver.texts(licences)
                .containsAll(Arrays.asList("实名身份电子证件", NAME, "组织电子证件", COMPANY)), 5000));
        // Each card shows the legal representative's ID number, so CARD appears exactly twice
        // among the shown texts.
        assertEquals("both cards give the legal representative's ID number", 2,
                Collections.frequency(AppDriver.texts(licences), CARD));

        // the next start: the mine tab marks me a legal person (the account's details, getPersonal)
        MainPersonInfoBean before = PyramidChainApplication.getInstance().getMainPersonInfoBean();
        // A second app start through the welcome screen; open skips any screens in between until
        // MainActivity.
        AppDriver.launch(WelcomeActivity.class);
        MainActivity again = AppDriver.open(MainActivity.class, 5000);
        // Compares by reference: a new bean object means the person details were fetched again on
        // this start.
        assertTrue(AppDriver.waitFor(() -> PyramidChainApplication.getInstance().getMainPersonInfoBean() != before, 5000));
        View tab = mineTab(again);
        // The mine tab is read after a pause and resume, once the new details have arrived.
        AppDriver.returnTo(again);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.llFa).getVisibility());
    }

    @Test
    public void anUnpaidOrderIsAskedAboutOnlyWhenOrderingForItsOwnCompany() throws Exception {
        MainActivity main = AppDriver.loginToMain(PHONE, NAME, CARD);
        certifyACompany(main);
        // The first company's order is left unpaid.
        order(main, false);
        // A second company is certified, so the unpaid question can be tested per company.
        certifyACompany(main, OTHER_COMPANY, OTHER_LICENCE);
        // With newOrder true, order waits for a new order request and the hand-off to the payment
        // app, so no question may come first for this company.
        order(main, false, true, OTHER_LICENCE); // ordered at once: the first company's unpaid order is not asked about
        // With newOrder false, order returns right after the tap; the question about the unpaid
        // order of this same company must then show.
        order(main, false, false, LICENCE);
        assertTrue("the app asks first", AppDriver.waitFor(() -> AppDriver.tapInDialog("继续"), 5000));
        // After 继续 the old order is cancelled and a new one is placed; the three orders are the
        // first company's, the other company's and this new one.
        assertTrue(AppDriver.waitFor(() -> ShadowToast.showedToast("订单已取消") && count("appOrder") == 3, 5000));
        // The other company's order, placed at 748, was never paid either, so ordering for it
        // again also asks first.
        order(main, false, false, OTHER_LICENCE);
        assertTrue("the other company's order is still unpaid", AppDriver.waitFor(() -> AppDriver.tapInDialog("继续"), 5000));
    }

    @Test
    public void openingTheCompanysElectronicSealOnce() throws Exception {
        MainActivity main = AppDriver.loginToMain(PHONE, NAME, CARD);
        certifyACompany(main);
        RecyclerView mine = myLegalPersons(main).findViewById(R.id.erv_legallist);
        assertTrue(AppDriver.waitFor(() -> mine.getChildCount() == 1, 5000));
        // The seal marker is hidden before the seal is opened.
        assertEquals(View.GONE, mine.getChildAt(0).findViewById(R.id.image_filed).getVisibility());
        // Taken before the tap, so the wait below needs a reload of the list after the seal was
        // opened.
        long listed = count("selectCompany");
        mine.getChildAt(0).findViewById(R.id.textview_openseal).performClick();
        assertTrue("the list shows the seal", AppDriver.waitFor(() -> count("selectCompany") > listed
                && mine.getChildCount() == 1 && mine.getChildAt(0).findViewById(R.id.image_filed).getVisibility() == View.VISIBLE, 5000));
        // The same row's button a second time must be refused with a toast, not open a second
        // seal.
        mine.getChildAt(0).findViewById(R.id.textview_openseal).performClick();
        assertTrue("a second seal is refused", AppDriver.waitFor(() -> ShadowToast.showedToast("电子印章已开通"), 5000));
    }

    @Test
    public void addingAnAdminWithoutAPaidCompanyServiceLeadsToTheLegalPersons() throws Exception {
        MainActivity main = AppDriver.loginToMain(PHONE, NAME, CARD);
        certifyACompany(main);
        // The order is placed but no payment notice is sent, so the company has no paid service.
        order(main, false); // ordered, not paid
        // The admin tap then shows the popup that leads to the legal persons.
        assertGate(main);
    }

    @Test
    public void orderingACompanyServiceLeavesItUnpaidWithoutAPaymentApp() throws Exception {
        // Published before login so the scheme list is there when OpenActivity asks for it.
        BackendServer.publish("chargeScheme", SCHEME);
        MainActivity main = AppDriver.loginToMain(PHONE, NAME, CARD);
        certifyACompany(main);
        RecyclerView mine = myLegalPersons(main).findViewById(R.id.erv_legallist);
        assertTrue(AppDriver.waitFor(() -> mine.getChildCount() == 1, 5000));
        mine.getChildAt(0).findViewById(R.id.tvOpen).performClick();
        Activity open = AppDriver.follow();
        assertTrue(open instanceof OpenActivity);
        RecyclerView schemes = open.findViewById(R.id.rvType);
        assertTrue("the published scheme", AppDriver.waitFor(() -> schemes.getChildCount() == 1
                && "年度企业服务".contentEquals(((TextView) schemes.getChildAt(0).findViewById(R.id.tvT)).getText()), 5000));
        // three shares, then the row chosen: the rebound row keeps its count
        schemes.getChildAt(0).findViewById(R.id.tvAdd).performClick();
        schemes.getChildAt(0).findViewById(R.id.tvAdd).performClick();
        // Choosing the row by tapping its body after the count is set.
        schemes.getChildAt(0).findViewById(R.id.cl1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3", ((TextView) schemes.getChildAt(0).findViewById(R.id.tvNum)).getText().toString());
        AppDriver.click(open, R.id.tvOpen);
        Activity pay = AppDriver.follow();
        assertTrue(pay instanceof PayActivity);
        // 3 shares × chargeAmount 100, shown as a float.
        assertEquals("300.0", ((TextView) pay.findViewById(R.id.tvPrice)).getText().toString());
        // Without first choosing the rl1 option, paying asks for the app named in the toast; the
        // order request is still sent to the server.
        AppDriver.click(pay, R.id.tvOpen);
        assertTrue(AppDriver.waitFor(() -> ShadowToast.showedToast("请先安装微信"), 5000));
        assertTrue(BackendServer.requests().contains("api/system/appOrder"));

        // The same row is used again; its llRoot opens the company's detail screen.
        mine.getChildAt(0).findViewById(R.id.llRoot).performClick();
        Activity detail = AppDriver.follow();
        assertTrue(detail instanceof LegalPersonDetailActivity);
        // Waits for the company name and for the service-info request, so the hidden service block
        // below reflects the server's answer.
        assertTrue(AppDriver.waitFor(() -> COMPANY.contentEquals(((TextView) detail.findViewById(R.id.tvName)).getText())
                && count("qryChargeComInfoVo") > 0, 5000));
        assertEquals(LICENCE, ((TextView) detail.findViewById(R.id.tvLen)).getText().toString());
        assertEquals(NAME, ((TextView) detail.findViewById(R.id.tvFaRen)).getText().toString());
        // An order that was placed but not paid gives no service block.
        assertEquals("no service yet", View.GONE, detail.findViewById(R.id.llService).getVisibility());
    }

    @Test
    public void aPaidCompanyServiceRenewsWithItsDueDate() throws Exception {
        MainActivity main = AppDriver.loginToMain(PHONE, NAME, CARD);
        certifyACompany(main);
        // paid=true: the backend is told the order was paid.
        order(main, true);
        RecyclerView mine = myLegalPersons(main).findViewById(R.id.erv_legallist);
        // The due date is expected to be 365 days from now, as the day after twelve months of one
        // share, in the list's yyyy-MM-dd format.
        String due = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 365L * 24 * 3600 * 1000));
        assertTrue(AppDriver.waitFor(() -> mine.getChildCount() == 1
                && "续费".contentEquals(((TextView) mine.getChildAt(0).findViewById(R.id.tvOpen)).getText()), 5000));
        assertEquals(due, ((TextView) mine.getChildAt(0).findViewById(R.id.tvTime)).getText().toString());
        mine.getChildAt(0).findViewById(R.id.llRoot).performClick();
        Activity detail = AppDriver.follow();
        // The service block shows on the company detail once the service is paid.
        assertTrue(AppDriver.waitFor(() -> detail.findViewById(R.id.llService).getVisibility() == View.VISIBLE, 5000));
        assertEquals("年度企业服务", ((TextView) detail.findViewById(R.id.tvFangAn)).getText().toString());
        assertEquals(due, ((TextView) detail.findViewById(R.id.tvDueTime2)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi") // a phone's screen: room for the code and the list of identities
    public void withAPaidServiceTheLegalPersonAddsAnAdminAndChangesHisPower() throws Exception {
        MainActivity main = AppDriver.loginToMain(PHONE, NAME, CARD);
        certifyACompany(main);
        order(main, true);
        // Adds OTHER as an admin who may authorise further (可下级授权).
        addAdmin(main);

        // the legal-person tab lists him under the company; his row opens the change screen
        Activity change = openMyLegalAuthorisation(main, OTHER, "管理员");
        assertTrue(change instanceof ChangeAdminActivity);
        assertTrue(AppDriver.texts(change).toString(), AppDriver.waitFor(() -> AppDriver.texts(change)
                .containsAll(Arrays.asList(COMPANY, NAME, LICENCE, OTHER, OTHER_PHONE, "可下级授权")), 5000));
        AppDriver.click(change, R.id.rela_power);
        // Switches the admin's power to 不可下级授权 through the list dialog.
        choose("不可下级授权");
        AppDriver.click(change, R.id.button_authchange);
        assertTrue(AppDriver.waitFor(() -> ShadowToast.showedToast("修改成功"), 5000));

        // he sees it under the company's authorisations to him
        MainActivity his = otherLogsIn();
        // Tab 1 is the legal-person tab; toMe switches it to the list of companies that authorised
        // him.
        View theirs = authorisations(his, 1);
        toMe(theirs);
        RecyclerView toMe = theirs.findViewById(R.id.rvOne);
        assertTrue(AppDriver.waitFor(() -> toMe.getChildCount() == 1
                && NAME.contentEquals(((TextView) toMe.getChildAt(0).findViewById(R.id.tvName)).getText()), 5000));
        assertEquals(COMPANY, ((TextView) toMe.getChildAt(0).findViewById(R.id.tvCom)).getText().toString());
        // isShown is false when the period view or any of its parents is not visible.
        assertFalse("an admin's row shows no period", toMe.getChildAt(0).findViewById(R.id.tvData).isShown());
        // his code screen's 授权我的 tab shows the company's code, verified as his for it, as its admin
        AppDriver.scan(his, CredentialJobsTest.authorisedCode(his, COMPANY));
        AppDriver.click(AppDriver.open(RequestAuthLegalPersonActivity.class, 30000), R.id.button_ok);
        String shown = CredentialJobsTest.verifierResult();
        assertTrue(shown, shown.contains("单位名称：" + COMPANY) && shown.contains("经办人：" + OTHER)
                && shown.contains("经办人身份：管理员") && shown.contains("授权人：" + NAME));
        // an admin who may not authorise others is not offered the company to authorise for
        long asked = count("getMeAndadministrators");
        RecyclerView companies = openLegalPersons(his).findViewById(R.id.erv_authtlist);
        assertTrue(AppDriver.waitFor(() -> count("getMeAndadministrators") > asked, 5000));
        // Runs the looper for half a second so the request's answer is bound to the adapter before
        // the count is read.
        AppDriver.waitFor(() -> false, 500); // its answer is shown
        // Once he may not authorise others, the company is no longer offered to him.
        assertEquals(0, companies.getAdapter().getItemCount());
    }

    @Test
    public void withAPaidServiceTheLegalPersonAddsAClerkSeenOnTheLicence() throws Exception {
        MainActivity main = AppDriver.loginToMain(PHONE, NAME, CARD);
        certifyACompany(main);
        order(main, true);
        // addClerk returns the companies list it added from, which is still open.
        RecyclerView companies = addClerk(main);
        // Tapping the company row itself, not its buttons, opens the licence detail.
        companies.getChildAt(0).performClick();
        Activity licence = AppDriver.open(LicenseDetailActivity.class, 3000);
        assertTrue(AppDriver.waitFor(() -> COMPANY.contentEquals(((TextView) licence.findViewById(R.id.textview_name)).getText()), 5000));
        // On this screen the licence number is in textview_sex and the legal person's name in
        // textview_date.
        assertEquals(LICENCE, ((TextView) licence.findViewById(R.id.textview_sex)).getText().toString());
        assertEquals(NAME, ((TextView) licence.findViewById(R.id.textview_date)).getText().toString());
        // Completing the licence detail leads to the list of people authorised for the licence.
        AppDriver.click(licence, R.id.button_complete);
        Activity people = AppDriver.open(LicenseAuthorizationActivity.class, 3000);
        RecyclerView clerks = people.findViewById(R.id.erv_clerklist);
        assertTrue(AppDriver.waitFor(() -> clerks.getChildCount() == 1, 5000));
        assertTrue(AppDriver.texts(people).contains(OTHER));
        // Only a clerk was added, so the admin list stays empty.
        assertEquals(0, ((RecyclerView) people.findViewById(R.id.erv_adminlist)).getChildCount());
        AppDriver.click(main, R.id.ll_tab_two);
        // Kind 4 is the legal-person record page; its newest record names the clerk's role and
        // scope.
        assertTrue(AppDriver.texts(openRecord(main, 4, WarrantDetailNewActivity.class)).contains("办事人 | 全业务"));
    }

    @Test
    public void aClerkForOneMatterIsGivenAMatterIGaveBefore() throws Exception {
        MainActivity main = AppDriver.loginToMain(PHONE, NAME, CARD);
        // A personal authorisation for 代办社保 is made first; addClerk then expects the server's
        // matter list to offer it first.
        authorise(main, "代办社保");
        certifyACompany(main);
        order(main, true);
        addClerk(main, OTHER, OTHER_PHONE, OTHER_CARD, "代办社保");
        // The clerk row shows the chosen matter in place of 全业务, and it opens the clerk change
        // screen.
        assertTrue(openMyLegalAuthorisation(main, OTHER, "代办社保") instanceof ChangeClerkActivity);
    }

    @Test
    public void aClerksMatterIsChangedAndHeIsRevokedFromTheLegalAuthorisationList() throws Exception {
        MainActivity main = AppDriver.loginToMain(PHONE, NAME, CARD);
        certifyACompany(main);
        order(main, true);
        addClerk(main);
        // A clerk's row reads 办事人 and opens ChangeClerkActivity.
        Activity change = openMyLegalAuthorisation(main, "办事人");
        assertTrue(change instanceof ChangeClerkActivity);
        assertTrue(AppDriver.texts(change).toString(), AppDriver.waitFor(() -> AppDriver.texts(change)
                .containsAll(Arrays.asList(COMPANY, NAME, LICENCE, OTHER, OTHER_PHONE, "全业务")), 5000));
        ((EditText) change.findViewById(R.id.edit_remarks)).setText("代办税务");
        pickTime(change, R.id.rela_starttime, 0);
        pickTime(change, R.id.rela_endtime, 1);
        AppDriver.click(change, R.id.button_authchange);
        assertTrue(AppDriver.waitFor(() -> ShadowToast.showedToast("修改成功"), 5000));

        // Finds the clerk by the changed matter and revokes him there.
        AppDriver.click(openMyLegalAuthorisation(main, "代办税务"), R.id.button_cancle);
        assertTrue(AppDriver.waitFor(() -> ShadowToast.showedToast("撤销成功"), 5000));
        // The legal-person tab of a reopened authorisations screen must then show its empty view.
        View tab = authorisations(main, 1);
        assertTrue("no one is authorised any more", AppDriver.waitFor(
                () -> tab.findViewById(R.id.linear_nodata).getVisibility() == View.VISIBLE, 5000));
    }

    @Test
    public void theAuthorisationTabsKeepTheirPlaceWhenTheScreenIsRecreated() {
        MainActivity main = AppDriver.loginToMain(PHONE, NAME, CARD);
        // Recreation rebuilds the fragments; index 1 must still be the legal-person tab.
        FragmentActivity screen = (FragmentActivity) AppDriver.recreate(openAuthorisations(main));
        screen.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.tvShou).performClick();
        // The legal-person tab's "+" opens FristPageAuthorizationNewActivity, which marks that the
        // tab kept its place.
        assertTrue("the legal-person tab stays the legal-person one", AppDriver.follow() instanceof FristPageAuthorizationNewActivity);
    }

    @Test
    public void anAdminWhoMayAuthoriseOthersAddsAClerk() throws Exception {
        MainActivity main = AppDriver.loginToMain(PHONE, NAME, CARD);
        certifyACompany(main);
        order(main, true);
        // OTHER becomes an admin with 可下级授权, which lets him authorise others below him.
        addAdmin(main);
        MainActivity his = otherLogsIn();
        // He adds a third person as a clerk for all matters, from his own session.
        addClerk(his, "王五", "13700137000", "120101199204041234", "全业务");
        // The new clerk appears under his legal-person tab as 办事人.
        Activity change = openMyLegalAuthorisation(his, "王五", "办事人");
        assertTrue(change instanceof ChangeClerkActivity);
    }

    @Test
    public void theLegalAuthorisationRecordsShowTheAdminAdded() throws Exception {
        MainActivity main = AppDriver.loginToMain(PHONE, NAME, CARD);
        certifyACompany(main);
        order(main, true);
        addAdmin(main);
        AppDriver.click(main, R.id.ll_tab_two);
        // The newest legal-person record is the admin just added.
        Activity detail = openRecord(main, 4, WarrantDetailNewActivity.class);
        List<String> shown = AppDriver.texts(detail);
        // Expects the company, the admin, the legal person and the role with power, shown as one
        // text.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList(COMPANY, OTHER, NAME, "管理员 | 可下级授权")));
    }

    @Test
    public void anAuthorisationWithoutADelegateeIsRefused() {
        Activity main = AppDriver.loginToMain(PHONE, NAME, CARD);
        // The form is completed without a name, phone or ID number.
        personalTab(openAuthorisations(main)).findViewById(R.id.tvShou).performClick();
        Activity form = AppDriver.follow();
        ((EditText) form.findViewById(R.id.etShi)).setText("代办社保");
        AppDriver.click(form, R.id.button_complete);
        // The check happens on the form, before any popup: the toast shows and no popup window was
        // opened.
        assertEquals("姓名未填写", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    /** Authorises the other person (typed in) for the matter for a year; returns the detail screen. */
    private static Activity authorise(Activity main, String matter) {
        // The personal tab's "+" opens the authorisation form.
        personalTab(openAuthorisations(main)).findViewById(R.id.tvShou).performClick();
        // fill types OTHER's name, phone and ID number beside the matter.
        Activity form = fill(AppDriver.follow(), matter);
        pickTime(form, R.id.rela_starttime, 0);
        pickTime(form, R.id.rela_endtime, 1);
        return confirm(form);
    }

    /**
     * Sets the matter and OTHER's name, phone and ID number on the form; returns the same form for
     * chaining.
     */
    private static Activity fill(Activity form, String matter) {
        ((EditText) form.findViewById(R.id.etShi)).setText(matter);
        ((EditText) form.findViewById(R.id.edit_name)).setText(OTHER);
        ((EditText) form.findViewById(R.id.edit_phone)).setText(OTHER_PHONE);
        ((EditText) form.findViewById(R.id.edit_id)).setText(OTHER_CARD);
        return form;
    }

    /** Completes the form, agrees in the popup and passes the face check; returns the detail screen. */
    private static Activity confirm(Activity form) {
        // The complete button shows a popup window; its linear_dater entry agrees and starts the
        // face check.
        AppDriver.click(form, R.id.button_complete);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.linear_dater).performClick();
        // open passes every screen the face check starts until the detail screen, within 15
        // seconds.
        return AppDriver.open(ShouQuanScanActivity.class, 15000);
    }

    /** Chooses the item that shows the text in the latest list dialog. */
    private static void choose(String text) {
        // Uses the newest list dialog that still shows, skipping a loading dialog shown after it.
        ListView items = showingList();
        for (int i = 0; i < items.getCount(); i++) {
            // Items are matched by their string form; the first equal item wins.
            if (text.equals(String.valueOf(items.getItemAtPosition(i)))) {
                // The child at i is taken as the view of position i, which holds while the list is
                // not scrolled.
                items.performItemClick(items.getChildAt(i), i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // No item showed the text.
        throw new AssertionError("no " + text);
    }

    /** The items of the latest list dialog that still shows (a loading dialog may show after it), or null. */
    private static ListView showingList() {
        // androidx AlertDialog only; other dialogs, such as loading or code dialogs, are passed
        // over.
        Dialog list = AppDriver.showingDialog(shown -> shown instanceof AlertDialog);
        return list == null ? null : ((AlertDialog) list).getListView();
    }

    /**
     * The other person logs in on this device, as AppDriver.loginToMain does, but waiting for the
     * code sent to his phone (AppDriver.login takes the first login's code request for his).
     */
    private static MainActivity otherLogsIn() {
        // AppDriver.loginToMain also registers OTHER with the backend and sets this device's id to
        // his phone's.
        return AppDriver.loginToMain(OTHER_PHONE, OTHER, OTHER_CARD);
    }

    /** Opens the screens of the face check as the app starts them, until a new toast shows the text. */
    private static boolean throughFaceCheck(String toast) {
        // Only a toast shown after this point counts, so an older toast with the same text cannot
        // satisfy the wait.
        int before = ShadowToast.shownToastCount();
        BooleanSupplier shown = () -> ShadowToast.shownToastCount() > before && toast.equals(ShadowToast.getTextOfLatestToast());
        long end = System.currentTimeMillis() + 15000;
        while (!shown.getAsBoolean() && System.currentTimeMillis() < end) {
            // Each round waits up to half a second for a started screen and opens it, keeping the
            // face-check flow moving; after 15 seconds the toast is checked one last time.
            AppDriver.next(500);
        }
        return shown.getAsBoolean();
    }

    /** Picks the phone book's person on the form; waits for the ID number look-up. */
    private static void pickContact(Activity form) {
        // The phone icon starts the contacts picker for a result.
        AppDriver.click(form, R.id.textview_phone);
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        // The picker also sits in the application's started-activity queue; it is taken off here
        // so a later follow does not open it.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // the phone book app
        // Answers as the picker would, with the URI of contact row 1; PhoneBook serves that row
        // for any URI.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, "1")));
        // The app looks the phone up with getUserInfo under a loading dialog; its closing marks
        // the end of the look-up.
        assertTrue(AppDriver.waitFor(() -> count("getUserInfo") > 0 && !ShadowDialog.getLatestDialog().isShowing(), 5000));
    }

    /** Adds the other person as a clerk for all matters for a year; returns the list of companies it was added from. */
    private static RecyclerView addClerk(Activity main) {
        // Scope 全业务 (all matters) for OTHER.
        return addClerk(main, OTHER, OTHER_PHONE, OTHER_CARD, "全业务");
    }

    /**
     * Adds the person as a clerk for a year, for all matters ("全业务") or for one matter picked from
     * those the server offers; returns the list of companies it was added from.
     */
    private static RecyclerView addClerk(Activity main, String name, String phone, String card, String matter) {
        // The company must be the only row, so row 0 is the company just certified.
        RecyclerView companies = openLegalPersons(main).findViewById(R.id.erv_authtlist);
        assertTrue(AppDriver.waitFor(() -> companies.getChildCount() == 1, 5000));
        // tvBan on the company row opens the add-clerk screen.
        companies.getChildAt(0).findViewById(R.id.tvBan).performClick();
        Activity add = AppDriver.open(AddClerkActivity.class, 5000);
        ((EditText) add.findViewById(R.id.edit_name)).setText(name);
        ((EditText) add.findViewById(R.id.edit_idnumber)).setText(card);
        ((EditText) add.findViewById(R.id.edit_phone)).setText(phone);
        // Opens the list dialog of scopes.
        AppDriver.click(add, R.id.rela_authsty);
        if ("全业务".equals(matter)) {
            choose(matter);
        } else {
            // Taken before choosing, so the wait sees the matters request made for this choice.
            long asked = count("selectEmpowerRemarks");
            // Choosing one matter makes the app fetch the matters and show them in a second list
            // dialog.
            choose("精准授权");
            assertTrue("the matters offered", AppDriver.waitFor(() -> count("selectEmpowerRemarks") > asked
                    && showingList() != null && showingList().getAdapter().getItem(0).equals(matter), 5000));
            choose(matter);
        }
        // A one-year period: start this year, end next year.
        pickTime(add, R.id.rela_starttime, 0);
        pickTime(add, R.id.rela_endtime, 1);
        AppDriver.click(add, R.id.button_complete);
        // The add shows its success toast only after the face check.
        assertTrue(throughFaceCheck("添加成功"));
        return companies;
    }

    /** Adds the other person as an admin who may authorise others, from the legal-person authorisations. */
    private static void addAdmin(MainActivity main) {
        RecyclerView companies = openLegalPersons(main).findViewById(R.id.erv_authtlist);
        assertTrue(AppDriver.waitFor(() -> companies.getChildCount() == 1, 5000));
        // tvMan on the company row opens the add-admin screen when the company has a paid service.
        companies.getChildAt(0).findViewById(R.id.tvMan).performClick();
        Activity add = AppDriver.open(AddAdminActivity.class, 5000);
        // The company name is filled in by the app from the chosen row.
        assertEquals(COMPANY, ((TextView) add.findViewById(R.id.textview_enterprisename)).getText().toString());
        ((EditText) add.findViewById(R.id.textview_name)).setText(OTHER);
        ((EditText) add.findViewById(R.id.textview_idnumber)).setText(OTHER_CARD);
        ((EditText) add.findViewById(R.id.edittext_phone)).setText(OTHER_PHONE);
        AppDriver.click(add, R.id.rela_power);
        // An admin who may authorise further.
        choose("可下级授权");
        AppDriver.click(add, R.id.button_complete);
        assertTrue(throughFaceCheck("添加成功"));
    }

    /** The gate of adding an admin shows its popup, whose button leads to my legal persons. */
    private static void assertGate(MainActivity main) {
        RecyclerView companies = openLegalPersons(main).findViewById(R.id.erv_authtlist);
        assertTrue(AppDriver.waitFor(() -> companies.getChildCount() == 1, 5000));
        // Taken before the tap, so the wait needs the validity check made for this tap.
        long asked = count("checkAuthValidity");
        companies.getChildAt(0).findViewById(R.id.tvMan).performClick();
        assertTrue(AppDriver.waitFor(() -> count("checkAuthValidity") > asked
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null, 5000));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup text is the app's constant message for this case.
        assertEquals(AppConst.farenMess, ((TextView) popup.findViewById(R.id.textview_popcontent)).getText().toString());
        popup.findViewById(R.id.linear_login).performClick();
        // Its button opens my legal persons.
        assertTrue(AppDriver.follow() instanceof LegalpersonActivity);
    }

    private static PayActivity order(MainActivity main, boolean paid) throws IOException {
        // Defaults: a new order for the first company's licence.
        return order(main, paid, true, LICENCE);
    }

    /**
     * Orders the year's company service (published here when not yet) for the company of the licence
     * number from my legal persons, paying with Alipay; when paid, the payment provider then notifies
     * the server of the order in the order string the app handed to Alipay. Returns the pay screen.
     */
    private static PayActivity order(MainActivity main, boolean paid, boolean newOrder, String licence) throws IOException {
        // Publishes the scheme only while the app has not yet fetched the scheme list, so a scheme
        // published by the test itself is kept.
        if (BackendServer.requests().stream().noneMatch(p -> p.endsWith("scheme/listAll"))) {
            BackendServer.publish("chargeScheme", SCHEME);
        }
        // Without an activity that takes the alipays: scheme, the app's hand-off to the payment
        // app has no target.
        AppDriver.installPaymentApp();

        RecyclerView mine = myLegalPersons(main).findViewById(R.id.erv_legallist);
        View[] row = new View[1];
        // rowOf scrolls through the rows until one shows the licence; it must appear within five
        // seconds.
        assertTrue(AppDriver.waitFor(() -> (row[0] = rowOf(mine, licence)) != null, 5000));
        row[0].findViewById(R.id.tvOpen).performClick();
        Activity open = AppDriver.open(OpenActivity.class, 3000);
        RecyclerView schemes = open.findViewById(R.id.rvType);
        // One published scheme, one row; OpenActivity's own button then goes on to PayActivity.
        assertTrue(AppDriver.waitFor(() -> schemes.getChildCount() == 1, 5000));
        AppDriver.click(open, R.id.tvOpen);
        PayActivity pay = AppDriver.open(PayActivity.class, 3000);
        // Chooses the rl1 payment option, the one that hands off through alipays.
        AppDriver.click(pay, R.id.rl1);
        // Taken before the tap, so the wait below needs an order made by this tap.
        long ordered = count("appOrder");
        AppDriver.click(pay, R.id.tvOpen);
        // When the company already has an unpaid order, the app asks first and the caller answers,
        // so there is nothing more to wait for here.
        if (!newOrder) {
            return pay;
        }
        // Waits for the order request and for the app to start the hand-off.
        assertTrue(AppDriver.waitFor(() -> count("appOrder") > ordered
                && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 5000));
        // Taking the intent off the queue keeps a later follow from trying to open it.
        Intent toAlipay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("alipays", toAlipay.getData().getScheme());
        if (paid) {
            // The order id comes from out_trade_no in the order string of the hand-off URI;
            // sending the provider's notice marks it paid on the server.
            AppDriver.pay(AppDriver.orderId(toAlipay));
        }
        return pay;
    }

    /** Certifies the company COMPANY (licence LICENCE), as below. */
    static void certifyACompany(Activity main) throws IOException {
        // Also used from other test classes, so it is not private.
        certifyACompany(main, COMPANY, LICENCE);
    }

    /** The business licence picture, its words beside it, through the licence screens and the face check. */
    private static void certifyACompany(Activity main, String company, String licenceNo) throws IOException {
        // button_addph on the legal-person authorisations starts the licence screen.
        AppDriver.click(openLegalPersons(main), R.id.button_addph);
        Activity licence = AppDriver.follow();
        // The licence screen starts a camera screen for a result, naming the file to write in the
        // outputFilePath extra.
        AppDriver.click(licence, R.id.cpy_img_acquire);
        Intent camera = shadowOf(licence).getNextStartedActivityForResult().intent;
        // The camera is also in the started-activity queue; it is taken off so the next follow
        // opens the check screen.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // the camera screen
        String picture = camera.getStringExtra("outputFilePath");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // Any small JPEG serves as the picture; its content is never read.
            Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        StringBuilder words = new StringBuilder();
        // Key and value pairs in the shape of an OCR words_result; licence number, company name
        // and legal person (NAME) are the ones later asserted on.
        String[][] fields = {{"社会信用代码", licenceNo}, {"单位名称", company}, {"类型", "有限责任公司"},
                {"地址", "太原市小店区示例路1号"}, {"成立日期", "2019年05月20日"}, {"有效期", "长期"}, {"注册资本", "壹佰万元整"},
                {"经营范围", "软件开发"}, {"法人", NAME}, {"登记机关", "太原市市场监督管理局"}, {"组成形式", "无"}, {"证件编号", "无"}};
        for (String[] f : fields) {
            // Joins entries with commas, no comma before the first; each entry is
            // "key":{"words":"value"}.
            words.append(words.length() == 0 ? "" : ",").append('"').append(f[0]).append("\":{\"words\":\"").append(f[1]).append("\"}");
        }
        // The words are written beside the picture, named after it plus .ocr.
        Files.write(Paths.get(picture + ".ocr"), ("{\"words_result\":{" + words + "}}").getBytes(StandardCharsets.UTF_8));
        // Returns the camera result as if the photo was taken.
        shadowOf(licence).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("contentType", "general"));
        // The acquire button is hidden once the picture has been read and uploaded.
        assertTrue("the picture is read and uploaded", AppDriver.waitFor(
                () -> licence.findViewById(R.id.cpy_img_acquire).getVisibility() == View.GONE, 5000));
        AppDriver.click(licence, R.id.card_img_cmt);
        // The check screen shows the company name read from the licence words.
        Activity check = AppDriver.follow();
        assertEquals(company, ((TextView) check.findViewById(R.id.textview_name)).getText().toString());
        AppDriver.click(check, R.id.button_complete);
        Activity realName = AppDriver.follow();
        // Taken before the face check, so only a newer toast counts.
        int toasts = ShadowToast.shownToastCount();
        AppDriver.click(realName, R.id.button_complete);
        // Opens the face-check screen the real-name screen starts, waiting up to ten seconds.
        AppDriver.next(10000); // the face check
        // The face check can take longer than the next call's wait, so the success toast gets 15
        // seconds.
        assertTrue(AppDriver.waitFor(() -> ShadowToast.shownToastCount() > toasts && "添加成功！".equals(ShadowToast.getTextOfLatestToast()), 15000));
    }

    /** The legal-person authorisations: the second tab's "+". */
    private static Activity openLegalPersons(Activity main) {
        FragmentActivity authorisations = openAuthorisations(main);
        // Fragment 1 is the legal-person tab; its "+" opens the legal-person authorisations.
        authorisations.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.tvShou).performClick();
        return AppDriver.follow();
    }

    /** Opens the only authorisation of the personal list; returns its edit screen. */
    private static Activity openRow(Activity main) {
        RecyclerView list = personalTab(openAuthorisations(main)).findViewById(R.id.rvOne);
        // openRow needs exactly one personal authorisation in the list.
        assertTrue("the list shows it", AppDriver.waitFor(() -> list.getChildCount() == 1, 5000));
        list.getChildAt(0).findViewById(R.id.llRoot).performClick();
        Activity edit = AppDriver.follow();
        assertEquals("修改授权信息", ((TextView) edit.findViewById(R.id.title_head)).getText().toString());
        return edit;
    }

    static FragmentActivity openAuthorisations(Activity main) {
        // linear_authorization on the main screen starts AuthoriActivity.
        AppDriver.click(main, R.id.linear_authorization);
        Activity screen = AppDriver.follow();
        assertTrue(screen instanceof AuthoriActivity);
        return (FragmentActivity) screen;
    }

    /** The view of the personal tab (the first of the two authorisation tabs). */
    private static View personalTab(FragmentActivity authorisations) {
        // Fragment 0 of AuthoriActivity's fragment manager.
        return authorisations.getSupportFragmentManager().getFragments().get(0).getView();
    }

    /** Opens the time picker of the row, turns its year wheel to this year plus years and confirms. */
    private static void pickTime(Activity form, int row, int years) {
        // Opens the picker of that form row.
        AppDriver.click(form, row);
        // The picker lies over the form, or in a dialog of its own; a loading dialog may show after it.
        Dialog own = AppDriver.showingDialog(shown -> firstWheel(shown.getWindow().getDecorView()) != null);
        // With no such dialog the picker is searched in the form's own window.
        View picker = (own != null ? own.getWindow() : form.getWindow()).getDecorView();
        // The first NumberPicker in a depth-first walk is taken as the year wheel.
        NumberPicker year = firstWheel(picker);
        // Only the year is changed; month and day keep what the picker showed.
        year.setValue(year(years));
        // The picker's confirm button is found by its text.
        AppDriver.find(picker, "确定").performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static NumberPicker firstWheel(View view) {
        // Depth-first, children in order; the first NumberPicker found is returned, or null when
        // the tree has none.
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NumberPicker found = firstWheel(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** This year plus years, or the last year the text names. */
    private static int year(int years) {
        // The local calendar's year plus the offset; year(0) is this year, year(1) next year.
        return Calendar.getInstance().get(Calendar.YEAR) + years;
    }

    private static int year(CharSequence text) {
        // Matches a four-digit run with no other four-digit run after it, so for a text naming
        // 1111 and later 2222, the result is 2222.
        Matcher m = Pattern.compile("(\\d{4})(?!.*\\d{4})").matcher(text);
        // A text with no four-digit run fails the test with the text as the message.
        assertTrue(text.toString(), m.find());
        return Integer.parseInt(m.group(1));
    }

    /**
     * Opens the only person of the company in my legal-person authorisations, whose row shows the
     * texts (name, role or matter); returns the change screen it opens.
     */
    private static Activity openMyLegalAuthorisation(MainActivity main, String... shown) {
        // The legal-person tab lists companies; the first person must be on one company only.
        RecyclerView companies = authorisations(main, 1).findViewById(R.id.rvOne);
        assertTrue(AppDriver.waitFor(() -> companies.getChildCount() == 1, 5000));
        // Each company row nests the list of its people.
        RecyclerView people = companies.getChildAt(0).findViewById(R.id.rvCon);
        // given room on the screen (the row lays its nested list out at no height)
        people.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        people.layout(0, 0, 1000, 1000);
        // Exactly one person under the company.
        assertEquals(1, people.getChildCount());
        for (String text : shown) {
            // Each given text must appear somewhere in that person's row.
            assertTrue(text, AppDriver.find(people.getChildAt(0), text) != null);
        }
        // llRoot of the person's row starts the change screen matching his role.
        people.getChildAt(0).findViewById(R.id.llRoot).performClick();
        return AppDriver.follow();
    }

    /** The tab (0 personal, 1 legal person) of the authorisations screen. */
    private static View authorisations(Activity main, int tab) {
        // Each call opens a fresh AuthoriActivity from the main screen.
        return openAuthorisations(main).getSupportFragmentManager().getFragments().get(tab).getView();
    }

    /** The row of my legal persons that shows the licence number (scrolled to: a row fills the screen), or null. */
    private static View rowOf(RecyclerView mine, String licence) {
        // The adapter is checked each round, so a list not yet bound gives null at once.
        for (int i = 0; mine.getAdapter() != null && i < mine.getAdapter().getItemCount(); i++) {
            // Each row fills the screen, so it must be scrolled to and laid out before
            // findViewByPosition can return it.
            mine.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View row = mine.getLayoutManager().findViewByPosition(i);
            // Matches on the licence number shown in the row.
            if (row != null && licence.contentEquals(((TextView) row.findViewById(R.id.text_liceidcode)).getText())) {
                return row;
            }
        }
        return null;
    }

    /** My legal persons, from the mine tab. */
    private static Activity myLegalPersons(Activity main) {
        // rela_legalperson on the mine tab opens LegalpersonActivity.
        return openMine(main, R.id.rela_legalperson, LegalpersonActivity.class);
    }

    /** Taps an entry of the mine tab; returns the screen it opens. */
    private static <T extends Activity> T openMine(Activity main, int entry, Class<T> screen) {
        View tab = mineTab(main);
        // Waits 1.1 seconds on the looper so this tap follows any earlier tap by more than a
        // second.
        AppDriver.waitFor(() -> false, 1100); // the entry ignores a second tap within a second
        tab.findViewById(entry).performClick();
        // Opens the screens the tap starts until one of the wanted kind, within three seconds.
        return AppDriver.open(screen, 3000);
    }

    /** The mine tab, shown. */
    private static View mineTab(Activity main) {
        // ll_tab_four switches the main screen to the mine tab, so its fragment has a view.
        AppDriver.click(main, R.id.ll_tab_four);
        return AppDriver.mineTab((FragmentActivity) main);
    }

    /** Opens the newest record of the kind (3 personal, 4 legal-person authorisations) on the records tab. */
    private static <T extends Activity> T openRecord(MainActivity main, int kind, Class<T> detail) {
        Fragment records = null;
        // The last NewRecordFragment among the main screen's fragments is kept.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            records = tab instanceof NewRecordFragment ? tab : records;
        }
        ((ViewPager) records.getView().findViewById(R.id.vp)).setCurrentItem(kind);
        View list = records.getChildFragmentManager().getFragments().get(kind).getView();
        ((RefreshLayout) list.findViewById(R.id.refreshLayout)).autoRefresh();
        // ll_ztl_home is the first record row; it exists once the refresh has bound at least one.
        assertTrue(AppDriver.waitFor(() -> list.findViewById(R.id.ll_ztl_home) != null, 5000));
        // Tapping the newest record starts its detail screen.
        list.findViewById(R.id.ll_ztl_home).performClick();
        return AppDriver.open(detail, 3000);
    }

    private static long count(String path) {
        // Counts every logged request whose path ends with the given suffix; a short suffix may
        // match several endpoints.
        return BackendServer.requests().stream().filter(p -> p.endsWith(path)).count();
    }
}
