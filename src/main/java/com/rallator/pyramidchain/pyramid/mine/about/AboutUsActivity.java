/*
 * Shows the app's about screen with its version name, a service and privacy terms dialog, and a
 * manual update check. A tap on the version row passes the storage permission check, then asks
 * MainActivityPresent for version info using the token and AES key read from the stored user
 * record. The presenter answers through the MainActivityView callbacks getVersion or
 * getVersionFail. When the server's version string differs from the installed one, a dialog offers
 * the update. Accepting downloads the APK with DownloadUtil behind a progress dialog, then after a
 * short pause checks its package name and signatures against this app before handing it to the
 * system installer.
 */
package com.rallator.pyramidchain.pyramid.mine.about;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.pyramid.base.storage.UserDataDao;
import com.rallator.pyramidchain.pyramid.base.storage.UserInfo;
import com.rallator.pyramidchain.utils.FileUtils;
import com.rallator.pyramidchain.utils.GsonUtil;
import com.rallator.pyramidchain.pyramid.base.utils.RoundProgress;
import com.rallator.pyramidchain.pyramid.base.utils.ToastUtils;
import com.rallator.pyramidchain.pyramid.base.utils.ToolsVersion;
import com.rallator.pyramidchain.pyramid.base.widget.CommonTitleBar;
import com.rallator.pyramidchain.pyramid.base.widget.dialog.LoadingDialog;
import com.rallator.pyramidchain.pyramid.base.widget.dialog.RemindDialog;
import com.rallator.pyramidchain.pyramid.common.ActivityCollector;
import com.rallator.pyramidchain.utils.OnClickUtils;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

/**
 * Acts as the view for MainActivityPresent: it triggers present.getVersion and gets the outcome in
 * getVersion or getVersionFail. It is also its own click listener for the title bar, the terms row
 * and the version row.
 */
public class AboutUsActivity extends Activity implements MainActivityView, View.OnClickListener {
    private LoadingDialog mDialog;
    private UserInfo userInfo;
    /**
     * Passed unchanged to every version request as the encryption type argument; nothing here
     * changes it.
     */
    private String encryptType="2";
    /**
     * token and aesKey stay empty strings when no stored user record exists, and the version
     * request is then sent with empty credentials.
     */
    private String token="";
    private String aesKey="";
    /**
     * Installed version name from ToolsVersion, set in initView and later compared by exact string
     * equality with the server's versionCode.
     */
    private String mCurrentVersion;
    TextView usItoVsn;
    private View view,UpData_Version;
    /**
     * Created in initView; checkVersion depends on it being set before any version-row tap is
     * handled.
     */
    private MainActivityPresent present;
    /**
     * Request code that links requestPermissions in initPermission to the check in
     * onRequestPermissionsResult.
     */
    private int REQUEST_CODET=2222;
    /**
     * roundProgress and updata_txt are rebuilt each time the update button is pressed, and the
     * download callbacks write to whichever instances were assigned last.
     */
    private RoundProgress roundProgress;
    private TextView updata_txt;
    /**
     * mDialog holds the update prompt and UpData_Dialog the non-cancelable download progress
     * dialog; both are replaced with new instances on each use.
     */
    private LoadingDialog UpData_Dialog,myDialog;
    private ProgressDialog progressDialog;

    /**
     * Launches this screen from the given context with a plain explicit intent that carries no
     * extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, AboutUsActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro_us);
        initView();
    }

    /**
     * 初始化UI
     */
    private void initView() {
        // Credentials are loaded before the presenter is built, so token and aesKey are ready for
        // the first version check.
        storageInfo();
            present = new MainActivityPresent(this);
        CommonTitleBar title = findViewById(R.id.ctb_title_about_us);
        title.setOnClickListener(R.string.left_button, this);
        usItoVsn = findViewById(R.id.us_ito_vsn);
        RelativeLayout us_check_vs_rel = findViewById(R.id.us_check_vs_rel);
        mCurrentVersion = ToolsVersion.getVersionName(AboutUsActivity.this);
        TextView version = findViewById(R.id.tv_version_top);
        TextView cmy_us_age = findViewById(R.id.cmy_us_age);
        // The same version name is shown twice, once in the header and once in the version row.
        version.setText("Version " + mCurrentVersion);
        usItoVsn.setText("版本 Ver" + mCurrentVersion);
        cmy_us_age.setOnClickListener(this);
        us_check_vs_rel.setOnClickListener(this);
    }

    private void storageInfo() {
        // When getSelectCommon returns null, token and aesKey keep their empty defaults.
        userInfo = new UserDataDao(AboutUsActivity.this).getSelectCommon();
        if (userInfo != null) {
            token = userInfo.getToken();
            aesKey = userInfo.getAseKey();
        }
    }

    private void initPermission(){
        // Below Android 6.0, storage permissions are granted at install time, so the check goes
        // straight to the server.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Both storage permissions are requested only when both are currently denied; if
            // either one is already granted, the version check runs at once.
            if(ContextCompat.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE) !=PackageManager.PERMISSION_GRANTED
                    &&ContextCompat.checkSelfPermission(this,Manifest.permission.READ_EXTERNAL_STORAGE) !=PackageManager.PERMISSION_GRANTED){
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},REQUEST_CODET);
            }else {
                checkVersion();
            }
        }else {
            checkVersion();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, which is READ_EXTERNAL_STORAGE because it comes first
        // in the requested array; on denial nothing happens and no message is shown.
        if (requestCode==REQUEST_CODET){
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkVersion();
            }
        }
    }

    private void checkVersion() {
        Log.i("kkkkk", "NNNNNNNNNNNNNNNNNNNNNNN ");
        // Asynchronous: the presenter reports back through getVersion or getVersionFail rather
        // than returning a value.
        present.getVersion(token,aesKey,encryptType);
    }

    @Override
    public void onClick(View view) {
        // The title bar's left button is matched by R.string.left_button, the same key registered
        // with CommonTitleBar.setOnClickListener in initView.
        switch (view.getId()) {
            case R.string.left_button:
                finish();
                break;
            case R.id.us_check_vs_rel:
                // Each row acts only when OnClickUtils.isFastClick() returns true; otherwise the
                // tap is ignored.
                if (OnClickUtils.isFastClick()){
                    initPermission();
                }
                break;
            case R.id.cmy_us_age:
                if (OnClickUtils.isFastClick()){
                    // Shows the software service and privacy terms in a dialog that tapping
                    // outside cannot dismiss, so the user must press one of its two buttons.
                    RemindDialog.Builder builder = new RemindDialog.Builder(AboutUsActivity.this);
                    builder.setTitle("软件服务及隐私条款");
                    builder.setTitleColor(R.color.text_font_deep);
                    builder.setMessage("欢迎您使用软件及服务，以下内容请仔细阅读。\n" +
                            "1、保护用户个人信息是一项基本原则，我们将会采取合理的措施保护用户的个人信息。除法律法规规定的情形外，未经用户许可我们不会向第三方公开、透漏个人信息。APP对相关信息采用专业加密存储与传输方式，保障用户个人信息安全，如果您选择同意使用APP软件，即表示您认可并接受APP服务条款及其可能随时更新的内容。\n" +
                            "2、我们将会使用您的以下功能：定位、相机、读写存储，如果您禁止APP使用以上相关服务和功能，您将自行承担不能获得或享用APP相应服务的后果。\n" +
                            "3、为了提供更好的客户服务，基于技术必要性收集一些有关设备级别事件(例如崩溃)的信息，但这些信息并不能够让我们识别您的身份。为了能够让APP定位服务更精确，可能会收集并处理有关您实际所在位置信息(例如移动设备发送的GPS信号)，WI-FI接入点和基站位置信息。我们将对上述信息实施技术保护措施，以最大程度保护这些信息不被第三方非法获得，同时，您可以自行选择拒绝我们基于技术必要性收集的这些信息，并自行承担不能获得或享用APP相应服务的后果。\n" +
                            "4、在您使用我们的产品或服务的过程中，我们：需要您提供个人信息，如姓名、身份证号、手机号等以及注册或申请服务时需要的其它类似个人信息；您对我们的产品和服务使用即表明您同意我们对这些信息的收集和合理使用。您可以自行选择拒绝、放弃使用相关产品或服务。\n" +
                            "5、由于您的自身行为或不可抗力等情形，导致上述可能涉及您隐私或您认为是私人信息的内容发生被泄露、批漏，或被第三方获取、使用、转让等情形的，均由您自行承担不利后果，我们对此不承担任何责任。\n" +
                            "6、我们拥有对上述条款的最终解释权。\n");
                    builder.setMessageColor(R.color.text_font_deep);
                    builder.setRightText("同意").
                            setBtnRightColor(R.color.text_font_blue).
                            setOnRightBtnClickListener(new RemindDialog.Builder.RightBtnListener() {
                                // The agree handler is empty, so agreeing records nothing and
                                // changes no state here.
                                @Override
                                public void onRightBtnClick() {
                                }
                            });
                    builder.setLeftText("暂不使用").
                            setBtnLeftColor(R.color.text_font_deep).
                            setOnLeftBtnClickListener(new RemindDialog.Builder.LeftBtnListener() {
                                @Override
                                public void onLeftBtnClick() {
                                    // Declining calls ActivityCollector.finishAllActivity rather
                                    // than just closing this screen.
                                    ActivityCollector.finishAllActivity();
                                }
                            });
                    RemindDialog dialog = builder.create();
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
                break;
        }
    }

    /**
     * Decides whether a downloaded APK may be installed. The archive must parse, carry at least
     * one signature, declare this app's package name, and have the same set of signatures as the
     * installed app. Sets are compared, so order and duplicates do not matter: archive {A} against
     * installed {A} passes, while {A, B} against {A} fails. A NameNotFoundException also yields
     * false.
     */
    private boolean isSignedLikeThisApp(File file) {
        try {
            PackageManager pm = getPackageManager();
            // getPackageArchiveInfo returns null for a file it cannot parse, and the check below
            // turns that into a rejection.
            PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed.signatures == null || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            return new HashSet<>(Arrays.asList(archive.signatures)).equals(new HashSet<>(Arrays.asList(installed.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Runs on the Timer thread after a download, which is why the failure toast is posted with
     * runOnUiThread. A file that fails the signature check is deleted and never offered to the
     * installer.
     */
    private void installApk(File file) {
        if (!isSignedLikeThisApp(file)) {
            file.delete();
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
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N){//24
            // The authority string must match a FileProvider declared for this app, or
            // getUriForFile throws IllegalArgumentException.
            apk_uri = FileProvider.getUriForFile(AboutUsActivity.this, "com.rallator.chain.PyramidChain.fileProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            apk_uri = Uri.fromFile(file);
        }
        intent.setDataAndType(apk_uri,"application/vnd.android.package-archive");
        startActivity(intent);
    }

    @Override
    public void getVersion(String result) {
        // If parsing yields null, the response is dropped with no message to the user.
        UpdateVersionInfo info = GsonUtil.GsonToBean(result,UpdateVersionInfo.class);
        if (info!=null){
            String isUpdate = info.getData().getIsUpdate();  // "1" 强制升级，不显示取消按钮
            String versionCode = info.getData().getVersionCode();
            // Any difference triggers a prompt, not only a newer server version. For example,
            // installed "1.2.0" against server "1.2" still differs because the strings are
            // compared exactly.
            if (!versionCode.equals(mCurrentVersion)){
                // "0" and "2" show an optional prompt with a visible, working cancel button. "1"
                // shows the prompt without wiring any cancel button. Any other value falls through
                // and shows no dialog.
                switch (isUpdate){
                    case "0":
                    case "2":
                        view= View.inflate(this, R.layout.updata_dialog_layout,null);
                        TextView detailMs = view.findViewById(R.id.detailMsg);
                        detailMs.setText(info.getData().getDetailMsg());
                        view.findViewById(R.id.updata_cancel).setVisibility(View.VISIBLE);
                        view.findViewById(R.id.updata_but).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The prompt is closed first, so only the progress dialog is on
                                // screen during the download.
                                mDialog.dismiss();
                                UpData_Version = View.inflate(AboutUsActivity.this,R.layout.updata_layout_dialog,null);
                                roundProgress = UpData_Version.findViewById(R.id.roundProgress);
                                updata_txt = UpData_Version.findViewById(R.id.updata_txt);
                                UpData_Dialog = new LoadingDialog(AboutUsActivity.this,180,180,UpData_Version,R.style.MyDialog);
                                UpData_Dialog.setCancelable(false);
                                // Each download gets a random UUID file name in the SD root
                                // folder, so a repeat update never overwrites an earlier file. UI
                                // work in the callbacks is posted with runOnUiThread, so it runs
                                // on the main thread whatever thread DownloadUtil calls back on.
                                DownloadUtil.get().download(info.getData().getDownloadUrl(), FileUtils.getSDRootFile().getAbsolutePath(), UUID.randomUUID().toString()+".apk", new DownloadUtil.OnDownloadListener() {
                                    @Override
                                    public void onDownloadSuccess(final File file) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                updata_txt.setText("自动更新完成！");
                                            }
                                        });
                                        // Keeps the completion text visible for 2000 ms before
                                        // closing the progress dialog and starting the install.
                                        Timer timer = new Timer();
                                        TimerTask timerTask = new TimerTask() {
                                            @Override
                                            public void run() {
                                                // Cancelling inside this one-shot task lets the
                                                // Timer's thread end once the run finishes.
                                                timer.cancel();
                                                if(UpData_Dialog!=null && UpData_Dialog.isShowing()){
                                                    UpData_Dialog.dismiss();
                                                }
                                                installApk(file);
                                            }
                                        };
                                        timer.schedule(timerTask,2000);
                                    }

                                    @Override
                                    public void onDownloading(final int progress) {
                                        Log.e("progress", progress + "");
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // progress goes straight to the RoundProgress, so
                                                // its range is whatever DownloadUtil reports.
                                                roundProgress.setProgress(progress);
                                            }
                                        });
                                    }

                                    @Override
                                    public void onDownloadFailed(Exception e) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Checks for null and showing state, so a dialog
                                                // that is not on screen is left alone before the
                                                // error toast appears.
                                                if (UpData_Dialog != null && UpData_Dialog.isShowing())
                                                    UpData_Dialog.dismiss();
                                                ToastUtils.show("下载异常");
                                            }
                                        });
                                    }
                                });
                                UpData_Dialog.show();
                            }}
                        );
                        view.findViewById(R.id.updata_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel only closes the prompt; no download starts and the
                                // version info is not kept.
                                mDialog.dismiss();
                            }
                          }
                        );
                        // The prompt cannot be dismissed with the back button, so the user must
                        // choose update or cancel.
                        mDialog = new LoadingDialog(this,view,R.style.MyDialog);
                        mDialog.setCancelable(false);
                        mDialog.show();
                        break;
                    case "1":
                        // Forced-update branch: the same as the optional one, except that
                        // updata_cancel is neither made visible nor given a listener, leaving the
                        // update button as the only action wired here.
                        view= View.inflate(this, R.layout.updata_dialog_layout,null);
                        TextView detailMa = view.findViewById(R.id.detailMsg);
                        detailMa.setText(info.getData().getDetailMsg());
                        view.findViewById(R.id.updata_but).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mDialog.dismiss();
                                UpData_Version = View.inflate(AboutUsActivity.this,R.layout.updata_layout_dialog,null);
                                roundProgress = UpData_Version.findViewById(R.id.roundProgress);
                                updata_txt = UpData_Version.findViewById(R.id.updata_txt);
                                UpData_Dialog = new LoadingDialog(AboutUsActivity.this,180,180,UpData_Version,R.style.MyDialog);
                                UpData_Dialog.setCancelable(false);
                                // Same steps as the optional branch: random file name, progress
                                // updates, a 2000 ms pause, then the signature check in
                                // installApk.
                                DownloadUtil.get().download(info.getData().getDownloadUrl(), FileUtils.getSDRootFile().getAbsolutePath(), UUID.randomUUID().toString()+".apk", new DownloadUtil.OnDownloadListener() {
                                    @Override
                                    public void onDownloadSuccess(final File file) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                updata_txt.setText("自动更新完成！");
                                            }
                                        });
                                        Timer timer = new Timer();
                                        TimerTask timerTask = new TimerTask() {
                                            @Override
                                            public void run() {
                                                timer.cancel();
                                                if(UpData_Dialog!=null && UpData_Dialog.isShowing()){
                                                    UpData_Dialog.dismiss();
                                                }
                                                installApk(file);
                                            }
                                        };
                                        timer.schedule(timerTask,2000);
                                    }

                                    @Override
                                    public void onDownloading(final int progress) {
                                        Log.e("progress", progress + "");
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
                        // Non-cancelable and with no cancel handler, this forced prompt stays
                        // until the update button is pressed.
                        mDialog = new LoadingDialog(this,view,R.style.MyDialog);
                        mDialog.setCancelable(false);
                        mDialog.show();
                        break;
                }
            }else {
                // Reached only when the server's version string equals the installed version name
                // exactly.
                ToastUtils.show("当前已经是最新版本");
            }
        }
    }

    @Override
    public void getVersionFail(String msg) {
        ToastUtils.show(msg);
    }
}
