/*
 * Drives older screens of the app end to end under Robolectric against an in-process backend, one
 * test per user journey: device registration with ID-card OCR, person verification through the SMS
 * check to the credential QR code, the V1 owner-and-verifier QR exchange, and a few plain screens.
 * setUp starts the backend and grants permissions before each test, and the helpers fake what the
 * Robolectric runtime lacks: camera results, preview frames, a surface frame and the polling
 * service. Because Robolectric never delivers activity results by itself, the tests hand each
 * result back to the screen that asked for it. The repeated 1100 ms sleeps keep a tap more than a
 * second after the one before it.
 */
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
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.rallator.pyramidchain.backend.BackendServer;
import com.rallator.pyramidchain.pyramid.MainActivity1;
import com.rallator.pyramidchain.pyramid.home.newhome.SMSVerificationActivity;
import com.rallator.pyramidchain.pyramid.home.newhome.device.DeviceEntranceActivity;
import com.rallator.pyramidchain.pyramid.home.newhome.notice.DynamicNotificationActivity;
import com.rallator.pyramidchain.pyramid.base.utils.TimerService;
import com.rallator.pyramidchain.pyramid.home.newhome.person.PersonInfoActivity;
import com.rallator.pyramidchain.pyramid.home.newhome.person.VerifyBean;
import com.rallator.pyramidchain.pyramid.home.newhome.scan.QRCodeActivity;
import com.rallator.pyramidchain.pyramid.home.newhome.scan.ScanCodeActivity;
import com.rallator.pyramidchain.pyramid.home.newhome.scan.ScanCodeVefResultActivity;
import com.rallator.pyramidchain.pyramid.home.newhome.scan.ScanWaiteActivity;
import com.rallator.pyramidchain.pyramid.login.activity.IdentityCardActivity1;
import com.rallator.pyramidchain.pyramid.login.activity.IdentityRegistPesActivity1;
import com.rallator.pyramidchain.newui.TestActivity;
import com.rallator.pyramidchain.pyramid.mine.MineCertificateMaskActivity;
import com.rallator.pyramidchain.pyramid.mine.ProfileActivity;
import com.rallator.pyramidchain.pyramid.mine.SecuritySettingActivity;
import com.rallator.pyramidchain.ui.my.AboutActivity;
import com.rallator.pyramidchain.utils.OnClickUtils;
import com.rallator.pyramidchain.utils.ToolsVersion;
import com.rallator.pyramidchain.zhifubao.PayDemoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

/** The older versions' jobs: the V1 (pyramid/) screens as Android starts them, the V2 screens, the test screens. */
@RunWith(RobolectricTestRunner.class)
public class OlderVersionJobsTest {

    /**
     * Phone and ID number shared by the tests; they must match what BackendServer.addUser or
     * loginToMain registers, or the backend's consistency checks fail.
     */
    private static final String PHONE = "13800138000";
    private static final String CARD = "140101199001011234";

    /**
     * Runs before every test, so each test starts with the backend up and every permission the
     * screens check at runtime already granted, which means no permission prompt interrupts a
     * flow.
     */
    @Before
    public void setUp() {
        AppDriver.startBackend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Test
    public void deviceRegistrationChecksTheCodeThenReadsBothSidesOfTheIdCard() throws Exception {
        // The registration path runs entrance, then device form, then ID-card screen; each
        // follow() or next() picks up the activity the previous tap started.
        Activity entrance = AppDriver.launch(DeviceEntranceActivity.class);
        AppDriver.click(entrance, R.id.ll_register_certification_entrance);
        Activity device = AppDriver.follow();
        ((EditText) device.findViewById(R.id.et_register_phone_device_certification)).setText(PHONE);
        AppDriver.click(device, R.id.tv_code_device_certification);
        // The code field can only be filled once the backend has logged the send request, because
        // sentCode reads the code the backend issued for that phone.
        assertTrue("no code was sent", AppDriver.waitFor(() -> BackendServer.requests().contains("api/operator/normal/land/sendRegCode"), 5000));
        ((EditText) device.findViewById(R.id.et_code_device_certification)).setText(BackendServer.sentCode(PHONE));
        AppDriver.click(device, R.id.rl_next_register_device_certification);
        Activity card = AppDriver.next(5000);
        assertTrue(String.valueOf(card), card instanceof IdentityRegistPesActivity1);
        // The ID-card screen must receive the phone typed two screens earlier as its "phone"
        // extra.
        assertEquals(PHONE, card.getIntent().getStringExtra("phone"));
        // One shot per side of the card: the front carries the name and number, the back the
        // issuing office and the validity dates.
        shoot(card, R.id.regist_pes_front, "name=张三\ngender=男\nethnic=汉\nbirthday=19900101\naddress=山西省太原市\nidNumber=140101199001011234");
        shoot(card, R.id.regist_pes_back, "issueAuthority=太原市公安局\nsignDate=20200101\nexpiryDate=20400101");
        // Each side is uploaded once it is read, so at least two upload requests must be logged
        // before the next step.
        assertTrue(AppDriver.waitFor(() -> BackendServer.requests().stream().filter(p -> p.endsWith("oss/upload")).count() >= 2, 5000));
        // The condition never holds, so this simply waits the full 300 ms; the sleep after it puts
        // the next tap more than a second after the last one.
        AppDriver.waitFor(() -> false, 300);
        Thread.sleep(1100);
        AppDriver.click(card, R.id.regist_pes_next);
        Activity check = AppDriver.follow();
        assertTrue(String.valueOf(check), check instanceof IdentityCardActivity1);
        // The check screen must show the name and number from the front side, plus the validity
        // period joined from the back side's signDate and expiryDate (20200101 and 20400101 give
        // "20200101-20400101").
        assertTrue(AppDriver.texts(check).toString(), AppDriver.texts(check).containsAll(java.util.Arrays.asList("张三", "140101199001011234", "20200101-20400101")));
    }

    /** Takes a picture of one side of the ID card; the OCR stand-in reads its words from the .ocr file beside it. */
    private static void shoot(Activity screen, int side, String words) throws Exception {
        // Idling the main looper lets the click's startActivityForResult run, so the camera intent
        // is recorded before it is read.
        screen.findViewById(side).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        String path = camera.getStringExtra(CameraActivity.KEY_OUTPUT_FILE_PATH);
        // The words go into a file named after the output path plus ".ocr", written before
        // CameraActivity starts, so the reading of this side finds them.
        java.nio.file.Files.write(java.nio.file.Paths.get(path + ".ocr"), words.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        CameraActivity shot = Robolectric.buildActivity(CameraActivity.class, camera).setup().get();
        // CameraActivity in turn asks for a capture; a 160x100 bitmap returned as "data" with
        // RESULT_OK plays the taken photo.
        Intent capture = shadowOf(shot).getNextStartedActivityForResult().intent;
        shadowOf(shot).receiveResult(capture, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(160, 100, Bitmap.Config.ARGB_8888)));
        // Forwarding CameraActivity's result under the original camera intent lets the screen
        // match it to its own request code.
        shadowOf(screen).receiveResult(camera, shadowOf(shot).getResultCode(), shadowOf(shot).getResultIntent());
        AppDriver.waitFor(() -> false, 300);
    }

    /** PersonEntranceActivity opens this screen with the face picture's address and the verify type. */
    private static Activity personInfo() {
        // The verify type extra picks the person-certification flow on the screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonInfoActivity.class)
                .putExtra("person_certification_verify_face_url", "face.jpg")
                .putExtra("type_verify", "person_certification_type_verify");
        return Robolectric.buildActivity(PersonInfoActivity.class, intent).setup().get();
    }

    /** Taps like a user who takes a moment before the tap (the screens ignore a second tap within a second). */
    private static void tapAfterAMoment(Activity activity, int id) throws InterruptedException {
        // 1100 ms is just over the one-second window in which a second tap is ignored.
        Thread.sleep(1100);
        AppDriver.click(activity, id);
    }

    /** Fills in the person on the verification screen. */
    private static void person(Activity info, String name, String phone, String card) {
        ((EditText) info.findViewById(R.id.et_name_person_info)).setText(name);
        ((EditText) info.findViewById(R.id.et_number_person_info)).setText(phone);
        ((EditText) info.findViewById(R.id.et_card_person_info)).setText(card);
    }

    @Test
    public void personVerificationRunsTheSmsCheckAndEndsTheFlowCheckWithMyCredentialScreen() throws Exception {
        // addUser returns the backend's id for the registered person; the test later checks that
        // the QR screen's VerifyBean carries this same id.
        String userId = BackendServer.addUser(PHONE, "张三", CARD, "");
        Activity info = personInfo();
        person(info, "张三", PHONE, CARD);
        // The name, phone and card match the registered user, so the consistency check passes and
        // the SMS step opens.
        tapAfterAMoment(info, R.id.tv_submit_person_info);
        Activity sms = AppDriver.next(5000);
        assertTrue(String.valueOf(sms), sms instanceof SMSVerificationActivity);
        ((EditText) sms.findViewById(R.id.sms_vef_phone)).setText(PHONE);
        AppDriver.click(sms, R.id.sms_vef_sendCode);
        assertTrue(AppDriver.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()), 5000));
        ((EditText) sms.findViewById(R.id.sms_vef_code)).setText(BackendServer.sentCode(PHONE));
        AppDriver.click(sms, R.id.sms_vef_affirm);
        // The SMS screen finishes only when the code is accepted, so waiting for isFinishing
        // stands for "the check passed".
        assertTrue("the code check did not pass", AppDriver.waitFor(sms::isFinishing, 5000));
        // The SMS result is handed to the info screen under the intent it started for result;
        // Robolectric would not deliver it otherwise.
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent,
                shadowOf(sms).getResultCode(), shadowOf(sms).getResultIntent());
        Activity result = AppDriver.next(5000);
        assertTrue(String.valueOf(result), result instanceof QRCodeActivity);
        assertEquals("校验通过", ShadowToast.getTextOfLatestToast());
        VerifyBean verified = (VerifyBean) result.getIntent().getSerializableExtra("verifybean");
        assertEquals(userId, verified.getUserId());
        // Opening the QR screen also closes the info screen.
        assertTrue(info.isFinishing());
        ImageView code = result.findViewById(R.id.iv_qr_code);
        // The QR image is drawn asynchronously, so the test waits until the ImageView holds a
        // BitmapDrawable.
        assertTrue("its code shows", AppDriver.waitFor(() -> code.getDrawable() instanceof BitmapDrawable, 5000));
    }

    @Test
    public void personVerificationRefusesAnotherPersonAWrongCodeAndADoubleTap() throws Exception {
        BackendServer.addUser(PHONE, "张三", CARD, "");
        Activity info = personInfo();
        // A name that differs from the one registered for the phone must be refused with a toast,
        // and no SMS screen may be started.
        person(info, "李四", PHONE, CARD);
        tapAfterAMoment(info, R.id.tv_submit_person_info);
        assertTrue(AppDriver.waitFor(() -> "姓名或身份证号与该手机号的实名信息不一致".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(null, shadowOf(info).getNextStartedActivityForResult());

        // a double tap sends one check
        person(info, "张三", PHONE, CARD);
        // A delayed tap followed at once by a second tap; the request count of 2 covers the
        // earlier refused submit plus this one, so the second tap sends nothing.
        tapAfterAMoment(info, R.id.tv_submit_person_info);
        AppDriver.click(info, R.id.tv_submit_person_info);
        Activity sms = AppDriver.next(5000);
        assertTrue(String.valueOf(sms), sms instanceof SMSVerificationActivity);
        assertEquals(2, BackendServer.requests().stream().filter("api/operator/normal/pcm/check"::equals).count());

        // the code goes only to the checked person's phone, and a wrong code does not pass
        ((EditText) sms.findViewById(R.id.sms_vef_phone)).setText("13900139000");
        AppDriver.click(sms, R.id.sms_vef_sendCode);
        assertTrue(AppDriver.waitFor(() -> "手机号与校验人不符".equals(ShadowToast.getTextOfLatestToast()), 5000));
        ((EditText) sms.findViewById(R.id.sms_vef_phone)).setText(PHONE);
        AppDriver.click(sms, R.id.sms_vef_sendCode);
        assertTrue(AppDriver.waitFor(() -> BackendServer.sentCode(PHONE) != null, 5000));
        // The wrong code is whichever of 000000 and 111111 differs from the code actually sent: if
        // the backend sent 000000, 111111 is used, otherwise 000000.
        String wrong = BackendServer.sentCode(PHONE).equals("000000") ? "111111" : "000000";
        ((EditText) sms.findViewById(R.id.sms_vef_code)).setText(wrong);
        AppDriver.click(sms, R.id.sms_vef_affirm);
        assertTrue(AppDriver.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // A rejected code leaves the SMS screen open for another try.
        assertFalse(sms.isFinishing());
    }

    @Test
    public void theDoubleTapGuardDropsARepeatedTapButNotTheStepAReplyTakesAtOnce() {
        // PersonInfoActivity asks the guard on the submit tap and again when the check's reply opens
        // the SMS step; on a fast network both come within a second
        assertTrue(submitTap());
        // The three calls fix the expected sequence of results from the guard: the submit is
        // accepted, the reply's step is accepted, and a third call inside the same second is
        // refused.
        assertTrue("the reply's next step is not a second tap", replyStep());
        assertFalse("a second tap within a second", submitTap());
    }

    /**
     * Both helpers make the identical call; the two names only label which moment of
     * PersonInfoActivity's flow each call stands for.
     */
    private static boolean submitTap() {
        return OnClickUtils.isFastClick();
    }

    private static boolean replyStep() {
        return OnClickUtils.isFastClick();
    }

    @Test
    public void personVerificationAsksForAMissingName() throws InterruptedException {
        // Only the phone is filled, so the missing name is what the screen reports.
        Activity info = personInfo();
        ((EditText) info.findViewById(R.id.et_number_person_info)).setText(PHONE);
        tapAfterAMoment(info, R.id.tv_submit_person_info);
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        // Validation happens before any network call: no check request may reach the backend.
        assertFalse(BackendServer.requests().contains("api/operator/normal/pcm/check"));
    }

    @Test
    public void securitySettingFromTheV1ProfileShowsTheVerificationItemsSet() throws InterruptedException {
        Activity profile = AppDriver.launch(ProfileActivity.class);
        // The sleep keeps the row tap clear of the one-second guard after launch.
        Thread.sleep(1100);
        tapRow(profile, "安全设置");
        Activity setting = AppDriver.follow();
        assertTrue(String.valueOf(setting), setting instanceof SecuritySettingActivity);
        // The SMS item shows as selected once the backend's settings arrive, while the fingerprint
        // item must stay unselected.
        assertTrue(AppDriver.waitFor(() -> setting.findViewById(R.id.iv_sms_selector_security_setting).isSelected(), 5000));
        assertFalse(setting.findViewById(R.id.iv_finger_selector_security_setting).isSelected());
    }

    @Test
    public void v1HomeListsTheNoticesAndOpensTheNotificationList() throws InterruptedException {
        Activity main = AppDriver.launch(MainActivity1.class);
        // The home list fills from the backend, so the notice title appears only after a wait.
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(main).contains("系统通知"), 5000));
        Thread.sleep(1100);
        AppDriver.click(main, R.id.ll_notice_home);
        Activity list = AppDriver.follow();
        assertTrue(String.valueOf(list), list instanceof DynamicNotificationActivity);
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(list).contains("系统通知"), 5000));
    }

    /**
     * The tall qualifier screen lets the RecyclerView lay out rows, and scrollToPosition in row()
     * relies on that to bind each one.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi") // a phone's screen: room for the fields offered
    public void v1CredentialQrIsScannedAndTheVerifierSeesWhatTheOwnerReleased() throws Exception {
        // the owner is asked which fields to release: all but the phone, for a matter
        Activity mask = v1CodeScanned();
        // The owner's mask screen must show the offered fields rather than its empty view.
        assertFalse("no no-data view under the fields", AppDriver.texts(mask).contains("暂无数据"));
        RecyclerView fields = mask.findViewById(R.id.rpa_recycler);
        int count = fields.getAdapter().getItemCount();
        // Five offered fields plus one footer row that holds the remark and the agree and refuse
        // buttons.
        assertEquals("the fields offered and the remark", 6, count);
        // Only field rows are visited (count - 1 excludes the footer); the phone row's button is
        // clicked so the phone is withheld from release.
        for (int i = 0; i < count - 1; i++) {
            View row = row(fields, i);
            if ("手机号".contentEquals(((TextView) row.findViewById(R.id.cpa_menu)).getText())) {
                row.findViewById(R.id.cpa_menu_btn).performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        View foot = row(fields, count - 1);
        ((EditText) foot.findViewById(R.id.cpa_remark)).setText("开户核验");
        foot.findViewById(R.id.cpa_agree).performClick();
        // Agreeing opens a confirmation dialog; its confirm button is what sends the release.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dia_delet_confirm).performClick();
        assertTrue(AppDriver.waitFor(mask::isFinishing, 5000));

        // the verifier's wait ends with a page of what was released
        Activity result = AppDriver.open(ScanCodeVefResultActivity.class, 15000);
        // The result is shown as a loaded URL whose text is percent-encoded, so it is decoded
        // before the released fields are searched.
        String page = java.net.URLDecoder.decode(shadowOf((WebView) result.findViewById(R.id.cft_scan_web)).getLastLoadedUrl(), "UTF-8");
        assertTrue(page, page.contains("姓名：张三") && page.contains("身份证号：140101199001011234") && page.contains("事项：开户核验"));
        // The withheld phone must not appear anywhere on the page.
        assertFalse(page, page.contains(PHONE));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void aV1OwnersRefusalEndsTheVerifiersWait() throws Exception {
        Activity mask = v1CodeScanned();
        RecyclerView fields = mask.findViewById(R.id.rpa_recycler);
        // The refuse button sits in the footer row, the last position of the list.
        row(fields, fields.getAdapter().getItemCount() - 1).findViewById(R.id.cpa_refuse).performClick();
        assertTrue(AppDriver.waitFor(mask::isFinishing, 5000));
        // The verifier's screen, kept in the waiting field by v1CodeScanned, must close and show
        // the refusal toast.
        assertTrue(AppDriver.waitFor(() -> "对方已拒绝本次验证".equals(ShadowToast.getTextOfLatestToast()) && waiting.isFinishing(), 15000));
        // After a refusal, nothing further may be started.
        assertEquals("no result page opens", null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The verifier's wait screen of the V1 flow below. */
    private Activity waiting;

    /**
     * After a phone login, the owner's V1 code (as PersonInfoActivity opens it after the
     * verification) seen by the verifier's camera; returns the owner's screen that asks what to release.
     */
    private Activity v1CodeScanned() throws Exception {
        // The login gives the owner a session whose name and number match the data the verifier
        // will later receive.
        AppDriver.loginToMain(PHONE, "张三", "140101199001011234");
        Intent show = new Intent(RuntimeEnvironment.getApplication(), QRCodeActivity.class)
                .putExtra("scan_type", "person_certification_type_verify");
        Activity qr = Robolectric.buildActivity(QRCodeActivity.class, show).setup().get();
        ImageView code = qr.findViewById(R.id.iv_qr_code);
        assertTrue("no QR code shown", AppDriver.waitFor(() -> code.getDrawable() instanceof BitmapDrawable, 5000));
        Bitmap picture = ((BitmapDrawable) code.getDrawable()).getBitmap();

        // Registers camera 0 so the scan screen has a camera to open.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        Activity scan = AppDriver.launch(ScanCodeActivity.class);
        Camera camera = camera(scan);
        // a frame zxing can't read asks for the next one, which the camera shows turned a quarter
        waiting = null;
        // At most four quarter turns are tried; each frame that cannot be read makes the scan
        // screen ask for the next one, and next() returns the first activity started.
        for (int turn = 0; turn < 4 && waiting == null; turn++) {
            shadowOf(camera).invokePreviewCallback(frame(picture, camera.getParameters().getPreviewSize(), turn));
            waiting = AppDriver.next(5000);
        }
        assertTrue(String.valueOf(waiting), waiting instanceof ScanWaiteActivity);
        // Android runs the polling service the screens asked for
        Robolectric.buildService(TimerService.class).create();
        // The owner's mask screen appears once the polling service learns of the scan.
        return AppDriver.open(MineCertificateMaskActivity.class, 10000);
    }

    /**
     * The back camera the scan screen opens once Android has made its preview surface (Robolectric's
     * surface holder makes none and has no frame, so the surface of the view's size is announced here).
     */
    private static Camera camera(Activity scan) throws ReflectiveOperationException {
        // The holder's real frame is read, but it is empty under Robolectric, so getSurfaceFrame
        // is answered by the proxy instead.
        SurfaceView surface = scan.findViewById(R.id.scan_qrd_view);
        SurfaceHolder fake = surface.getHolder();
        // Both sides are kept at least 1 so the frame is never zero-sized, even before layout
        // gives the view a size.
        Rect frame = new Rect(0, 0, Math.max(1, surface.getWidth()), Math.max(1, surface.getHeight()));
        SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(),
                new Class<?>[] {SurfaceHolder.class},
                (proxy, method, args) -> "getSurfaceFrame".equals(method.getName()) ? frame : method.invoke(fake, args));
        // Announcing the surface to every registered callback makes the scan screen open the
        // camera and start its preview.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        // The opened camera is read through the private camera field of the screen's camera
        // manager, so the test can feed frames to its preview callback.
        return (Camera) field(field(scan, "mCameraManager"), "camera");
    }

    /** The row of the list at that position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        // Scrolling alone does not bind the row; idling runs the layout so the view holder exists
        // when it is looked up.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the row that shows the given label. */
    private static void tapRow(Activity activity, String label) {
        View view = AppDriver.find(activity.getWindow().getDecorView(), label);
        // The label's text view is usually not clickable itself, so the walk climbs parents up to
        // the first clickable container.
        while (view != null && !view.isClickable()) {
            view = (View) view.getParent();
        }
        assertTrue("no row " + label, view != null);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        // A Class owner reads a field declared on that class; any other owner reads one declared
        // on its runtime class. getDeclaredField does not search superclasses, so an inherited
        // field throws NoSuchFieldException.
        Field f = (owner instanceof Class ? (Class<?>) owner : owner.getClass()).getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /**
     * A preview frame (NV21) of the camera pointed at the picture, turned by quarter turns: the
     * picture in the middle, white around it.
     */
    private static byte[] frame(Bitmap picture, Camera.Size size, int turns) {
        // NV21 holds a full-size Y plane followed by interleaved V/U at half size, so 640x480
        // needs 307200 + 153600 = 460800 bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // A luma of 255 everywhere gives a white page.
        java.util.Arrays.fill(frame, 0, size.width * size.height, (byte) 255);
        // A chroma of 128 is neutral, so the frame carries no colour.
        java.util.Arrays.fill(frame, size.width * size.height, frame.length, (byte) 128);
        // The picture fills a centred square half the shorter side: at 640x480, side = 240, left =
        // 200 and top = 120.
        int side = Math.min(size.width, size.height) / 2;
        int left = (size.width - side) / 2;
        int top = (size.height - side) / 2;
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                // Nearest-neighbour sampling maps each square pixel to a picture pixel; with a
                // 480-wide picture and side 240, x = 10 reads u = 20.
                int u = x * picture.getWidth() / side;
                int v = y * picture.getHeight() / side;
                // Each turn maps (u, v) to (v, height - 1 - u): with one turn, (0, 0) reads (0,
                // height - 1).
                for (int t = 0; t < turns; t++) {
                    int w = u;
                    u = v;
                    v = picture.getHeight() - 1 - w;
                }
                int c = picture.getPixel(u, v);
                // Luma is the plain average of red, green and blue, written row by row into the Y
                // plane.
                frame[(top + y) * size.width + left + x] = (byte) ((Color.red(c) + Color.green(c) + Color.blue(c)) / 3);
            }
        }
        return frame;
    }

    @Test
    public void testScreenOpensThePayDemoWhichEndsUnpaid() {
        Activity test = AppDriver.launch(TestActivity.class);
        // The tv1 entry of the test screen opens the pay demo.
        AppDriver.click(test, R.id.tv1);
        Activity pay = AppDriver.follow();
        assertTrue(String.valueOf(pay), pay instanceof PayDemoActivity);
        AppDriver.click(pay, R.id.btnPay);
        // The pay attempt must fail with the order-info toast and leave the result text reading
        // unpaid.
        assertEquals("订单信息错误", ShadowToast.getTextOfLatestToast());
        assertTrue(AppDriver.texts(pay).contains("支付结果：未支付"));
    }

    @Test
    public void olderAboutScreenShowsTheVersion() {
        Activity about = AppDriver.launch(AboutActivity.class);
        // The expected text is built from the app's own version name, so the test does not depend
        // on a fixed number.
        String version = "Version " + ToolsVersion.getVersionName(about);
        assertTrue(AppDriver.texts(about).toString(), AppDriver.texts(about).containsAll(java.util.Arrays.asList("关于我们", version)));
    }
}
