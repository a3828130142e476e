/*
 * Robolectric tests that drive the account and security screens end to end against the backend
 * that AppDriver.startBackend brings up. Assertions read the latest toast, the next started
 * screen, values kept in SPUtils, the request paths BackendServer recorded and the rows of the
 * local key database. The private helpers build on each other: tapMine opens the mine tab and taps
 * an entry, openMine and openSecurity follow the screen that starts, and open taps any view after
 * pause. registerAsGuest and fillRegistration take an unknown login into the registration form,
 * and knownPhoneToMain follows it on. Guarded clicks come after pause, and answered waits for a
 * named backend reply before the screen that depends on it is touched.
 */
package com.rallator.pyramidchain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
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


import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.rallator.pyramidchain.backend.BackendServer;
import com.rallator.pyramidchain.db.KeyContentDatabaseHelper;
import com.rallator.pyramidchain.db.KeyDaoBean;
import com.rallator.pyramidchain.pyramid.login.activity.WelcomeActivity;
import com.rallator.pyramidchain.ui.LoginActivity;
import com.rallator.pyramidchain.ui.main.MainActivity;
import com.rallator.pyramidchain.ui.my.ChangeAuthPassActivity;
import com.rallator.pyramidchain.ui.my.ChangePassActivity;
import com.rallator.pyramidchain.ui.my.EquipmentActivityNew;
import com.rallator.pyramidchain.ui.my.GestureLoginActivity;
import com.rallator.pyramidchain.ui.my.GestureSettingActivity;
import com.rallator.pyramidchain.ui.my.LegalPassActivity;
import com.rallator.pyramidchain.ui.my.LicenceActivity;
import com.rallator.pyramidchain.ui.my.RealNameLoginAuthActivity;
import com.rallator.pyramidchain.ui.my.SettingActivity;
import com.rallator.pyramidchain.ui.my.LoginPassActivity;
import com.rallator.pyramidchain.ui.my.PersonInfoActivity;
import com.rallator.pyramidchain.ui.my.QrCodeActivity;
import com.rallator.pyramidchain.ui.my.RealNameAuthActivity;
import com.rallator.pyramidchain.ui.my.SecurityActivity;
import com.rallator.pyramidchain.ui.my.SettingAuthPassActivity;
import com.rallator.pyramidchain.ui.register.CertificationCompleteActivity;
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
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;


/**
 * Account and security: re-login and log out, registration by ID card or face, login password
 * (set, change, login, forgotten), gesture lock, signing password, account info and licence, avatar,
 * devices, my QR.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * This is the default account for most tests. NAME and CARD are typed into the registration
     * form and expected back on the account, licence and re-login screens.
     */
    private static final String PHONE = "13800138000";
    private static final String NAME = "张三";
    private static final String CARD = "140101199001011234";
    /**
     * Device id given to the account's earlier device in the device list tests, so the list shows
     * a second row besides this handset.
     */
    private static final String OLD_MEID = "0a1b2c3d4e5f60718293a4b5c6d7e8f9";
    /**
     * A second person, used where another account must already hold a phone, this device or a key
     * row.
     */
    private static final String OTHER_PHONE = "13900139000";
    private static final String OTHER_NAME = "李四";
    private static final String OTHER_CARD = "140101199202022345";

    @Before
    public void setUp() {
        // Runs before every test. The backend comes up first, and the permissions are granted so
        // the screens find them already held.
        AppDriver.startBackend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Test
    public void myQrCodeReadsMyIdToAddAsFriend() throws Exception {
        MainActivity main = AppDriver.loginToMain(PHONE, NAME, CARD);
        tapMine(main, R.id.image_qrcode);
        Activity qr = AppDriver.follow();
        assertTrue(qr instanceof QrCodeActivity);
        // The QR image is read back as the ImageView's bitmap. The cast fails if the view holds
        // anything other than a BitmapDrawable.
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.image_qrcode)).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // PURE_BARCODE tells ZXing the image holds only the code and its margin, so the code is
        // decoded without first being located in a larger picture.
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        // Checking that the id is non-empty first keeps the equality below from passing on a bare
        // "#ADDFRIEND".
        assertTrue(SPUtils.getUSERID().length() > 0);
        assertEquals(SPUtils.getUSERID() + "#ADDFRIEND", text);
    }

    @Test
    public void signingPasswordIsSetAndChangedOnTheDeviceOnlyWithTheOldOne() {
        MainActivity main = AppDriver.loginToMain(PHONE, NAME, CARD);
        Activity legal = openSecurity(main, R.id.rela_licencepass);
        assertTrue(legal instanceof LegalPassActivity);
        // The signing password switch opens SettingAuthPassActivity, which is asserted next.
        AppDriver.click(legal, R.id.image_liceclose);
        Activity set = AppDriver.follow();
        assertTrue(set instanceof SettingAuthPassActivity);
        type(set, R.id.edit_password, "246810");
        type(set, R.id.edit_aginpassword, "246810");
        // The wait lets the double-tap guard accept the confirm click that follows the typing.
        pause();
        AppDriver.click(set, R.id.button_setpassconfirm);
        assertTrue(set.isFinishing());
        pause();
        // The test returns to the still-open signing password screen, and its change row opens
        // ChangeAuthPassActivity.
        AppDriver.click(legal, R.id.rela_changepass);
        Activity change = AppDriver.follow();
        assertTrue(change instanceof ChangeAuthPassActivity);
        // A wrong old password is tried: 111111 instead of 246810. The toast and the unchanged
        // SPUtils value are asserted right after the click, with no wait.
        type(change, R.id.edit_oldpassword, "111111");
        type(change, R.id.edit_password, "135790");
        type(change, R.id.edit_aginpassword, "135790");
        AppDriver.click(change, R.id.button_setpassconfirm);
        assertEquals("新密码和旧密码不一致", ShadowToast.getTextOfLatestToast());
        assertEquals("246810", SPUtils.getAuthPass());
        // Only the old field is corrected. The new pair typed before stays, so the second confirm
        // stores 135790.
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
        // Cells are numbered row * 3 + column, so 0,1,2,5 is the whole top row, then down to the
        // middle of the right column. The second drawing ends at 4, the centre, so it differs from
        // the first and must be refused.
        draw(pad, 0, 1, 2, 5);
        draw(pad, 0, 1, 2, 4);
        assertTrue(AppDriver.texts(setting).contains("与上次绘制不一致，请重新绘制"));
        // A mismatch keeps the setting screen open. The third drawing repeats the first and
        // finishes the screen.
        assertFalse(setting.isFinishing());
        draw(pad, 0, 1, 2, 5);
        assertTrue(setting.isFinishing());

        // Launching WelcomeActivity again plays the next app start. With a gesture saved, the
        // splash must lead to GestureLoginActivity within 3 s.
        AppDriver.launch(WelcomeActivity.class);
        Activity unlock = AppDriver.next(3000);
        assertTrue(String.valueOf(unlock), unlock instanceof GestureLoginActivity);
        LockPatternView lock = unlock.findViewById(R.id.lockPatternView);
        // 0,3,6,7 runs down the left column and then one step along the bottom row, which is not
        // the saved pattern.
        draw(lock, 0, 3, 6, 7);
        assertTrue(AppDriver.texts(unlock).contains("手势密码错误，请重新绘制"));
        draw(lock, 0, 1, 2, 5);
        assertTrue(AppDriver.next(3000) instanceof MainActivity);
    }

    @Test
    public void loginPasswordIsSetFromSecurityThenChangedOnlyWithTheOldOne() {
        MainActivity main = AppDriver.loginToMain(PHONE, NAME, CARD);
        Activity security = openMine(main, R.id.rela_security);
        // setLoginPassword returns the login password screen with its switch turned on, so the
        // change row is tapped there.
        Activity again = setLoginPassword(security, "abc12345");
        Activity change = open(again, R.id.rela_changepass);
        assertTrue(change instanceof ChangePassActivity);
        // The refusal of a wrong old password arrives asynchronously, so the toast is awaited for
        // up to 5 s rather than read at once.
        type(change, R.id.edit_oldpassword, "abc00000");
        type(change, R.id.edit_password, "xyz67890");
        type(change, R.id.edit_aginpassword, "xyz67890");
        pause();
        AppDriver.click(change, R.id.button_setpassconfirm);
        assertTrue(AppDriver.waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(change.isFinishing());
        type(change, R.id.edit_oldpassword, "abc12345");
        pause();
        AppDriver.click(change, R.id.button_setpassconfirm);
        assertTrue(AppDriver.waitFor(() -> "修改密码成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(change.isFinishing());

        // After a restart with a login password set, the splash leads to the password login
        // screen, where the changed password reaches MainActivity.
        Activity login = startAgain();
        assertTrue(login instanceof LoginActivity);
        assertTrue("the changed password logs in", passwordLogin(login, "xyz67890") instanceof MainActivity);
    }

    @Test
    public void anEmptyNewLoginPasswordIsRefused() {
        MainActivity main = AppDriver.loginToMain(PHONE, NAME, CARD);
        Activity loginPass = open(openMine(main, R.id.rela_security), R.id.rela_loginpass);
        // The screen's state comes from the ifLoginPassword reply, so that reply is awaited before
        // the switch is tapped.
        answered("ifLoginPassword");
        AppDriver.click(loginPass, R.id.image_liceclose);
        Activity set = AppDriver.follow();
        // Only the repeat field is filled, so the first password field is still empty when confirm
        // is pressed.
        type(set, R.id.edit_aginpassword, "abc12345");
        AppDriver.click(set, R.id.button_setpassconfirm);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        // A fixed half-second wait gives any request the click might have started time to be
        // recorded before the paths are checked.
        AppDriver.waitFor(() -> false, 500);
        assertFalse(set.isFinishing());
        // Neither the insert nor the reset endpoint may have been called. The paths are matched
        // exactly as the backend records them.
        assertFalse(BackendServer.requests().stream().anyMatch(p -> p.endsWith("insterLoginPassword") || p.endsWith("resetLoginPassword")));
    }

    @Test
    public void passwordLoginRefusesAWrongOneAndAfterForgettingItOnlyTheNewOneLogsIn() {
        MainActivity main = AppDriver.loginToMain(PHONE, NAME, CARD);
        setLoginPassword(openMine(main, R.id.rela_security), "abc12345");
        Activity login = startAgain();
        assertTrue(String.valueOf(login), login instanceof LoginActivity);
        // passwordLogin returns null when no screen follows within its 4 s wait, which is how a
        // refused login shows here.
        assertNull("a wrong password is refused", passwordLogin(login, "abc99999"));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());

        // The first forgot-password screen is opened only to check that its title bar's back arrow
        // finishes it. The second opening goes on to the reset.
        AppDriver.click(login, R.id.text_fogetpass);
        Activity left = AppDriver.follow();
        AppDriver.click(left, R.id.left);
        assertTrue("the title bar's back arrow leaves the screen", left.isFinishing());
        AppDriver.click(login, R.id.text_fogetpass);
        Activity auth = AppDriver.follow();
        assertTrue(auth instanceof RealNameAuthActivity);
        // The real-name screen must show the account's name. The failure message appends
        // SPUtils.getName() so the stored name can be compared.
        assertTrue(AppDriver.texts(auth) + SPUtils.getName(), AppDriver.texts(auth).contains(NAME));
        AppDriver.click(auth, R.id.button_complete);
        // SetPasswordActivity is looked for by class with an 18 s limit, rather than taking
        // whichever screen starts next after confirm.
        Activity reset = AppDriver.open(SetPasswordActivity.class, 18000);
        type(reset, R.id.edit_password, "new2468");
        type(reset, R.id.edit_aginpassword, "new2468");
        pause();
        AppDriver.click(reset, R.id.button_setpassconfirm);
        assertTrue(AppDriver.waitFor(reset::isFinishing, 5000));

        // The same login screen is reused: the forgotten password is now refused and the new one
        // reaches MainActivity.
        assertNull("the forgotten password no longer logs in", passwordLogin(login, "abc12345"));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(passwordLogin(login, "new2468") instanceof MainActivity);
    }

    @Test
    @Config(qualifiers = "h1200dp") // both device rows on the screen
    public void aDeviceUsedBeforeIsListedAfterThisOneAndDeleted() {
        // The account is added with OLD_MEID before login, so the backend already has an earlier
        // device besides the handset used here.
        BackendServer.addUser(PHONE, NAME, CARD, OLD_MEID);
        // loginAs is used instead of loginToMain because the account already exists in the backend
        // and its dialog must be answered.
        MainActivity main = loginAs(PHONE);
        Activity devices = openMine(main, R.id.rela_equipment);
        assertTrue(devices instanceof EquipmentActivityNew);
        // Waits for the list to load: exactly one delete icon shows, on the earlier device's row.
        assertTrue(AppDriver.waitFor(() -> visible(devices, R.id.image_delect).size() == 1, 5000));
        assertEquals("this device and the one before", 2, visible(devices, R.id.textview_itemphone).size());
        assertEquals("only the earlier device can be unbound", 1, visible(devices, R.id.textview_unbundling).size());
        // The delete is confirmed through the popup. Afterwards only this handset's row remains,
        // with neither a delete icon nor an unbind link.
        visible(devices, R.id.image_delect).get(0).performClick();
        confirmPopup();
        assertTrue(AppDriver.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(AppDriver.waitFor(() -> visible(devices, R.id.textview_itemphone).size() == 1, 5000));
        assertTrue(visible(devices, R.id.image_delect).isEmpty());
        assertTrue(visible(devices, R.id.textview_unbundling).isEmpty());
    }

    @Test
    @Config(qualifiers = "h1200dp") // both device rows on the screen
    public void theEarlierDevicesPhoneIsUnboundFromItsRow() {
        BackendServer.addUser(PHONE, NAME, CARD, OLD_MEID);
        Activity devices = openMine(loginAs(PHONE), R.id.rela_equipment);
        // The unbind link is awaited first, because the rows arrive after the screen opens.
        assertTrue(AppDriver.waitFor(() -> visible(devices, R.id.textview_unbundling).size() == 1, 5000));
        visible(devices, R.id.textview_unbundling).get(0).performClick();
        confirmPopup();
        assertTrue(AppDriver.waitFor(() -> "解绑成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(AppDriver.waitFor(() -> visible(devices, R.id.textview_itemphone).size() == 1, 5000));
        assertTrue("this handset's row stays", visible(devices, R.id.textview_unbundling).isEmpty());
        // The request path must match exactly, with no leading slash, because List.contains
        // compares whole strings.
        assertTrue(BackendServer.requests().contains("api/operator/phone/untieDevice"));
    }

    @Test
    public void reLoginFromTheMineTabAndLogOutInTheSettingsLogInAgain() {
        MainActivity main = AppDriver.loginToMain(PHONE, NAME, CARD);
        // Once chat login succeeds, V2TIMManager's logged-in user equals the user id kept in
        // SPUtils.
        assertTrue("chat logs in from the main screen (the IM signature is kept)",
                AppDriver.waitFor(() -> SPUtils.getUSERID().equals(com.tencent.imsdk.v2.V2TIMManager.getInstance().getLoginUser()), 5000));
        // Token of the first session. Re-login must replace it.
        String first = SPUtils.getTOKEN();
        tapMine(main, R.id.rela_aginlogin);
        Activity auth = AppDriver.follow();
        assertTrue(auth instanceof RealNameLoginAuthActivity);
        // The re-login confirmation shows the account's name, ID number and phone.
        assertTrue(AppDriver.texts(auth).toString(), AppDriver.texts(auth).containsAll(Arrays.asList(NAME, CARD, PHONE)));
        AppDriver.click(auth, R.id.button_complete);
        // The screen after confirming is awaited for up to 6 s. The latest toast is put in the
        // failure message to show why no MainActivity came.
        Activity again = AppDriver.next(6000);
        assertTrue(again + " " + ShadowToast.getTextOfLatestToast(), again instanceof MainActivity);
        assertTrue(ShadowToast.getTextOfLatestToast(), AppDriver.waitFor(auth::isFinishing, 3000));
        String second = SPUtils.getTOKEN();
        assertNotEquals("a new session", first, second);

        // The cast holds because the assertion above already checked the type. Logging out in
        // settings opens the same confirmation screen and must again give a new token.
        tapMine((MainActivity) again, R.id.rela_setting);
        Activity settings = AppDriver.follow();
        assertTrue(settings instanceof SettingActivity);
        Activity out = open(settings, R.id.rlOut);
        assertTrue(out instanceof RealNameLoginAuthActivity);
        AppDriver.click(out, R.id.button_complete);
        assertTrue(AppDriver.next(6000) instanceof MainActivity);
        assertNotEquals(second, SPUtils.getTOKEN());
    }

    @Test
    public void reLoginIsRefusedOnceAnotherPersonsAccountUsesThisDevice() {
        MainActivity main = AppDriver.loginToMain(PHONE, NAME, CARD);
        String token = SPUtils.getTOKEN();
        // A second person registered with this handset's UUID makes the device bound to someone
        // else before re-login is tried.
        BackendServer.addUser(OTHER_PHONE, OTHER_NAME, OTHER_CARD, SPUtils.getUUID());
        tapMine(main, R.id.rela_aginlogin);
        Activity auth = AppDriver.follow();
        AppDriver.click(auth, R.id.button_complete);
        assertTrue(AppDriver.waitFor(() -> "设备已被他人绑定".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // The refusal keeps the confirmation screen open and leaves the first session's token in
        // SPUtils.
        assertFalse(auth.isFinishing());
        assertEquals(token, SPUtils.getTOKEN());
    }

    @Test
    public void thePersonalLicenceShowsOnTheAccountScreenAndAmongMyLicences() {
        MainActivity main = AppDriver.loginToMain(PHONE, NAME, CARD);
        Activity info = openMine(main, R.id.llDianji);
        assertTrue(info instanceof PersonInfoActivity);
        assertTrue(AppDriver.texts(info).toString(), AppDriver.waitFor(
                () -> AppDriver.texts(info).containsAll(Arrays.asList(NAME, CARD, PHONE)), 5000));
        // Finishing the account screen returns to main so the mine tab can be tapped again.
        info.finish();
        Activity licences = openMine(main, R.id.rela_licence);
        assertTrue(licences instanceof LicenceActivity);
        assertTrue(AppDriver.texts(licences).toString(), AppDriver.waitFor(
                () -> AppDriver.texts(licences).containsAll(Arrays.asList("实名身份电子证件", NAME, CARD)), 5000));
    }

    @Test
    public void aNewAvatarIsPickedCroppedAndUploaded() throws Exception {
        MainActivity main = AppDriver.loginToMain(PHONE, NAME, CARD);
        Activity info = openMine(main, R.id.llDianji);
        assertTrue(info instanceof PersonInfoActivity);
        // The account screen's getPChain reply is awaited before the avatar is tapped; the pause
        // then lets the guarded click through.
        answered("getPChain");
        pause();
        AppDriver.click(info, R.id.image_person);
        // The picture dialog's album button starts an ACTION_GET_CONTENT pick, which the test
        // answers itself with a 120x80 PNG written to the cache dir.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_album).performClick();
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File picture = new File(info.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Handing back the picked file makes the screen start the crop screen. That screen is
        // built from the same intent, and its 完成 button gives RESULT_OK and the cropped output.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent cropIntent = shadowOf(info).getNextStartedActivityForResult().intent;
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, cropIntent).setup().get();
        AppDriver.find(crop.getWindow().getDecorView(), "完成").performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        pause();
        // The crop result goes back to the account screen, which uploads it. Success shows as the
        // toast, the updateAvatar request, and an avatar path starting with upload/.
        shadowOf(info).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        assertTrue(ShadowToast.getTextOfLatestToast(), AppDriver.waitFor(() -> ShadowToast.showedToast("头像上传成功"), 5000));
        assertTrue(BackendServer.requests().contains("api/system/user/updateAvatar"));
        assertTrue(PyramidChainApplication.getInstance().getMainPersonInfoBean().getAvatar().startsWith("upload/"));
        assertNotNull(((ImageView) info.findViewById(R.id.image_person)).getDrawable());
        String avatar = PyramidChainApplication.getInstance().getMainPersonInfoBean().getAvatar();
        info.finish();
        AppDriver.returnTo(main);
        // The mine tab's image must hold a drawable other than the error one, which means the
        // uploaded picture loaded.
        ImageView changed = mineView(main, R.id.image_person);
        assertTrue("back on the mine tab, it shows the uploaded picture", AppDriver.waitFor(() -> changed.getDrawable() != null
                && shadowOf(changed.getDrawable()).getCreatedFromResId() != R.drawable.icon_error_new, 5000));
        // the album and the crop screen were answered above, by hand
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // The loop removes each queued started intent, idling the main looper between
            // removals, so the next start begins with an empty queue.
            shadowOf(Looper.getMainLooper()).idle();
        }

        // the next start: the account keeps the avatar; the account screen and, back on it, the mine tab load it
        Activity again = startAgain();
        assertTrue(String.valueOf(again), again instanceof MainActivity);
        answered("getPersonal");
        // After getPersonal is answered, the person info holds the same avatar path as before the
        // restart.
        assertEquals(avatar, PyramidChainApplication.getInstance().getMainPersonInfoBean().getAvatar());
        Activity info2 = openMine((MainActivity) again, R.id.llDianji);
        assertTrue("the account screen loads it from the file server",
                AppDriver.waitFor(() -> BackendServer.requests().contains(avatar), 5000));
        info2.finish();
        AppDriver.returnTo(again);
        ImageView mine = mineView((MainActivity) again, R.id.image_person);
        assertTrue("the mine tab shows the uploaded picture", AppDriver.waitFor(() -> mine.getDrawable() != null
                && shadowOf(mine.getDrawable()).getCreatedFromResId() != R.drawable.icon_error_new, 5000));
    }

    @Test
    public void aNewPhoneIsRegisteredByIdCardAndFaceThenSetsAPasswordAndIsKnownAtTheNextStart() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // An earlier key row for OTHER_CARD exists before registration, so the new key must be
        // added as a second row.
        earlierKey();
        // The registration form is sent with PHONE, which the backend does not know in this test.
        Activity register = registerAsGuest(PHONE);
        Activity pes = AppDriver.open(IdentityRegistPesActivity.class, 6000);
        // Each side's OCR words are key=value lines. The front carries the name and CARD, and the
        // back the dates shown later as 20200101-20400101.
        shoot(pes, R.id.regist_pes_front, "name=" + NAME + "\ngender=男\nethnic=汉\nbirthday=19900101\naddress=山西省太原市\nidNumber=" + CARD);
        shoot(pes, R.id.regist_pes_back, "issueAuthority=太原市公安局\nsignDate=20200101\nexpiryDate=20400101");
        // At least two oss/upload requests, one per side, are awaited before going on, and the 300
        // ms wait lets the app handle the replies.
        assertTrue(AppDriver.waitFor(() -> BackendServer.requests().stream().filter(p -> p.endsWith("oss/upload")).count() >= 2, 5000));
        AppDriver.waitFor(() -> false, 300);
        Activity card = open(pes, R.id.regist_pes_next);
        assertTrue(card instanceof IdentityCardActivity);
        assertTrue(open(card, R.id.button_complete) instanceof FaceLivenessExpActivity);
        // CertificationCompleteActivity is looked for with a 10 s limit. By then the
        // realNameAuthentication request must have been sent.
        Activity done = AppDriver.open(CertificationCompleteActivity.class, 10000);
        assertTrue(BackendServer.requests().contains("api/operator/normal/operator/realNameAuthentication"));
        Activity set = open(done, R.id.button_confirm);
        assertTrue(set instanceof SetPasswordActivity);
        type(set, R.id.edit_password, "reg13579");
        type(set, R.id.edit_aginpassword, "reg13579");
        pause();
        AppDriver.click(set, R.id.button_setpassconfirm);
        assertTrue(AppDriver.next(5000) instanceof MainActivity);
        // Index 1 is expected to be the new row, after the one earlierKey inserted.
        List<KeyDaoBean> keys = KeyContentDatabaseHelper.getMyDatabaseHelper().queryAll();
        assertEquals("the new key is kept beside the earlier one", 2, keys.size());
        assertEquals(CARD, keys.get(1).getUseridnumber());

        Activity login = startAgain();
        assertTrue(String.valueOf(login), login instanceof LoginActivity);
        Activity main = passwordLogin(login, "reg13579");
        assertTrue(main instanceof MainActivity);
        // The account screen must show the validity period read from the back side, as the two
        // dates joined by a hyphen.
        Activity info = openMine((MainActivity) main, R.id.llDianji);
        assertTrue("the account keeps the person of the ID card", AppDriver.waitFor(() -> AppDriver.texts(info)
                .containsAll(Arrays.asList(NAME, CARD, PHONE, "20200101-20400101")), 5000));
        // Tab four is the mine tab, the same one tapMine opens, and it must show the registered
        // name.
        AppDriver.click((MainActivity) main, R.id.ll_tab_four);
        assertTrue(AppDriver.texts(main).contains(NAME));
    }

    @Test
    public void registeringAKnownPhoneAsAnotherPersonIsRefused() {
        // OTHER_PHONE is known to the backend as OTHER_NAME. registerAsGuest types NAME and CARD
        // with it, which do not match.
        BackendServer.addUser(OTHER_PHONE, OTHER_NAME, OTHER_CARD, "");
        Activity register = registerAsGuest(OTHER_PHONE);
        assertTrue(AppDriver.waitFor(() -> ShadowToast.showedToast("姓名或身份证号与该手机号的实名信息不一致"), 5000));
        // No screen starts within 1 s, so the face check never begins and the form stays open.
        assertNull("no face check", AppDriver.next(1000));
        assertFalse(register.isFinishing());
    }

    @Test
    public void thisDeviceDeletedOnTheAccountScreenIsRegisteredAgainByFace() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity main = AppDriver.loginToMain(PHONE, NAME, CARD);
        Activity info = openMine(main, R.id.llDianji);
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(info).contains(CARD), 5000));
        pause();
        // The cancellation button is confirmed in the popup. That leads to RegisterActivity and
        // leaves the local key table empty.
        AppDriver.click(info, R.id.button_cancellation);
        confirmPopup();
        Activity register = AppDriver.next(5000);
        assertTrue(String.valueOf(register), register instanceof RegisterActivity);
        assertTrue("the device's keys are gone", KeyContentDatabaseHelper.getMyDatabaseHelper().queryAll().isEmpty());
        // The same phone and person are registered again, which must take the known-phone way, by
        // face only.
        fillRegistration(register, PHONE);
        MainActivity again = knownPhoneToMain();
        // The new public key is sent with updatePublicKey, while the single local row keeps a
        // non-empty private key.
        assertTrue(BackendServer.requests().contains("api/operator/operator/updatePublicKey"));
        List<KeyDaoBean> keys = KeyContentDatabaseHelper.getMyDatabaseHelper().queryAll();
        assertEquals(1, keys.size());
        assertEquals(CARD, keys.get(0).getUseridnumber());
        assertTrue("the private key stays on the device", keys.get(0).getPricontent().length() > 0);
        AppDriver.click(again, R.id.ll_tab_four);
        assertTrue(AppDriver.texts(again).contains(NAME));
    }

    @Test
    public void aKnownPhoneRegisteredOnADeviceWithAnEarlierKeyKeepsTheNewKey() {
        // OTHER_PHONE is known as NAME and CARD, which match what registerAsGuest types, so
        // registration takes the known-phone way.
        BackendServer.addUser(OTHER_PHONE, NAME, CARD, "");
        earlierKey();
        registerAsGuest(OTHER_PHONE);
        knownPhoneToMain();
        List<KeyDaoBean> keys = KeyContentDatabaseHelper.getMyDatabaseHelper().queryAll();
        assertEquals("the new key is kept beside the earlier one", 2, keys.size());
        assertEquals(CARD, keys.get(1).getUseridnumber());
        assertTrue(keys.get(1).getPricontent().length() > 0);
    }

    /** Follows the registration of a known phone (its face, no ID card) to the main screen. */
    private static MainActivity knownPhoneToMain() {
        Activity screen = null;
        // Takes up to four screens in turn and stops at MainActivity. If four screens pass without
        // it, the cast on return throws.
        for (int i = 0; i < 4 && !(screen instanceof MainActivity); i++) {
            screen = AppDriver.next(6000);
            // Each step must produce a screen, and none may be the ID card screen.
            assertNotNull("the registration stopped", screen);
            assertFalse("a known phone is not asked for its ID card", screen instanceof IdentityRegistPesActivity);
        }
        return (MainActivity) screen;
    }

    /** The key row that an earlier registration left on this device. */
    private static void earlierKey() {
        // The tests only count rows and read the later row, so only the identity number OTHER_CARD
        // is set to anything meaningful; the key fields are short fixed strings.
        KeyDaoBean earlier = new KeyDaoBean();
        earlier.setPubkeyxcontent("00");
        earlier.setPubkeyycontent("00");
        earlier.setPricontent("00");
        earlier.setIdentitystr("0");
        earlier.setUseridnumber(OTHER_CARD);
        KeyContentDatabaseHelper.getMyDatabaseHelper().insert(earlier);
    }

    @Test
    public void reAuthenticationReadsBothSidesOfTheIdCardThenTheFace() throws Exception {
        MainActivity main = AppDriver.loginToMain(PHONE, NAME, CARD);
        Activity info = openMine(main, R.id.llDianji);
        // The account screen's getPChain reply is awaited before the re-authentication button is
        // tapped.
        answered("getPChain");
        Activity pes = open(info, R.id.button_aginauth);
        assertTrue(pes instanceof IdentityRegistPesActivity);
        shoot(pes, R.id.regist_pes_front, "name=" + NAME + "\ngender=男\nethnic=汉\nbirthday=19900101\naddress=山西省太原市\nidNumber=" + CARD);
        shoot(pes, R.id.regist_pes_back, "issueAuthority=太原市公安局\nsignDate=20200101\nexpiryDate=20400101");
        // At least three oss/upload requests are awaited on this path, one more than the
        // registration test waits for.
        assertTrue(AppDriver.waitFor(() -> BackendServer.requests().stream().filter(p -> p.endsWith("oss/upload")).count() >= 3, 5000));
        AppDriver.waitFor(() -> false, 300);
        Activity card = open(pes, R.id.regist_pes_next);
        assertTrue(card instanceof IdentityCardActivity);
        List<String> shown = AppDriver.texts(card);
        assertTrue(shown.toString(), shown.contains(NAME) && shown.contains(CARD) && shown.contains("20200101-20400101"));
        Activity face = open(card, R.id.button_complete);
        assertTrue(face instanceof FaceLivenessExpActivity);
        // A successful face check shows 认证成功 and closes both the ID card screen and the account
        // screen.
        assertTrue(AppDriver.waitFor(() -> ShadowToast.showedToast("认证成功"), 8000));
        assertTrue(card.isFinishing());
        assertTrue("the account screen closes with it", info.isFinishing());
    }

    /**
     * The phone login of an account the backend has (no account is added), as the program runs it
     * (the unbind question answered "确定"), up to the main tabs.
     */
    private static MainActivity loginAs(String phone) {
        AppDriver.login(phone);
        // tapInDialog is retried inside waitFor until a dialog with 确定 is tapped. The assertion
        // fails if none appears within 5 s.
        assertTrue("no unbind question", AppDriver.waitFor(() -> AppDriver.tapInDialog("确定"), 5000));
        // MainActivity is looked for by class with a 20 s limit, past any screens in between.
        return AppDriver.open(MainActivity.class, 20000);
    }

    /**
     * Unknown phone -> guest -> its registration prompt -> the registration form filled in with this
     * person and the typed phone and sent with the SMS code; returns the form.
     */
    private static Activity registerAsGuest(String typedPhone) {
        // PHONE is always used to log in, whatever typedPhone is. The callers have not added PHONE
        // to the backend, so the login takes the guest way.
        AppDriver.login(PHONE);
        Activity guest = AppDriver.next(5000);
        // The guest screen's dialog is confirmed with 确定, which leads to the registration form.
        assertTrue(String.valueOf(guest), AppDriver.waitFor(() -> AppDriver.tapInDialog("确定"), 5000));
        Activity register = AppDriver.follow();
        assertTrue(String.valueOf(register), register instanceof RegisterActivity);
        fillRegistration(register, typedPhone);
        return register;
    }

    /** The registration form filled in with this person and the phone, and sent with the SMS code sent to the phone. */
    private static void fillRegistration(Activity register, String phone) {
        type(register, R.id.edit_loginname, NAME);
        type(register, R.id.edit_personcode, CARD);
        type(register, R.id.edit_phone, phone);
        // The SMS code is requested first. Once sendRegCode is answered, BackendServer.sentCode
        // gives the code issued for that phone.
        AppDriver.click(register, R.id.button_phonecode);
        answered("sendRegCode");
        type(register, R.id.edit_phonecode, BackendServer.sentCode(phone));
        pause();
        AppDriver.click(register, R.id.button_regisconfirm);
    }

    /** Security -> login password -> its switch -> a new password set twice, then the switch turned on; returns the login password screen. */
    private static Activity setLoginPassword(Activity security, String password) {
        Activity loginPass = open(security, R.id.rela_loginpass);
        // The switch's action depends on the ifLoginPassword reply, so the reply is awaited before
        // each tap.
        answered("ifLoginPassword");
        AppDriver.click(loginPass, R.id.image_liceclose);
        Activity set = AppDriver.follow();
        assertTrue(set instanceof SetPasswordActivity);
        type(set, R.id.edit_password, password);
        type(set, R.id.edit_aginpassword, password);
        pause();
        AppDriver.click(set, R.id.button_setpassconfirm);
        assertTrue(AppDriver.waitFor(set::isFinishing, 5000));
        // The first login password screen is finished and a fresh one opened so it loads the new
        // state. Its switch tap then turns the setting on in SPUtils.
        loginPass.finish();
        Activity again = open(security, R.id.rela_loginpass);
        answered("ifLoginPassword");
        AppDriver.click(again, R.id.image_liceclose);
        assertTrue("a password is set now: the switch turns on", SPUtils.getSettingloginpass());
        return again;
    }

    /** The app started again (its splash); returns the screen it leads to. */
    private static Activity startAgain() {
        // Launching WelcomeActivity again plays the next app start. The screen after the splash is
        // awaited for up to 3 s.
        AppDriver.launch(WelcomeActivity.class);
        return AppDriver.next(3000);
    }

    /** Logs in with the password on the password login screen; returns the main screen, or null when it is refused. */
    private static Activity passwordLogin(Activity login, String password) {
        // The password is typed over whatever is already in the field, so the same login screen
        // can be reused for several attempts.
        type(login, R.id.edit_loginpass, password);
        AppDriver.click(login, R.id.button_login);
        return AppDriver.next(4000);
    }

    /** The shown views of an id on the screen (list rows included). */
    private static List<View> visible(Activity screen, int id) {
        List<View> out = new java.util.ArrayList<>();
        collect(screen.getWindow().getDecorView(), id, out);
        return out;
    }

    private static void collect(View view, int id, List<View> out) {
        // A view that is not VISIBLE hides its whole subtree, so the walk stops there and rows
        // that are gone are not counted.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.getId() == id) {
            out.add(view);
        }
        // Every child of a ViewGroup is visited in turn, so views inside list rows are found by id
        // too.
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), id, out);
            }
        }
    }

    /** Answers the confirmation popup (RegisterTipPopup) with its confirm button. */
    private static void confirmPopup() {
        // Idling first lets the popup be shown. getLatestPopupWindow then returns it, and the
        // second idle runs the work posted by the confirm click.
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.linear_dater).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A view of the mine tab. */
    @SuppressWarnings("unchecked")
    private static <T extends View> T mineView(MainActivity main, int id) {
        // The unchecked cast trusts the caller's type, so a wrong T fails where the result is
        // assigned.
        return (T) AppDriver.mineTab(main).findViewById(id);
    }

    /** Opens the mine tab and taps one of its entries. */
    private static void tapMine(MainActivity main, int id) {
        // Clicking tab four switches to the mine tab, and mineTab gives its view to search for the
        // entry.
        AppDriver.click(main, R.id.ll_tab_four);
        View tab = AppDriver.mineTab(main);
        pause();
        tab.findViewById(id).performClick();
        // Idling runs the work posted by the tap, such as starting the next screen, before the
        // caller follows it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Mine tab -> security -> the given row; returns the screen it opens. */
    private static Activity openSecurity(MainActivity main, int row) {
        tapMine(main, R.id.rela_security);
        Activity security = AppDriver.follow();
        assertTrue(security instanceof SecurityActivity);
        pause();
        AppDriver.click(security, row);
        // The screen opened by the security row is returned for the caller to check its type.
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
        // Tapping the side starts CameraActivity for a result. The words file is written beside
        // its output path before the camera screen is built.
        screen.findViewById(side).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        String path = camera.getStringExtra(CameraActivity.KEY_OUTPUT_FILE_PATH);
        Files.write(Paths.get(path + ".ocr"), words.getBytes(StandardCharsets.UTF_8));
        CameraActivity shot = Robolectric.buildActivity(CameraActivity.class, camera).setup().get();
        // The camera screen starts its own capture, which is answered with a 160x100 bitmap under
        // "data". Its result is then handed back to the ID card screen.
        Intent capture = shadowOf(shot).getNextStartedActivityForResult().intent;
        shadowOf(shot).receiveResult(capture, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(160, 100, Bitmap.Config.ARGB_8888)));
        shadowOf(screen).receiveResult(camera, shadowOf(shot).getResultCode(), shadowOf(shot).getResultIntent());
        // The 300 ms wait lets the screen handle the returned picture before the next side is
        // shot.
        AppDriver.waitFor(() -> false, 300);
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Lets the double-tap guard's second pass (OnClickUtils). */
    private static void pause() {
        // Waits 1100 ms, just over a second, through a waitFor whose condition never holds.
        AppDriver.waitFor(() -> false, 1100);
    }

    /** Drags a finger over the cells (row * 3 + column) of a lock pattern. */
    private static void draw(LockPatternView pad, int... cells) {
        // The cell size is a third of the smaller inner side, so the grid is square. For example,
        // a 300x300 pad with no padding gives 100 px cells.
        float size = Math.min(pad.getWidth() - pad.getPaddingLeft() - pad.getPaddingRight(),
                pad.getHeight() - pad.getPaddingTop() - pad.getPaddingBottom()) / 3f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            // Each touch lands in its cell's centre. In that example cell 5 is column 2, row 1, so
            // the touch is at (250, 150).
            float x = pad.getPaddingLeft() + size * (cells[i] % 3 + 0.5f);
            float y = pad.getPaddingTop() + size * (cells[i] / 3 + 0.5f);
            // The first cell is pressed, the rest are dragged through with MOVE, and the last is
            // also released with UP. All events share one timestamp.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
            if (i == cells.length - 1) {
                pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        // Idling runs what the finished pattern posts, such as messages or finishing the screen,
        // before the caller's assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
