package com.rallator.pyramidchain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import com.google.zxingstr.client.android.CaptureActivity2;
import com.rallator.pyramidchain.backend.BackendServer;
import com.rallator.pyramidchain.newui.NewRecordFragment;
import com.rallator.pyramidchain.ui.fristpage.NewFristPageLicenceActivity;
import com.rallator.pyramidchain.ui.fristpage.RequestAuthLegalPersonActivity;
import com.rallator.pyramidchain.ui.fristpage.RequestAuthPersonActivity;
import com.rallator.pyramidchain.ui.fristpage.ShouQuanScanActivity;
import com.rallator.pyramidchain.ui.main.MainActivity;
import com.rallator.pyramidchain.ui.record.LegalPersonAuthDetailNewActivity;
import com.rallator.pyramidchain.ui.record.LoginRecordDetailActivity;
import com.rallator.pyramidchain.ui.record.PersonAuthDetailNewActivity;
import com.rallator.pyramidchain.ui.record.WarrantPersonDetailNewActivity;
import com.rallator.pyramidchain.ui.scan.LoginAuthActivity;
import com.rallator.pyramidchain.ui.scan.ScanSuccessActivity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

/** Credentials, scanning and records: authentication codes, verifying by scan, QR login, records. */
@RunWith(RobolectricTestRunner.class)
public class CredentialJobsTest {

    private static final String PHONE = "13800138000";
    private static final String NAME = "张三";
    private static final String CARD = "140101199001011234";

    @Before
    public void setUp() {
        AppDriver.startBackend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Test
    public void myCodeIsScannedByAVerifierAndIReleaseFieldsToIt() throws IOException {
        MainActivity main = AppDriver.loginToMain(PHONE, NAME, CARD);
        AppDriver.click(main, R.id.linear_licence);
        Activity licence = open(NewFristPageLicenceActivity.class, 3000);
        ImageView code = licence.findViewById(R.id.image_qrcode);
        assertTrue("the code is shown", AppDriver.waitFor(() -> code.getDrawable() instanceof BitmapDrawable, 5000));

        // the verifier photographs the code and scans it from the home tab
        scan(main, picture(((BitmapDrawable) code.getDrawable()).getBitmap()));
        open(ScanSuccessActivity.class, 30000);

        // the owner's screen hears of the scan and asks which fields to release
        Activity request = open(RequestAuthPersonActivity.class, 30000);
        assertTrue(AppDriver.texts(request).contains(NAME));
        request.findViewById(R.id.image_liceclose).performClick();
        AppDriver.click(request, R.id.button_ok);
        assertTrue(AppDriver.waitFor(request::isFinishing, 5000));

        // and the check tops my authentication records, the verifier as its checker
        AppDriver.click(main, R.id.ll_tab_two);
        View checks = recordList(main, 1);
        ((RefreshLayout) checks.findViewById(R.id.refreshLayout)).autoRefresh();
        assertTrue(AppDriver.waitFor(() -> NAME.contentEquals(((TextView) checks.findViewById(R.id.tvCon2)).getText()), 5000));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi") // a phone's screen: room for the code and the list of identities
    public void myCompanysCodeIsScannedByAVerifierAndIAnswerForTheCompany() throws Exception {
        MainActivity main = AppDriver.loginToMain(PHONE, NAME, CARD);
        certifyACompany(main);
        AppDriver.click(main, R.id.linear_licence);
        Activity licence = open(NewFristPageLicenceActivity.class, 3000);
        RecyclerView identities = licence.findViewById(R.id.erv_personlist);
        ImageView code = licence.findViewById(R.id.image_qrcode);
        assertTrue(AppDriver.waitFor(() -> code.getDrawable() instanceof BitmapDrawable, 5000));
        assertEquals("me and my company", 2, identities.getAdapter().getItemCount());
        Object mine = code.getDrawable();
        assertTrue(AppDriver.waitFor(() -> identities.getChildCount() == 2, 3000));
        identities.getChildAt(1).performClick();
        assertTrue("the company's code is shown", AppDriver.waitFor(() -> code.getDrawable() != mine
                && BackendServer.requests().contains("api/business/QrCode/QrCode"), 5000));

        // a verifier scans it from the home tab; the company's side hears of it and answers
        scan(main, picture(((BitmapDrawable) code.getDrawable()).getBitmap()));
        open(ScanSuccessActivity.class, 30000);
        Activity request = open(RequestAuthLegalPersonActivity.class, 30000);
        assertTrue(AppDriver.texts(request).contains(NAME));
        AppDriver.click(request, R.id.button_ok);
        assertTrue(AppDriver.waitFor(request::isFinishing, 5000));

        // the check stands in the legal-person authentication records
        AppDriver.click(main, R.id.ll_tab_two);
        ((ViewPager) recordsTab(main).getView().findViewById(R.id.vp)).setCurrentItem(2);
        View checks = recordList(main, 2);
        ((RefreshLayout) checks.findViewById(R.id.refreshLayout)).autoRefresh();
        assertTrue(AppDriver.waitFor(() -> checks.findViewById(R.id.ll_ztl_home) != null, 5000));
        checks.findViewById(R.id.ll_ztl_home).performClick();
        Activity detail = open(LegalPersonAuthDetailNewActivity.class, 3000);
        assertEquals(NAME, ((TextView) detail.findViewById(R.id.textview_certifier)).getText().toString());
    }

    @Test
    public void myAuthorisationOfAPersonOpensFromTheAuthorisationRecords() {
        MainActivity main = AppDriver.loginToMain(PHONE, NAME, CARD);
        openAuthorisations(main).getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.tvShou).performClick();
        Activity form = AppDriver.follow();
        ((EditText) form.findViewById(R.id.etShi)).setText("代办社保");
        ((EditText) form.findViewById(R.id.edit_name)).setText("李四");
        ((EditText) form.findViewById(R.id.edit_phone)).setText("13900139000");
        ((EditText) form.findViewById(R.id.edit_id)).setText("110101199003071234");
        for (int row : new int[]{R.id.rela_starttime, R.id.rela_endtime}) {
            AppDriver.click(form, row);
            assertTrue(AppDriver.waitFor(() -> AppDriver.tapInDialog("确定"), 2000));
        }
        AppDriver.click(form, R.id.button_complete);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.linear_dater).performClick();
        open(ShouQuanScanActivity.class, 15000);

        AppDriver.click(main, R.id.ll_tab_two);
        ((ViewPager) recordsTab(main).getView().findViewById(R.id.vp)).setCurrentItem(3);
        View records = recordList(main, 3);
        ((RefreshLayout) records.findViewById(R.id.refreshLayout)).autoRefresh();
        assertTrue(AppDriver.waitFor(() -> records.findViewById(R.id.ll_ztl_home) != null, 5000));
        records.findViewById(R.id.ll_ztl_home).performClick();
        Activity detail = open(WarrantPersonDetailNewActivity.class, 3000);
        assertTrue(AppDriver.texts(detail).containsAll(Arrays.asList("个人授权详情", "授权给", NAME)));
    }

    @Test
    public void scanningASiteLoginCodeAndConfirmingRecordsTheLogin() throws Exception {
        MainActivity main = AppDriver.loginToMain(PHONE, NAME, CARD);
        scan(main, picture(BackendServer.siteLoginCode("示例科技有限公司", "www.example.com", "京ICP备00000001号", "示例网站", false)));
        LoginAuthActivity auth = open(LoginAuthActivity.class, 5000);
        assertTrue(AppDriver.texts(auth).containsAll(Arrays.asList("示例科技有限公司", "www.example.com", "张****")));
        AppDriver.click(auth, R.id.rela_select);
        AppDriver.click(auth, R.id.image_nameclose);
        AppDriver.click(auth, R.id.button_ok);
        assertTrue(AppDriver.waitFor(auth::isFinishing, 5000));

        // the management system's login code takes the same screen in its admin form
        scan(main, picture(BackendServer.siteLoginCode("锥链管理平台", "manage.example.com", "京ICP备00000002号", "锥链管理系统", true)));
        LoginAuthActivity manage = open(LoginAuthActivity.class, 5000);
        AppDriver.click(manage, R.id.rela_select);
        assertEquals(View.GONE, manage.findViewById(R.id.linear_selectcontent).getVisibility());
        AppDriver.click(manage, R.id.button_ok);
        assertTrue(AppDriver.waitFor(manage::isFinishing, 5000));

        AppDriver.click(main, R.id.ll_tab_two);
        View list = recordList(main, 0);
        ((RefreshLayout) list.findViewById(R.id.refreshLayout)).autoRefresh();
        assertTrue("the newest login tops the records", AppDriver.waitFor(() -> AppDriver.texts(main).contains("锥链管理系统"), 5000));
        ((RecyclerView) list.findViewById(R.id.rv)).scrollToPosition(1);
        assertTrue("the site login follows", AppDriver.waitFor(() -> AppDriver.texts(main).contains("示例网站"), 3000));
    }

    @Test
    public void aLoginRecordOpensItsDetailAndIsCollected() {
        MainActivity main = AppDriver.loginToMain(PHONE, NAME, CARD);
        AppDriver.click(main, R.id.ll_tab_two);
        View list = recordList(main, 0);
        assertTrue(AppDriver.waitFor(() -> list.findViewById(R.id.ll_ztl_home) != null, 5000));
        list.findViewById(R.id.ll_ztl_home).performClick();
        Activity detail = open(LoginRecordDetailActivity.class, 3000);
        assertTrue(AppDriver.texts(detail).contains("人证机"));
        ImageView collect = detail.findViewById(R.id.image_collectno);
        collect.performClick();
        assertTrue("collected", AppDriver.waitFor(
                () -> shadowOf(collect.getDrawable()).getCreatedFromResId() == R.mipmap.icon_coll, 5000));
    }

    @Test
    public void anAuthenticationRecordOpensItsDetail() {
        MainActivity main = AppDriver.loginToMain(PHONE, NAME, CARD);
        AppDriver.click(main, R.id.ll_tab_two);
        ((ViewPager) recordsTab(main).getView().findViewById(R.id.vp)).setCurrentItem(1);
        View list = recordList(main, 1);
        assertTrue(AppDriver.waitFor(() -> list.findViewById(R.id.ll_ztl_home) != null, 5000));
        list.findViewById(R.id.ll_ztl_home).performClick();
        Activity detail = open(PersonAuthDetailNewActivity.class, 3000);
        assertTrue("the registration's check", AppDriver.texts(detail).containsAll(Arrays.asList("个人认证详情", "实名注册")));
        assertTrue(AppDriver.waitFor(() -> BackendServer.requests().contains("api/publicsafety/publicsafety/checkRecordDetail"), 3000));
    }

    @Test
    public void aSiteLoginAnsweredWithoutChoosingAnIdentityIsRefused() throws Exception {
        MainActivity main = AppDriver.loginToMain(PHONE, NAME, CARD);
        scan(main, picture(BackendServer.siteLoginCode("示例科技有限公司", "www.example.com", "京ICP备00000001号", "示例网站", false)));
        LoginAuthActivity auth = open(LoginAuthActivity.class, 5000);
        AppDriver.click(auth, R.id.button_ok);
        assertEquals("请选择个人或者公司", ShadowToast.getTextOfLatestToast());
        AppDriver.waitFor(() -> false, 500);
        assertFalse(auth.isFinishing());
        assertFalse(BackendServer.requests().contains("api/access/qrCode/confirmCallback"));
    }

    /** Certifies a company from its business licence picture (its words beside it) as the legal-person tab does. */
    private static void certifyACompany(Activity main) throws IOException {
        openAuthorisations(main).getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.tvShou).performClick();
        AppDriver.click(AppDriver.follow(), R.id.button_addph);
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
        assertTrue(AppDriver.waitFor(() -> licence.findViewById(R.id.cpy_img_acquire).getVisibility() == View.GONE, 5000));
        AppDriver.click(licence, R.id.card_img_cmt);
        AppDriver.click(AppDriver.follow(), R.id.button_complete); // the licence's words
        AppDriver.click(AppDriver.follow(), R.id.button_complete); // the legal person's real name
        AppDriver.next(10000); // the face check
        assertTrue(AppDriver.waitFor(() -> ShadowToast.showedToast("添加成功！"), 15000));
    }

    private static FragmentActivity openAuthorisations(Activity main) {
        AppDriver.click(main, R.id.linear_authorization);
        return (FragmentActivity) AppDriver.follow();
    }

    /** The page of the records tab that lists records of the given kind (0 logins .. 4 warrants). */
    private static View recordList(MainActivity main, int kind) {
        return recordsTab(main).getChildFragmentManager().getFragments().get(kind).getView();
    }

    private static Fragment recordsTab(MainActivity main) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof NewRecordFragment) {
                return tab;
            }
        }
        throw new AssertionError("no records tab");
    }

    private static File picture(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap bitmap = Bitmap.createBitmap(m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                bitmap.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return picture(bitmap);
    }

    /** Scans the picture with the home tab's scanner and hands the result back as Android would. */
    private static void scan(MainActivity main, File picture) {
        AppDriver.click(main, R.id.linear_scan);
        ShadowActivity.IntentForResult scanner = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CaptureActivity2.class.getName(), scanner.intent.getComponent().getClassName());
        CaptureActivity2 capture = Robolectric.buildActivity(CaptureActivity2.class, scanner.intent).setup().get();
        ShadowActivity.IntentForResult picker = shadowOf(capture).getNextStartedActivityForResult();
        shadowOf(capture).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertTrue("the scanner finishes", AppDriver.waitFor(capture::isFinishing, 5000));
        shadowOf(main).receiveResult(scanner.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
    }

    private static File picture(Bitmap bitmap) throws IOException {
        File file = File.createTempFile("scan", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Opens the screens the app starts until one of the given kind, which it returns. */
    private static <T extends Activity> T open(Class<T> screen, long millis) {
        long end = System.currentTimeMillis() + millis;
        StringBuilder seen = new StringBuilder();
        while (System.currentTimeMillis() < end) {
            Activity next = AppDriver.next(end - System.currentTimeMillis());
            if (screen.isInstance(next)) {
                return screen.cast(next);
            }
            if (next != null) {
                seen.append(' ').append(next.getClass().getSimpleName());
            }
        }
        throw new AssertionError("no " + screen.getSimpleName() + "; opened:" + seen);
    }
}
