/*
 * Shows a profile menu of two rounded groups of rows, security settings with devices and accounts,
 * then about us, and routes row taps through onRowViewClick by their label text. onCreate inflates
 * the layout, and initView builds the GroupDescriptor list that the ContainerView renders. The
 * activity passes itself both as the row listener and as the title bar's click listener, so
 * onRowViewClick and onClick receive the taps. A separate onActivityResult path takes a captured
 * face URI for request 1109 and forwards it to PersonInfoActivity with the unbind type.
 */
package com.rallator.pyramidchain.pyramid.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.pyramid.base.storage.UserInfo;
import com.rallator.pyramidchain.pyramid.base.utils.LogUtils;
import com.rallator.pyramidchain.pyramid.base.utils.ToastUtils;
import com.rallator.pyramidchain.pyramid.base.widget.CommonTitleBar;
import com.rallator.pyramidchain.pyramid.base.widget.profile.ContainerView;
import com.rallator.pyramidchain.widget.profile.GroupDescriptor;
import com.rallator.pyramidchain.widget.profile.NormalRowDescriptor;
import com.rallator.pyramidchain.widget.profile.OnRowViewClickListener;
import com.rallator.pyramidchain.pyramid.common.BaseActivity;
import com.rallator.pyramidchain.pyramid.home.newhome.person.PersonInfoActivity;
import com.rallator.pyramidchain.utils.OnClickUtils;

import java.util.ArrayList;

/**
 * 个人信息
 */
public class ProfileActivity extends BaseActivity implements OnRowViewClickListener {

    private static final String TAG = ProfileActivity.class.getSimpleName();
    private ImageView mIvSex;
    private ImageView mIvAvatar;
    private TextView mTvNickname;
    /**
     * Kept as fields so the security and device rows stay reachable after setup; the about-us row
     * is built inline and not retained.
     */
    private NormalRowDescriptor mAttentionDescriptor;
    private NormalRowDescriptor mFansDescriptor;

    private UserInfo mUserInfo;

    /**
     * Launches with a plain intent carrying no extras, so the screen depends on nothing passed in.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ProfileActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_profile);
        initView();
    }

    private void initView() {
        CommonTitleBar commonTitleBar = f(R.id.ctb_title_profile);
        commonTitleBar.setOnClickListener(R.string.left_button, this);
        ContainerView containerView = f(R.id.container_profile);
        // The order of groups in this list is the display order: the security and device group
        // first, then the about-us group.
        ArrayList<GroupDescriptor> dataList = new ArrayList<>();
        GroupDescriptor firstGroup = new GroupDescriptor();
        mAttentionDescriptor = new NormalRowDescriptor()
                .setImageResId(R.mipmap.icon_safe_settting)
                .setLabelText("安全设置");
        mFansDescriptor = new NormalRowDescriptor()
                .setImageResId(R.mipmap.icon_device)
                .setLabelText("设备与账号");
        // Both groups use a rounded background and a margin of 13, and rows inside a group follow
        // the order of the addDescriptor calls.
        firstGroup
                .setCircleBg(true)
                .setMargin(13)
                .addDescriptor(mAttentionDescriptor)
                .addDescriptor(mFansDescriptor);
        dataList.add(firstGroup);

        GroupDescriptor fourthGroup = new GroupDescriptor();
        fourthGroup.setCircleBg(true)
                .setMargin(13)
                .addDescriptor(new NormalRowDescriptor()
                        .setImageResId(R.mipmap.icon_about_us)
                        .setLabelText("关于我们"));
        dataList.add(fourthGroup);
        // notifyDataChanged comes after initData so that the container is told about the list just
        // handed to it.
        containerView.initData(dataList, this);
        containerView.notifyDataChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1109:
                    // The face image location arrives as the string extra "protrait_face", spelled
                    // exactly as here, so the returning screen must use the same key.
                    String face_uri = data.getStringExtra("protrait_face");
                    LogUtils.i(TAG, face_uri);
                    // A null or empty URI counts as a failed capture and only shows a toast asking
                    // the user to redo face verification.
                    if (!TextUtils.isEmpty(face_uri)) {
                        personVerify(face_uri, "unbind_type");
                    } else {
                        ToastUtils.show("头像采集失败，请重新进行人脸校验");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void personVerify(String face_uri, String type) {
        PersonInfoActivity.start(this, face_uri, type);
    }

    @Override
    public void onRowViewClick(String labelText) {
        // Rows are matched by their label text, so these case strings must stay identical to the
        // labels set in initView; otherwise the tap falls to default and does nothing. The
        // security row opens only when isFastClick returns true.
        switch (labelText) {
            case "安全设置":
                if (OnClickUtils.isFastClick()) {
                    SecuritySettingActivity.start(this);
                }
                break;
            case "设备与账号":
                OnClickUtils.isFastClick();
                break;
            case "关于我们":
                OnClickUtils.isFastClick();
                break;
            default:
                break;
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The back button is recognised by the same R.string.left_button value handed to the title
        // bar in initView, so the two must change together.
        if (id == R.string.left_button) {
            finish();
        }
    }

}
