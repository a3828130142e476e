/*
 * Shows the signed-in user's account details and lets them change the avatar, reopen identity
 * registration or remove this device. Setup loads the avatar from the app-wide profile with Glide
 * and asks the presenter for the personal record. That record comes back through getPersonliceList
 * and fills the text views. Tapping the avatar opens a source dialog; after permission checks the
 * camera or album flow runs through photoUtil, and the cropped result returns under
 * UCrop.REQUEST_CROP. The crop is then uploaded with OkGo, and the returned path goes to the
 * presenter and then to the IM profile. The dialog field is shared by the delete flow and
 * showLoading/hideLoading.
 */
package com.rallator.pyramidchain.ui.my;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.shehuan.niv.NiceImageView;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tim.tuikit.live.TUIKitLive;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.base.AppConstant;
import com.rallator.pyramidchain.base.BaseMvpActivity;
import com.rallator.pyramidchain.db.KeyContentDatabaseHelper;
import com.rallator.pyramidchain.eventbus.MessageEvent;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.bean.MainPersonInfoBean;
import com.rallator.pyramidchain.mvp.bean.PersonInfoImageBean;
import com.rallator.pyramidchain.mvp.bean.PersonliceBean;
import com.rallator.pyramidchain.mvp.contract.PersonInfoContract;
import com.rallator.pyramidchain.mvp.presenter.PersonInfoPresenter;
import com.rallator.pyramidchain.PyramidChainApplication;
import com.rallator.pyramidchain.pyramid.base.net.DataTransform;
import com.rallator.pyramidchain.pyramid.base.net.OkCallBack;
import com.rallator.pyramidchain.utils.GsonUtil;
import com.rallator.pyramidchain.ui.im.login.UserInfo;
import com.rallator.pyramidchain.ui.register.IdentityRegistPesActivity;
import com.rallator.pyramidchain.ui.register.RegisterActivity;
import com.rallator.pyramidchain.utils.AppUtil;
import com.rallator.pyramidchain.utils.DemoLog;
import com.rallator.pyramidchain.utils.GsonUtils;
import com.rallator.pyramidchain.utils.LogUtils;
import com.rallator.pyramidchain.utils.PhotoUtil;
import com.rallator.pyramidchain.utils.SPUtils;
import com.rallator.pyramidchain.utils.SysUtil;
import com.rallator.pyramidchain.utils.ToastUtil;
import com.rallator.pyramidchain.view.LoadingDialog;
import com.rallator.pyramidchain.view.dialog.BaseDialog;
import com.rallator.pyramidchain.view.dialog.HeadUrlDialog;
import com.rallator.pyramidchain.view.pop.RegisterTipPopup;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonInfoActivity extends BaseMvpActivity<PersonInfoPresenter> implements PersonInfoContract.PersonInfoView {
    @BindView(R.id.left)
    ImageView left;
    @BindView(R.id.title_head)
    TextView titleHead;
    @BindView(R.id.image_person)
    NiceImageView imagePerson;
    @BindView(R.id.textview_adress)
    TextView textviewAdress;
    @BindView(R.id.textview_personname)
    TextView textviewPersonname;
    @BindView(R.id.textview_personidnum)
    TextView textviewPersonidnum;
    @BindView(R.id.textview_personphone)
    TextView textviewPersonphone;
    @BindView(R.id.textview_persontime)
    TextView textviewPersontime;
    @BindView(R.id.textview_personverdata)
    TextView textviewPersonverdata;
    @BindView(R.id.button_aginauth)
    Button buttonAginauth;
    @BindView(R.id.button_cancellation)
    Button buttonCancellation;

    /**
     * Request code for the album picker; onActivityResult hands it to photoUtil along with codes 1
     * and 96.
     */
    public static final int CHOOSE_PHOTO = 2;
    /**
     * Set by openCamera to a new file in the external cache dir, with mImageUri as its Uri: a file
     * Uri below Android N, a FileProvider content Uri from N on.
     */
    private File mFile;
    private Uri mImageUri;

    /**
     * Created in initData; onActivityResult forwards the album and photo request codes to it, and
     * openCamera starts capture through it.
     */
    private PhotoUtil photoUtil;
    /**
     * Shared by the delete flow and showLoading; each creation replaces the previous one, so
     * hideLoading, getFailure and DelectEquipment dismiss only the latest.
     */
    LoadingDialog dialog;
    LoadingDialog.Builder builder1;
    /**
     * Filled by getPersonliceList; stays null until that response arrives, and the delete
     * confirmation does nothing while it is null.
     */
    PersonliceBean personliceBean;
    /**
     * Server path of the last uploaded avatar; stays empty until an upload succeeds, and
     * getUpImageCode sets the IM face URL only when it is non-empty.
     */
    String imageurl = "";
    private Bitmap bitmap;


    @Override
    protected PersonInfoPresenter createPresenter() {
        return new PersonInfoPresenter(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_personinfo;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleHead.setText("账户信息");
        initPhotoError();

        photoUtil = new PhotoUtil(PersonInfoActivity.this);
        // Without the app-wide profile the method stops here, so neither the avatar nor the
        // personal record is loaded.
        MainPersonInfoBean mainPersonInfoBean = PyramidChainApplication.getInstance().getMainPersonInfoBean();
        if (mainPersonInfoBean == null) {
            return;
        }
        // The avatar is held as a path, so it is appended to the fixed base URL of the image host.
        String w = "http://203.0.113.1:90/" + mainPersonInfoBean.getAvatar();
        RequestOptions options = new RequestOptions();

        // CircleCrop makes the image round; the launcher icon shows while loading and on failure,
        // and both source and decoded images are disk-cached.
        options.transform(new CircleCrop());
        options.error(R.mipmap.ic_launcher)
                .placeholder(R.mipmap.ic_launcher)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(this).load(w).apply(options).into(imagePerson);

        // The result arrives in getPersonliceList or getPersonliceListFailure.
        mPresenter.getPersonliceList();


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public static final int REQUEST_CODE_ASK_PERMISSIONS = 100;

    /**
     * One handler for the avatar, re-authenticate and delete-device views; the view binding wires
     * each of them here through a debounced listener.
     */
    @OnClick({R.id.image_person, R.id.button_aginauth, R.id.button_cancellation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_person:
                HeadUrlDialog headUrlDialog = new HeadUrlDialog(this);
                headUrlDialog.setListener(new BaseDialog.IConfirmListener() {
                    @Override
                    public void onDlgConfirm(BaseDialog dlg) {
                        // The dialog's tag picks the source: "1" for the camera, "2" for the
                        // album; any other tag does nothing.
                        String tag = (String) dlg.getTag();

                        if (tag.equals("1")) {
                            Log.e("点击了拍摄", "点击了拍摄");

                            // Camera capture runs only when AppUtil.isSingle() allows it and the
                            // device is on Android M or later. CAMERA is checked first; if it is
                            // missing, it is requested and the method returns, so the user must
                            // tap again after granting.
                            if (AppUtil.isSingle() && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {

        /*动态请求权限*/
                                int permission = checkSelfPermission(Manifest.permission.CAMERA);
                                if (permission != PackageManager.PERMISSION_GRANTED) {
                                    requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_ASK_PERMISSIONS);
                                    // Checked right after the request is sent, while the system
                                    // dialog is still pending; a false result shows the toast that
                                    // points the user to settings.
                                    if (!ActivityCompat.shouldShowRequestPermissionRationale(PersonInfoActivity.this, Manifest.permission.CAMERA)) {
                                        //用户选择禁止后，需要提示用户到设置界面开启权限
                                        ToastUtil.show(getString(R.string.get_permission));
                                    }
                                    return;
                                } else {
                                    // With CAMERA granted, write storage is checked next; the
                                    // camera opens only when both are held.
                                    if (ContextCompat.checkSelfPermission(PersonInfoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_ASK_PERMISSIONS);
                                        if (!ActivityCompat.shouldShowRequestPermissionRationale(PersonInfoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                            //用户选择禁止后，需要提示用户到设置界面开启权限
                                            ToastUtil.show(getString(R.string.get_permission));
                                        }
                                    } else {
                                        openCamera();
                                    }
                                }
                            }
                        } else if (tag.equals("2")) {
                            // The album flow requests write storage with request code 1 instead of
                            // REQUEST_CODE_ASK_PERMISSIONS, and opens the picker only once that
                            // permission is held.
                            if (AppUtil.isSingle()) {
                                if (ContextCompat.checkSelfPermission(PersonInfoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                                    ActivityCompat.requestPermissions(PersonInfoActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                            // When the system says a rationale should be shown for
                                            // storage, CAMERA is requested as well.
                                            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_ASK_PERMISSIONS);
                                        }
                                    }
                                    if (!ActivityCompat.shouldShowRequestPermissionRationale(PersonInfoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                        //用户选择禁止后，需要提示用户到设置界面开启权限
                                        ToastUtil.show(getString(R.string.get_permission));
                                    }
                                } else {
                                    openAlbum();
                                }
                            }

                        }
                    }
                });
                headUrlDialog.show();

                break;
            case R.id.button_aginauth:
                // getMainPersonInfoBean() is null-checked here, as in initData.
                if (PyramidChainApplication.getInstance().getMainPersonInfoBean() == null) {
                    break;
                }
                // Reopens identity registration with the profile's phone and the device UUID from
                // SPUtils as extras.
                Intent intent = new Intent(this, IdentityRegistPesActivity.class);
                intent.putExtra("phone", PyramidChainApplication.getInstance().getMainPersonInfoBean().getPhone());
                intent.putExtra("meid",SPUtils.getUUID());
                startActivity(intent);
                break;
            case R.id.button_cancellation:
                // The confirmation popup is anchored to the title view.
                RegisterTipPopup registerTipPopup = new RegisterTipPopup(this, titleHead, "你确定要删除当前设备");
                registerTipPopup.setOnButtonClickListener(new RegisterTipPopup.OnButtonClickListener() {
                    @Override
                    public void back() {
                        registerTipPopup.dismiss();
                    }

                    @Override
                    public void inputok() {
                        registerTipPopup.dismiss();
                        //----------删除后直接又去注册
                        if (personliceBean!=null){
                            builder1 = new LoadingDialog.Builder(PersonInfoActivity.this).setCancelable(false);
                            dialog = builder1.create();
                            dialog.show();
                            // Removes this device, identified by the stored UUID, under the phone
                            // from the loaded record. The reply comes to DelectEquipment or
                            // DelectEquipmentFailure, and DelectEquipment dismisses this dialog.
                            mPresenter.DelectEquipment(SPUtils.getUUID(),personliceBean.getPhone());
                        }
                    }
                });
                break;
        }
    }


    private void openAlbum() {
        Intent i = new Intent("android.intent.action.GET_CONTENT");
        i.setType("image/*");
        startActivityForResult(i, CHOOSE_PHOTO);
    }


    private void openCamera() {
        // The name is the current time in milliseconds, so each capture gets a new file; a failed
        // createNewFile is only logged.
        mFile = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
        if (!mFile.exists()) {
            try {
                mFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            mImageUri = Uri.fromFile(mFile);
        } else {

            mImageUri = FileProvider.getUriForFile(PersonInfoActivity.this, "com.rallator.pyramidchain.fileprovider", mFile);
        }
        // Capture is started by photoUtil, and its result comes back through onActivityResult.
        photoUtil.takePicture();
    }

    private void initPhotoError() {
        // Installs a VM policy built from a builder with no checks set; detectFileUriExposure is
        // called on the builder only after the policy is applied.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Album, code 1 and code 96 results all go to photoUtil, which handles those flows; only
        // the UCrop result is handled here.
        switch (requestCode) {
            case CHOOSE_PHOTO:
                photoUtil.onActivityResult(requestCode, resultCode, data);
                break;
            case 1:
                photoUtil.onActivityResult(requestCode, resultCode, data);
                break;
            case 96:
                photoUtil.onActivityResult(requestCode, resultCode, data);
                break;
            case UCrop.REQUEST_CROP:
                // A cancelled crop changes nothing. On success the cropped image is decoded from
                // its Uri and shown at once, then uploaded; any exception is logged and skips the
                // upload.
                if (resultCode == RESULT_OK) {
                    Uri resultUri = UCrop.getOutput(data);
                    try (InputStream in = getContentResolver().openInputStream(resultUri)) {
                        Bitmap bitmap = BitmapFactory.decodeStream(in);
                        imagePerson.setImageBitmap(bitmap);
                        if (AppUtil.isSingle()) {
                            Log.e("上传图片", "上传图片");
                            upData(resultUri);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }


    private void upData(Uri uri) {
        // The content Uri is resolved to a file path so OkGo can send the file as the "file" part
        // of the post.
        String realFilePath = SysUtil.getRealFilePath(this, uri);
        File file = new File(realFilePath);

        String name = "" + System.currentTimeMillis() + new Random().nextInt(10000) + ".jpg";
        Log.e("打印图片名称", "打印图片名称" + name);
        Log.e("获取流", "获取流" + file.getName());
        OkGo.<String>post("http://203.0.113.2:6100//api/file/open/file/upload")
                .params("file", file)
                .execute(new OkCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A status of 1 in the body marks success; any other status shows the
                        // server's message as a toast.
                        if (GsonUtil.GsonGetStatus(response.body()) == 1) {
                            LogUtils.d("----------", response.body());
                            PersonInfoImageBean personInfoImageBean = GsonUtil.GsonToBean(response.body(), PersonInfoImageBean.class);
                            if ((personInfoImageBean != null && personInfoImageBean.getData() != null)) {
                                // The path is stored here and in the app-wide profile, if any, before the
                                // presenter call, since getUpImageCode reads it back from
                                // imageurl.
                                imageurl = personInfoImageBean.getData();
                                if (PyramidChainApplication.getInstance().getMainPersonInfoBean() != null) {
                                    PyramidChainApplication.getInstance().getMainPersonInfoBean().setAvatar(personInfoImageBean.getData());
                                }
                                mPresenter.getUpImageCode(imageurl);
                            }

                        } else {
                            ToastUtil.show(GsonUtil.getMsg(response.body()));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Network or HTTP failures show a generic network-error toast.
                        super.onError(response);
                        ToastUtil.show("请求失败请检查网络");
                    }
                });
    }

    @Override
    public void getUpImageCode(BaseRSAResult responseBody) {
        ToastUtil.show("头像上传成功");
        // the mine tab shows the avatar of the saved user record when it shows again
        SPUtils.setPrefString("userInfo", new Gson().toJson(PyramidChainApplication.getInstance().getMainPersonInfoBean()));
        // The face URL is set only when an upload path exists; the avatar in UserInfo is updated
        // together with it.
        final V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();

        // 设置用户头像
        if (!TextUtils.isEmpty(imageurl)) {
            v2TIMUserFullInfo.setFaceUrl(imageurl);
            UserInfo.getInstance().setAvatar(imageurl);
        }
        // On success the TUIKit config and the live module's login info take the new face URL; on
        // failure the error code and description are logged and toasted.
        V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                DemoLog.e("====", "modifySelfProfile err code = " + code + ", desc = " + desc);
                com.tencent.qcloud.tim.uikit.utils.ToastUtil.toastShortMessage("Error code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess() {
                DemoLog.i("====", "modifySelfProfile success");
                TUIKitConfigs.getConfigs().getGeneralConfig().setUserFaceUrl(imageurl);
                TUIKitLive.refreshLoginUserInfo(null);
            }
        });
    }

    @Override
    public void getPersonliceList(BaseRSAResult responseBody) {
        // The data field goes through DataTransform.getDptInfo before it is parsed as JSON into a
        // PersonliceBean.
        String s2 = DataTransform.getDptInfo(responseBody.getData());
        LogUtils.d("个人证照解密================" + s2);
        personliceBean = GsonUtils.josnToModule(s2, PersonliceBean.class);

        textviewAdress.setText(personliceBean.getTxId());
        textviewPersonname.setText(personliceBean.getRealName());
        textviewPersonidnum.setText(personliceBean.getRealCardNo());
        textviewPersonphone.setText(personliceBean.getPhone());
        // The time field holds epoch milliseconds as a string and is shown in the device's default
        // time zone; for example "0" shows as 1970-01-01 00:00 on a UTC device. A non-numeric
        // value makes Long.valueOf throw.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = new Date(Long.valueOf(personliceBean.getTime()));
        String res = sdf.format(date);
        textviewPersontime.setText(res);
        textviewPersonverdata.setText(personliceBean.getValidityTerm());

    }

    @Override
    public void DelectEquipment(BaseRSAResult responseBody) {

        // The loading dialog from the delete confirmation is closed whatever the code.
        dialog.dismiss();
        // Only code 1 counts as removed: preferences, the key-content database and the app-wide
        // profile are cleared before registration starts again and this screen closes.
        if (responseBody.getCode() == 1){
            SPUtils.clear();

            KeyContentDatabaseHelper.getMyDatabaseHelper().deleteAll();
            PyramidChainApplication.getInstance().setMainPersonInfoBean(null);

            LogUtils.i("------------------shanchu---" + new Gson().toJson(PyramidChainApplication.getInstance().getMainPersonInfoBean()));
            Intent intent = new Intent(this, RegisterActivity.class);
            startActivity(intent);
            finish();
        }

    }

    @Override
    public void getFailure(String message, int code) {
        dialog.dismiss();
        ToastUtil.show(message);
        // 401 posts a MessageEvent with AppConstant.timeoutcode for its EventBus subscribers.
        if (code == 401) {
            EventBus.getDefault().post(new MessageEvent("", AppConstant.timeoutcode));
        }
    }

    @Override
    public void getPersonliceListFailure(String message, int code) {
        // Unlike getFailure, this does not touch the loading dialog.
        ToastUtil.show(message);
        if (code == 401) {
            EventBus.getDefault().post(new MessageEvent("", AppConstant.timeoutcode));
        }
    }


    @Override
    public void DelectEquipmentFailure(String message, int code) {
        // Also leaves the loading dialog alone; DelectEquipment is the method that dismisses it.
        ToastUtil.show(message);
        if (code == 401) {
            EventBus.getDefault().post(new MessageEvent("", AppConstant.timeoutcode));
        }
    }

    @Override
    public void showLoading() {
        // Replaces the shared dialog, so hideLoading closes the one shown last.
        builder1 = new LoadingDialog.Builder(PersonInfoActivity.this).setCancelable(false);
        dialog = builder1.create();
        dialog.show();
    }

    @Override
    public void hideLoading() {
        dialog.dismiss();
    }
    @Override
    public boolean useEventBus() {
        // Opts in to EventBus delivery, which onMessageEvent needs.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent evt) {
        // Another screen can close this one by posting AppConstant.personinfocode; the event is
        // handled on the main thread.
        if (evt.getCode() == AppConstant.personinfocode) {
            finish();
        }
    }
}
