/*
 * Shows the device certification entry screen. From here the user can open
 * DeviceCertificationActivity in register or verify mode, read the service and privacy terms in a
 * dialog, or go through a four-step guide overlay. onCreate inflates the layout and then initView
 * resolves the views and wires the title bar to this activity. onClick routes every click by view
 * or title-bar id. The guide overlays rl_device_1 to rl_device_4 are advanced one at a time, and a
 * PrefUtils flag records that the guide was finished or skipped so it does not open by itself
 * again.
 */
package com.rallator.pyramidchain.pyramid.home.newhome.device;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.utils.PrefUtils;
import com.rallator.pyramidchain.pyramid.base.widget.CommonTitleBar;
import com.rallator.pyramidchain.pyramid.base.widget.dialog.RemindDialog;
import com.rallator.pyramidchain.pyramid.common.ActivityCollector;
import com.rallator.pyramidchain.pyramid.common.BaseActivity;

/**
 * @Description:功能：设备认证
 */
public class DeviceEntranceActivity extends BaseActivity {
    /**
     * Entry rows for the two certification modes; onClick tells their clicks apart by id.
     */
    private LinearLayout mLayoutRegister, mLayoutVerify;
    /**
     * Guide overlays in step order; each ok click hides the earlier steps and shows the next one,
     * while any skip click hides all four.
     */
    private RelativeLayout mLayout1, mLayout2, mLayout3, mLayout4;

    /**
     * Opens the screen from any Context with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, DeviceEntranceActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification_entrance);

        // Runs after setContentView because the ids it resolves belong to
        // activity_certification_entrance.
        initView();
    }

    private void initView() {
        CommonTitleBar mTitleBar = f(R.id.ctb_title_certification_entrance);
        // Title-bar clicks are keyed by string resource ids, which is why onClick matches
        // R.string.left_button and R.string.right_button alongside view ids.
        mTitleBar.setOnClickListener(R.string.left_button, this);
        mTitleBar.setOnClickListener(R.string.right_button, this);

        mLayoutRegister = s(R.id.ll_register_certification_entrance);
        mLayoutVerify = s(R.id.ll_verify_certification_entrance);
        // Not kept in a field; onClick only needs the id tv_privacy_agreement.
        s(R.id.tv_privacy_agreement);

        ImageView mIvBg = f(R.id.iv_certification_entrance_bg);
        mIvBg.setBackgroundResource(R.mipmap.bg_device_certification);
        mLayout1 = f(R.id.rl_device_1);
        // Each guide step has a skip and an ok icon; onClick gives every skip icon the same
        // handling and moves each ok icon to the next step.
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

        // A false flag means the guide was never completed or skipped, so the first step is shown
        // on opening. Once setPersonGuide(true) is stored, the screen opens without it.
        boolean device = PrefUtils.getPersonGuide(getApplication());
        if (!device) {
            mLayout1.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Title-bar ids from R.string share this switch with R.id values.
        switch (v.getId()) {
            case R.string.left_button:
                finish();
                break;
            case R.id.ll_register_certification_entrance:
                // The type string selects register or verify mode in DeviceCertificationActivity
                // and must match what that screen expects.
                DeviceCertificationActivity.start(this, "device_certification_type_register");
                break;
            case R.id.ll_verify_certification_entrance:
                DeviceCertificationActivity.start(this, "device_certification_type_verify");
                break;
            case R.id.tv_privacy_agreement:
                //使用协议
                RemindDialog.Builder builder = new RemindDialog.Builder(this);
                // The dialog shows fixed terms text with an agree button on the right and a
                // decline button on the left.
                builder.setTitle("软件服务及隐私条款").setTitleColor(R.color.text_font_deep)
                        .setMessage("欢迎您使用软件及服务，以下内容请仔细阅读。\n" +
                                "1、保护用户个人信息是一项基本原则，我们将会采取合理的措施保护用户的个人信息。除法律法规规定的情形外，未经用户许可我们不会向第三方公开、透漏个人信息。APP对相关信息采用专业加密存储与传输方式，保障用户个人信息安全，如果您选择同意使用APP软件，即表示您认可并接受APP服务条款及其可能随时更新的内容。\n" +
                                "2、我们将会使用您的以下功能：定位、相机、读写存储，如果您禁止APP使用以上相关服务和功能，您将自行承担不能获得或享用APP相应服务的后果。\n" +
                                "3、为了提供更好的客户服务，基于技术必要性收集一些有关设备级别事件(例如崩溃)的信息，但这些信息并不能够让我们识别您的身份。为了能够让APP定位服务更精确，可能会收集并处理有关您实际所在位置信息(例如移动设备发送的GPS信号)，WI-FI接入点和基站位置信息。我们将对上述信息实施技术保护措施，以最大程度保护这些信息不被第三方非法获得，同时，您可以自行选择拒绝我们基于技术必要性收集的这些信息，并自行承担不能获得或享用APP相应服务的后果。\n" +
                                "4、在您使用我们的产品或服务的过程中，我们：需要您提供个人信息，如姓名、身份证号、手机号等以及注册或申请服务时需要的其它类似个人信息；您对我们的产品和服务使用即表明您同意我们对这些信息的收集和合理使用。您可以自行选择拒绝、放弃使用相关产品或服务。\n" +
                                "5、由于您的自身行为或不可抗力等情形，导致上述可能涉及您隐私或您认为是私人信息的内容发生被泄露、批漏，或被第三方获取、使用、转让等情形的，均由您自行承担不利后果，我们对此不承担任何责任。\n" +
                                "6、我们拥有对上述条款的最终解释权。\n")
                        .setMessageColor(R.color.text_font_deep)
                        .setRightText("同意")
                        .setBtnRightColor(R.color.text_font_blue)
                        .setOnRightBtnClickListener(new RemindDialog.Builder.RightBtnListener() {
                            @Override
                            public void onRightBtnClick() {

                            }
                        })
                        .setLeftText("暂不使用").setBtnLeftColor(R.color.text_font_deep)
                        .setOnLeftBtnClickListener(new RemindDialog.Builder.LeftBtnListener() {
                            @Override
                            public void onLeftBtnClick() {
                                // Declining calls ActivityCollector.finishAllActivity() instead of
                                // only finishing this screen.
                                ActivityCollector.finishAllActivity();
                            }
                        });
                RemindDialog createRemindDialog = builder.create();
                // Touching outside does not dismiss the dialog, so the user must answer through
                // its buttons.
                createRemindDialog.setCanceledOnTouchOutside(false);
                createRemindDialog.show();
                break;
            case R.string.right_button:
                //新手引导
                mLayout1.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_device_skip_1:
            case R.id.iv_device_skip_2:
            case R.id.iv_device_skip_3:
            case R.id.iv_device_skip_4:
                // Skipping from any step hides every overlay and stores the same flag as
                // finishing, so the guide no longer opens by itself.
                mLayout1.setVisibility(View.GONE);
                mLayout2.setVisibility(View.GONE);
                mLayout3.setVisibility(View.GONE);
                mLayout4.setVisibility(View.GONE);
                PrefUtils.setPersonGuide(getApplication(), true);
                break;
            case R.id.iv_device_ok_1:
                mLayout1.setVisibility(View.GONE);
                // Trace: ok_1 shows step 2, ok_2 shows step 3, ok_3 shows step 4, and ok_4 hides
                // all steps and saves the flag.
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
            case R.id.iv_device_ok_4:
                mLayout1.setVisibility(View.GONE);
                mLayout2.setVisibility(View.GONE);
                mLayout3.setVisibility(View.GONE);
                mLayout4.setVisibility(View.GONE);
                // Completing the last step stores the same flag that skipping does.
                PrefUtils.setPersonGuide(getApplication(), true);
                break;
        }
    }
}
