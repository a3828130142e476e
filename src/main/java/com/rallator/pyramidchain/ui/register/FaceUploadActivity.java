/*
 * Uploads a captured face image and passes the resulting URL to the screen that started the
 * capture, chosen by the code extra. onCreate reads the intent extras and starts the upload. A
 * successful upload stores the URL and calls setUpload, which either posts an EventBus
 * MessageEvent at once or asks UploadImgCheckPresent to check the face; the presenter callbacks
 * then post the event. Every path that posts an event finishes the activity right after, and a
 * non-cancelable loading dialog stays up meanwhile until onDestroy dismisses it.
 */
package com.rallator.pyramidchain.ui.register;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.tencent.qcloud.tim.uikit.base.MessageEvent;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.rallator.pyramidchain.mvp.base.AppConst;
import com.rallator.pyramidchain.mvp.bean.BaseBean;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.bean.ContrastcodeBean;
import com.rallator.pyramidchain.mvp.presenter.UploadImgCheckPresent;
import com.rallator.pyramidchain.mvp.view.UploadImgCheckView;
import com.rallator.pyramidchain.utils.GsonUtils;
import com.rallator.pyramidchain.utils.LogUtils;
import com.rallator.pyramidchain.utils.ToastUtil;
import com.rallator.pyramidchain.utils.Utils;
import com.rallator.pyramidchain.view.LoadingDialog;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class FaceUploadActivity extends Activity implements UploadImgCheckView {
    private LoadingDialog dialog;

    Intent intent;
    /**
     * Consulted only when code is "0", to choose between the two event types posted in that
     * branch.
     */
    int flag;
    /**
     * Selects the branch taken in setUpload and is also passed to the presenter as the check type.
     */
    String code;
    private String title;
    private String faceUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("=====", "点击====进入");
        Utils.reqLoca(this);
        // Shown before any work starts and made non-cancelable, so the user cannot dismiss it
        // while the upload or check is running.
        dialog = new LoadingDialog.Builder(this)
                .setCancelable(false)
                .create();
        dialog.show();
        present = new UploadImgCheckPresent(this);
        intent = getIntent();
        code = intent.getStringExtra("code");
        title = intent.getStringExtra("title");
        signUrl = intent.getStringExtra("url");
        elicense = intent.getStringExtra("elicense");
        belongName = intent.getStringExtra("belongName");
        sceneType = intent.getStringExtra("sceneType");
        flag = intent.getIntExtra("flag", 0);
        String file = intent.getStringExtra("file");
        mSealType = intent.getStringExtra("mSealType");
        mSealId = intent.getStringExtra("mSealId");
        mBeanGai = intent.getStringExtra("mBeanGai");
        empowerId = intent.getStringExtra("empowerId");
        LogUtils.i("---------file11111111111111-----------" + file);
        // The file extra is the local path of the captured image and alone drives the upload; the
        // other extras are kept for setUpload and the presenter callbacks.
        showMessageDialog(file);
    }

    private String signUrl;
    String elicense;
    String belongName;
    String sceneType;

    /**
     * Uploads the captured face image and continues with the returned URL.
     */
    private void showMessageDialog(String string) {
        // With no file path, only a toast is shown; the activity is not finished and the loading
        // dialog remains.
        if (!TextUtils.isEmpty(string)) {

            Utils.upload(new File(string), "4", "", new Utils.Upload() {
                @Override
                public void imgUrl(String url) {
                    // An empty URL from a successful upload stops the flow here, so setUpload runs
                    // only with a non-empty faceUrl.
                    if (!TextUtils.isEmpty(url)) {
                        faceUrl = url;
                        setUpload();
                    }
                }

                @Override
                public void imgUrlFail(String value) {
                    ToastUtil.show(value);
                    finish();
                }
            });
        } else {
            Toast.makeText(this, "采集失败", Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    private UploadImgCheckPresent present;
    private String mSealType, mSealId, mBeanGai;
    private String empowerId;

    /**
     * Dispatches on code. "0", "10" and the AppConst registration codes post faceUrl straight
     * away. The listed string codes go through getContrastcode, and "tianjiaguanliyuanrenzheng"
     * goes through getContrastcodeFa with the extra intent values. A code matching none of these
     * does nothing.
     */
    public void setUpload() {
        LogUtils.i("------------------00000", faceUrl + "=====" + code);
        // For code "0", a flag equal to AppConst.personinfocodee posts faceUrl with type
        // personinfocodee, and any other flag value posts type authentication.
        if (TextUtils.equals(code, "0")) {
            if (flag == AppConst.personinfocodee) {
                EventBus.getDefault().post(new MessageEvent(faceUrl, AppConst.personinfocodee));
            } else {
                EventBus.getDefault().post(new MessageEvent(faceUrl, AppConst.authentication));
            }
            finish();
        } else if (TextUtils.equals(code, "10")) {
            EventBus.getDefault().post(new MessageEvent(faceUrl, AppConst.fogetpasscode));
            finish();
        } else if (TextUtils.equals(code, "dzgzrenzheng") || TextUtils.equals(code, "dzgzshouquan") || TextUtils.equals(code, "jgdzgz") || TextUtils.equals(code, "hetongziqian")
                || TextUtils.equals(code, "gerenshouquan") || TextUtils.equals(code, "legalauthentication") || TextUtils.equals(code, "lingquzizhi")
                || TextUtils.equals(code, "ziZhiFace") || TextUtils.equals(code, "sanfanghetongziqian") || TextUtils.equals(code, "sanfanghetonggaizhang")
                || TextUtils.equals(code, "ACCESSSIGN") || TextUtils.equals(code, "nianbaoziqian")) {
            if (dialog != null) {
                dialog.show();
            }
            LogUtils.i("----------------MessageEven222222222222222t-----------" + new Gson().toJson(mBeanGai));
            // The response arrives later through getContrastcode, which finishes the activity.
            present.getContrastcode(faceUrl, code, title);
        } else if (TextUtils.equals(code, AppConst.registercode) || TextUtils.equals(code, AppConst.saoyisaoface) || TextUtils.equals(code, AppConst.saoyisaofaceautygeren) || TextUtils.equals(code, AppConst.saoyisaofaceautyferen)
                || TextUtils.equals(code, AppConst.registercodephone)) {
            EventBus.getDefault().post(new MessageEvent(faceUrl, code));
            finish();
        } else if (TextUtils.equals(code, "tianjiaguanliyuanrenzheng")) {
            if (dialog != null) {
                dialog.show();
            }
            present.getContrastcodeFa(faceUrl, code, elicense, belongName, sceneType, empowerId);
        }
    }

    @Override
    public void setCheckFace(BaseBean baseBean, String checkType) {
        EventBus.getDefault().post(new MessageEvent(faceUrl, checkType));
        finish();
    }

    @Override
    public void setCheckFaceFail(String value) {
        ToastUtil.show("个人身份校验未通过");
        finish();
    }


    @Override
    public void getContrastcode(BaseRSAResult result, String type) {
        // The type decides what the event carries: the seal values from the intent for jgdzgz, the
        // signing URL for hetongziqian, faceUrl for legalauthentication and the two sanfang types,
        // and otherwise the checkId decoded from the response.
        if (TextUtils.equals(type, "jgdzgz")) {
            EventBus.getDefault().post(new MessageEvent(mSealType, mSealId, type, mBeanGai));
            finish();
        } else if (TextUtils.equals(type, "hetongziqian")) {
            EventBus.getDefault().post(new MessageEvent(signUrl, type));
            finish();
        } else if (TextUtils.equals(type, "legalauthentication")) {
            EventBus.getDefault().post(new MessageEvent(faceUrl, type));
            finish();
        } else if (TextUtils.equals(type, "sanfanghetongziqian") || TextUtils.equals(type, "sanfanghetonggaizhang")) {
            EventBus.getDefault().post(new MessageEvent(faceUrl, type));
            finish();
        } else {
            // Decodes the response data into a ContrastcodeBean and forwards only its checkId,
            // under the same type, to subscribers.
            ContrastcodeBean bean = GsonUtils.josnToModuleSm4(result.getData(), ContrastcodeBean.class);
            String checkId = bean.getCheckId();
            EventBus.getDefault().post(new MessageEvent(checkId, type));
            finish();
        }
    }

    @Override
    public void getContrastcodeFa(BaseRSAResult result, String type) {
        // Uses the same decoding as the fallback branch of getContrastcode, for the request sent
        // with the extra intent values.
        ContrastcodeBean bean = GsonUtils.josnToModuleSm4(result.getData(), ContrastcodeBean.class);
        String checkId = bean.getCheckId();
        EventBus.getDefault().post(new MessageEvent(checkId, type));
        finish();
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return null;
    }
}
