/*
 * Runs a landscape signing screen that reads contract or annual-report parameters from the
 * launching intent and lets the user draw a signature. The signature is saved as a PNG, uploaded,
 * and then passed on to face verification through Utils.goToFaceSign. When a MessageEvent comes
 * back tagged "sanfanghetongziqian" or "ACCESSSIGN", the intent fields and the uploaded URL go to
 * a presenter signing call, and ConView.onSuccess then either closes the screen or opens
 * ThirdSuccessActivity. Back or the left icon cancels through quxiao, which picks a presenter
 * cancel request or a plain finish by contenttype.
 */
package com.rallator.pyramidchain.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.tencent.qcloud.tim.uikit.base.MessageEvent;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.mvp.base.BaseMvpActivity;
import com.rallator.pyramidchain.mvp.bean.DzgzListBean;
import com.rallator.pyramidchain.mvp.bean.NianSignBean;
import com.rallator.pyramidchain.mvp.contract.ConView;
import com.rallator.pyramidchain.mvp.presenter.ConPresenter;
import com.rallator.pyramidchain.utils.LogUtils;
import com.rallator.pyramidchain.utils.SPUtils;
import com.rallator.pyramidchain.utils.ToastUtil;
import com.rallator.pyramidchain.utils.Utils;
import com.rallator.pyramidchain.view.HandwritingBoardView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ThirdSignInterfaceActivity extends BaseMvpActivity<ConPresenter> implements ConView {
    @BindView(R.id.left)
    ImageView left;
    @BindView(R.id.title_head)
    TextView titleHead;
    @BindView(R.id.rela_top)
    RelativeLayout relaTop;
    @BindView(R.id.handwriting)
    HandwritingBoardView handwriting;
    @BindView(R.id.button_cancle)
    Button buttonCancle;
    @BindView(R.id.button_ok)
    Button buttonOk;
    @BindView(R.id.linear_below)
    LinearLayout linearBelow;
    /**
     * Filled only by getDatas from intent extras; a missing key leaves the field null, and the key
     * names differ from some fields (pageName reads "param", erweimaKey reads "key").
     */
    private String pageName;
    private String data;
    private String hash;
    private String contractId;
    private String contenttype;//合同入口区分
    private String contractNumber;
    private String type;
    private String erweimaKey;
    private String conId;
    public final static Charset charset = Charset.forName("utf-8");
    /**
     * Set only by the upload callback in upData, so onMessageEvent passes null here if no upload
     * has succeeded yet.
     */
    private String imgUrl;

    @Override
    public int initView(Bundle savedInstanceState) {
        // Font scale is forced to 1 before the layout id is handed back.
        initFontScale();
        return R.layout.activity_signinterface;
    }

    @Override
    protected ConPresenter createPresenter() {
        return new ConPresenter(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the new extras; unlike initData,
        // this path does not repeat the login or wallet checks.
        this.setIntent(intent);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            getDatas(bundle);
        }
    }

    /**
     * Copies every extra into fields, then parses data as NianSignBean only to log its content;
     * bad JSON or a null content is swallowed so that plain contract payloads don't fail here.
     */
    private void getDatas(Bundle bundle) {
        pageName = bundle.getString("param");
        data = bundle.getString("data");
        hash = bundle.getString("hash");
        contractId = bundle.getString("contractId");
        contenttype = bundle.getString("contenttype");
        contractNumber = bundle.getString("contractNumber");
        type = bundle.getString("type");
        erweimaKey = bundle.getString("key");
        conId = bundle.getString("conId");
        LogUtils.i("-------------con-1111--------" + conId);
        LogUtils.i("-----------------唤醒参数1SignInterfaceThirdActivity" + pageName);
        LogUtils.i("-----------------唤醒参数data" + data);
        LogUtils.i("-----------------唤醒参数hash--" + hash);
        LogUtils.i("-----------------唤醒参数contractId--" + contractId);
        LogUtils.i("-----------------唤醒参数contractNumber--" + contractNumber);
        //企业年报签字
        try {
            NianSignBean nianSignBean = new Gson().fromJson(data, NianSignBean.class);
            NianSignBean.ContentBean content = nianSignBean.content;
            LogUtils.i("---------content-----------------" + new Gson().toJson(content));
        } catch (Exception e) {
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Landscape gives the handwriting board the full screen width.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            getDatas(bundle);
        }
        // Without a stored user id the user is sent to login and the wallet check below is
        // skipped.
        if (TextUtils.isEmpty(SPUtils.getUSERID())) {
            Utils.goToLogin(this);
            ToastUtil.show("请先登录锥体链app");
            return;
        }
        // An empty "publicX" preference triggers a presenter request to fetch the current wallet
        // address.
        if (TextUtils.isEmpty(SPUtils.getPrefString("publicX"))) {//锥体链的钱包地址
            mPresenter.updatePublicKey();//获取当前钱包地址
        }
    }

    /**
     * Pins text size to the density, so with density 3.0 scaledDensity also becomes 3.0 and sp
     * sizes match dp whatever the system font setting.
     */
    protected void initFontScale() {
        Configuration configuration = getResources().getConfiguration();
        configuration.fontScale = 1;  //0.85 小,1 标准大小,1.15 大，1.3超大,可调节字体大小
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getResources().updateConfiguration(configuration, metrics);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The @BindView fields stay null until this bind runs after super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same cancel routing as the left icon, so flows opened with a
        // contenttype notify the server instead of just closing.
        quxiao();
    }

    @Override
    public void showLoading() {
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void showNoData() {
    }

    /**
     * Status "saoma" marks the result of a cancel request and only closes; any other status opens
     * the success screen with type "签名" and the same contenttype, which that screen uses to pick
     * its text and exit behaviour.
     */
    @Override
    public void onSuccess(String type, String status) {
        if (TextUtils.equals(status, "saoma")) {//扫码取消
            finish();
        } else {
            ToastUtil.show("成功");
            //成功跳转页面
            Intent intent = new Intent(this, ThirdSuccessActivity.class);
            intent.putExtra("type", "签名");
            intent.putExtra("contenttype", contenttype);
            startActivity(intent);

            finish();
        }
    }

    @OnClick({R.id.left, R.id.button_cancle, R.id.button_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left:
                quxiao();
                break;
            case R.id.button_cancle:
                // The cancel button erases the last stroke; it doesn't leave the screen.
                handwriting.undo();
                break;
            case R.id.button_ok:
                Bitmap getHandwriting = handwriting.getBitmap();
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                getHandwriting.compress(Bitmap.CompressFormat.PNG, 100, baos);
                // Saving also starts the upload, because saveBitmap calls upData once the file is
                // written.
                saveBitmap("signimage.png", getHandwriting, this);
                break;
        }
    }
    /**
     * contenttype "ACCESSSIGN" sends the annual-report cancel, and the two third-party types send
     * signCancleSuYuan with their own tag; null or any other value simply finishes.
     */
    private void quxiao() {
        if (TextUtils.equals(contenttype, "ACCESSSIGN")) {//年报签字取消--退出
            mPresenter.nianSignCancle(erweimaKey);
        } else if (TextUtils.equals(contenttype, "THIRDCONTRACTSIGN")) {//三方合同签字取消
            mPresenter.signCancleSuYuan(erweimaKey, "THIRDCONTRACTSIGN");
        } else if (TextUtils.equals(contenttype, "THIRDNOTARYSIGN")) {//三方公证签字取消
            mPresenter.signCancleSuYuan(erweimaKey, "THIRDNOTARYSIGN");
        } else {
            finish();
        }
    }

    //把Bitmap图相转换成文件并保存
    void saveBitmap(String bitName, Bitmap mBitmap, Context context) {

        Log.d("Save Bitmap", "Ready to save picture");
        // Always writes to the same name under files/images, so each confirm overwrites the
        // previous signature file.
        String path = context.getFilesDir() + "/images/";
        Log.d("Save Bitmap", "Save Path=" + path);
        //判断路径是否存在
        if (!fileIsExist(path)) {
            Log.d("Save Bitmap", "TargetPath isn't exist");
            return;
        }
        // The images directory is created first if missing; if it can't be created, nothing is
        // saved or uploaded.
        File file = new File(path, bitName);//将要保存图片的路径
        try {
            FileOutputStream bos = new FileOutputStream(file);
            try {
                // PNG is lossless, so the quality value of 80 has no effect on the output.
                mBitmap.compress(Bitmap.CompressFormat.PNG, 80, bos);
                bos.flush();
            } finally {
                bos.close();
            }
            // The upload starts only after the stream is closed, so the uploaded file is complete;
            // an IOException shows a toast and skips the upload.
            upData(file);
            Log.d("Save Bitmap", "The picture is save to your phone!");
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.show("签名保存失败");
        }
    }

    /**
     * Shows the loading dialog and uploads the file; both callbacks hide the dialog again. A
     * non-empty URL opens face verification tagged "ACCESSSIGN" or "sanfanghetongziqian", the same
     * strings onMessageEvent matches on, and stores the URL in imgUrl. An empty URL just ends the
     * loading.
     */
    void upData(File file) {
        showLoading();
        Utils.upload(file, "4", "signName", new Utils.Upload() {
            @Override
            public void imgUrl(String url) {
                hideLoading();
                if (!TextUtils.isEmpty(url)) {//上传服务器成功
                    try {
                        LogUtils.i("---------------签字成功" + url);
                        Utils.goToFaceSign(ThirdSignInterfaceActivity.this,
                                TextUtils.equals(contenttype, "ACCESSSIGN") ? "ACCESSSIGN" : "sanfanghetongziqian",
                                url);

                        imgUrl = url;//上传服务器地址
                        LogUtils.i("-------------------------url---" + imgUrl);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void imgUrlFail(String strMsg) {
                hideLoading();
                ToastUtil.show(strMsg);
            }
        });
    }

    //判断文件夹是否存在,如果不存在则创建文件夹
    static boolean fileIsExist(String path) {
        // Returns true for an existing path; otherwise it returns the result of mkdirs, which is
        // false when the directories could not be created.
        File file = new File(path);
        if (file.exists()) {
            return true;
        } else {
            boolean ret = file.mkdirs();
            return ret;
        }
    }

    @Override
    public void back(View view) {
        finish();
    }

    @Override
    public boolean useEventBus() {
        // Opts this screen into EventBus so that onMessageEvent receives posted events.
        return true;
    }

    /**
     * Runs on the main thread. For "sanfanghetongziqian", an empty contenttype uses the plain
     * contract signing call with the contract fields, and any other contenttype uses the
     * scan-based call with an empty DzgzBean. For "ACCESSSIGN", data is parsed again to get the
     * hash and contract number, and a parse failure skips the call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (TextUtils.equals(event.getContent(), "sanfanghetongziqian")) {//签字接口
            if (TextUtils.isEmpty(contenttype)) {//三方合同 以前
                //签字接口
                mPresenter.commonMethodQianMing(data, contractId, contractNumber, hash, imgUrl, type);//签名
            } else {//扫码
                mPresenter.commonMethodSaoMa(data, contenttype, imgUrl, "签名", new DzgzListBean.DzgzBean(), erweimaKey);
            }
        } else if (TextUtils.equals(event.getContent(), "ACCESSSIGN")) {//企业年报签字
            try {
                NianSignBean nianSignBean = new Gson().fromJson(data, NianSignBean.class);
                NianSignBean.ContentBean content = nianSignBean.content;
                mPresenter.nianSignm(content.hash, content.contractNo, "", "", imgUrl, erweimaKey, "");
            } catch (Exception e) {
            }
        }

    }
}
