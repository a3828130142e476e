package com.rallator.pyramidchain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.google.zxingstr.client.android.CaptureActivity2;
import com.rallator.pyramidchain.ui.fristpage.NewFristPageLicenceActivity;
import com.rallator.pyramidchain.ui.fristpage.RequestAuthPersonActivity;
import com.rallator.pyramidchain.ui.main.MainActivity;
import com.rallator.pyramidchain.ui.scan.ScanSuccWebViewActivity;
import com.rallator.pyramidchain.ui.scan.ScanSuccessActivity;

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
        open(ScanSuccessActivity.class, 15000);

        // the owner's screen hears of the scan and asks which fields to release
        Activity request = open(RequestAuthPersonActivity.class, 10000);
        assertTrue(AppDriver.texts(request).contains(NAME));
        request.findViewById(R.id.image_liceclose).performClick();
        AppDriver.click(request, R.id.button_ok);
        assertTrue(AppDriver.waitFor(request::isFinishing, 5000));

        // the verifier's waiting screen turns into the result
        open(ScanSuccWebViewActivity.class, 10000);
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
