/*
 * Lets the user pick one electronic seal of the company whose USCC arrives in the intent, then
 * sends the choice to face verification. Seal data is read from a JSON list cached in preferences
 * under the user's ID number plus "yianzhuangid". The entries are filtered by USCC, and the seals
 * of the first matching company are shown through SealTypeItemAdapter. Each tap goes through
 * setData, which keeps at most one seal selected and records its id and JSON. The sign button
 * needs a selection and the camera permission, then opens FaceLivenessExpActivity with code
 * "jgdzgz" and the seal extras, and closes this screen. For contract signing, going back calls
 * signCancle, and the screen closes when onSuccess reports code "saoma".
 */
package com.rallator.pyramidchain.newui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rallator.pyramidchain.PyramidChainApplication;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.mvp.base.AppConst;
import com.rallator.pyramidchain.mvp.base.BaseMvpActivity;
import com.rallator.pyramidchain.mvp.bean.DzgzListBean;
import com.rallator.pyramidchain.mvp.contract.ConView;
import com.rallator.pyramidchain.mvp.presenter.ConPresenter;
import com.rallator.pyramidchain.ui.register.FaceLivenessExpActivity;
import com.rallator.pyramidchain.utils.LogUtils;
import com.rallator.pyramidchain.utils.SPUtils;
import com.rallator.pyramidchain.utils.ToastUtil;
import com.rallator.pyramidchain.utils.Utils;
import com.rallator.pyramidchain.view.QuanXianDialog;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择印章类型页面
 */
public class SealTypeActivity extends BaseMvpActivity<ConPresenter> implements ConView {
    /**
     * The company USCC used to filter seals, the content type that decides how back works, and the
     * key passed to signCancle, all read from the intent.
     */
    private String uscc, contenttype, erweimaKey;
    private SealTypeItemAdapter mComAdapter;
    private ArrayList<DzgzListBean.DzgzBean> mSealListEnd;
    /**
     * Selected seal state: mSealId is null when nothing is chosen, and mBeanGai holds the chosen
     * seal as JSON for the face-verification step. mSealType is never assigned in this class, so
     * its extra is passed as null.
     */
    private String mSealType, mSealId, mBeanGai;
    private QuanXianDialog quanXianDialog;

    @Override
    protected ConPresenter createPresenter() {
        return new ConPresenter(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_seal_type;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        uscc = getIntent().getStringExtra("uscc");
        contenttype = getIntent().getStringExtra("contenttype");
        erweimaKey = getIntent().getStringExtra("erweimaKey");
        LogUtils.i("------contenttype------------" + contenttype + "-------erweimaKey----------" + erweimaKey);
        LogUtils.i("------uscc----------------------" + uscc);
        TextView tvSign = findViewById(R.id.tvSign);
        RecyclerView rvSealType = findViewById(R.id.rvSealType);
        TextView tvCom = findViewById(R.id.tvCom);
        LinearLayout linearNodata = findViewById(R.id.linear_nodata);
        LinearLayout llCon = findViewById(R.id.llCon);

        // Signing is blocked with a toast until setData has recorded a selected seal id.
        tvSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(mSealId)) {
                    ToastUtil.show("请选择加盖电子章");
                } else {
                    if (Utils.checkPermissions(Manifest.permission.CAMERA)) { // 检查是否开通权限
                        Intent intent = new Intent(SealTypeActivity.this, FaceLivenessExpActivity.class);
                        intent.putExtra("code", "jgdzgz");
                        intent.putExtra("mSealType", mSealType);
                        intent.putExtra("mSealId", mSealId);
                        intent.putExtra("mBeanGai", mBeanGai);
                        startActivity(intent);
                        finish();
                    } else {
                        try {
                            // The permission-explanation dialog is shown while the system prompt
                            // runs. A failure to show it is swallowed so that the permission
                            // request still goes ahead.
                            quanXianDialog = new QuanXianDialog.Builder(PyramidChainApplication.currentActivity())
                                    .setMessage(getResources().getString(R.string.quanxianmsg))
                                    .create();
                            quanXianDialog.show();
                        } catch (Exception e) {
                            // 权限说明弹窗显示失败时忽略
                        }
                        // Once the camera permission is granted, the same face-verification launch
                        // runs as when the permission was already held. Both outcomes close the
                        // explanation dialog.
                        AndPermission.with(SealTypeActivity.this)
                                .runtime()
                                .permission(Manifest.permission.CAMERA)
                                .onGranted(permissions -> {
                                    Intent intent = new Intent(SealTypeActivity.this, FaceLivenessExpActivity.class);
                                    intent.putExtra("code", "jgdzgz");
                                    intent.putExtra("mSealType", mSealType);
                                    intent.putExtra("mSealId", mSealId);
                                    intent.putExtra("mBeanGai", mBeanGai);
                                    startActivity(intent);
                                    finish();
                                    if (quanXianDialog != null) {
                                        quanXianDialog.dismiss();
                                    }
                                })
                                .onDenied(permissions -> {
                                    if (quanXianDialog != null) {
                                        quanXianDialog.dismiss();
                                    }
                                })
                                .start();
                    }
                }
            }
        });
        String id2 = SPUtils.getPrefString(SPUtils.getIDnumber() + "yianzhuangid");
        LogUtils.i("----------id2-----------------" + id2);
        // With no cached seals, the content is swapped for the empty view. Parsing then runs on
        // the same value.
        if (TextUtils.isEmpty(id2)) {
            llCon.setVisibility(View.GONE);
            linearNodata.setVisibility(View.VISIBLE);
        }
        ArrayList<DzgzListBean> mListS = new ArrayList<>();
        // The cache holds companies, each with its own seal list. When the parse gives null, no
        // adapter is attached.
        ArrayList<DzgzListBean> entriesList = new Gson().fromJson(id2, new TypeToken<List<DzgzListBean>>() {
        }.getType());    //所有印章
        if (entriesList != null) {
            for (int i = 0; i < entriesList.size(); i++) {
                // Only companies whose legal-person USCC equals the intent's uscc are kept.
                if (TextUtils.equals(entriesList.get(i).getLegalpersonUscc(), uscc)) {
                    mListS.add(entriesList.get(i));
                }
            }
            rvSealType.setLayoutManager(new LinearLayoutManager(SealTypeActivity.this));
            rvSealType.setAdapter(mComAdapter = new SealTypeItemAdapter(SealTypeActivity.this, new SealTypeItemAdapter.SealTypeClickListener() {
                @Override
                public void sealClickListener(DzgzListBean.DzgzBean bean) {
                    setData(bean);
                }
            })); //印章类型列表

            // Only the first matching company is shown. Its seals are copied into mSealListEnd,
            // which setData later edits in place.
            if (mListS.size() > 0) {
                ArrayList<DzgzListBean.DzgzBean> mSeal = mListS.get(0).getSealList(); //list印章
                mSealListEnd = new ArrayList<>();
                for (int i = 0; i < mSeal.size(); i++) {
                    DzgzListBean.DzgzBean mDz = mSeal.get(i);
                    mSealListEnd.add(mDz);
                }
                mComAdapter.setData(mSealListEnd); //设置每个公司下面的印章
                tvCom.setText(mListS.get(0).getName());
            } else {
                llCon.setVisibility(View.GONE);
                linearNodata.setVisibility(View.VISIBLE);
            }
            LogUtils.i("----------id2-111111111----------------" + new Gson().toJson(mSealListEnd));
        }

        LinearLayout llLeft = findViewById(R.id.llLeft);
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.i("11111111111111111111111");
                // For contract signing, the cancel request goes to the presenter, and the screen
                // closes later in onSuccess. Otherwise it closes at once.
                if (TextUtils.equals(contenttype, AppConst.CONTRACTSIGN)) {
                    LogUtils.i("22222222222222222222");
                    mPresenter.signCancle(erweimaKey);

                } else {
                    LogUtils.i("33333333333333333333333");
                    finish();
                }
            }
        });
    }

    /*印章点击切换选中状态*/
    public void setData(DzgzListBean.DzgzBean bean) {
        // The flag is read before the loop clears it, because the loop resets every entry,
        // including the tapped one.
        boolean wasSelected = bean.isSelected;
        for (int i = 0; i < mSealListEnd.size(); i++) {
            mSealListEnd.get(i).setSelected(false);//重置只能选中一个印章
            // Matching is by id, so the tapped bean may be a different instance from the list
            // entry with that id.
            if (TextUtils.equals(mSealListEnd.get(i).id, bean.getId())) {    //选中该条目
                if (!wasSelected) {   //之前未选中
                    mSealId = bean.getId();
                    mBeanGai = new Gson().toJson(bean);
                } else {
                    mSealId = null;
                }
                mSealListEnd.get(i).setSelected(!wasSelected);
            }
        }
        mComAdapter.setData(mSealListEnd);
    }

    @Override
    public void onBackPressed() {
        LogUtils.i("--------------3333333333333");
        // This follows the same rule as the left button, so the system back key also cancels a
        // pending contract signing.
        if (TextUtils.equals(contenttype, AppConst.CONTRACTSIGN)) {
            LogUtils.i("--------------4444444444444444");
            mPresenter.signCancle(erweimaKey);

        } else {
            LogUtils.i("--------------555555555555555555555555");
            super.onBackPressed();
        }
    }

    @Override
    public void onSuccess(String data, String code) {
        // Only the "saoma" result closes the screen. Other codes leave it open.
        if (TextUtils.equals(code, "saoma")) {
            finish();
        }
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
}
