package com.rallator.pyramidchain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.rallator.pyramidchain.backend.BackendServer;
import com.rallator.pyramidchain.db.KeyContentDatabaseHelper;
import com.rallator.pyramidchain.db.KeyDaoBean;
import com.rallator.pyramidchain.newui.NewMyFragment;
import com.rallator.pyramidchain.pyramid.login.activity.WelcomeActivity;
import com.rallator.pyramidchain.ui.LoginActivity;
import com.rallator.pyramidchain.ui.main.MainActivity;
import com.rallator.pyramidchain.ui.my.ChangeAuthPassActivity;
import com.rallator.pyramidchain.ui.my.ChangePassActivity;
import com.rallator.pyramidchain.ui.my.EquipmentActivityNew;
import com.rallator.pyramidchain.ui.my.GestureLoginActivity;
import com.rallator.pyramidchain.ui.my.GestureSettingActivity;
import com.rallator.pyramidchain.ui.my.LegalPassActivity;
import com.rallator.pyramidchain.ui.my.LoginPassActivity;
import com.rallator.pyramidchain.ui.my.PersonInfoActivity;
import com.rallator.pyramidchain.ui.my.QrCodeActivity;
import com.rallator.pyramidchain.ui.my.RealNameAuthActivity;
import com.rallator.pyramidchain.ui.my.SecurityActivity;
import com.rallator.pyramidchain.ui.my.SettingAuthPassActivity;
import com.rallator.pyramidchain.ui.register.FaceLivenessExpActivity;
import com.rallator.pyramidchain.ui.register.IdentityCardActivity;
import com.rallator.pyramidchain.ui.register.IdentityRegistPesActivity;
import com.rallator.pyramidchain.ui.register.RegisterActivity;
import com.rallator.pyramidchain.ui.register.SetPasswordActivity;
import com.rallator.pyramidchain.utils.SPUtils;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.star.lockpattern.widget.LockPatternView;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;


/** Account and security: passwords, gesture lock, signing password, account info, devices, my QR. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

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

    /** The screens of an earlier test stay registered with the process-wide EventBus: start a new one. */
    @After
    public void tearDown() throws ReflectiveOperationException {
        Field instance = EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void myQrCodeReadsMyIdToAddAsFriend() throws Exception {
        MainActivity main = AppDriver.loginToMain(PHONE, NAME, CARD);
        tapMine(main, R.id.image_qrcode);
        Activity qr = AppDriver.follow();
        assertTrue(qr instanceof QrCodeActivity);
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.image_qrcode)).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        assertTrue(SPUtils.getUSERID().length() > 0);
        assertEquals(SPUtils.getUSERID() + "#ADDFRIEND", text);
    }

    @Test
    public void signingPasswordIsSetAndChangedOnTheDeviceOnlyWithTheOldOne() {
        MainActivity main = AppDriver.loginToMain(PHONE, NAME, CARD);
        Activity legal = openSecurity(main, R.id.rela_licencepass);
        assertTrue(legal instanceof LegalPassActivity);
        AppDriver.click(legal, R.id.image_liceclose);
        Activity set = AppDriver.follow();
        assertTrue(set instanceof SettingAuthPassActivity);
        type(set, R.id.edit_password, "246810");
        type(set, R.id.edit_aginpassword, "246810");
        pause();
        AppDriver.click(set, R.id.button_setpassconfirm);
        assertTrue(set.isFinishing());
        pause();
        AppDriver.click(legal, R.id.rela_changepass);
        Activity change = AppDriver.follow();
        assertTrue(change instanceof ChangeAuthPassActivity);
        type(change, R.id.edit_oldpassword, "111111");
        type(change, R.id.edit_password, "135790");
        type(change, R.id.edit_aginpassword, "135790");
        AppDriver.click(change, R.id.button_setpassconfirm);
        assertEquals("新密码和旧密码不一致", ShadowToast.getTextOfLatestToast());
        assertEquals("246810", SPUtils.getAuthPass());
        type(change, R.id.edit_oldpassword, "246810");
        pause();
        AppDriver.click(change, R.id.button_setpassconfirm);
        assertTrue(change.isFinishing());
        assertEquals("135790", SPUtils.getAuthPass());
    }

    @Test
    public void gestureLockIsDrawnTwiceAndUnlocksTheNextStart() {
        MainActivity main = AppDriver.loginToMain(PHONE, NAME, CARD);
        Activity loginPass = openSecurity(main, R.id.rela_loginpass);
        assertTrue(loginPass instanceof LoginPassActivity);
        AppDriver.click(loginPass, R.id.image_gestureclose);
        Activity setting = AppDriver.follow();
        assertTrue(setting instanceof GestureSettingActivity);
        LockPatternView pad = setting.findViewById(R.id.lockPatternView);
        draw(pad, 0, 1, 2, 5);
        draw(pad, 0, 1, 2, 4);
        assertTrue(AppDriver.texts(setting).contains("与上次绘制不一致，请重新绘制"));
        assertFalse(setting.isFinishing());
        draw(pad, 0, 1, 2, 5);
        assertTrue(setting.isFinishing());

        AppDriver.launch(WelcomeActivity.class);
        Activity unlock = AppDriver.next(3000);
        assertTrue(String.valueOf(unlock), unlock instanceof GestureLoginActivity);
        LockPatternView lock = unlock.findViewById(R.id.lockPatternView);
        draw(lock, 0, 3, 6, 7);
        assertTrue(AppDriver.texts(unlock).contains("手势密码错误，请重新绘制"));
        draw(lock, 0, 1, 2, 5);
        assertTrue(AppDriver.next(3000) instanceof MainActivity);
    }

    @Test
    public void loginPasswordIsSetFromSecurityThenChanged() {
        MainActivity main = AppDriver.loginToMain(PHONE, NAME, CARD);
        Activity security = openMine(main, R.id.rela_security);
        Activity loginPass = open(security, R.id.rela_loginpass);
        answered("ifLoginPassword");
        AppDriver.click(loginPass, R.id.image_liceclose);
        Activity set = AppDriver.follow();
        assertTrue(set instanceof SetPasswordActivity);
        type(set, R.id.edit_password, "abc12345");
        type(set, R.id.edit_aginpassword, "abc12345");
        pause();
        AppDriver.click(set, R.id.button_setpassconfirm);
        assertTrue(AppDriver.waitFor(set::isFinishing, 5000));
        loginPass.finish();

        Activity again = open(security, R.id.rela_loginpass);
        answered("ifLoginPassword");
        AppDriver.click(again, R.id.image_liceclose);
        assertTrue("a password is set now: the switch turns on", SPUtils.getSettingloginpass());
        Activity change = open(again, R.id.rela_changepass);
        assertTrue(change instanceof ChangePassActivity);
        type(change, R.id.edit_oldpassword, "abc12345");
        type(change, R.id.edit_password, "xyz67890");
        type(change, R.id.edit_aginpassword, "xyz67890");
        pause();
        AppDriver.click(change, R.id.button_setpassconfirm);
        assertTrue(AppDriver.waitFor(() -> "修改密码成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(change.isFinishing());
    }

    @Test
    public void anEmptyNewLoginPasswordIsRefused() {
        MainActivity main = AppDriver.loginToMain(PHONE, NAME, CARD);
        Activity loginPass = open(openMine(main, R.id.rela_security), R.id.rela_loginpass);
        answered("ifLoginPassword");
        AppDriver.click(loginPass, R.id.image_liceclose);
        Activity set = AppDriver.follow();
        type(set, R.id.edit_aginpassword, "abc12345");
        AppDriver.click(set, R.id.button_setpassconfirm);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        AppDriver.waitFor(() -> false, 500);
        assertFalse(set.isFinishing());
        assertFalse(BackendServer.requests().stream().anyMatch(p -> p.endsWith("insterLoginPassword") || p.endsWith("resetLoginPassword")));
    }

    @Test
    public void passwordLoginAfterForgettingItAndSettingANewOne() {
        AppDriver.loginToMain(PHONE, NAME, CARD);
        SPUtils.setSettingloginpass(true);
        AppDriver.launch(WelcomeActivity.class);
        Activity login = AppDriver.next(3000);
        assertTrue(login instanceof LoginActivity);
        type(login, R.id.edit_loginpass, "abc12345");
        AppDriver.click(login, R.id.button_login);
        assertTrue("the account has no password yet",
                AppDriver.waitFor(() -> "未设置登录密码".equals(ShadowToast.getTextOfLatestToast()), 5000));

        AppDriver.click(login, R.id.text_fogetpass);
        Activity auth = AppDriver.follow();
        assertTrue(auth instanceof RealNameAuthActivity);
        assertTrue(AppDriver.texts(auth) + SPUtils.getName(), AppDriver.texts(auth).contains(NAME));
        AppDriver.click(auth, R.id.button_complete);
        Activity screen = null;
        for (int i = 0; i < 3 && !(screen instanceof SetPasswordActivity); i++) {
            screen = AppDriver.next(6000);
        }
        assertTrue(String.valueOf(screen), screen instanceof SetPasswordActivity);
        type(screen, R.id.edit_password, "new2468");
        type(screen, R.id.edit_aginpassword, "new2468");
        pause();
        AppDriver.click(screen, R.id.button_setpassconfirm);
        Activity set = screen;
        assertTrue(AppDriver.waitFor(set::isFinishing, 5000));

        type(login, R.id.edit_loginpass, "new2468");
        AppDriver.click(login, R.id.button_login);
        assertTrue(AppDriver.next(5000) instanceof MainActivity);
    }

    @Test
    public void devicesListThisAccountsPhoneWhichCanBeUnbound() {
        MainActivity main = AppDriver.loginToMain(PHONE, NAME, CARD);
        Activity devices = openMine(main, R.id.rela_equipment);
        assertTrue(devices instanceof EquipmentActivityNew);
        assertTrue(AppDriver.texts(devices).toString(), AppDriver.waitFor(() -> AppDriver.texts(devices).contains(PHONE), 5000));
        devices.findViewById(R.id.textview_unbundling).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.linear_dater).performClick();
        assertTrue(AppDriver.waitFor(() -> "解绑成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(AppDriver.waitFor(() -> !AppDriver.texts(devices).contains(PHONE), 5000));
    }

    @Test
    public void aNewAvatarIsPickedCroppedAndUploaded() throws Exception {
        MainActivity main = AppDriver.loginToMain(PHONE, NAME, CARD);
        Activity info = openMine(main, R.id.llDianji);
        assertTrue(info instanceof PersonInfoActivity);
        answered("getPChain");
        pause();
        AppDriver.click(info, R.id.image_person);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_album).performClick();
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File picture = new File(info.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent cropIntent = shadowOf(info).getNextStartedActivityForResult().intent;
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, cropIntent).setup().get();
        AppDriver.find(crop.getWindow().getDecorView(), "完成").performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        pause();
        shadowOf(info).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        assertTrue(ShadowToast.getTextOfLatestToast(), AppDriver.waitFor(() -> ShadowToast.showedToast("头像上传成功"), 5000));
        assertTrue(BackendServer.requests().contains("api/system/user/updateAvatar"));
        assertTrue(PyramidChainApplication.getInstance().getMainPersonInfoBean().getAvatar().startsWith("upload/"));
        assertNotNull(((ImageView) info.findViewById(R.id.image_person)).getDrawable());
    }

    @Test
    public void aGuestRegistersWithRealNameAndFaceAndReachesTheMainTabs() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppDriver.login(PHONE);
        Activity guest = AppDriver.next(5000);
        assertTrue(String.valueOf(guest), AppDriver.waitFor(() -> tapInShownDialog("确定"), 5000));
        Activity register = AppDriver.follow();
        assertTrue(String.valueOf(register), register instanceof RegisterActivity);
        type(register, R.id.edit_loginname, NAME);
        type(register, R.id.edit_personcode, CARD);
        type(register, R.id.edit_phone, PHONE);
        AppDriver.click(register, R.id.button_phonecode);
        answered("sendRegCode");
        type(register, R.id.edit_phonecode, BackendServer.sentCode(PHONE));
        pause();
        AppDriver.click(register, R.id.button_regisconfirm);
        Activity screen = null;
        for (int i = 0; i < 4 && !(screen instanceof MainActivity); i++) {
            screen = AppDriver.next(6000);
            assertNotNull("the registration stopped", screen);
        }
        MainActivity main = (MainActivity) screen;
        assertTrue(BackendServer.requests().contains("api/operator/operator/updatePublicKey"));
        List<KeyDaoBean> keys = KeyContentDatabaseHelper.getMyDatabaseHelper().queryAll();
        assertEquals(1, keys.size());
        assertEquals(CARD, keys.get(0).getUseridnumber());
        assertTrue("the private key stays on the device", keys.get(0).getPricontent().length() > 0);
        AppDriver.click(main, R.id.ll_tab_four);
        assertTrue(AppDriver.texts(main).contains(NAME));
    }

    @Test
    public void reAuthenticationReadsBothSidesOfTheIdCardThenTheFace() throws Exception {
        MainActivity main = AppDriver.loginToMain(PHONE, NAME, CARD);
        Activity info = openMine(main, R.id.llDianji);
        answered("getPChain");
        Activity pes = open(info, R.id.button_aginauth);
        assertTrue(pes instanceof IdentityRegistPesActivity);
        shoot(pes, R.id.regist_pes_front, "name=" + NAME + "\ngender=男\nethnic=汉\nbirthday=19900101\naddress=山西省太原市\nidNumber=" + CARD);
        shoot(pes, R.id.regist_pes_back, "issueAuthority=太原市公安局\nsignDate=20200101\nexpiryDate=20400101");
        assertTrue(AppDriver.waitFor(() -> BackendServer.requests().stream().filter(p -> p.endsWith("oss/upload")).count() >= 3, 5000));
        AppDriver.waitFor(() -> false, 300);
        Activity card = open(pes, R.id.regist_pes_next);
        assertTrue(card instanceof IdentityCardActivity);
        List<String> shown = AppDriver.texts(card);
        assertTrue(shown.toString(), shown.contains(NAME) && shown.contains(CARD) && shown.contains("20200101-20400101"));
        Activity face = open(card, R.id.button_complete);
        assertTrue(face instanceof FaceLivenessExpActivity);
        assertTrue(AppDriver.waitFor(() -> ShadowToast.showedToast("认证成功"), 8000));
        assertTrue(card.isFinishing());
        assertTrue("the account screen closes with it", info.isFinishing());
    }

    /** Opens the mine tab and taps one of its entries. */
    private static void tapMine(MainActivity main, int id) {
        AppDriver.click(main, R.id.ll_tab_four);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewMyFragment) {
                pause();
                f.getView().findViewById(id).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no mine tab");
    }

    /** Mine tab -> security -> the given row; returns the screen it opens. */
    private static Activity openSecurity(MainActivity main, int row) {
        tapMine(main, R.id.rela_security);
        Activity security = AppDriver.follow();
        assertTrue(security instanceof SecurityActivity);
        pause();
        AppDriver.click(security, row);
        return AppDriver.follow();
    }

    /** Mine tab -> the given entry; returns the screen it opens. */
    private static Activity openMine(MainActivity main, int id) {
        tapMine(main, id);
        return AppDriver.follow();
    }

    /** Taps a view (past the double-tap guard) and returns the screen it opens. */
    private static Activity open(Activity from, int id) {
        pause();
        AppDriver.click(from, id);
        return AppDriver.follow();
    }

    /** Waits until the backend has answered a path and the app has handled the reply. */
    private static void answered(String path) {
        assertTrue(path, AppDriver.waitFor(() -> BackendServer.requests().stream().anyMatch(p -> p.endsWith(path)), 5000));
        AppDriver.waitFor(() -> false, 500);
    }

    /** Takes a picture of one side of the ID card whose words the OCR stand-in reads from the .ocr file beside it. */
    private static void shoot(Activity screen, int side, String words) throws Exception {
        screen.findViewById(side).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        String path = camera.getStringExtra(CameraActivity.KEY_OUTPUT_FILE_PATH);
        Files.write(Paths.get(path + ".ocr"), words.getBytes(StandardCharsets.UTF_8));
        CameraActivity shot = Robolectric.buildActivity(CameraActivity.class, camera).setup().get();
        Intent capture = shadowOf(shot).getNextStartedActivityForResult().intent;
        shadowOf(shot).receiveResult(capture, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(160, 100, Bitmap.Config.ARGB_8888)));
        shadowOf(screen).receiveResult(camera, shadowOf(shot).getResultCode(), shadowOf(shot).getResultIntent());
        AppDriver.waitFor(() -> false, 300);
    }

    /** Taps the view showing the text in the newest showing dialog that has one. */
    private static boolean tapInShownDialog(String text) {
        List<android.app.Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View view = dialogs.get(i).isShowing() ? AppDriver.find(dialogs.get(i).getWindow().getDecorView(), text) : null;
            if (view != null) {
                view.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return true;
            }
        }
        return false;
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Lets the double-tap guard's second pass (OnClickUtils). */
    private static void pause() {
        AppDriver.waitFor(() -> false, 1100);
    }

    /** Drags a finger over the cells (row * 3 + column) of a lock pattern. */
    private static void draw(LockPatternView pad, int... cells) {
        float size = Math.min(pad.getWidth() - pad.getPaddingLeft() - pad.getPaddingRight(),
                pad.getHeight() - pad.getPaddingTop() - pad.getPaddingBottom()) / 3f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            float x = pad.getPaddingLeft() + size * (cells[i] % 3 + 0.5f);
            float y = pad.getPaddingTop() + size * (cells[i] / 3 + 0.5f);
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
            if (i == cells.length - 1) {
                pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
