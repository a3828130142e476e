/*
 * Reuses the parent photo screen and changes only two things. The card-check step goes to
 * IdentityCardActivity1, and an OK from that step closes this screen with OK too.
 */
package com.rallator.pyramidchain.pyramid.login.activity;

import android.app.Activity;
import android.content.Intent;

import com.rallator.pyramidchain.pyramid.login.bean.PersonalCardBean;
import com.rallator.pyramidchain.ui.register.IdentityRegistPesActivity;

/**
 * The ID-card photo step of the older device registration: the same screen as
 * IdentityRegistPesActivity, going on to IdentityCardActivity1; its RESULT_OK is passed back.
 */
public class IdentityRegistPesActivity1 extends IdentityRegistPesActivity {

    /**
     * Outside callers start this screen with this code, and onActivityResult closes it only on a
     * result carrying the same code. The card step must therefore be started with it for this
     * screen to finish.
     */
    private static final int REQUEST_CARD = 1098;

    public static void startForResult(Activity context, String meid, String phone) {
        Intent intent = new Intent(context, IdentityRegistPesActivity1.class);
        intent.putExtra("meid", meid);
        intent.putExtra("phone", phone);
        context.startActivityForResult(intent, REQUEST_CARD);
    }

    @Override
    protected void toCardCheck(PersonalCardBean bean) {
        IdentityCardActivity1.startForResult(this, bean);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first, so the parent's own result handling still applies.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CARD && resultCode == RESULT_OK) {
            // Only the OK status is passed up; no data Intent goes with it.
            setResult(RESULT_OK);
            finish();
        }
    }
}
