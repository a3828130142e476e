package com.rallator.pyramidchain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.EditText;

import com.rallator.pyramidchain.backend.BackendServer;
import com.rallator.pyramidchain.pyramid.home.newhome.device.DeviceEntranceActivity;
import com.rallator.pyramidchain.pyramid.login.activity.IdentityRegistPesActivity1;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The older versions' jobs: the V1 (pyramid/) screens as Android starts them, the V2 screens, the test screens. */
@RunWith(RobolectricTestRunner.class)
public class OlderVersionJobsTest {

    private static final String PHONE = "13800138000";

    @Before
    public void setUp() {
        AppDriver.startBackend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Test
    public void deviceRegistrationSendsAndChecksTheCodeThenAsksForTheIdCard() {
        Activity entrance = AppDriver.launch(DeviceEntranceActivity.class);
        AppDriver.click(entrance, R.id.ll_register_certification_entrance);
        Activity device = AppDriver.follow();
        ((EditText) device.findViewById(R.id.et_register_phone_device_certification)).setText(PHONE);
        AppDriver.click(device, R.id.tv_code_device_certification);
        assertTrue("no code was sent", AppDriver.waitFor(() -> BackendServer.requests().contains("api/operator/normal/land/sendRegCode"), 5000));
        ((EditText) device.findViewById(R.id.et_code_device_certification)).setText("123456");
        AppDriver.click(device, R.id.rl_next_register_device_certification);
        Activity card = AppDriver.next(5000);
        assertTrue(String.valueOf(card), card instanceof IdentityRegistPesActivity1);
        assertEquals(PHONE, card.getIntent().getStringExtra("phone"));
    }
}
