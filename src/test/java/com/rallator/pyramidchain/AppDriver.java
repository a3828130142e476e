package com.rallator.pyramidchain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxingstr.client.android.CaptureActivity2;
import com.rallator.pyramidchain.backend.BackendServer;
import com.rallator.pyramidchain.newui.NewMyFragment;
import com.rallator.pyramidchain.ui.main.MainActivity;
import com.rallator.pyramidchain.ui.register.RegisterPhoneActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/** Drives the app as a user does under Robolectric, against the backend stand-in on loopback. */
public final class AppDriver {

    private AppDriver() {
    }

    /** A fresh program start on a fresh backend stand-in. */
    /** The screens opened here that are not destroyed yet. */
    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    public static void startBackend() {
        // the screens of an earlier test in this JVM stay registered with the process-wide EventBus,
        // the in-memory IM keeps its users, the device's IM account (UserInfo) stays in memory and the
        // key store keeps its open database: start new ones, as on a fresh install
        try {
            forget(org.greenrobot.eventbus.EventBus.class, "defaultInstance");
            forget(com.rallator.pyramidchain.ui.im.login.UserInfo.class, "sInstance");
            forget(com.rallator.pyramidchain.db.KeyContentDatabaseHelper.class, "myDatabaseHelper");
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        com.tencent.imsdk.v2.V2TIMManager.reset();
        OPEN.clear();
        BackendServer.start();
        BackendServer.reset();
    }

    /** Clears a class's static instance, so the next use makes a new one. */
    private static void forget(Class<?> type, String field) throws ReflectiveOperationException {
        java.lang.reflect.Field instance = type.getDeclaredField(field);
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Asks for a code and logs in with it on the phone login screen; returns that screen. */
    public static Activity login(String phone) {
        onPhoneOf(phone);
        RegisterPhoneActivity screen = launch(RegisterPhoneActivity.class);
        ((EditText) screen.findViewById(R.id.edit_phone)).setText(phone);
        ((CheckBox) screen.findViewById(R.id.cbService)).setChecked(true);
        click(screen, R.id.button_phonecode);
        if (!waitFor(() -> BackendServer.sentCode(phone) != null, 5000)) {
            throw new AssertionError("no code was sent");
        }
        ((EditText) screen.findViewById(R.id.edit_phonecode)).setText(BackendServer.sentCode(phone));
        click(screen, R.id.btZhuCe);
        return screen;
    }

    /**
     * Each person uses their own phone: makes this device that of the phone number, by the device id
     * the app reads from its id file (Utils.getMeid), whose path was fixed when FileUtils loaded.
     */
    public static void onPhoneOf(String phone) {
        File idFile = new File(com.rallator.pyramidchain.utils.FileUtils.readFilePath);
        idFile.getParentFile().mkdirs();
        try {
            java.nio.file.Files.write(idFile.toPath(), java.util.UUID.nameUUIDFromBytes(phone.getBytes(java.nio.charset.StandardCharsets.UTF_8))
                    .toString().replace("-", "").getBytes(java.nio.charset.StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /**
     * The phone login of a person the backend knows, as the program runs it (the unbind question
     * answered "确定", the face stand-in, the upload), up to the main tabs; returns MainActivity.
     */
    public static MainActivity loginToMain(String phone, String name, String cardNo) {
        BackendServer.addUser(phone, name, cardNo, "");
        return loginAs(phone);
    }

    /**
     * Logs in on this device as an account the backend knows, up to the main tabs, answering "确定"
     * to the unbind question, which shows when the account last logged in on another device.
     */
    public static MainActivity loginAs(String phone) {
        Activity screen = login(phone);
        long end = System.currentTimeMillis() + 30000;
        while (!(screen instanceof MainActivity) && System.currentTimeMillis() < end) {
            tapInDialog("确定");
            Activity next = next(500);
            screen = next == null ? screen : next;
        }
        if (!(screen instanceof MainActivity)) {
            throw new AssertionError("the login stopped before the main screen");
        }
        return (MainActivity) screen;
    }

    private static <T extends Activity> T opened(ActivityController<T> screen) {
        OPEN.add(screen.setup());
        return screen.get();
    }

    /** The user leaves an open screen and comes back to it (pause, resume). */
    public static void returnTo(Activity screen) {
        controllerOf(screen).pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Android re-creates an open screen (a configuration change); returns the new one. */
    public static Activity recreate(Activity screen) {
        ActivityController<?> c = controllerOf(screen).recreate();
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    private static ActivityController<?> controllerOf(Activity screen) {
        for (ActivityController<?> c : OPEN) {
            if (c.get() == screen) {
                return c;
            }
        }
        throw new AssertionError("not open: " + screen);
    }

    /** Destroys the screens that the program has finished, as Android does. */
    static void destroyFinished() {
        for (Iterator<ActivityController<?>> it = OPEN.iterator(); it.hasNext(); ) {
            ActivityController<?> screen = it.next();
            if (screen.get().isFinishing()) {
                it.remove();
                screen.close();
            }
        }
    }

    public static <T extends Activity> T launch(Class<T> screen) {
        return opened(Robolectric.buildActivity(screen));
    }

    /** Taps a view as a user does and lets the main thread handle it (click debouncing included). */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the view that shows the given text in the newest shown dialog that shows it (a dialog
     * may stand behind a loading dialog); returns whether it did.
     */
    public static boolean tapInDialog(String text) {
        android.app.Dialog dialog = showingDialog(shown -> find(shown.getWindow().getDecorView(), text) != null);
        if (dialog == null) {
            return false;
        }
        find(dialog.getWindow().getDecorView(), text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return true;
    }

    /** The newest dialog that still shows and is the one asked for (a loading dialog may show after it), or null. */
    public static android.app.Dialog showingDialog(Predicate<android.app.Dialog> which) {
        List<android.app.Dialog> dialogs = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && which.test(dialogs.get(i))) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    /** The view of the main screen's mine tab (NewMyFragment). */
    static View mineTab(FragmentActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewMyFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no mine tab");
    }

    /** The TextView (at any depth) that shows exactly this text, or null. */
    static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the screen that the app started last, as Android would, or returns null when none was. */
    @SuppressWarnings("unchecked")
    public static Activity follow() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null) {
            // another app's screen (camera, browser): not part of this program
            System.out.println("   (leaves the app: " + intent + ")");
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (intent == null) {
            return null;
        }
        try {
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            destroyFinished();
            return opened(Robolectric.buildActivity(screen, intent));
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper (and its clock) while the app's background requests answer, until done. */
    public static boolean waitFor(BooleanSupplier done, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return done.getAsBoolean();
    }

    /** Waits until the app starts another screen and opens it. */
    public static Activity next(long millis) {
        Intent[] seen = new Intent[1];
        waitFor(() -> (seen[0] = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()) != null, millis);
        return seen[0] == null ? null : follow();
    }

    /** Opens the screens the app starts until one of the given kind, which it returns. */
    public static <T extends Activity> T open(Class<T> screen, long millis) {
        long end = System.currentTimeMillis() + millis;
        StringBuilder seen = new StringBuilder();
        while (System.currentTimeMillis() < end) {
            Activity next = next(Math.max(1, end - System.currentTimeMillis()));
            if (screen.isInstance(next)) {
                return screen.cast(next);
            }
            if (next != null) {
                seen.append(' ').append(next.getClass().getSimpleName());
            }
        }
        throw new AssertionError("no " + screen.getSimpleName() + "; opened:" + seen);
    }

    /** Lets a payment app take the app's alipays: hand-off (the test's stand-in for the user's Alipay). */
    public static void installPaymentApp() {
        android.content.ComponentName alipay = new android.content.ComponentName("com.eg.android.AlipayGphone", "com.eg.android.AlipayGphone.Pay");
        org.robolectric.shadows.ShadowPackageManager apps = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        apps.addActivityIfNotPresent(alipay);
        android.content.IntentFilter scheme = new android.content.IntentFilter(Intent.ACTION_VIEW);
        scheme.addCategory(Intent.CATEGORY_DEFAULT);
        scheme.addDataScheme("alipays");
        apps.addIntentFilterForActivity(alipay, scheme);
    }

    /** The order id in the order string that the app hands the payment app (alipays:), or null. */
    public static String orderId(Intent toPaymentApp) {
        if (toPaymentApp == null || toPaymentApp.getData() == null || !"alipays".equals(toPaymentApp.getData().getScheme())) {
            return null;
        }
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("out_trade_no=([^&]+)").matcher(toPaymentApp.getData().getQueryParameter("orderSuffix"));
        return m.find() ? m.group(1) : null;
    }

    /**
     * The payment provider's notice to the server that the order is paid (what the user's payment
     * would cause; the app never sends it, only tests do).
     */
    public static void pay(String orderId) throws IOException {
        java.net.HttpURLConnection notice = (java.net.HttpURLConnection) new java.net.URL("http://pay.example/api/pay/notify").openConnection();
        notice.setRequestMethod("POST");
        notice.setDoOutput(true);
        notice.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (java.io.OutputStream out = notice.getOutputStream()) {
            out.write(("out_trade_no=" + orderId + "&trade_status=TRADE_SUCCESS").getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        assertEquals(200, notice.getResponseCode());
        notice.disconnect();
    }

    /** Scans a QR code of the text with the home tab's scanner. */
    public static void scan(Activity main, String text) throws IOException, WriterException {
        scan(main, qr(text));
    }

    /** Scans the picture with the home tab's scanner. */
    public static void scan(Activity main, File picture) {
        click(main, R.id.linear_scan);
        answerScanner(main, picture);
    }

    /** The scanner the screen opened is given the picture; its result goes back as Android would. */
    public static void answerScanner(Activity asker, File picture) {
        ShadowActivity.IntentForResult scanner = shadowOf(asker).getNextStartedActivityForResult();
        assertEquals(CaptureActivity2.class.getName(), scanner.intent.getComponent().getClassName());
        CaptureActivity2 capture = Robolectric.buildActivity(CaptureActivity2.class, scanner.intent).setup().get();
        ShadowActivity.IntentForResult picker = shadowOf(capture).getNextStartedActivityForResult();
        shadowOf(capture).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertTrue("the scanner finishes", waitFor(capture::isFinishing, 5000));
        shadowOf(asker).receiveResult(scanner.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A picture of the QR code of the text. */
    public static File qr(String text) throws IOException, WriterException {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap bitmap = Bitmap.createBitmap(m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                bitmap.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return picture(bitmap);
    }

    /** The bitmap saved as a PNG file in the app's cache. */
    public static File picture(Bitmap bitmap) throws IOException {
        File file = File.createTempFile("scan", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The texts that the screen shows: every visible, non-empty TextView in its window. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
