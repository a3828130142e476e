/*
 * Lists the user's legal-person licences and lets the user open an electronic seal for an entry or
 * view an entry's seal. initData shows a non-cancelable loading dialog and asks the presenter for
 * the list. getLegalPersonliceList decrypts the response, parses it and hands it to the adapter.
 * Tapping "open seal" calls openseal, which makes a new SM2 key pair and sends the public half to
 * the presenter. On success, insterElectronicSeal saves that key pair in the local key database
 * and reloads the list; a Fristpagecode event also reloads it.
 */
package com.rallator.pyramidchain.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.base.AppConstant;
import com.rallator.pyramidchain.base.BaseMvpActivity;
import com.rallator.pyramidchain.db.KeyContentDatabaseHelper;
import com.rallator.pyramidchain.db.KeyDaoBean;
import com.rallator.pyramidchain.eventbus.MessageEvent;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.bean.LegalPersonlBean;
import com.rallator.pyramidchain.mvp.contract.LicenceContract;
import com.rallator.pyramidchain.mvp.presenter.LicencePresenter;
import com.rallator.pyramidchain.pyramid.base.net.DataTransform;
import com.rallator.pyramidchain.ui.adapter.LegalPersonlistAdapterNew;
import com.rallator.pyramidchain.utils.GsonUtils;
import com.rallator.pyramidchain.utils.LogUtils;
import com.rallator.pyramidchain.utils.ToastUtil;
import com.rallator.pyramidchain.utils.sm.sm2.SM2KeyHelper;
import com.rallator.pyramidchain.utils.sm.sm2.SM2KeyPair;
import com.rallator.pyramidchain.view.LoadingDialog;
import com.rallator.pyramidchain.view.easyrecyclerview.widget.EasyRecyclerView;
import com.rallator.pyramidchain.view.pop.SeeSealTipPopup;

import java.util.ArrayList;
import java.util.List;

import org.bouncycastle.util.encoders.Hex;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LegalpersonActivity extends BaseMvpActivity<LicencePresenter> implements LicenceContract.LicenceView, LegalPersonlistAdapterNew.OnOpenSealAdapterListener {
    @BindView(R.id.left)
    ImageView left;
    @BindView(R.id.title_head)
    TextView titleHead;
    @BindView(R.id.erv_legallist)
    EasyRecyclerView ervLegallist;
    @BindView(R.id.button_auth)
    Button buttonAuth;
    /**
     * Rebuilt for each request that shows it; every response and failure callback dismisses it.
     */
    LoadingDialog dialog;
    LoadingDialog.Builder builder1;
    LegalPersonlistAdapterNew mLegalPersonlistAdapter;
    /**
     * Replaced by each list response, so adapter positions passed to openseal and seeseal index
     * into the latest parsed list.
     */
    List<LegalPersonlBean.ListBean> list = new ArrayList<>();
    /**
     * These four fields carry the key pair and licence from openseal to the success callback; a
     * second tap before the reply overwrites them, so the saved row holds the most recent values.
     */
    String publicKeyX;
    String publicKeyY;
    String privateKey;
    String license;

    @Override
    protected LicencePresenter createPresenter() {
        return new LicencePresenter(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_legalperson;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleHead.setText("我的法人");
        // Because the dialog is not cancelable, it stays up until a list callback dismisses it.
        builder1 = new LoadingDialog.Builder(this)
                .setCancelable(false);
        dialog = builder1.create();
        dialog.show();
        mPresenter.getLegalPersonliceList();
        mLegalPersonlistAdapter = new LegalPersonlistAdapterNew(this, list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        ervLegallist.setLayoutManager(linearLayoutManager);
        mLegalPersonlistAdapter.setOnOpenSealAdapterListener(this);
        ervLegallist.setAdapter(mLegalPersonlistAdapter);
    }

    @Override
    public void back(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * Only decrypts and logs the personal licence response; this screen shows nothing from it.
     */
    @Override
    public void getPersonliceList(BaseRSAResult responseBody) {
        String dptInfo = DataTransform.getDptInfo(responseBody.getData());
        LogUtils.d("个人证照解密================" + dptInfo);

    }

    @Override
    public void insterElectronicSeal(BaseRSAResult responseBody) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // Only code 1 saves the keys and reloads; any other code just leaves the dialog dismissed.
        if (responseBody.getCode() == 1) {
            KeyContentDatabaseHelper.getMyDatabaseHelper().queryAll();
            KeyDaoBean contentBean = new KeyDaoBean();
            contentBean.setPubkeyxcontent(publicKeyX);
            contentBean.setPubkeyycontent(publicKeyY);
            contentBean.setPricontent(privateKey);
            // The row is stored with identity string "1" and the licence as its user id number,
            // pairing the keys with that entry.
            contentBean.setIdentitystr("1");
            contentBean.setUseridnumber(license);
            KeyContentDatabaseHelper.getMyDatabaseHelper().insert(contentBean);
            // Reloads so the list reflects the newly opened seal.
            mPresenter.getLegalPersonliceList();
        }

    }

    @Override
    public void getLegalPersonliceList(BaseRSAResult responseBody) {
        if (dialog != null) {
            dialog.dismiss();
        }
        String dptInfo = DataTransform.getDptInfo(responseBody.getData());
        LogUtils.d("法人证照解密================" + dptInfo);
        LegalPersonlBean legalPersonlBean = GsonUtils.josnToModule(dptInfo, LegalPersonlBean.class);
        List<LegalPersonlBean.ListBean> liststr = legalPersonlBean.getList();

        // The field now points at the parsed list rather than the initial empty one.
        list = liststr;

        mLegalPersonlistAdapter.setNoticeList(list);
        mLegalPersonlistAdapter.notifyDataSetChanged();

    }

    @Override
    public void getFailure(String msg, int code) {
        if (dialog != null) {
            dialog.dismiss();
        }
        ToastUtil.show(msg);
    }

    @Override
    public void getinsterElectronicSealFailure(String msg, int code) {
        if (dialog != null) {
            dialog.dismiss();
        }
        ToastUtil.show(msg);
        // Only this failure path turns a 401 into an app-wide event with AppConstant.timeoutcode;
        // the other failure callbacks just show the message.
        if (code == 401) {
            EventBus.getDefault().post(new MessageEvent("", AppConstant.timeoutcode));
        }
    }

    @Override
    public void getLegalPersonliceListFailure(String msg, int code) {
        if (dialog != null) {
            dialog.dismiss();
        }
        ToastUtil.show(msg);
    }

    @OnClick(R.id.button_auth)
    public void onClick() {
        Intent intent = new Intent(this, CPMCertificateActivity.class);
        startActivity(intent);
    }

    @Override
    public void openseal(int postion) {
        // Each tap makes a fresh pair, so tapping twice sends and stores different keys.
        SM2KeyPair sm2KeyPair = SM2KeyHelper.generateKeyPair();
        SM2KeyHelper.buildECPrivateKeyParameters(sm2KeyPair.getPrivateKey());
        // Hex.toHexString writes two lowercase hex digits per byte, e.g. bytes 0x0A 0xFF become
        // "0aff".
        publicKeyX = Hex.toHexString(sm2KeyPair.getPublicKeyX());
        publicKeyY = Hex.toHexString(sm2KeyPair.getPublicKeyY());
        privateKey = Hex.toHexString(sm2KeyPair.getPrivateKey());
        license = list.get(postion).getLicense();
        builder1 = new LoadingDialog.Builder(this)
                .setCancelable(false);
        dialog = builder1.create();
        dialog.show();
        // Only the public coordinates, the licence and the company id go to the presenter; the
        // private key stays in the field until the success callback stores it locally.
        mPresenter.insterElectronicSeal(list.get(postion).getLicense(), publicKeyX, publicKeyY, list.get(postion).getCompanyId());
    }

    @Override
    public void seeseal(int postion) {
        // The popup is anchored to the auth button and is given the entry's url.
        new SeeSealTipPopup(this, buttonAuth, list.get(postion).getUrl());
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Runs on the main thread; events with any other code are ignored.
        if (event.getCode() == AppConstant.Fristpagecode) {
            mPresenter.getLegalPersonliceList();
        }
    }
}
