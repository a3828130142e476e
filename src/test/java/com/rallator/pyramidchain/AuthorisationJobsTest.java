package com.rallator.pyramidchain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.rallator.pyramidchain.backend.BackendServer;
import com.rallator.pyramidchain.mvp.base.AppConst;
import com.rallator.pyramidchain.ui.fristpage.AuthoriActivity;
import com.rallator.pyramidchain.ui.fristpage.ShouQuanScanActivity;
import com.rallator.pyramidchain.ui.fristpage.ShouQuanTActivity;
import com.rallator.pyramidchain.ui.my.LegalpersonActivity;

import org.greenrobot.eventbus.EventBus;

import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Authorisations, legal persons, licences and company services (issue 11), from the phone login on. */
@RunWith(RobolectricTestRunner.class)
public class AuthorisationJobsTest {

    private static final String PHONE = "13800138000";
    private static final String NAME = "张三";
    private static final String CARD = "140101199001011234";

    @Before
    public void setUp() throws ReflectiveOperationException {
        // Screens of earlier tests in this JVM stay registered on the default bus and would answer
        // this test's events (a second login of a stale login screen): start with a fresh bus.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        AppDriver.startBackend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_CONTACTS);
    }

    /** The phone book, holding one person. */
    public static final class PhoneBook extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                row[i] = ContactsContract.CommonDataKinds.Phone.NUMBER.equals(projection[i]) ? "139 0013 9000" : "李四";
            }
            cursor.addRow(row);
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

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
    public void authoriseAPersonFromThePhoneBookThenCancelIt() {
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        Activity main = AppDriver.loginToMain(PHONE, NAME, CARD);
        View tab = personalTab(openAuthorisations(main));
        assertTrue("no authorisation yet", AppDriver.waitFor(() -> count("getMeEmpower") > 0
                && tab.findViewById(R.id.linear_nodata).getVisibility() == View.VISIBLE, 5000));

        tab.findViewById(R.id.tvShou).performClick();
        Activity form = AppDriver.follow();
        assertTrue(form instanceof ShouQuanTActivity);
        ((EditText) form.findViewById(R.id.etShi)).setText("代办社保");
        AppDriver.click(form, R.id.textview_phone);
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // the phone book app
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, "1")));
        assertTrue(AppDriver.waitFor(() -> count("getUserInfo") > 0 && !ShadowDialog.getLatestDialog().isShowing(), 5000));
        assertEquals("李四", ((EditText) form.findViewById(R.id.edit_name)).getText().toString());
        assertEquals("13900139000", ((EditText) form.findViewById(R.id.edit_phone)).getText().toString());
        ((EditText) form.findViewById(R.id.edit_id)).setText("110101199003071234");
        pickTime(form, R.id.rela_starttime);
        pickTime(form, R.id.rela_endtime);
        AppDriver.click(form, R.id.button_complete);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.linear_dater).performClick();

        Activity screen = null;
        for (int i = 0; i < 3 && !(screen instanceof ShouQuanScanActivity); i++) {
            screen = AppDriver.next(10000);
        }
        assertTrue("the new authorisation's detail opens", screen instanceof ShouQuanScanActivity);
        Activity detail = screen;
        assertTrue(AppDriver.waitFor(() -> NAME.contentEquals(((TextView) detail.findViewById(R.id.tvNameJ)).getText()), 5000));

        // the stand-in cannot read the matter and ID number sent, so the row comes back without them
        Activity edit = openRow(main);
        ((EditText) edit.findViewById(R.id.etShi)).setText("代办医保");
        ((EditText) edit.findViewById(R.id.edit_id)).setText("110101199003071234");
        AppDriver.click(edit, R.id.btSure);
        assertTrue(AppDriver.waitFor(() -> ShadowToast.showedToast("修改授权成功"), 5000));
        assertTrue(AppDriver.follow() instanceof ShouQuanScanActivity);
        AppDriver.click(openRow(main), R.id.btCancle);
        assertTrue(AppDriver.waitFor(() -> ShadowToast.showedToast("取消授权成功"), 5000));
        long asked = count("getMeEmpower");
        View after = personalTab(openAuthorisations(main));
        assertTrue("the list is empty again", AppDriver.waitFor(() -> count("getMeEmpower") > asked
                && after.findViewById(R.id.linear_nodata).getVisibility() == View.VISIBLE, 5000));
    }

    @Test
    public void certifyALegalPersonFromItsBusinessLicence() throws Exception {
        Activity main = AppDriver.loginToMain(PHONE, NAME, CARD);
        certifyACompany(main);
        RecyclerView companies = openLegalPersons(main).findViewById(R.id.erv_authtlist);
        assertTrue("the company stands in the list", AppDriver.waitFor(() -> companies.getChildCount() == 1, 5000));
        assertEquals("法人", ((TextView) companies.getChildAt(0).findViewById(R.id.textview_role)).getText().toString());
    }

    @Test
    public void addingAnAdminWithoutAPaidCompanyServiceLeadsToTheLegalPersons() throws Exception {
        Activity main = AppDriver.loginToMain(PHONE, NAME, CARD);
        certifyACompany(main);
        RecyclerView companies = openLegalPersons(main).findViewById(R.id.erv_authtlist);
        assertTrue(AppDriver.waitFor(() -> companies.getChildCount() == 1, 5000));
        companies.getChildAt(0).findViewById(R.id.tvMan).performClick();
        assertTrue(AppDriver.waitFor(() -> count("checkAuthValidity") > 0
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null, 5000));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(AppConst.farenMess, ((TextView) popup.findViewById(R.id.textview_popcontent)).getText().toString());
        popup.findViewById(R.id.linear_login).performClick();
        assertTrue(AppDriver.follow() instanceof LegalpersonActivity);
    }

    @Test
    public void anAuthorisationWithoutADelegateeIsRefused() {
        Activity main = AppDriver.loginToMain(PHONE, NAME, CARD);
        personalTab(openAuthorisations(main)).findViewById(R.id.tvShou).performClick();
        Activity form = AppDriver.follow();
        ((EditText) form.findViewById(R.id.etShi)).setText("代办社保");
        AppDriver.click(form, R.id.button_complete);
        assertEquals("姓名未填写", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    /** The business licence picture, its words beside it, through the licence screens and the face check. */
    static void certifyACompany(Activity main) throws IOException {
        AppDriver.click(openLegalPersons(main), R.id.button_addph);
        Activity licence = AppDriver.follow();
        AppDriver.click(licence, R.id.cpy_img_acquire);
        Intent camera = shadowOf(licence).getNextStartedActivityForResult().intent;
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // the camera screen
        String picture = camera.getStringExtra("outputFilePath");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        StringBuilder words = new StringBuilder();
        String[][] fields = {{"社会信用代码", "91140100MA0K000001"}, {"单位名称", "太原示例科技有限公司"}, {"类型", "有限责任公司"},
                {"地址", "太原市小店区示例路1号"}, {"成立日期", "2019年05月20日"}, {"有效期", "长期"}, {"注册资本", "壹佰万元整"},
                {"经营范围", "软件开发"}, {"法人", NAME}, {"登记机关", "太原市市场监督管理局"}, {"组成形式", "无"}, {"证件编号", "无"}};
        for (String[] f : fields) {
            words.append(words.length() == 0 ? "" : ",").append('"').append(f[0]).append("\":{\"words\":\"").append(f[1]).append("\"}");
        }
        Files.write(Paths.get(picture + ".ocr"), ("{\"words_result\":{" + words + "}}").getBytes(StandardCharsets.UTF_8));
        shadowOf(licence).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("contentType", "general"));
        assertTrue("the picture is read and uploaded", AppDriver.waitFor(
                () -> licence.findViewById(R.id.cpy_img_acquire).getVisibility() == View.GONE, 5000));
        AppDriver.click(licence, R.id.card_img_cmt);
        Activity check = AppDriver.follow();
        assertEquals("太原示例科技有限公司", ((TextView) check.findViewById(R.id.textview_name)).getText().toString());
        AppDriver.click(check, R.id.button_complete);
        Activity realName = AppDriver.follow();
        AppDriver.click(realName, R.id.button_complete);
        AppDriver.next(10000); // the face check
        assertTrue(AppDriver.waitFor(() -> ShadowToast.showedToast("添加成功！"), 15000));
    }

    /** The legal-person authorisations: the second tab's "+". */
    private static Activity openLegalPersons(Activity main) {
        FragmentActivity authorisations = openAuthorisations(main);
        authorisations.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.tvShou).performClick();
        return AppDriver.follow();
    }

    /** Opens the only authorisation of the personal list; returns its edit screen. */
    private static Activity openRow(Activity main) {
        RecyclerView list = personalTab(openAuthorisations(main)).findViewById(R.id.rvOne);
        assertTrue("the list shows it", AppDriver.waitFor(() -> list.getChildCount() == 1, 5000));
        list.getChildAt(0).findViewById(R.id.llRoot).performClick();
        Activity edit = AppDriver.follow();
        assertEquals("修改授权信息", ((TextView) edit.findViewById(R.id.title_head)).getText().toString());
        return edit;
    }

    static FragmentActivity openAuthorisations(Activity main) {
        AppDriver.click(main, R.id.linear_authorization);
        Activity screen = AppDriver.follow();
        assertTrue(screen instanceof AuthoriActivity);
        return (FragmentActivity) screen;
    }

    /** The view of the personal tab (the first of the two authorisation tabs). */
    private static View personalTab(FragmentActivity authorisations) {
        return authorisations.getSupportFragmentManager().getFragments().get(0).getView();
    }

    /** Opens the time picker of the row and confirms the time it shows. */
    private static void pickTime(Activity form, int row) {
        AppDriver.click(form, row);
        assertTrue(AppDriver.waitFor(() -> AppDriver.tapInDialog("确定"), 2000));
    }

    private static long count(String path) {
        return BackendServer.requests().stream().filter(p -> p.endsWith(path)).count();
    }
}
