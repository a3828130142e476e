/*
 * Drives the app's start screens under Robolectric against a local backend and checks which
 * activity each path reaches, plus the toasts, stored preferences and backend requests it leaves.
 * Before any screen is touched, setUp starts the backend and grants the listed permissions. Tests
 * then use AppDriver to launch an activity, click views and read the next started activity. Manual
 * logins type a phone, tick the service checkbox, request a code, read the code BackendServer
 * recorded for that phone, and submit.
 */
package com.rallator.pyramidchain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Environment;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.rallator.pyramidchain.backend.BackendServer;
import com.rallator.pyramidchain.pyramid.login.activity.IntroActivity;
import com.rallator.pyramidchain.pyramid.login.activity.WelcomeActivity;
import com.rallator.pyramidchain.ui.LoginActivity;
import com.rallator.pyramidchain.ui.main.MainActivity;
import com.rallator.pyramidchain.ui.my.GestureLoginActivity;
import com.rallator.pyramidchain.ui.register.RegisterPhoneActivity;
import com.rallator.pyramidchain.utils.SPUtils;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: first launch, login by phone and SMS code (of whichever registered person the phone
 * belongs to; a wrong code refused; a device another account keeps refused), guest mode, and the
 * phone number check.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    /**
     * Login phone shared by the tests; tests that add a second person give them 13900139000, so
     * the two accounts never share a phone.
     */
    private static final String PHONE = "13800138000";

    @Before
    public void setUp() {
        // Started before each test so the requests the screens make have a server to answer.
        AppDriver.startBackend();
        // Granting on the shadow application makes permission checks report granted, so no runtime
        // permission request is needed for camera, storage, phone state or location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Test
    public void firstLaunchReachesTheLoginScreen() {
        Activity intro = AppDriver.launch(IntroActivity.class);
        // The intro's register button leads to the welcome screen, which must start the phone
        // screen on its own within 3000 ms.
        AppDriver.click(intro, R.id.ib_register);
        Activity welcome = AppDriver.follow();
        assertTrue(welcome instanceof WelcomeActivity);
        assertTrue(AppDriver.next(3000) instanceof RegisterPhoneActivity);
    }

    @Test
    public void welcomeRoutesASavedLoginByItsLocks() {
        // A saved user id and token make a saved login; each lock flag is cleared before the next
        // is set, so only one is on per route.
        SPUtils.setUSERID("u1");
        SPUtils.setTOKEN("t1");
        SPUtils.setSettingloginpass(true);
        assertEquals(LoginActivity.class, routeFromWelcome());
        SPUtils.setSettingloginpass(false);
        SPUtils.setSettingGesturepass(true);
        assertEquals(GestureLoginActivity.class, routeFromWelcome());
        SPUtils.setSettingGesturepass(false);
        assertEquals(MainActivity.class, routeFromWelcome());
    }

    /**
     * Launches the welcome screen fresh and returns the class of the next activity started within
     * 5000 ms, or null when none starts, so a missing route fails as a mismatch instead of a
     * NullPointerException.
     */
    private static Class<?> routeFromWelcome() {
        AppDriver.launch(WelcomeActivity.class);
        Activity next = AppDriver.next(5000);
        return next == null ? null : next.getClass();
    }

    @Test
    public void loginByPhoneAndCodeReachesTheMainTabsFilledFromTheBackend() {
        Activity screen = AppDriver.loginToMain(PHONE, "张三", "140101199001011234");
        ViewPager tabs = screen.findViewById(R.id.content);
        // The main screen's content pager must hold four tabs.
        assertEquals(4, tabs.getAdapter().getCount());
        Activity main = screen;
        assertTrue("the home tab shows the backend's notice",
                AppDriver.waitFor(() -> AppDriver.texts(main).contains("系统通知"), 5000));
        assertTrue("the mine tab shows the account", AppDriver.texts(main).contains("张三"));
        // Chat login is checked by comparing the stored user id with the IM SDK's logged-in user,
        // polled for up to 3000 ms rather than read once.
        assertTrue("chat logs in from the main screen",
                AppDriver.waitFor(() -> SPUtils.getUSERID().equals(V2TIMManager.getInstance().getLoginUser()), 3000));
    }

    @Test
    public void anUnregisteredPhoneEntersAsGuest() {
        // No user is added to the backend in this test, so PHONE is unregistered and the next
        // screen must be the guest main screen.
        AppDriver.login(PHONE);
        Activity screen = AppDriver.next(5000);
        assertTrue(screen instanceof MainActivityYouKe);
    }

    @Test
    public void anEmptyOrMalformedPhoneIsRefused() {
        RegisterPhoneActivity screen = AppDriver.launch(RegisterPhoneActivity.class);
        // With the phone field empty, asking for a code shows the not-empty toast.
        AppDriver.click(screen, R.id.button_phonecode);
        assertEquals(screen.getString(R.string.phone_number_not_empty), ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.edit_phone)).setText("1380013800");
        // A ten-digit number, one digit short of PHONE, shows the ninshuru string as a toast.
        AppDriver.click(screen, R.id.button_phonecode);
        assertEquals(screen.getString(R.string.ninshuru), ShadowToast.getTextOfLatestToast());
        // A condition that never holds just lets 500 ms of background work run, so a late
        // sendRegCode request would still be caught below.
        AppDriver.waitFor(() -> false, 500);
        assertFalse(BackendServer.requests().stream().anyMatch(p -> p.endsWith("sendRegCode")));
    }

    @Test
    public void aSecondRegisteredPersonLogsInByTheirOwnPhone() {
        // The first person is registered too, so the backend holds two users and must answer with
        // the one whose phone logs in.
        BackendServer.addUser(PHONE, "张三", "140101199001011234", "");
        MainActivity main = AppDriver.loginToMain("13900139000", "李四", "140101199202022345");
        // The fourth tab shows the logged-in account's name.
        AppDriver.click(main, R.id.ll_tab_four);
        assertTrue(AppDriver.texts(main).toString(), AppDriver.texts(main).contains("李四"));
        assertFalse(AppDriver.texts(main).contains("张三"));
        assertEquals("140101199202022345", SPUtils.getIDnumber());
    }

    @Test
    public void anotherPersonCannotLogInOnADeviceAnAccountLoggedInFrom() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppDriver.loginToMain(PHONE, "张三", "140101199001011234");
        // Device id stored after the first account logs in; the refused second login must leave
        // the onlymeid preference equal to it.
        String device = SPUtils.getUUID();
        BackendServer.addUser("13900139000", "李四", "140101199202022345", "");
        RegisterPhoneActivity screen = AppDriver.launch(RegisterPhoneActivity.class);
        ((EditText) screen.findViewById(R.id.edit_phone)).setText("13900139000");
        ((CheckBox) screen.findViewById(R.id.cbService)).setChecked(true);
        AppDriver.click(screen, R.id.button_phonecode);
        assertTrue(AppDriver.waitFor(() -> BackendServer.sentCode("13900139000") != null, 5000));
        ((EditText) screen.findViewById(R.id.edit_phonecode)).setText(BackendServer.sentCode("13900139000"));
        AppDriver.click(screen, R.id.btZhuCe);
        // the unbind question, when the app asks it, is answered "确定"; the device check then refuses
        assertTrue(AppDriver.waitFor(() -> {
            // The tap is retried on every poll because the dialog can appear at any point before
            // the toast; the wait ends only when the latest toast is the device-bound message.
            AppDriver.tapInDialog("确定");
            return "设备已被他人绑定！".equals(ShadowToast.getTextOfLatestToast());
        }, 8000));
        assertEquals("the same device", device, SPUtils.getPrefString("onlymeid"));
        // At most one checkAndUnbundling request, so the repeated taps above must not resend the
        // unbind.
        assertFalse(BackendServer.requests().stream().filter(p -> p.endsWith("checkAndUnbundling")).count() > 1);
    }

    @Test
    public void aWrongCodeIsRefusedAndTheSentOneStillLogsIn() {
        BackendServer.addUser(PHONE, "张三", "140101199001011234", "");
        RegisterPhoneActivity screen = AppDriver.launch(RegisterPhoneActivity.class);
        ((EditText) screen.findViewById(R.id.edit_phone)).setText(PHONE);
        ((CheckBox) screen.findViewById(R.id.cbService)).setChecked(true);
        AppDriver.click(screen, R.id.button_phonecode);
        assertTrue(AppDriver.waitFor(() -> BackendServer.sentCode(PHONE) != null, 5000));
        String sent = BackendServer.sentCode(PHONE);
        ((EditText) screen.findViewById(R.id.edit_phonecode)).setText(sent.equals("123456") ? "654321" : "123456");
        AppDriver.click(screen, R.id.btZhuCe);
        assertTrue(AppDriver.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // The wrong code must not start any activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ((EditText) screen.findViewById(R.id.edit_phonecode)).setText(sent);
        AppDriver.click(screen, R.id.btZhuCe);
        // With the right code, the login counts as going on only once a dialog with 确定 appears and
        // is tapped within 5000 ms.
        assertTrue("the account's login goes on", AppDriver.waitFor(() -> AppDriver.tapInDialog("确定"), 5000));
    }
}
