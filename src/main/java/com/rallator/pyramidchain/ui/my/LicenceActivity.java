/*
 * Shows one combined list: the user's personal licence first, then the legal-person licences. The
 * loads are chained. initData asks for the personal licence. Its callback decrypts the reply, maps
 * it into a ListBean row, appends it and then asks for the legal-person list. That callback
 * appends every returned entry to the same list. Failures only show a message, and a 401 on the
 * legal-person list also posts a timeout event.
 */
package com.rallator.pyramidchain.ui.my;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.base.AppConstant;
import com.rallator.pyramidchain.base.BaseMvpActivity;
import com.rallator.pyramidchain.eventbus.MessageEvent;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.bean.LegalPersonlBean;
import com.rallator.pyramidchain.mvp.bean.PersonliceBean;
import com.rallator.pyramidchain.mvp.contract.LicenceContract;
import com.rallator.pyramidchain.mvp.presenter.LicencePresenter;
import com.rallator.pyramidchain.pyramid.base.net.DataTransform;
import com.rallator.pyramidchain.ui.adapter.LicencelistAdapter;
import com.rallator.pyramidchain.utils.GsonUtils;
import com.rallator.pyramidchain.utils.LogUtils;
import com.rallator.pyramidchain.utils.ToastUtil;
import com.rallator.pyramidchain.view.LoadingDialog;
import com.rallator.pyramidchain.view.easyrecyclerview.widget.EasyRecyclerView;
import com.rallator.pyramidchain.view.easyrecyclerview.widget.decorator.VerticalltemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LicenceActivity extends BaseMvpActivity<LicencePresenter> implements LicenceContract.LicenceView {
    @BindView(R.id.left)
    ImageView left;
    @BindView(R.id.title_head)
    TextView titleHead;
    LicencelistAdapter mLicencelistAdapter;
    @BindView(R.id.erv_legalpersonlist)
    EasyRecyclerView ervLegalpersonlist;
    @BindView(R.id.erv_personlist)
    EasyRecyclerView ervPersonlist;
    /**
     * Shared by both callbacks and the adapter; this screen only appends to it and never clears
     * it.
     */
    List<LegalPersonlBean.ListBean> list = new ArrayList<>();

    LoadingDialog dialog;
    LoadingDialog.Builder builder1;

    @Override
    protected LicencePresenter createPresenter() {
        return new LicencePresenter(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_licence;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleHead.setText("我的证照");
        // The legal-person list is requested only from the personal-licence success callback, so
        // if this first request fails the second is never made.
        mPresenter.getPersonliceList();
        mLicencelistAdapter = new LicencelistAdapter(this, list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        ervLegalpersonlist.setLayoutManager(linearLayoutManager);
        ervLegalpersonlist.setAdapter(mLicencelistAdapter);
        ervLegalpersonlist.addItemDecoration(new VerticalltemDecoration(20));

    }


    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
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
    public void getPersonliceList(BaseRSAResult responseBody) {
        String dptInfo = DataTransform.getDptInfo(responseBody.getData());
        LogUtils.d("个人证照解密================" + dptInfo);
        PersonliceBean personliceBean = GsonUtils.josnToModule(dptInfo, PersonliceBean.class);
        // The personal licence is reshaped into the legal-person row type so one adapter can show
        // both. realCardNo goes into pcode and phone into corPhone.
        LegalPersonlBean.ListBean listBean = new LegalPersonlBean.ListBean();
        listBean.setTxId(personliceBean.getTxId());
        listBean.setRealName(personliceBean.getRealName());
        listBean.setPcode(personliceBean.getRealCardNo());
        listBean.setCorPhone(personliceBean.getPhone());
        // String.valueOf turns the numeric time into text, e.g. 42 becomes "42".
        listBean.setTime(String.valueOf(personliceBean.getTime()));
        listBean.setValidityTerm(personliceBean.getValidityTerm());
        // Only this row gets stytle "0" here; legal-person rows keep whatever value the parsed
        // response carries.
        listBean.setStytle("0");
        list.add(listBean);
        mLicencelistAdapter.setNoticeList(list);
        mLicencelistAdapter.notifyDataSetChanged();
        mPresenter.getLegalPersonliceList();
    }

    /**
     * Left empty because this screen never requests a seal.
     */
    @Override
    public void insterElectronicSeal(BaseRSAResult responseBody) {

    }

    @Override
    public void getLegalPersonliceList(BaseRSAResult responseBody) {
        String dptInfo = DataTransform.getDptInfo(responseBody.getData());
        LogUtils.d("法人证照解密================" + dptInfo);
        LegalPersonlBean legalPersonlBean = GsonUtils.josnToModule(dptInfo, LegalPersonlBean.class);
        List<LegalPersonlBean.ListBean> liststr = legalPersonlBean.getList();

        // Appended after the personal row, e.g. one personal row plus three legal-person entries
        // gives four rows with the personal one at index 0.
        list.addAll(liststr);

        mLicencelistAdapter.setNoticeList(list);
        mLicencelistAdapter.notifyDataSetChanged();
    }

    @Override
    public void getFailure(String msg, int code) {
        ToastUtil.show(msg);
    }

    @Override
    public void getinsterElectronicSealFailure(String msg, int code) {
        ToastUtil.show(msg);
    }

    @Override
    public void getLegalPersonliceListFailure(String msg, int code) {
        ToastUtil.show(msg);
        if (code == 401) {
            EventBus.getDefault().post(new MessageEvent("", AppConstant.timeoutcode));
        }
    }
}
