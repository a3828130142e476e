/*
 * Shows the app's about screen with the current year, the installed version name and an
 * environment label, and checks a server for a newer version. onCreate sets the layout and calls
 * initView, which loads the stored user, builds the presenter kept in `present`, fills the views
 * and runs checkVersion at once. A tap on the check row first goes through initPermission, which
 * asks for storage access on API 23 and above before checkVersion runs again. The presenter
 * answers through getVersion, which either opens an update dialog or marks the app as current, or
 * through getVersionFail.
 */
package com.rallator.pyramidchain.newui;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.rallator.pyramidchain.PyramidChainApplication;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.mvp.ActivityCollector;
import com.rallator.pyramidchain.mvp.base.AppConst;
import com.rallator.pyramidchain.mvp.base.BaseMvpActivity;
import com.rallator.pyramidchain.mvp.bean.UpdateVersionInfo;
import com.rallator.pyramidchain.mvp.bean.UserDataDao;
import com.rallator.pyramidchain.mvp.bean.UserInfo;
import com.rallator.pyramidchain.mvp.contract.AboutContract;
import com.rallator.pyramidchain.mvp.presenter.AboutPresenter;
import com.rallator.pyramidchain.utils.LogUtils;
import com.rallator.pyramidchain.utils.OnClickUtils;
import com.rallator.pyramidchain.pyramid.base.utils.RoundProgress;
import com.rallator.pyramidchain.utils.StatusUtils;
import com.rallator.pyramidchain.utils.ToastUtils;
import com.rallator.pyramidchain.utils.ToolsVersion;
import com.rallator.pyramidchain.utils.Utils;
import com.rallator.pyramidchain.view.QuanXianDialog;
import com.rallator.pyramidchain.view.dialog.UpdateAppDialog;
import com.rallator.pyramidchain.widget.CommonTitleBar;
import com.rallator.pyramidchain.widget.dialog.LoadingDialog;
import com.rallator.pyramidchain.widget.dialog.RemindDialog;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.Calendar;

public class AboutUsActivity extends BaseMvpActivity<AboutPresenter>
        implements AboutContract.AboutView, View.OnClickListener {

    TextView usItoVsn;
    private TextView updata_txt;
    private View UpData_Version;
    /**
     * Request code checked in onRequestPermissionsResult; only a result with this code leads to
     * another version check.
     */
    private int REQUEST_CODET = 2222;
    /**
     * Presenter built in initView and used by checkVersion, so checkVersion must not run before
     * initView has set it.
     */
    private AboutPresenter present;
    private String mCurrentVersion;
    private View view;

    private String encryptType = "2";
    /**
     * Stay empty unless storageInfo finds a stored user, in which case they hold that user's token
     * and key.
     */
    private String token = "";
    private String aesKey = "";
    private LoadingDialog mDialog, myDialog, UpData_Dialog;

    private ProgressDialog progressDialog;
    private RoundProgress roundProgress;
    private TextView tvNian1;
    private RelativeLayout us_check_vs_rel;
    private QuanXianDialog quanXianDialog;

    private UserInfo userInfo;

    /**
     * Launches the screen from the caller's context; the intent carries no FLAG_ACTIVITY_NEW_TASK,
     * so the context passed should be an Activity.
     */
    public static void start(Context mContext) {
        Intent i = new Intent(mContext, AboutUsActivity.class);
        mContext.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro_us);
        StatusUtils.setDarkStatusBarText(this, true, R.color.white);
        initView();
    }

    @Override
    protected AboutPresenter createPresenter() {
        return new AboutPresenter(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showNoData() {

    }


    private void initView() {
        // Runs first, so token and aesKey are filled from the local user record before the
        // presenter is built.
        storageInfo();
        present = new AboutPresenter(this);
        CommonTitleBar ctb_title_about_us = findViewById(R.id.ctb_title_about_us);
        ctb_title_about_us.setOnClickListener(R.string.left_button, this);

        usItoVsn = findViewById(R.id.us_ito_vsn);
        tvNian1 = findViewById(R.id.tvNian1);
        TextView tvHuan = findViewById(R.id.tvHuan);
        us_check_vs_rel = findViewById(R.id.us_check_vs_rel);
        RelativeLayout rela = findViewById(R.id.rlHuan);
        // Any exception from reading the year is logged, and the year view then keeps its layout
        // text.
        try {
            int year = Calendar.getInstance().get(Calendar.YEAR);
            tvNian1.setText(String.valueOf(year));
        } catch (Exception e) {
            LogUtils.i("--------------Calendar-------" + e);
        }
        //获取版本号
        mCurrentVersion = ToolsVersion.getVersionName(this);
        TextView tv_version_top = findViewById(R.id.tv_version_top);
        TextView cmy_us_age = findViewById(R.id.cmy_us_age);
        tv_version_top.setText("Version " + mCurrentVersion);
        usItoVsn.setText("版本v" + mCurrentVersion);
        // An isDebug value of 1 gives the development label; every other value gives the test
        // label.
        tvHuan.setText(AppConst.isDebug == 1 ? "开发环境" : "测试环境");
        cmy_us_age.setOnClickListener(this);
        us_check_vs_rel.setOnClickListener(this);
        // The environment row is hidden only when isDebug is 3 and shown for every other value.
        rela.setVisibility(AppConst.isDebug == 3 ? View.GONE : View.VISIBLE);
        //请求网络.获取最新的版本信息
        checkVersion();
    }

    /**
     * Reads the current user from the local store; when there is none, token and aesKey keep their
     * empty defaults.
     */
    private void storageInfo() {
        //查询本地当前用户信息
        UserDataDao mUserDao = new UserDataDao(this);
        userInfo = mUserDao.getSelectCommon();
        if (userInfo != null) {
            token = userInfo.getToken();
            aesKey = userInfo.getAseKey();
        }
    }

    //android 6.0之前不需要动态注册权限
    //android 6.0需要动态获取权限
    private void initPermission() {
        // Below API 23 storage access is granted at install time, so the check runs straight away
        // in the else branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean hasPermissionWrite = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            boolean hasPermissionReas = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            // 判断是否需要动态申请权限
            if (hasPermissionWrite && hasPermissionReas) {
                checkVersion();
            } else {

                // The explanation dialog is shown on the activity the application reports as
                // current; if building or showing it throws, the request still goes ahead and
                // quanXianDialog may stay null.
                try {
                    quanXianDialog = new QuanXianDialog.Builder(PyramidChainApplication.currentActivity())
                            .setMessage(getResources().getString(R.string.quanxianmsgxiazai)).create();
                    quanXianDialog.show();

                } catch (Exception e) {
                }
                // Asks for both storage permissions; when they are granted the version check runs
                // and the explanation dialog is closed, and when they are refused the dialog is
                // closed and a toast asks the user to allow storage access.
                AndPermission.with(this)
                        .runtime()
                        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .onGranted(permissions -> {// Storage permission are allowed.
                            checkVersion();
                            if (quanXianDialog != null) {
                                quanXianDialog.dismiss();
                            }
                        })
                        .onDenied(permissions -> {// Storage permission are not allowed.
                            if (quanXianDialog != null) {
                                quanXianDialog.dismiss();
                            }
                            ToastUtils.show("请打开存储访问权限");
                        })
                        .start();
            }
        } else { // 不需要动态申请权限
            checkVersion();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODET) {
            // Only the first grant result is looked at, and an empty result array leads to no
            // check.
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                checkVersion();
            }
        }
    }


    /**
     * Each call sends a new request through the presenter; the answer comes back in getVersion or
     * getVersionFail.
     */
    private void checkVersion() {
        present.getVersion();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The title bar registers this listener under R.string.left_button, so a view id equal
            // to that value closes the screen.
            case R.string.left_button:
                finish();
                break;
            case R.id.cmy_us_age:
                RemindDialog.Builder builder = new RemindDialog.Builder(this);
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
                builder.setRightText("同意");
                builder.setBtnRightColor(R.color.text_font_blue);
                // The agree button runs no code of its own here.
                builder.setOnRightBtnClickListener(new RemindDialog.Builder.RightBtnListener() {
                    @Override
                    public void onRightBtnClick() {
                    }
                });
                builder.setLeftText("暂不使用");
                builder.setBtnLeftColor(R.color.text_font_deep);
                // Declining finishes every activity tracked by ActivityCollector, not only this
                // screen.
                builder.setOnLeftBtnClickListener(new RemindDialog.Builder.LeftBtnListener() {
                    @Override
                    public void onLeftBtnClick() {
                        ActivityCollector.finishAllActivity();
                    }
                });
                RemindDialog dialog = builder.create();
                // The dialog is not closed by a touch outside it, so the user must press one of
                // its two buttons.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                break;
            case R.id.us_check_vs_rel:
                // initPermission runs only when OnClickUtils.isFastClick() returns true for this
                // tap.
                if (OnClickUtils.isFastClick()) {
                    initPermission();
                }
                break;
        }
    }


    /**
     * Hands the APK file to the system package installer; NEW_TASK is set on the intent before it
     * is started.
     */
    private void installApk(File file) {
        Intent intent = new Intent();
        //执行动作
        intent.setAction(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //参数1 上下文,参数2 Provider主机地址 和配置文件中保持一致,参数3  共享的文件
            uri = FileProvider.getUriForFile(this, "com.rallator.pyramidchain.fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivity(intent);
    }

    @Override
    public void getVersion(UpdateVersionInfo version) {
        // A null response does nothing; the code expects getData() to be present whenever the
        // response itself is not null.
        if (version != null) {
            String isBtnCheck = version.getData().getIsUpdate();
            String versionG = version.getData().getVersionCode();
            // 版本对比,当前版本与服务器上版本比较
            int databorder = Utils.compareVersion(ToolsVersion.getVersionName(this), versionG);
            // Only a result of -1 from compareVersion, with the installed name first and the
            // server's code second, opens the update dialog; 0, 1 or any other value marks the app
            // as current and hides the check row.
            if (databorder == -1) {
                UpdateAppDialog updateAppDialog = new UpdateAppDialog(AboutUsActivity.this);
                // The last argument is true for any isUpdate value other than "1", including null.
                updateAppDialog.setData(version.getData().getDetailMsg(), version.getData().getDownloadUrl(), !TextUtils.equals(isBtnCheck, "1"));
                updateAppDialog.show();
            } else {
                usItoVsn.setText("已是最新版本");
                us_check_vs_rel.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A failed request is reported to the user as a failed check, with the given message when
     * there is one.
     */
    @Override
    public void getVersionFail(String meg) {
        ToastUtils.show(TextUtils.isEmpty(meg) ? "检查更新失败" : meg);
    }

}
