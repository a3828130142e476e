/*
 * Shows the About screen: it puts the app's version name into the title area and two labels, and
 * sends a tap on the version-check row through a storage permission check before it calls
 * checkVersion. checkVersion can be reached two ways: at once, when both storage permissions are
 * already held or the device is below Android M, or later from onRequestPermissionsResult once
 * every requested permission comes back granted. ButterKnife.bind in onCreate fills the view
 * fields through the companion binding class.
 */
package com.rallator.pyramidchain.ui.my;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.base.BaseMvpActivity;
import com.rallator.pyramidchain.base.BasePresenter;
import com.rallator.pyramidchain.pyramid.base.utils.ToolsVersion;
import com.rallator.pyramidchain.utils.OnClickUtils;

/**
 * 关于我们
 */
public class AboutActivity extends BaseMvpActivity {

    @BindView(R.id.left)
    ImageView left;
    @BindView(R.id.title_head)
    TextView titleHead;
    @BindView(R.id.us_ito_vsn_tab)
    TextView usItoVsnTab;
    @BindView(R.id.us_ito_vsn)
    TextView usItoVsn;
    @BindView(R.id.us_check_vs)
    TextView usCheckVs;
    @BindView(R.id.us_check_vs_ic)
    ImageView usCheckVsIc;
    @BindView(R.id.us_check_vs_rel)
    RelativeLayout usCheckVsRel;
    @BindView(R.id.cmy_us_age)
    TextView cmyUsAge;

    /**
     * Version name read once in initData and used for both labels.
     */
    private String mCurrentVersion;
    /**
     * Request code that links the permission request in initPermission to the check in
     * onRequestPermissionsResult.
     */
    private int REQUEST_CODET  = 2222;
    @Override
    protected BasePresenter createPresenter() {
        // No base presenter is used.
        return null;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_about;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleHead.setText("关于我们");
        // For a version name of 1.2.0, the two labels read "Version 1.2.0" and "版本 Ver1.2.0".
        mCurrentVersion = ToolsVersion.getVersionName(this);
        usItoVsnTab.setText("Version "+mCurrentVersion);
        usItoVsn.setText("版本 Ver"+mCurrentVersion);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.us_check_vs_rel, R.id.cmy_us_age})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.us_check_vs_rel:
                // Permission handling starts only when OnClickUtils.isFastClick() returns true.
                if (OnClickUtils.isFastClick()) {
                        initPermission();

                }
                break;
            case R.id.cmy_us_age:

                break;
        }
    }

    /**
     * 读写权限申请
     */
    private void initPermission() {
        // Runtime permissions exist only from Android M, so older devices go straight to
        // checkVersion.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // If either storage permission is missing, both are requested together.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODET);
            }else{
                checkVersion();
            }
        }else{
            checkVersion();
        }
    }

    private void checkVersion(){
        Log.i("kkkkk", "NNNNNNNNNNNNNNNNNNNNNNN ");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes are ignored. An empty result array, which Android
        // returns when the request is interrupted, is ignored as well.
        if (requestCode != REQUEST_CODET || grantResults.length == 0) {
            return;
        }
        // A single denied permission stops the flow, so checkVersion runs only when every
        // permission is granted.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        checkVersion();
    }
}
