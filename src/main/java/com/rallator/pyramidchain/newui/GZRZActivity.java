/*
 * Consent step before notarization. Pressing tvDialog opens a confirm dialog, and accepting
 * forwards the contractId and contractType extras to ContractLoginActivity with a title from the
 * gzpt string. Either answer closes this screen. No presenter is created.
 */
package com.rallator.pyramidchain.newui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.mvp.base.BaseMvpActivity;
import com.rallator.pyramidchain.mvp.base.BasePresenter;
import com.rallator.pyramidchain.ui.contract.ContractLoginActivity;
import com.rallator.pyramidchain.view.dialog.CustomConfirmDialog;

public class GZRZActivity extends BaseMvpActivity {
    private String mSealId;
    private String mSealType;
    /**
     * Kept as a field so the negative button's listener, which runs after the builder has
     * returned, can dismiss it.
     */
    CustomConfirmDialog serviceDialog;
    @Override
    public void initData(Bundle savedInstanceState) {
        TextView btnStart = findViewById(R.id.tvDialog);
        String title = getIntent().getStringExtra("title");
        // Declared final so the anonymous listeners can capture them. They are read once at setup,
        // and a missing extra is forwarded as null.
        final String contractId = getIntent().getStringExtra("contractId");
        final String contractType = getIntent().getStringExtra("contractType");
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on every tap, replacing the field's previous reference.
                serviceDialog = new CustomConfirmDialog.Builder(GZRZActivity.this)
                        .setMessage("电子公证服务将会访问您的人证机认证及 个人认证信息，确认后继续!")
                        .setPositiveButton("确定并继续", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(GZRZActivity.this, ContractLoginActivity.class);
                                intent.putExtra("contractId", contractId);
                                intent.putExtra("contractType", contractType);
                                // The forwarded title comes from resources, not from the title
                                // extra this screen received.
                                intent.putExtra("title", getResources().getString(R.string.gzpt));
                                startActivity(intent);
                                // Finishing after startActivity takes this consent screen off the
                                // back stack, so pressing back on the login screen does not return
                                // here.
                                finish();
                            }
                        }).setNegativeButton("拒绝并退出", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                serviceDialog.dismiss();
                                finish();
                            }
                        }).creat();
                serviceDialog.show();
            }
        });
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_gzrz;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


}
