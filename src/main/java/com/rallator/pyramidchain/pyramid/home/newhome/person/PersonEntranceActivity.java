/*
 * Presents the personal certification entry screen and a one-time, four-page guide laid over it.
 * initView fills the layout fields. onClick reads those fields, so initView must run before any
 * click arrives. The guide pages are driven by a stored preference flag: they show on creation
 * only while it is false, and finishing or skipping the guide sets it. Registration goes to device
 * certification, the title bar can leave or replay the guide, and the privacy text opens a terms
 * dialog. A face capture result arriving with request code 1100 is sent on to the person info
 * screen in verify mode.
 */
package com.rallator.pyramidchain.pyramid.home.newhome.person;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.pyramid.base.utils.LogUtils;
import com.rallator.pyramidchain.utils.PrefUtils;
import com.rallator.pyramidchain.pyramid.base.utils.ToastUtils;
import com.rallator.pyramidchain.pyramid.base.widget.CommonTitleBar;
import com.rallator.pyramidchain.pyramid.base.widget.dialog.RemindDialog;
import com.rallator.pyramidchain.pyramid.common.ActivityCollector;
import com.rallator.pyramidchain.pyramid.common.BaseActivity;
import com.rallator.pyramidchain.pyramid.home.newhome.device.DeviceCertificationActivity;

/**
 * Handles every click on this screen in its own onClick switch, keyed on view or resource ids.
 */
public class PersonEntranceActivity extends BaseActivity {
    /**
     * Log tag for the face uri printed in onActivityResult.
     */
    private static final String TAG = PersonEntranceActivity.class.getSimpleName();
    private LinearLayout mLayoutRegister;
    private LinearLayout mLayoutVerify;
    /**
     * The four guide pages. onClick moves through them by changing which one is VISIBLE.
     */
    private RelativeLayout mLayout1;
    private RelativeLayout mLayout2;
    private RelativeLayout mLayout3;
    private RelativeLayout mLayout4;

    /**
     * Starts this screen with a plain intent and no extras. Called from a non-Activity context,
     * Android needs FLAG_ACTIVITY_NEW_TASK, which this does not add.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PersonEntranceActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must define every id that initView looks up, or those lookups fail.
        setContentView(R.layout.activity_certification_entrance);
        initView();
    }

    /**
     * 初始化view
     */
    private void initView() {
        CommonTitleBar titleBar = f(R.id.ctb_title_certification_entrance);
        // These keys are string resources, not view ids. onClick matches R.string.left_button and
        // R.string.right_button, so both places must use the same resources.
        titleBar.setOnClickListener(R.string.left_button, this);
        titleBar.setOnClickListener(R.string.right_button, this);
        mLayoutRegister = s(R.id.ll_register_certification_entrance);
        mLayoutVerify = s(R.id.ll_verify_certification_entrance);
        ImageView bg = f(R.id.iv_certification_entrance_bg);
        // The background image is set here in code, not taken from the layout.
        bg.setBackgroundResource(R.mipmap.bg_person_certification);
        // This id is one of the onClick cases; clicking it opens the terms dialog.
        s(R.id.tv_privacy_agreement);

        //设备用户引导
        mLayout1 = f(R.id.rl_device_1);
        s(R.id.iv_device_skip_1);
        s(R.id.iv_device_ok_1);
        mLayout2 = f(R.id.rl_device_2);
        s(R.id.iv_device_skip_2);
        s(R.id.iv_device_ok_2);
        mLayout3 = f(R.id.rl_device_3);
        s(R.id.iv_device_skip_3);
        s(R.id.iv_device_ok_3);
        mLayout4 = f(R.id.rl_device_4);
        s(R.id.iv_device_skip_4);
        s(R.id.iv_device_ok_4);
        // Page one is shown only while the stored flag is false. After the last ok or any skip
        // stores true, later creations leave all four pages hidden.
        boolean device = PrefUtils.getPersonGuide(getApplication());
        if (!device) {
            mLayout1.setVisibility(View.VISIBLE);
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK is ignored, with no toast.
        super.onActivityResult(requestCode, resultCode, data);
        //结果码 -1 表示操作成功
        if (resultCode == RESULT_OK) {
            //人脸采集返回的头像地址
            if (requestCode == 1100) {
                // The extra key must match the spelling used by the screen that returns the face
                // image, including "protrait".
                String face_uri = data.getStringExtra("protrait_face");
                LogUtils.i(TAG, face_uri);
                // A null or empty uri shows the failure toast instead of moving on to
                // verification.
                if (!TextUtils.isEmpty(face_uri)) {
                    personVerify(face_uri);
                } else {
                    ToastUtils.show("头像采集失败，请重新进行人脸校验");
                }

            } else {
                // A successful result with any request code other than 1100 also shows the face
                // capture failure toast.
                ToastUtils.show("头像采集失败，请重新进行人脸校验");
            }
        }
    }


    /**
     * 个人认证
     */
    private void personVerify(String faceUrl) {
        // Opens the info screen with the captured face uri and the verify type string. The
        // register path in onClick uses the register type string with DeviceCertificationActivity
        // instead.
        PersonInfoActivity.start(this, faceUrl, "person_certification_type_verify");
    }

    @Override
    public void onClick(View v) {
        // Title bar clicks reach this switch under string resource ids, so those cases sit beside
        // the view id cases.
        switch (v.getId()) {
            case R.id.ll_register_certification_entrance:
                DeviceCertificationActivity.start(this, "person_certification_type_register");
                break;
            // Each ok button moves one page forward. For example, ok on page one hides it and
            // shows page two, and ok on page two hides pages one and two and shows page three.
            // Nothing is stored until the last page.
            case R.id.iv_device_ok_1:
                mLayout1.setVisibility(View.GONE);
                mLayout2.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_device_ok_2:
                mLayout1.setVisibility(View.GONE);
                mLayout2.setVisibility(View.GONE);
                mLayout3.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_device_ok_3:
                mLayout1.setVisibility(View.GONE);
                mLayout2.setVisibility(View.GONE);
                mLayout3.setVisibility(View.GONE);
                mLayout4.setVisibility(View.VISIBLE);
                break;
            // Ok on page four ends the guide: all pages are hidden and true is stored, so onCreate
            // will not show page one again.
            case R.id.iv_device_ok_4:
                mLayout1.setVisibility(View.GONE);
                mLayout2.setVisibility(View.GONE);
                mLayout3.setVisibility(View.GONE);
                mLayout4.setVisibility(View.GONE);
                PrefUtils.setPersonGuide(getApplication(), true);
                break;
            // Every skip button, on any of the four pages, does the same as the final ok: it hides
            // all pages and stores the flag. Skipping from page one therefore ends the guide
            // permanently, just as finishing it does.
            case R.id.iv_device_skip_1:
                mLayout1.setVisibility(View.GONE);
                mLayout2.setVisibility(View.GONE);
                mLayout3.setVisibility(View.GONE);
                mLayout4.setVisibility(View.GONE);
                PrefUtils.setPersonGuide(getApplication(), true);
                break;
            case R.id.iv_device_skip_2:
                mLayout1.setVisibility(View.GONE);
                mLayout2.setVisibility(View.GONE);
                mLayout3.setVisibility(View.GONE);
                mLayout4.setVisibility(View.GONE);
                PrefUtils.setPersonGuide(getApplication(), true);
                break;
            case R.id.iv_device_skip_3:
                mLayout1.setVisibility(View.GONE);
                mLayout2.setVisibility(View.GONE);
                mLayout3.setVisibility(View.GONE);
                mLayout4.setVisibility(View.GONE);
                PrefUtils.setPersonGuide(getApplication(), true);
                break;
            case R.id.iv_device_skip_4:
                mLayout1.setVisibility(View.GONE);
                mLayout2.setVisibility(View.GONE);
                mLayout3.setVisibility(View.GONE);
                mLayout4.setVisibility(View.GONE);
                PrefUtils.setPersonGuide(getApplication(), true);
                break;
            // The left title button closes only this screen.
            case R.string.left_button:
                finish();
                break;
            // The right title button shows page one again so the guide can be replayed. The stored
            // flag is left unchanged, so the guide still stays hidden the next time the screen is
            // created.
            case R.string.right_button:
                mLayout1.setVisibility(View.VISIBLE);
                break;
            // Builds the terms dialog on every tap, so each tap creates a new dialog instance.
            case R.id.tv_privacy_agreement:
                final RemindDialog.Builder dialogBuilder = new RemindDialog.Builder(this);
                dialogBuilder.setTitle("软件服务及隐私条款");
                dialogBuilder.setTitleColor(R.color.text_font_deep);
                // The terms body is an inline escaped literal, not a string resource, so changes
                // to the wording are made in this literal.
                dialogBuilder.setMessage("\u6b22\u8fce\u60a8\u4f7f\u7528\u8f6f\u4ef6\u53ca\u670d\u52a1\uff0c\u4ee5\u4e0b\u5185\u5bb9\u8bf7\u4ed4\u7ec6\u9605\u8bfb\u3002\n1\u3001\u4fdd\u62a4\u7528\u6237\u4e2a\u4eba\u4fe1\u606f\u662f\u4e00\u9879\u57fa\u672c\u539f\u5219\uff0c\u6211\u4eec\u5c06\u4f1a\u91c7\u53d6\u5408\u7406\u7684\u63aa\u65bd\u4fdd\u62a4\u7528\u6237\u7684\u4e2a\u4eba\u4fe1\u606f\u3002\u9664\u6cd5\u5f8b\u6cd5\u89c4\u89c4\u5b9a\u7684\u60c5\u5f62\u5916\uff0c\u672a\u7ecf\u7528\u6237\u8bb8\u53ef\u6211\u4eec\u4e0d\u4f1a\u5411\u7b2c\u4e09\u65b9\u516c\u5f00\u3001\u900f\u6f0f\u4e2a\u4eba\u4fe1\u606f\u3002APP\u5bf9\u76f8\u5173\u4fe1\u606f\u91c7\u7528\u4e13\u4e1a\u52a0\u5bc6\u5b58\u50a8\u4e0e\u4f20\u8f93\u65b9\u5f0f\uff0c\u4fdd\u969c\u7528\u6237\u4e2a\u4eba\u4fe1\u606f\u5b89\u5168\uff0c\u5982\u679c\u60a8\u9009\u62e9\u540c\u610f\u4f7f\u7528APP\u8f6f\u4ef6\uff0c\u5373\u8868\u793a\u60a8\u8ba4\u53ef\u5e76\u63a5\u53d7APP\u670d\u52a1\u6761\u6b3e\u53ca\u5176\u53ef\u80fd\u968f\u65f6\u66f4\u65b0\u7684\u5185\u5bb9\u3002\n2\u3001\u6211\u4eec\u5c06\u4f1a\u4f7f\u7528\u60a8\u7684\u4ee5\u4e0b\u529f\u80fd\uff1a\u5b9a\u4f4d\u3001\u76f8\u673a\u3001\u8bfb\u5199\u5b58\u50a8\uff0c\u5982\u679c\u60a8\u7981\u6b62APP\u4f7f\u7528\u4ee5\u4e0a\u76f8\u5173\u670d\u52a1\u548c\u529f\u80fd\uff0c\u60a8\u5c06\u81ea\u884c\u627f\u62c5\u4e0d\u80fd\u83b7\u5f97\u6216\u4eab\u7528APP\u76f8\u5e94\u670d\u52a1\u7684\u540e\u679c\u3002\n3\u3001\u4e3a\u4e86\u63d0\u4f9b\u66f4\u597d\u7684\u5ba2\u6237\u670d\u52a1\uff0c\u57fa\u4e8e\u6280\u672f\u5fc5\u8981\u6027\u6536\u96c6\u4e00\u4e9b\u6709\u5173\u8bbe\u5907\u7ea7\u522b\u4e8b\u4ef6(\u4f8b\u5982\u5d29\u6e83)\u7684\u4fe1\u606f\uff0c\u4f46\u8fd9\u4e9b\u4fe1\u606f\u5e76\u4e0d\u80fd\u591f\u8ba9\u6211\u4eec\u8bc6\u522b\u60a8\u7684\u8eab\u4efd\u3002\u4e3a\u4e86\u80fd\u591f\u8ba9APP\u5b9a\u4f4d\u670d\u52a1\u66f4\u7cbe\u786e\uff0c\u53ef\u80fd\u4f1a\u6536\u96c6\u5e76\u5904\u7406\u6709\u5173\u60a8\u5b9e\u9645\u6240\u5728\u4f4d\u7f6e\u4fe1\u606f(\u4f8b\u5982\u79fb\u52a8\u8bbe\u5907\u53d1\u9001\u7684GPS\u4fe1\u53f7)\uff0cWI-FI\u63a5\u5165\u70b9\u548c\u57fa\u7ad9\u4f4d\u7f6e\u4fe1\u606f\u3002\u6211\u4eec\u5c06\u5bf9\u4e0a\u8ff0\u4fe1\u606f\u5b9e\u65bd\u6280\u672f\u4fdd\u62a4\u63aa\u65bd\uff0c\u4ee5\u6700\u5927\u7a0b\u5ea6\u4fdd\u62a4\u8fd9\u4e9b\u4fe1\u606f\u4e0d\u88ab\u7b2c\u4e09\u65b9\u975e\u6cd5\u83b7\u5f97\uff0c\u540c\u65f6\uff0c\u60a8\u53ef\u4ee5\u81ea\u884c\u9009\u62e9\u62d2\u7edd\u6211\u4eec\u57fa\u4e8e\u6280\u672f\u5fc5\u8981\u6027\u6536\u96c6\u7684\u8fd9\u4e9b\u4fe1\u606f\uff0c\u5e76\u81ea\u884c\u627f\u62c5\u4e0d\u80fd\u83b7\u5f97\u6216\u4eab\u7528APP\u76f8\u5e94\u670d\u52a1\u7684\u540e\u679c\u3002\n4\u3001\u5728\u60a8\u4f7f\u7528\u6211\u4eec\u7684\u4ea7\u54c1\u6216\u670d\u52a1\u7684\u8fc7\u7a0b\u4e2d\uff0c\u6211\u4eec\uff1a\u9700\u8981\u60a8\u63d0\u4f9b\u4e2a\u4eba\u4fe1\u606f\uff0c\u5982\u59d3\u540d\u3001\u8eab\u4efd\u8bc1\u53f7\u3001\u624b\u673a\u53f7\u7b49\u4ee5\u53ca\u6ce8\u518c\u6216\u7533\u8bf7\u670d\u52a1\u65f6\u9700\u8981\u7684\u5176\u5b83\u7c7b\u4f3c\u4e2a\u4eba\u4fe1\u606f\uff1b\u60a8\u5bf9\u6211\u4eec\u7684\u4ea7\u54c1\u548c\u670d\u52a1\u4f7f\u7528\u5373\u8868\u660e\u60a8\u540c\u610f\u6211\u4eec\u5bf9\u8fd9\u4e9b\u4fe1\u606f\u7684\u6536\u96c6\u548c\u5408\u7406\u4f7f\u7528\u3002\u60a8\u53ef\u4ee5\u81ea\u884c\u9009\u62e9\u62d2\u7edd\u3001\u653e\u5f03\u4f7f\u7528\u76f8\u5173\u4ea7\u54c1\u6216\u670d\u52a1\u3002\n5\u3001\u7531\u4e8e\u60a8\u7684\u81ea\u8eab\u884c\u4e3a\u6216\u4e0d\u53ef\u6297\u529b\u7b49\u60c5\u5f62\uff0c\u5bfc\u81f4\u4e0a\u8ff0\u53ef\u80fd\u6d89\u53ca\u60a8\u9690\u79c1\u6216\u60a8\u8ba4\u4e3a\u662f\u79c1\u4eba\u4fe1\u606f\u7684\u5185\u5bb9\u53d1\u751f\u88ab\u6cc4\u9732\u3001\u6279\u6f0f\uff0c\u6216\u88ab\u7b2c\u4e09\u65b9\u83b7\u53d6\u3001\u4f7f\u7528\u3001\u8f6c\u8ba9\u7b49\u60c5\u5f62\u7684\uff0c\u5747\u7531\u60a8\u81ea\u884c\u627f\u62c5\u4e0d\u5229\u540e\u679c\uff0c\u6211\u4eec\u5bf9\u6b64\u4e0d\u627f\u62c5\u4efb\u4f55\u8d23\u4efb\u3002\n6\u3001\u6211\u4eec\u62e5\u6709\u5bf9\u4e0a\u8ff0\u6761\u6b3e\u7684\u6700\u7ec8\u89e3\u91ca\u6743\u3002\n");
                dialogBuilder.setMessageColor(R.color.text_font_deep);
                // The right button carries the agree label, and the left button carries the
                // decline label.
                dialogBuilder.setRightText("同意").setBtnRightColor(R.color.text_font_blue)
                        .setOnRightBtnClickListener(new RemindDialog.Builder.RightBtnListener() {
                            @Override
                            public void onRightBtnClick() {
                            }
                        })
                        .setLeftText("暂不使用").setBtnLeftColor(R.color.text_font_deep)
                        .setOnLeftBtnClickListener(new RemindDialog.Builder.LeftBtnListener() {
                            @Override
                            public void onLeftBtnClick() {
                                // Declining calls ActivityCollector.finishAllActivity(), unlike
                                // the left title button, which only calls finish() on this screen.
                                ActivityCollector.finishAllActivity();
                            }
                        });
                RemindDialog dialog = dialogBuilder.create();
                // A tap outside the dialog does not dismiss it. The user has to choose one of its
                // buttons or press back.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                break;
        }
    }
}
