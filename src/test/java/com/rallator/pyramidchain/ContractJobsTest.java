package com.rallator.pyramidchain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxingstr.client.android.CaptureActivity2;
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
import java.io.FileOutputStream;
import java.io.IOException;

/** Contracts and the H5 platforms, third-party signing and the partner-app entry points. */
@RunWith(RobolectricTestRunner.class)
public class ContractJobsTest {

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
    public void aContractCodeLogsMeInToTheContractPlatform() throws Exception {
        MainActivity main = AppDriver.loginToMain(PHONE, NAME, CARD);
        scan(main, "C1001#" + AppConst.CONTRACTDETAILS);
        ContractLoginActivity login = open(ContractLoginActivity.class, 5000);
        assertTrue("the platform login shows who I am", AppDriver.waitFor(() -> AppDriver.texts(login).contains(NAME), 5000));
        AppDriver.click(login, R.id.rela_select);
        AppDriver.click(login, R.id.button_ok);
        ContractWebViewActivity web = open(ContractWebViewActivity.class, 5000);
        assertEquals(web.getString(R.string.htdl), ((TextView) web.findViewById(R.id.title_head)).getText().toString());
        assertEquals(AppConst.WEB_URL_HT_HTTPS, shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    /** Scans a QR code of the text with the home tab's scanner and hands the result back as Android would. */
    private static void scan(MainActivity main, String text) throws IOException, WriterException {
        AppDriver.click(main, R.id.linear_scan);
        ShadowActivity.IntentForResult scanner = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CaptureActivity2.class.getName(), scanner.intent.getComponent().getClassName());
        CaptureActivity2 capture = Robolectric.buildActivity(CaptureActivity2.class, scanner.intent).setup().get();
        ShadowActivity.IntentForResult picker = shadowOf(capture).getNextStartedActivityForResult();
        shadowOf(capture).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(qr(text))));
        assertTrue("the scanner finishes", AppDriver.waitFor(capture::isFinishing, 5000));
        shadowOf(main).receiveResult(scanner.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
    }

    private static File qr(String text) throws IOException, WriterException {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap bitmap = Bitmap.createBitmap(m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                bitmap.setPixel(x, y, m.get(x, y) ? 0xff000000 : 0xffffffff);
            }
        }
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
            Activity next = AppDriver.next(Math.max(1, end - System.currentTimeMillis()));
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
