/*
 * Picks the title and message from the "submit_type" extra, falling back to a generic 提交结果 / 提交成功
 * pair for any other or missing type. The action bar's back icon and the done button both close
 * the screen.
 */
package com.rallator.pyramidchain.pyramid.login.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.pyramid.base.BaseActivity;
import com.rallator.pyramidchain.pyramid.base.widget.tab.TranslucentActionBar;

/**
 * Tells the user a verification went through: "unbind_type" after unbinding a device,
 * "device_certification_type_verify" after the device check; "完成" closes it.
 */
public class IdentitySubmitSucActivity extends BaseActivity {

    public static void start(Context context, String type) {
        Intent intent = new Intent(context, IdentitySubmitSucActivity.class);
        intent.putExtra("submit_type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_identity_submit_suc;
    }

    @Override
    protected void initView() {
        // The extra is null when the screen starts without it. Calling equals on the literals
        // handles that and falls into the generic case.
        String type = getIntent().getStringExtra("submit_type");
        String title;
        String msg;
        if ("unbind_type".equals(type)) {
            title = "设备解绑";
            msg = "解绑成功";
        } else if ("device_certification_type_verify".equals(type)) {
            title = "设备认证";
            msg = "设备认证成功";
        } else {
            title = "提交结果";
            msg = "提交成功";
        }
        TranslucentActionBar actionBar = f(R.id.isuc_actionbar);
        actionBar.setStatusBar(true);
        actionBar.setTitle(title);
        actionBar.setStatusLeftIcon(true);
        actionBar.setOnClickLeftIcon(this);
        actionBar.setOnLeftIconListener(new TranslucentActionBar.OnLeftIconListener() {
            @Override
            public void OnClickLeftImg() {
                finish();
            }
        });
        ((TextView) f(R.id.isuc_msg)).setText(msg);
        s(R.id.isuc_done);
    }

    @Override
    public void onClick(View v) {
        // Only the done button is handled here, and any other click routed to this method does
        // nothing.
        if (v.getId() == R.id.isuc_done) {
            finish();
        }
    }
}
