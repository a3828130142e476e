package com.rallator.pyramidchain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;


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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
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
        Activity licence = AppDriver.open(NewFristPageLicenceActivity.class, 3000);
        ImageView code = licence.findViewById(R.id.image_qrcode);
        assertTrue("the code is shown", AppDriver.waitFor(() -> code.getDrawable() instanceof BitmapDrawable, 5000));

        // the verifier photographs the code and scans it from the home tab
        AppDriver.scan(main, AppDriver.picture(((BitmapDrawable) code.getDrawable()).getBitmap()));
        AppDriver.open(ScanSuccessActivity.class, 30000);

        // the owner's screen hears of the scan and asks which fields to release
        Activity request = AppDriver.open(RequestAuthPersonActivity.class, 30000);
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
        AuthorisationJobsTest.certifyACompany(main);
        AppDriver.click(main, R.id.linear_licence);
        Activity licence = AppDriver.open(NewFristPageLicenceActivity.class, 3000);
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
        AppDriver.scan(main, AppDriver.picture(((BitmapDrawable) code.getDrawable()).getBitmap()));
        AppDriver.open(ScanSuccessActivity.class, 30000);
        Activity request = AppDriver.open(RequestAuthLegalPersonActivity.class, 30000);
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
        Activity detail = AppDriver.open(LegalPersonAuthDetailNewActivity.class, 3000);
        assertEquals(NAME, ((TextView) detail.findViewById(R.id.textview_certifier)).getText().toString());
    }

    @Test
    public void myAuthorisationOfAPersonOpensFromTheAuthorisationRecords() {
        MainActivity main = AppDriver.loginToMain(PHONE, NAME, CARD);
        AuthorisationJobsTest.openAuthorisations(main).getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.tvShou).performClick();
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
        AppDriver.open(ShouQuanScanActivity.class, 15000);

        AppDriver.click(main, R.id.ll_tab_two);
        ((ViewPager) recordsTab(main).getView().findViewById(R.id.vp)).setCurrentItem(3);
        View records = recordList(main, 3);
        ((RefreshLayout) records.findViewById(R.id.refreshLayout)).autoRefresh();
        assertTrue(AppDriver.waitFor(() -> records.findViewById(R.id.ll_ztl_home) != null, 5000));
        records.findViewById(R.id.ll_ztl_home).performClick();
        Activity detail = AppDriver.open(WarrantPersonDetailNewActivity.class, 3000);
        assertTrue(AppDriver.texts(detail).containsAll(Arrays.asList("个人授权详情", "授权给", NAME)));
    }

    @Test
    public void scanningASiteLoginCodeAndConfirmingRecordsTheLogin() throws Exception {
        MainActivity main = AppDriver.loginToMain(PHONE, NAME, CARD);
        AppDriver.scan(main, AppDriver.qr(BackendServer.siteLoginCode("示例科技有限公司", "www.example.com", "京ICP备00000001号", "示例网站", false)));
        LoginAuthActivity auth = AppDriver.open(LoginAuthActivity.class, 5000);
        assertTrue(AppDriver.texts(auth).containsAll(Arrays.asList("示例科技有限公司", "www.example.com", "张****")));
        AppDriver.click(auth, R.id.rela_select);
        AppDriver.click(auth, R.id.image_nameclose);
        AppDriver.click(auth, R.id.button_ok);
        assertTrue(AppDriver.waitFor(auth::isFinishing, 5000));

        // the management system's login code takes the same screen in its admin form
        AppDriver.scan(main, AppDriver.qr(BackendServer.siteLoginCode("锥链管理平台", "manage.example.com", "京ICP备00000002号", "锥链管理系统", true)));
        LoginAuthActivity manage = AppDriver.open(LoginAuthActivity.class, 5000);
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
        Activity detail = AppDriver.open(LoginRecordDetailActivity.class, 3000);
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
        Activity detail = AppDriver.open(PersonAuthDetailNewActivity.class, 3000);
        assertTrue("the registration's check", AppDriver.texts(detail).containsAll(Arrays.asList("个人认证详情", "实名注册")));
        assertTrue(AppDriver.waitFor(() -> BackendServer.requests().contains("api/publicsafety/publicsafety/checkRecordDetail"), 3000));
    }

    @Test
    public void aSiteLoginAnsweredWithoutChoosingAnIdentityIsRefused() throws Exception {
        MainActivity main = AppDriver.loginToMain(PHONE, NAME, CARD);
        AppDriver.scan(main, AppDriver.qr(BackendServer.siteLoginCode("示例科技有限公司", "www.example.com", "京ICP备00000001号", "示例网站", false)));
        LoginAuthActivity auth = AppDriver.open(LoginAuthActivity.class, 5000);
        AppDriver.click(auth, R.id.button_ok);
        assertEquals("请选择个人或者公司", ShadowToast.getTextOfLatestToast());
        AppDriver.waitFor(() -> false, 500);
        assertFalse(auth.isFinishing());
        assertFalse(BackendServer.requests().contains("api/access/qrCode/confirmCallback"));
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
}
