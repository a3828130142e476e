/*
 * Shows the main screen and runs the app-update check. onCreate binds the views, builds a tab
 * adapter holding only the home fragment, saves a launch timestamp and creates the presenter, then
 * asks for storage permission before the check. The presenter answers through getVersion or
 * getVersionFail. If the server's version string differs from the installed version name, a dialog
 * offers the update: DownloadUtil saves the APK under a random name, progress is posted to the UI
 * thread, and two seconds after success the file is installed only if its package name and
 * signatures match this app. Face-capture results are passed to PersonInfoActivity with a type tag
 * picked by request code.
 */
package com.rallator.pyramidchain.pyramid;

import android.Manifest;
import com.rallator.pyramidchain.PyramidChainApplication;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.pyramid.base.net.TimeStmpUtils;
import com.rallator.pyramidchain.pyramid.base.storage.UserDataDao;
import com.rallator.pyramidchain.pyramid.base.storage.UserInfo;
import com.rallator.pyramidchain.utils.FileUtils;
import com.rallator.pyramidchain.utils.GsonUtil;
import com.rallator.pyramidchain.pyramid.base.utils.LogUtils;
import com.rallator.pyramidchain.utils.PrefUtils;
import com.rallator.pyramidchain.pyramid.base.utils.RoundProgress;
import com.rallator.pyramidchain.pyramid.base.utils.ToastUtils;
import com.rallator.pyramidchain.pyramid.base.utils.ToolsVersion;
import com.rallator.pyramidchain.pyramid.base.widget.dialog.LoadingDialog;
import com.rallator.pyramidchain.pyramid.base.widget.tab.CommonTabLayout;
import com.rallator.pyramidchain.pyramid.common.BaseActivity;
import com.rallator.pyramidchain.pyramid.home.newhome.HomeFragment;
import com.rallator.pyramidchain.pyramid.home.newhome.person.PersonInfoActivity;
import com.rallator.pyramidchain.pyramid.login.activity.WelcomeActivity;
import com.rallator.pyramidchain.pyramid.mine.about.DownloadUtil;
import com.rallator.pyramidchain.pyramid.mine.about.MainActivityPresent;
import com.rallator.pyramidchain.pyramid.mine.about.MainActivityView;
import com.rallator.pyramidchain.pyramid.mine.about.UpdateVersionInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

/**
 * 主页界面
 */
public class MainActivity1 extends BaseActivity implements CommonTabLayout.OnTabClickListener, MainActivityView {
    /**
     * Log tag for every LogUtils call in this activity. Its value is WelcomeActivity's simple
     * name, so these log lines appear under that name.
     */
    private static final String TAG = WelcomeActivity.class.getSimpleName();
    private LoadingDialog myDialog;
    private ProgressDialog progressDialog;
    /**
     * Switches the shown fragment inside R.id.fl_layout. It is created in initView and must exist
     * before initListener or any tab click uses it.
     */
    private FragmentTabAdapter tabAdapter;
    private ArrayList<Fragment> fragments;
    /**
     * These views are filled by ButterKnife.bind in onCreate, so they stay null until that call
     * has run.
     */
    @BindView(R.id.fl_main_container)
    FrameLayout flMainContainer;
    @BindView(R.id.ll_tab_one)
    LinearLayout llTabOne;
    @BindView(R.id.ll_tab_two)
    LinearLayout llTabTwo;
    @BindView(R.id.rl_tab_three)
    RelativeLayout llTabThree;
    @BindView(R.id.ll_tab_four)
    LinearLayout llTabFour;
    @BindView(R.id.tv_tab_one)
    TextView tvTabOne;
    @BindView(R.id.iv_tab_one)
    ImageView ivTabOne;
    @BindView(R.id.tv_tab_two)
    TextView tvTabTwo;
    @BindView(R.id.iv_tab_two)
    ImageView ivTabTwo;
    @BindView(R.id.tv_tab_three)
    TextView tvTabThree;
    @BindView(R.id.iv_tab_three)
    ImageView ivTabThree;
    @BindView(R.id.tv_tab_four)
    TextView tvTabFour;
    @BindView(R.id.iv_tab_four)
    ImageView ivTabFour;
    @BindView(R.id.lin)
    LinearLayout lin;
    @BindView(R.id.fl_layout)
    FrameLayout flLayout;
    private List<CommonTabLayout.Tab> mTabs = new ArrayList<>();
    /**
     * Unread badge, looked up with findViewById in initView rather than bound by ButterKnife, and
     * toggled only by setMessageUnread.
     */
    private ImageView mIvUnreadMessage;
    private HomeFragment mHomeFragment;
    /**
     * Request code for the storage permission request. onRequestPermissionsResult acts only on
     * this code and then starts the update check.
     */
    private int REQUEST_CODET = 2222;

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main1);
        // Binding has to come after setContentView, because ButterKnife looks the annotated ids up
        // in the layout just set, and before initView, whose listener reads the bound tab views.
        ButterKnife.bind(this);
        initView();
        // The presenter must exist before initPermission runs: when permission is already granted,
        // or the API level is below 23, checkVersion calls present.getVersion straight away.
        present = new MainActivityPresent(this);
        initPermission();

    }

    /**
     * Only RESULT_OK results are handled, so cancelled results return silently. Request codes
     * 1101, 1112 and 1106 each read the face path from the "protrait_face" extra and pass it on
     * with the tag signature_type, im_type or scan_type. 1110 and 1111 are accepted without any
     * action, and every other code shows the capture-failed toast.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1101:
                    // A null Intent skips silently with no toast. An Intent whose extra is missing
                    // or empty reaches the toast branch instead, because TextUtils.isEmpty treats
                    // null and "" the same way.
                    if (data != null) {
                        String face_uri = data.getStringExtra("protrait_face");
                        LogUtils.i(TAG, face_uri);
                        if (!TextUtils.isEmpty(face_uri)) {
                            personVerify(face_uri, "signature_type");
                        } else {
                            ToastUtils.show("头像采集失败，请重新进行人脸校验");
                        }
                    }
                    break;
                case 1110:
                case 1111:
                    break;
                case 1112:
                    if (data != null) {
                        String url = data.getStringExtra("protrait_face");
                        LogUtils.i(TAG, url);
                        if (!TextUtils.isEmpty(url)) {
                            personVerify(url, "im_type");
                        } else {
                            ToastUtils.show("头像采集失败，请重新进行人脸校验");
                        }
                    }
                    break;
                case 1106:
                    if (data != null) {
                        String scanUri = data.getStringExtra("protrait_face");
                        LogUtils.i(TAG, scanUri);
                        if (!TextUtils.isEmpty(scanUri)) {
                            personVerify(scanUri, "scan_type");
                        } else {
                            ToastUtils.show("头像采集失败，请重新进行人脸校验");
                        }
                    }
                    break;
                default:
                    ToastUtils.show("头像采集失败，请重新进行人脸校验");
                    break;
            }
        }
    }

    /**
     * Passes the captured image path, plus the tag chosen by request code in onActivityResult, to
     * PersonInfoActivity.start, which launches the verification screen from this activity.
     */
    public void personVerify(String filePath, String face_type) {
        //人脸信息
        PersonInfoActivity.start(this, filePath, face_type);
    }

    public void startScanActivity() {
    }

    public void signature() {
    }

    public void imLogin() {
    }

    /**
     * Logs into the Tencent IM SDK with the stored user's id and the IM user signature kept in
     * preferences. If there is no user row, the user id is empty, or no signature is stored, it
     * calls imLogin instead. The outcome is only logged: neither callback changes the UI or
     * retries.
     */
    private void login() {
        UserInfo userInfo = new UserDataDao(PyramidChainApplication.getContext()).getSelectCommon();
        if (null != userInfo) {
            String userId = userInfo.getUserId();
            if (!TextUtils.isEmpty(userId)) {
                String tls_user_sign = PrefUtils.getIMUserSign(getApplicationContext());
                if (TextUtils.isEmpty(tls_user_sign)) {
                    imLogin();
                } else {
                    // onViewClicked switches to the third tab right after this call returns,
                    // whatever the login result turns out to be.
                    TIMManager.getInstance().login(userId, tls_user_sign, new TIMCallBack() {
                        @Override
                        public void onError(int i, String s) {
                            // 登录失败
                            LogUtils.i(TAG, "IM登录失败：i = " + i + "s = " + s);
                        }

                        @Override
                        public void onSuccess() {
                            LogUtils.i(TAG, "IM登录成功");
                        }
                    });
                }
            } else {
                imLogin();
            }
        } else {
            imLogin();
        }

    }

    /**
     * On API 23 and above, the request is made only when both read and write storage are not
     * granted. Otherwise the update check runs directly. Below API 23, permissions are granted at
     * install time, so the check always runs at once.
     */
    private void initPermission() {
        //判断是否是6.0以上的系统
        if (Build.VERSION.SDK_INT >= 23) {
            // 返回值是PackageManager.PERMISSION_GRANTED，代表该权限已经被授予；
            // 返回值是PackageManager.PERMISSION_DENIED，代表该权限已经被拒绝；
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                //申请WRITE_EXTERNAL_STORAGE权限
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_CODET);
            } else {
                checkVersion();
            }
        } else {
            checkVersion();
        }
    }

    /**
     * Only the first grant result is checked, and it belongs to READ_EXTERNAL_STORAGE because that
     * permission is listed first in the request. If it is denied, no update check happens until
     * the activity is created again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODET) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkVersion();
            }
        }
    }

    private MainActivityPresent present;
    private String mCurrentVersion;

    /**
     * The installed version name has to be stored before the request, because getVersion compares
     * the server's string against it. The presenter receives three empty arguments and reports
     * back through getVersion or getVersionFail.
     */
    private void checkVersion() {
        Log.i("kkkkk", "NNNNNNNNNNNNNNNNNNNNNNN ");
        mCurrentVersion = ToolsVersion.getVersionName(this);
        present.getVersion("", "", "");

    }

    /**
     * Compares the downloaded archive with the installed app. The archive's package name must
     * equal this app's, its signature array must be non-empty, and Arrays.equals must find both
     * signature arrays equal element by element and in order. For example, one signature in each
     * array with identical bytes passes, while an archive with no signatures fails before any
     * comparison. If the archive can't be parsed, getPackageArchiveInfo returns null and the
     * result is false.
     */
    private boolean isSignedAsThisApp(File file) {
        PackageManager pm = getPackageManager();
        try {
            PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return archive != null && getPackageName().equals(archive.packageName)
                    && archive.signatures != null && archive.signatures.length > 0
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void installApk(File file) {
        // installApk is reached from the Timer's background thread, so the failure toast is posted
        // to the UI thread. A mismatched file is left where it is and not installed.
        if (!isSignedAsThisApp(file)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.show("下载异常");
                }
            });
            return;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri apk_uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//7.0以上
            apk_uri = FileProvider.getUriForFile(MainActivity1.this, "com.rallator.chain.PyramidChain.fileProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            apk_uri = Uri.fromFile(file);
        }
        intent.setDataAndType(apk_uri, "application/vnd.android.package-archive");
        startActivity(intent);
    }

    /**
     * Update-dialog state, overwritten by each getVersion response: mDialog is the prompt,
     * UpData_Dialog the download progress dialog, and roundProgress and updata_txt are its views,
     * which the download callbacks write to.
     */
    private LoadingDialog mDialog;
    private View view;
    private View UpData_Version;
    private RoundProgress roundProgress;
    private TextView updata_txt;
    private LoadingDialog UpData_Dialog;

    /**
     * Hides the waiting dialog, then parses the server JSON into UpdateVersionInfo. A null parse
     * result ends here with nothing shown. Any version string different from mCurrentVersion
     * counts as an update, because the comparison is plain string equality: server 1.0.3 against
     * installed 1.0.2 opens a dialog, and so does 1.0.1 against 1.0.2.
     */
    @Override
    public void getVersion(String result) {
        hideWaitingDialog();
        final UpdateVersionInfo info = GsonUtil.GsonToBean(result, UpdateVersionInfo.class);
        if (null != info) {
            String isUpdate = info.getData().getIsUpdate();
            String versionCode = info.getData().getVersionCode();
            //不是最新版本
            if (!versionCode.equals(mCurrentVersion)) {
                // Maps isUpdate to a dialog variant. "1" gives 0, a prompt whose cancel button is
                // not made visible. "2" gives 1 and "0" gives 2, and both show a cancel button.
                // Any other value keeps -1, which matches no case, so no dialog and no toast
                // appear.
                int i = -1;
                switch (isUpdate) {
                    case "1":
                        i = 0;
                        break;
                    case "2":
                        i = 1;
                        break;
                    case "0":
                        i = 2;
                        break;
                }
                switch (i) {
                    case 0:
                        // The prompt shows the server's detail message. Because it is not
                        // cancellable and no cancel button is made visible here, pressing update
                        // is the only way to close it.
                        view = View.inflate(this, R.layout.updata_dialog_layout, null);
                        TextView detailMs = view.findViewById(R.id.detailMsg);
                        detailMs.setText(info.getData().getDetailMsg());
                        view.findViewById(R.id.updata_but).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The prompt is closed before the progress dialog is built, so
                                // only one dialog is on screen at a time.
                                mDialog.dismiss();
                                UpData_Version = View.inflate(MainActivity1.this, R.layout.updata_layout_dialog, null);
                                roundProgress = UpData_Version.findViewById(R.id.roundProgress);
                                updata_txt = UpData_Version.findViewById(R.id.updata_txt);

                                // The 180 by 180 progress dialog cannot be cancelled, so it stays
                                // until the download succeeds or fails.
                                UpData_Dialog = new LoadingDialog(MainActivity1.this, 180, 180, UpData_Version, R.style.MyDialog);
                                UpData_Dialog.setCancelable(false);

                                // The APK is written to the directory from
                                // FileUtils.getSDRootFile, named with a random UUID plus .apk, so
                                // each download gets a new file.
                                DownloadUtil.get().download(info.getData().getDownloadUrl(), FileUtils.getSDRootFile().getAbsolutePath(), UUID.randomUUID().toString() + ".apk", new DownloadUtil.OnDownloadListener() {
                                    @Override
                                    public void onDownloadSuccess(final File file) {
                                        // Every view change inside the download callbacks goes
                                        // through runOnUiThread, so these callbacks may run on a
                                        // non-UI thread.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                updata_txt.setText("自动更新完成！");
                                            }
                                        });
                                        // After the success text is set, a Timer fires once after
                                        // 2000 ms on its own thread. It cancels itself so that the
                                        // thread ends, closes the progress dialog if it is still
                                        // showing, and then installs the APK.
                                        final Timer timer = new Timer();
                                        TimerTask timerTask = new TimerTask() {
                                            @Override
                                            public void run() {
                                                timer.cancel();
                                                if (UpData_Dialog != null && UpData_Dialog.isShowing())
                                                    UpData_Dialog.dismiss();

                                                //安装APK
                                                installApk(file);
                                            }
                                        };
                                        timer.schedule(timerTask, 2000);
                                    }

                                    @Override
                                    public void onDownloading(final int progress) {
                                        Log.e("progress", "" + progress);
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                roundProgress.setProgress(progress);
                                            }
                                        });
                                    }

                                    @Override
                                    public void onDownloadFailed(Exception e) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (UpData_Dialog != null && UpData_Dialog.isShowing())
                                                    UpData_Dialog.dismiss();
                                                ToastUtils.show("下载异常");
                                            }
                                        });
                                    }
                                });
                                // Shown after download() has started. Every callback checks
                                // isShowing before dismissing, so a callback that arrives before
                                // or after the dialog is visible causes no harm.
                                UpData_Dialog.show();
                            }
                        });
                        // The click listener above reads the mDialog field only when clicked. By
                        // then the field holds this dialog, so it must be assigned before show().
                        mDialog = new LoadingDialog(MainActivity1.this, view, R.style.MyDialog);
                        mDialog.setCancelable(false);
                            /** 显示dialog*/
                        mDialog.show();
                        break;
                    // Same prompt and download flow as case 0. This case also makes the cancel
                    // button visible, and that button only dismisses the prompt, which lets the
                    // user skip the update until the next check.
                    case 1:
                        view = View.inflate(this, R.layout.updata_dialog_layout, null);
                        TextView detailMsg = view.findViewById(R.id.detailMsg);
                        detailMsg.setText(info.getData().getDetailMsg());
                        view.findViewById(R.id.updata_but).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mDialog.dismiss();
                                UpData_Version = View.inflate(MainActivity1.this, R.layout.updata_layout_dialog, null);
                                roundProgress = UpData_Version.findViewById(R.id.roundProgress);
                                updata_txt = UpData_Version.findViewById(R.id.updata_txt);

                                UpData_Dialog = new LoadingDialog(MainActivity1.this, 180, 180, UpData_Version, R.style.MyDialog);
                                UpData_Dialog.setCancelable(false);

                                // Download flow identical to case 0: random .apk name, progress
                                // pushed to the UI thread, and a signature-checked install two
                                // seconds after success.
                                DownloadUtil.get().download(info.getData().getDownloadUrl(), FileUtils.getSDRootFile().getAbsolutePath(), UUID.randomUUID().toString() + ".apk", new DownloadUtil.OnDownloadListener() {
                                    @Override
                                    public void onDownloadSuccess(final File file) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                updata_txt.setText("自动更新完成！");
                                            }
                                        });
                                        final Timer timer = new Timer();
                                        TimerTask timerTask = new TimerTask() {
                                            @Override
                                            public void run() {
                                                timer.cancel();
                                                if (UpData_Dialog != null && UpData_Dialog.isShowing())
                                                    UpData_Dialog.dismiss();

                                                //安装APK
                                                installApk(file);
                                            }
                                        };
                                        timer.schedule(timerTask, 2000);
                                    }

                                    @Override
                                    public void onDownloading(final int progress) {
                                        Log.e("progress", "" + progress);
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                roundProgress.setProgress(progress);
                                            }
                                        });
                                    }

                                    @Override
                                    public void onDownloadFailed(Exception e) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (UpData_Dialog != null && UpData_Dialog.isShowing())
                                                    UpData_Dialog.dismiss();
                                                ToastUtils.show("下载异常");
                                            }
                                        });
                                    }
                                });
                                UpData_Dialog.show();
                            }
                        });
                        // Visibility is set explicitly here. Case 0 never sets it, so that case
                        // depends on the layout's default.
                        view.findViewById(R.id.updata_cancel).setVisibility(View.VISIBLE);
                        view.findViewById(R.id.updata_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mDialog.dismiss();
                            }
                        });
                        mDialog = new LoadingDialog(MainActivity1.this, view, R.style.MyDialog);
                        mDialog.setCancelable(false);
                            /** 显示dialog*/
                        mDialog.show();
                        break;
                    // Behaves exactly like case 1, so isUpdate values "0" and "2" produce the same
                    // cancellable prompt.
                    case 2:
                        view = View.inflate(this, R.layout.updata_dialog_layout, null);
                        TextView detailMsg1 = view.findViewById(R.id.detailMsg);
                        detailMsg1.setText(info.getData().getDetailMsg());
                        view.findViewById(R.id.updata_but).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mDialog.dismiss();
                                UpData_Version = View.inflate(MainActivity1.this, R.layout.updata_layout_dialog, null);
                                roundProgress = UpData_Version.findViewById(R.id.roundProgress);
                                updata_txt = UpData_Version.findViewById(R.id.updata_txt);

                                UpData_Dialog = new LoadingDialog(MainActivity1.this, 180, 180, UpData_Version, R.style.MyDialog);
                                UpData_Dialog.setCancelable(false);

                                // Same download, progress, timer and install sequence as cases 0
                                // and 1.
                                DownloadUtil.get().download(info.getData().getDownloadUrl(), FileUtils.getSDRootFile().getAbsolutePath(), UUID.randomUUID().toString() + ".apk", new DownloadUtil.OnDownloadListener() {
                                    @Override
                                    public void onDownloadSuccess(final File file) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                updata_txt.setText("自动更新完成！");
                                            }
                                        });
                                        final Timer timer = new Timer();
                                        TimerTask timerTask = new TimerTask() {
                                            @Override
                                            public void run() {
                                                timer.cancel();
                                                if (UpData_Dialog != null && UpData_Dialog.isShowing())
                                                    UpData_Dialog.dismiss();

                                                //安装APK
                                                installApk(file);
                                            }
                                        };
                                        timer.schedule(timerTask, 2000);
                                    }

                                    @Override
                                    public void onDownloading(final int progress) {
                                        Log.e("progress", "" + progress);
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                roundProgress.setProgress(progress);
                                            }
                                        });
                                    }

                                    @Override
                                    public void onDownloadFailed(Exception e) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (UpData_Dialog != null && UpData_Dialog.isShowing())
                                                    UpData_Dialog.dismiss();
                                                ToastUtils.show("下载异常");
                                            }
                                        });
                                    }
                                });
                                UpData_Dialog.show();
                            }
                        });
                        view.findViewById(R.id.updata_cancel).setVisibility(View.VISIBLE);
                        view.findViewById(R.id.updata_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mDialog.dismiss();
                            }
                        });
                        mDialog = new LoadingDialog(MainActivity1.this, view, R.style.MyDialog);
                        mDialog.setCancelable(false);
                            /** 显示dialog*/
                        mDialog.show();
                        break;
                }
            } else {
                // Reached only when the strings are equal, for example 1.0.2 on both sides: no
                // dialog is shown, only this toast.
                ToastUtils.show("当前已经是最新版本");
            }
        }
    }

    /**
     * Error path from the presenter. It hides the waiting dialog and shows the presenter's message
     * as given, with no retry.
     */
    @Override
    public void getVersionFail(String msg) {
        hideWaitingDialog();
        ToastUtils.show(msg);
    }

    /**
     * The fragment list holds the home fragment only. The adapter shows its content in R.id.fl_layout,
     * starting at index 0. Every time the activity is created, the current timestamp is written to
     * the "time" preferences file under the key "time". commit() writes it synchronously before
     * returning.
     */
    protected void initView() {
        // Read after setContentView in onCreate, so calling setMessageUnread before onCreate would
        // hit a null badge.
        mIvUnreadMessage = findViewById(R.id.iv_unread_number_friend);
        fragments = new ArrayList<>();
        mHomeFragment = new HomeFragment();
        fragments.add(mHomeFragment);
        tabAdapter = new FragmentTabAdapter(this, fragments, R.id.fl_layout, 0);
        // initListener attaches to tabAdapter, so it can run only after the adapter is built on
        // the line before.
        initListener();
        String timeStamp = TimeStmpUtils.getTimeStamp();
        SharedPreferences sharedPreferences = getSharedPreferences("time", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("time", timeStamp);
        editor.commit();
    }

    @Override
    public void onTabClick(int position) {
    }


    private void hideFragments(FragmentTransaction transaction) {

    }


    /**
     * On each tab change reported by the adapter, all four labels and icons are reset to their
     * normal color and image, and then only the entry at the new index is highlighted. An index
     * outside 0 to 3 leaves every tab in the normal state.
     */
    protected void initListener() {
        tabAdapter.setOnTabChangeListener(new FragmentTabAdapter.OnTabChangeListener() {
            @Override
            public void OnTabChanged(int index) {
                // Resetting all four first means the previously selected tab never keeps its
                // highlight, whichever tab it was.
                tvTabOne.setTextColor(getResources().getColor(R.color.tab_main_text_normal));
                tvTabTwo.setTextColor(getResources().getColor(R.color.tab_main_text_normal));
                tvTabThree.setTextColor(getResources().getColor(R.color.tab_main_text_normal));
                tvTabFour.setTextColor(getResources().getColor(R.color.tab_main_text_normal));
                ivTabOne.setImageResource(R.mipmap.icon_tab_home_normal);
                ivTabTwo.setImageResource(R.mipmap.icon_tab_scene_normal);
                ivTabThree.setImageResource(R.mipmap.icon_tab_contact_normal);
                ivTabFour.setImageResource(R.mipmap.icon_tab_chain_normal);
                switch (index) {
                    case 0:
                        tvTabOne.setTextColor(getResources().getColor(R.color.tab_main_text_selected));
                        ivTabOne.setImageResource(R.mipmap.icon_tab_home_selected);
                        break;
                    case 1:
                        tvTabTwo.setTextColor(getResources().getColor(R.color.tab_main_text_selected));
                        ivTabTwo.setImageResource(R.mipmap.icon_tab_scene_selected);
                        break;
                    case 2:
                        tvTabThree.setTextColor(getResources().getColor(R.color.tab_main_text_selected));
                        ivTabThree.setImageResource(R.mipmap.icon_tab_contact_selected);
                        break;
                    case 3:
                        tvTabFour.setTextColor(getResources().getColor(R.color.tab_main_text_selected));
                        ivTabFour.setImageResource(R.mipmap.icon_tab_chain_selected);
                        break;

                }
            }
        });
    }

    /**
     * 消息未读数量改变
     */
    public void setMessageUnread(long mUnreadMessage) {
        if (mUnreadMessage == 0) {
            mIvUnreadMessage.setVisibility(View.GONE);
        } else {
            mIvUnreadMessage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Maps the four tab views to indexes 0 to 3 in layout order. Tapping the third tab first
     * starts the IM login, then switches without waiting for the result.
     */
    @OnClick({ R.id.ll_tab_one, R.id.ll_tab_two, R.id.rl_tab_three, R.id.ll_tab_four})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_tab_one:
                tabAdapter.setCurrentFragment(0);
                break;
            case R.id.ll_tab_two:
                tabAdapter.setCurrentFragment(1);
                break;
            case R.id.rl_tab_three:
                // Runs login on every tap of the third tab, so each tap starts a new IM login when
                // a user and a signature are stored.
                login();
                tabAdapter.setCurrentFragment(2);
                break;
            case R.id.ll_tab_four:
                tabAdapter.setCurrentFragment(3);
                break;
        }
    }
}
