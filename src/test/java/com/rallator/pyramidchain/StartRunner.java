/*
 * Walks the app from its intro screen as a new user would and prints each activity reached with
 * its visible texts. Before the first launch, one user is registered and permissions are granted.
 * The loop calls login whenever the phone screen appears. It stops at the main screen, or when no
 * next activity starts within 6000 ms.
 */
package com.rallator.pyramidchain;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;

import com.rallator.pyramidchain.backend.BackendServer;
import com.rallator.pyramidchain.pyramid.login.activity.IntroActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the program as a new user does and prints each screen it reaches with its visible texts:
 * the launcher's guide, the splash, the phone login, then a login by phone and SMS code through the
 * face check to the main tabs. Run: mvn -B test -Dtest=StartRunner
 */
@RunWith(RobolectricTestRunner.class)
public class StartRunner {

    @Test
    public void start() {
        AppDriver.startBackend();
        BackendServer.addUser("13800138000", "张三", "140101199001011234", "");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity screen = AppDriver.launch(IntroActivity.class);
        print(screen);
        AppDriver.click(screen, R.id.ib_register);
        // next returns null after 6000 ms with no new activity, which ends the walk; screens are
        // matched by simple class name.
        while ((screen = AppDriver.next(6000)) != null) {
            print(screen);
            if (screen.getClass().getSimpleName().equals("RegisterPhoneActivity")) {
                login(screen);
            }
            if (screen.getClass().getSimpleName().equals("MainActivity")) {
                // Waits 2000 ms, then prints main a second time so texts filled in after it
                // appears are included.
                AppDriver.waitFor(() -> false, 2000);
                print(screen);
                break;
            }
        }
    }

    /**
     * Types the registered phone and ticks the service box, waits until a sendRegCode request
     * reaches the backend, enters the code it recorded and submits. It then taps 确定 if a dialog
     * shows within 3000 ms; the walk goes on either way.
     */
    private static void login(Activity screen) {
        ((EditText) screen.findViewById(R.id.edit_phone)).setText("13800138000");
        ((CheckBox) screen.findViewById(R.id.cbService)).setChecked(true);
        AppDriver.click(screen, R.id.button_phonecode);
        AppDriver.waitFor(() -> BackendServer.requests().stream().anyMatch(p -> p.endsWith("sendRegCode")), 5000);
        ((EditText) screen.findViewById(R.id.edit_phonecode)).setText(BackendServer.sentCode("13800138000"));
        AppDriver.click(screen, R.id.btZhuCe);
        AppDriver.waitFor(() -> AppDriver.tapInDialog("确定"), 3000);
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getName());
        for (String text : AppDriver.texts(screen)) {
            // Newlines are flattened so each text prints as one indented line.
            System.out.println("   " + text.replace('\n', ' '));
        }
    }
}
