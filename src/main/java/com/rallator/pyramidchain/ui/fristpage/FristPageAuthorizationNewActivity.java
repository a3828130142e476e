/*
 * Screen that lists authorization entries for the current user and lets them act on each one. On
 * start it binds views, asks the presenter for entries using the stored user ID, and wires an
 * adapter. Item clicks open LicenseDetailActivity, while the add-admin or add-clerk action first
 * asks the presenter to check the card's validity. The getAuthlist callback decrypts and parses
 * the result, drops entries whose identity is "12" and hands the rest to the adapter. The validity
 * callback either shows a popup leading to LegalpersonActivity or opens AddAdminActivity or
 * AddClerkActivity. An EventBus event can trigger a getPersonAuth request.
 */
package com.rallator.pyramidchain.ui.fristpage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.tencent.qcloud.tim.uikit.base.MessageEvent;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.mvp.ContentData;
import com.rallator.pyramidchain.mvp.base.AppConst;
import com.rallator.pyramidchain.mvp.base.BaseMvpActivity;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.bean.FristPageAuthBean;
import com.rallator.pyramidchain.mvp.contract.FristPageAuthContract;
import com.rallator.pyramidchain.mvp.presenter.FristPageAuthPresenter;
import com.rallator.pyramidchain.ui.adapter.FristpageAuthNewAdapter;
import com.rallator.pyramidchain.ui.my.CPMCertificateActivity;
import com.rallator.pyramidchain.ui.my.LegalpersonActivity;
import com.rallator.pyramidchain.utils.GsonUtils;
import com.rallator.pyramidchain.utils.LogUtils;
import com.rallator.pyramidchain.utils.SPUtils;
import com.rallator.pyramidchain.utils.StatusUtils;
import com.rallator.pyramidchain.utils.ToastUtil;
import com.rallator.pyramidchain.view.easyrecyclerview.holder.EasyRecyclerViewHolder;
import com.rallator.pyramidchain.view.easyrecyclerview.widget.EasyRecyclerView;
import com.rallator.pyramidchain.view.easyrecyclerview.widget.decorator.VerticalltemDecoration;
import com.rallator.pyramidchain.view.pop.TokenTimeOutTipPopup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FristPageAuthorizationNewActivity extends BaseMvpActivity<FristPageAuthPresenter> implements FristPageAuthContract.FristPageAuthView {

    @BindView(R.id.left)
    ImageView left;
    @BindView(R.id.text_sou)
    TextView textSou;
    @BindView(R.id.rela_top)
    RelativeLayout relaTop;
    @BindView(R.id.erv_authtlist)
    EasyRecyclerView ervAuthtlist;
    @BindView(R.id.button_addph)
    Button buttonAddph;
    @BindView(R.id.textview_button)
    TextView textviewButton;
    @BindView(R.id.tvT)
    TextView tvT;
    @BindView(R.id.linear_nodata)
    LinearLayout linearNodata;
    @BindView(R.id.rlRoot)
    RelativeLayout rlRoot;


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_fristpageauthorization_new;
    }

    @Override
    protected FristPageAuthPresenter createPresenter() {
        return new FristPageAuthPresenter(this);
    }

    @Override
    public void showNoData() {

    }

    /**
     * The adapter is built once in initData, and its data is swapped in getAuthlist; the click
     * listener reads the list field at click time.
     */
    FristpageAuthNewAdapter mFristpageAuthAdapter;
    List<FristPageAuthBean.ListBean> list = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        // Binding must come first so that ervAuthtlist and the other fields are set before the
        // layout manager and adapter are attached below.
        ButterKnife.bind(this);
        StatusUtils.setDarkStatusBarText(this, true,R.color.white);
        mPresenter.getMeAndadministrators(SPUtils.getUSERID());
        // The adapter starts on the empty list; rows appear only once getAuthlist supplies data.
        mFristpageAuthAdapter = new FristpageAuthNewAdapter(this, list);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        ervAuthtlist.setLayoutManager(manager);
        ervAuthtlist.setAdapter(mFristpageAuthAdapter);
        ervAuthtlist.addItemDecoration(new VerticalltemDecoration(20));
        mFristpageAuthAdapter.setOnItemClickListener(new EasyRecyclerViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intent = new Intent(FristPageAuthorizationNewActivity.this, LicenseDetailActivity.class);
                // The position indexes the activity's list field, so it must match the rows the
                // adapter is showing.
                intent.putExtra("empowerId", list.get(position).getEmpowerId());
                intent.putExtra("cardno", list.get(position).getCardNo());
                intent.putExtra("identity", list.get(position).getIdentity());
                startActivity(intent);
            }
        });
        mFristpageAuthAdapter.setAddGuanliOrBan(new FristpageAuthNewAdapter.AddGuanliOrBan() {
            @Override
            public void addGuanliOrBan(FristPageAuthBean.ListBean bean, int type) {
                // Only the card number goes to the server check; type and bean are passed along
                // because the checkAuthValidity callback below receives the same type and bean to
                // pick the screen and fill its extras. There, type 1 means administrator and any
                // other value means clerk.
                mPresenter.checkAuthValidity(bean.getCardNo(), type, bean);

            }
        });
    }

    /**
     * Both the add button and the text button open CPMCertificateActivity.
     */
    @OnClick({R.id.text_sou, R.id.button_addph, R.id.textview_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_addph:
                startActivity(new Intent(this, CPMCertificateActivity.class));
                break;
            // 添加CPM证书
            case R.id.textview_button:
                startActivity(new Intent(this, CPMCertificateActivity.class));
                break;
        }
    }


    @Override
    public void back(View view) {
        finish();
    }

    @Override
    public void getAuthlist(BaseRSAResult result) {
        // GsonUtils.josnToModuleSm4 decrypts and parses the payload in one step before the
        // filtering below.
        FristPageAuthBean fristPageAuthBean = GsonUtils.josnToModuleSm4(result.getData(), FristPageAuthBean.class);
        // Entries whose identity is "12" are removed in place, and i is stepped back after each
        // removal so the element that shifts into slot i is still checked. Example: with
        // identities [12, 12, 5], index 0 is removed and i goes to -1 then 0, the new index 0 is
        // removed, and 5 is kept.
        for (int i = 0; i < fristPageAuthBean.getList().size(); i++) {
            if (TextUtils.equals(fristPageAuthBean.getList().get(i).getIdentity(), "12")) {
                //移除
                fristPageAuthBean.getList().remove(i);
                i--;
            }
        }
        // The filtered list replaces the field, so later item clicks index the same list that was
        // just given to the adapter.
        list = fristPageAuthBean.getList();
        LogUtils.i("----------fristPageAuthBean--------------" + new Gson().toJson(list));
        mFristpageAuthAdapter.setNoticeList(list);
        mFristpageAuthAdapter.notifyDataSetChanged();
    }

    @Override
    public void getFailure(String msg, int code) {
        ToastUtil.show(msg);
    }

    @Override
    public void checkAuthValidity(BaseRSAResult result, int type, FristPageAuthBean.ListBean bean) {
        // The decrypted data is compared with the exact string "false". That value shows the
        // popup, and any other result, including other text, opens the add screen for the chosen
        // type.
        if (TextUtils.equals(ContentData.sm4JieMi(result.getData()), "false")) {
            showMessDialog();
        } else {
            // Administrators get name, card number, company name and identity; the clerk branch
            // sends the same extras plus empowerId.
            if (type == 1) {//管理员
                Intent intent = new Intent(this, AddAdminActivity.class);
                intent.putExtra("name", bean.getName());
                intent.putExtra("code", bean.getCardNo());
                intent.putExtra("pname", bean.getCorporateName());
                intent.putExtra("identity", bean.getIdentity());
                startActivity(intent);
            } else {//店员
                Intent intent = new Intent(this, AddClerkActivity.class);
                intent.putExtra("name", bean.getName());
                intent.putExtra("code", bean.getCardNo());
                intent.putExtra("pname", bean.getCorporateName());
                intent.putExtra("identity", bean.getIdentity());
                intent.putExtra("empowerId", bean.getEmpowerId());
                startActivity(intent);
            }
        }
    }

    /**
     * The popup is built on rlRoot with the AppConst.farenMess text. Its register button only
     * dismisses it, while its login button opens LegalpersonActivity without dismissing it.
     */
    private void showMessDialog() {
        TokenTimeOutTipPopup tokenTimeOutTipPopup = new TokenTimeOutTipPopup(this, rlRoot, AppConst.farenMess);
        tokenTimeOutTipPopup.setOnButtonClickListener(new TokenTimeOutTipPopup.OnButtonClickListener() {
            @Override
            public void register() {

                tokenTimeOutTipPopup.dismiss();
            }

            @Override
            public void login() {
                Intent intent = new Intent(FristPageAuthorizationNewActivity.this, LegalpersonActivity.class);
                startActivity(intent);
            }
        });
    }


    @Override
    public void showLoading() {
        // dialog comes from the base activity; showing is skipped when it is null.
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void hideLoading() {
        dialog.dismiss();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only events carrying AppConst.Fristpagecode react. They call getPersonAuth with the
        // stored user ID rather than repeating the getMeAndadministrators request made in
        // initData.
        if (event.getCode() == AppConst.Fristpagecode) {
            mPresenter.getPersonAuth(SPUtils.getUSERID());
        }
    }
}
