/*
 * Lets a logged-in user pick one seal of the organization named in the launching intent and apply
 * it to the document described by the intent's extras. getDatas parses the extras into contract
 * fields and the credit code uscc, which selects the matching seal list saved in preferences.
 * SealTypeItemAdapter shows that list, and setData keeps a single selection. The sign button calls
 * Utils.goToFaceSign with a tag; a MessageEvent carrying that tag makes onMessageEvent send the
 * stamping request through ConPresenter, and onSuccess closes the screen. Back and the left header
 * button first send a cancel request chosen by content type.
 */
package com.rallator.pyramidchain.newui;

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
import com.tencent.qcloud.tim.uikit.base.MessageEvent;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.mvp.base.BaseMvpActivity;
import com.rallator.pyramidchain.mvp.bean.ConBean;
import com.rallator.pyramidchain.mvp.bean.ConBeanNew;
import com.rallator.pyramidchain.mvp.bean.DzgzListBean;
import com.rallator.pyramidchain.mvp.bean.NianSignBean;
import com.rallator.pyramidchain.mvp.contract.ConView;
import com.rallator.pyramidchain.mvp.presenter.ConPresenter;
import com.rallator.pyramidchain.mvp.presenter.ParamMap;
import com.rallator.pyramidchain.ui.ThirdSuccessActivity;
import com.rallator.pyramidchain.utils.LogUtils;
import com.rallator.pyramidchain.utils.SPUtils;
import com.rallator.pyramidchain.utils.ToastUtil;
import com.rallator.pyramidchain.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ThirdSealTypeActivity extends BaseMvpActivity<ConPresenter> implements ConView {
    private SealTypeItemAdapter mComAdapter;
    private String name11;
    private String data;
    private String hash;
    private String uscc;
    /**
     * Id of the selected seal. Null or empty means nothing is chosen, and the sign button then
     * only shows a toast.
     */
    private String mSealId;
    private String contractId;
    private String contractNumber;
    /**
     * Chooses how data is parsed, which stamping call is made and which cancel call quxiao makes.
     * The code tells apart empty, ACCESSSIGN, THIRDCONTRACTSIGN, THIRDNOTARYSIGN and any other
     * value.
     */
    private String contenttype;
    /**
     * The selected seal bean, sent with every stamping request. It keeps its last value after a
     * deselect.
     */
    private DzgzListBean.DzgzBean mBean;
    private String mBeanGai;//盖章用章印信息
    private String mSealType;
    private ArrayList<DzgzListBean.DzgzBean> mSealListEnd;//对应单位印章
    private String erweimaKey;
    /**
     * When contenttype is non-empty, a non-empty batch routes stamping to the batch request.
     */
    private String batch;
    private String type;
    private String conId;

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected ConPresenter createPresenter() {
        return new ConPresenter(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new intent, so re-parsing reads the new
        // extras. The seal list built in initData is not rebuilt here.
        setIntent(intent);
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            getDatas(bundle);
        }


    }

    private void getDatas(Bundle bundle) {
        name11 = bundle.getString("param");
        data = bundle.getString("data");
        hash = bundle.getString("hash");
        contractId = bundle.getString("contractId");
        contractNumber = bundle.getString("contractNumber");
        contenttype = bundle.getString("contenttype");
        type = bundle.getString("type");
        batch = bundle.getString("batch");
        erweimaKey = bundle.getString("key");
        conId = bundle.getString("conId");



        LogUtils.i("-------------con-2222--------" + conId);


        // This parse only logs the content. A failure here is ignored, and parsing continues with
        // the branches below.
        try {
            NianSignBean nianSignBean = new Gson().fromJson(data, NianSignBean.class);
            NianSignBean.ContentBean content = nianSignBean.content;
            LogUtils.i("---------content--seal---------------" + new Gson().toJson(content));
        } catch (Exception e) {
        }


        // Empty contenttype: data is a ConBeanNew whose paramMap is already an object. The credit
        // code is license, or thirdLicense when license is empty, and the bundle's contractId,
        // contractNumber and hash are kept.
        if (TextUtils.isEmpty(contenttype)) {
            ConBeanNew conBeanNew = new Gson().fromJson(data, ConBeanNew.class);
            ParamMap paramMap11 = conBeanNew.paramMap;


            uscc = TextUtils.isEmpty(paramMap11.license) ? paramMap11.thirdLicense : paramMap11.license;
        } else if (TextUtils.equals(contenttype, "ACCESSSIGN")) {

            // ACCESSSIGN data carries the credit code at the top level.
            NianSignBean signPrepareBean = new Gson().fromJson(data, NianSignBean.class);
            uscc = signPrepareBean.license;

        } else {
            // Any other contenttype: paramMap arrives as a JSON string and is parsed a second
            // time. Its contractId, contractNumber and hash replace the values read from the
            // bundle.
            ConBean conBean = new Gson().fromJson(data, ConBean.class);


            String paramMap = conBean.paramMap;
            ParamMap paramMap11 = new Gson().fromJson(paramMap, ParamMap.class);
            contractId = paramMap11.contractId;
            contractNumber = paramMap11.contractNumber;
            hash = paramMap11.hash;
            uscc = TextUtils.isEmpty(paramMap11.license) ? paramMap11.thirdLicense : paramMap11.license;
        }

        LogUtils.i("-----------------唤醒参数1SignInterfaceThirdActivity" + name11);
        LogUtils.i("-----------------唤醒参数data" + data);
        LogUtils.i("-----------------唤醒参数hash--" + hash);
        LogUtils.i("-----------------唤醒参数contractId--" + contractId);
        LogUtils.i("-----------------唤醒参数contractNumber--" + contractNumber);

    }

    @Override
    public void onBackPressed() {

        quxiao();


    }

    @Override
    public int initView(Bundle savedInstanceState) {


        return R.layout.activity_seal_type;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        uscc = getIntent().getStringExtra("uscc");
        Bundle bundle = this.getIntent().getExtras();
        // The public key is requested only when none is stored yet.
        if (TextUtils.isEmpty(SPUtils.getPrefString("publicX"))) {
            mPresenter.updatePublicKey();
        }

        if (bundle != null) {
            getDatas(bundle);
        }


        // Without a user id, the screen sends the user to log in and returns before any click
        // handler or list is set up.
        if (TextUtils.isEmpty(SPUtils.getUSERID())) {
            Utils.goToLogin(ThirdSealTypeActivity.this);
            ToastUtil.show("请先登录锥体链app");
            return;
        }

        TextView tvSign = findViewById(R.id.tvSign);
        RecyclerView rvSealType = findViewById(R.id.rvSealType);
        TextView tvCom = findViewById(R.id.tvCom);
        LinearLayout linear_nodata = findViewById(R.id.linear_nodata);
        LinearLayout llCon = findViewById(R.id.llCon);
        LinearLayout llLeft = findViewById(R.id.llLeft);
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quxiao();
            }
        });
        tvSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(mSealId)) {
                    ToastUtil.show("请选择加盖电子章");
                } else {
                    // The tag passed here comes back as the MessageEvent content that
                    // onMessageEvent uses to choose the stamping call.
                    Utils.goToFaceSign(ThirdSealTypeActivity.this, TextUtils.equals(contenttype, "ACCESSSIGN") ? "ACCESSSIGN" : "sanfanghetonggaizhang", "");
                }
            }
        });
        // Seal lists are saved as JSON under a key built from the user's ID number. When nothing
        // is stored, the method returns with no adapter attached.
        String sealListAll = SPUtils.getPrefString(SPUtils.getIDnumber() + "yianzhuangid");
        if (TextUtils.isEmpty(sealListAll)) {
            return;
        }
        ArrayList<DzgzListBean> dzgzBeans = new ArrayList<>();
        ArrayList<DzgzListBean> publicSealList = (ArrayList) new Gson().fromJson(sealListAll, new TypeToken<List<DzgzListBean>>() {
        }.getType());
        if (publicSealList != null) {
            for (int i = 0; i < publicSealList.size(); i++) {
                String legalpersonUscc = publicSealList.get(i).getLegalpersonUscc();
                // Keeps only the organizations whose credit code equals uscc; TextUtils.equals
                // also counts two nulls as equal.
                if (TextUtils.equals(legalpersonUscc, uscc)) {
                    dzgzBeans.add(publicSealList.get(i));
                }

            }


            rvSealType.setLayoutManager(new LinearLayoutManager(this));
            mComAdapter = new SealTypeItemAdapter(ThirdSealTypeActivity.this, new SealTypeItemAdapter.SealTypeClickListener() {
                @Override
                public void sealClickListener(DzgzListBean.DzgzBean gzBean) {
                    setData(gzBean);
                }
            });
            rvSealType.setAdapter(mComAdapter);
            // Only the first matching organization is shown. Its seals are copied into
            // mSealListEnd, which becomes the adapter's list, so setData changes flags on the same
            // objects the rows draw. With no match, the content is hidden and the empty view is
            // shown.
            if (dzgzBeans.size() > 0) {
                ArrayList<DzgzListBean.DzgzBean> sealList = dzgzBeans.get(0).getSealList();
                mSealListEnd = new ArrayList<>();
                for (int i = 0; i < sealList.size(); i++) {
                    DzgzListBean.DzgzBean dzgzBean = sealList.get(i);
                    mSealListEnd.add(dzgzBean);

                }
                mComAdapter.setData(mSealListEnd);
                tvCom.setText(dzgzBeans.get(0).getName());
            } else {
                llCon.setVisibility(View.GONE);
                linear_nodata.setVisibility(View.VISIBLE);
            }




        }


    }

    private void quxiao() {
        if (TextUtils.equals(contenttype, "ACCESSSIGN")) {
            // The three cancel cases only send a request; only the final branch closes the screen
            // directly.
            mPresenter.nianSignCancle(erweimaKey);
        } else if (TextUtils.equals(contenttype, "THIRDCONTRACTSIGN")) {
            mPresenter.signCancleSuYuan(erweimaKey, "THIRDCONTRACTSIGN");
        } else if (TextUtils.equals(contenttype, "THIRDNOTARYSIGN")) {
            mPresenter.signCancleSuYuan(erweimaKey, "THIRDNOTARYSIGN");
        } else {
            finish();
        }
    }

    /**
     * Single selection: clears every flag, then toggles the clicked seal. mSealId, mBean and
     * mBeanGai are set only when that seal was not already selected; deselecting it clears mSealId.
     */
    public void setData(DzgzListBean.DzgzBean gzBean) {
        // The flag is read before the loop because gzBean is the same object as an element of
        // mSealListEnd, and the loop would clear it. Example: with A selected, tapping B leaves B
        // selected and mSealId set to B; tapping B again leaves nothing selected and mSealId null.
        boolean wasSelected = gzBean.isSelected;
        for (int i = 0; i < mSealListEnd.size(); i++) {
            mSealListEnd.get(i).setSelected(false);
            if (TextUtils.equals(mSealListEnd.get(i).id, gzBean.getId())) {
                if (!wasSelected) {
                    mSealId = gzBean.getId();

                    mBean = gzBean;
                    mBeanGai = new Gson().toJson(gzBean);
                } else {
                    mSealId = null;
                }

                mSealListEnd.get(i).setSelected(!wasSelected);

            }

        }

        // Passing the same list back triggers a full redraw of the rows.
        mComAdapter.setData(mSealListEnd);
    }

    @Override
    public void showLoading() {
        if (dialog != null)
            dialog.show();
    }

    @Override
    public void hideLoading() {
        if (dialog != null)
            dialog.dismiss();
    }

    @Override
    public void showNoData() {

    }

    @Override
    public void onSuccess(String obj, String type) {
        // Here type is the argument, not the field. A saoma result just closes the screen; any
        // other result opens ThirdSuccessActivity with the content type and then closes.
        if (TextUtils.equals(type, "saoma")) {
            finish();
        } else {
            Intent intent = new Intent(this, ThirdSuccessActivity.class);
            intent.putExtra("type", "盖章");
            intent.putExtra("contenttype", contenttype);
            ThirdSealTypeActivity.this.startActivity(intent);
            finish();
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent msg) {
        // With empty contenttype, the contract fields are sent. Otherwise a non-empty batch picks
        // the batch call, and without a batch the scan call also passes the seal id and
        // erweimaKey.
        if (TextUtils.equals(msg.getContent(), "sanfanghetonggaizhang")) {
            if (TextUtils.isEmpty(contenttype)) {
                mPresenter.commonMethodGaiZhang(data, contractId, contractNumber, hash, mBean, type);
            } else {
                if (!TextUtils.isEmpty(batch)) {
                    mPresenter.commonMethodGaiZhangBatch(data, mBean, type);
                } else {

                    mPresenter.commonMethodSaoMa(data, contenttype, mSealId, "盖章", mBean, erweimaKey);
                }
            }

        } else if (TextUtils.equals(msg.getContent(), "ACCESSSIGN")) {//年度签章
            // Takes the hash and contract number from the parsed content and signs with the
            // selected seal's privateKey.
            NianSignBean nianSignBean = new Gson().fromJson(data, NianSignBean.class);
            NianSignBean.ContentBean content = nianSignBean.content;
            try {
                mPresenter.nianSignm(content.hash, content.contractNo, mSealId, "", "", erweimaKey, mBean.privateKey);
            } catch (Exception e) {
            }


        }
    }

}
