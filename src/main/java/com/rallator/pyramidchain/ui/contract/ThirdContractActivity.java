/*
 * Handles a login-authorization request that another app started. If a user id is stored, it asks
 * the presenter for the request details and fills in the application info, the user's name and the
 * user's company list. Otherwise it sends the user to login. The user picks either personal
 * identity (the rela_select toggle) or one company (a list item), and these choices live in
 * personstate, license, Void and the openstate flags. Confirm sends those choices with zCode,
 * which comes from the accessLog response, so confirming needs that response first. On success it
 * decrypts the reply and launches a component of com.rallator.renshejuapp, passing the result as
 * "param", then finishes.
 */
package com.rallator.pyramidchain.ui.contract;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.mvp.ContentData;
import com.rallator.pyramidchain.mvp.base.BaseMvpActivity;
import com.rallator.pyramidchain.mvp.bean.AuthBean;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.bean.LogCompanyListVoBean;
import com.rallator.pyramidchain.mvp.bean.LogQrCodeBean;
import com.rallator.pyramidchain.mvp.bean.LogUserVoBean;
import com.rallator.pyramidchain.mvp.contract.ConLoginContract;
import com.rallator.pyramidchain.mvp.presenter.ConLoginPresenter;
import com.rallator.pyramidchain.ui.adapter.LoginAuthPersonAdapter;
import com.rallator.pyramidchain.utils.GsonUtils;
import com.rallator.pyramidchain.utils.LogUtils;
import com.rallator.pyramidchain.utils.SPUtils;
import com.rallator.pyramidchain.utils.ToastUtil;
import com.rallator.pyramidchain.utils.Utils;
import com.rallator.pyramidchain.view.easyrecyclerview.holder.EasyRecyclerViewHolder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ThirdContractActivity extends BaseMvpActivity<ConLoginPresenter> implements ConLoginContract.ConLoginView, LoginAuthPersonAdapter.OnRequestAdapterListener {


    @BindView(R.id.left)
    ImageView left;
    @BindView(R.id.title_head)
    TextView titleHead;
    @BindView(R.id.textview_companyname)
    TextView textviewCompanyname;
    @BindView(R.id.textview_companyadress)
    TextView textviewCompanyadress;
    @BindView(R.id.textview_recordnumber)
    TextView textviewRecordnumber;
    @BindView(R.id.textview_publicrecord)
    TextView textviewPublicrecord;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.erv_loginauthlist)
    RecyclerView ervLoginauthlist;
    @BindView(R.id.icon_register_protocol_normal)
    ImageView iconRegisterProtocolNormal;
    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.button_ok)
    Button buttonOk;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.view1)
    View view1;

    /**
     * Set from each accessLog response. Its fields fill the header text views.
     */
    LogQrCodeBean mLogQrCodeBean;
    /**
     * The single list shown by the adapter. It is changed in place, and the openstate flag of each
     * entry marks the selected company.
     */
    List<LogCompanyListVoBean> logCompanyListVoBean = new ArrayList<>();
    LogUserVoBean logUserVoBean;

    LoginAuthPersonAdapter mLoginAuthPersonAdapter;
    /**
     * The "param" extra. confirmLoginCallback uses it as the class name of the component it
     * launches, and onNewIntent refreshes it.
     */
    private String name11;
    private String license;
    /**
     * getData compares realnamestate with this value and sends empty auth JSON when they are
     * equal.
     */
    private String niming = "0";//匿名
    /**
     * Id of the selected company, sent as the company argument on confirm. It is cleared when that
     * company is tapped again.
     */
    String Void = "";//公司Id
    /**
     * Tracks the personal toggle, apart from the icon's selected state.
     */
    boolean selectstate = false;
    String personstate = "0";//0代表未选择1代表个人2代表公司
    String personnamestate = "1";//个人状态
    String personidnumstate = "1";//个人身份证状态
    String personphonestate = "1";//个人手机号状态
    String realnamestate = "0";//实名检测状态
    /**
     * Taken from the accessLog response and sent back unchanged in confirmLoginCallback.
     */
    String zCode = "";//操作码

    /**
     * setIntent makes later getIntent reads, such as "title" in getData, see the new extras. No
     * new accessLog request is made here.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        Bundle bundle = getIntent().getExtras();
        //通过key值，以文本数据类型接收参数
        if (bundle != null) {
            name11 = bundle.getString("param");     //获得关于bundle的参数了
            LogUtils.i("------------111111111111111111111111111111-----唤醒参数1", name11);
        }
    }

    @Override
    protected ConLoginPresenter createPresenter() {
        return new ConLoginPresenter(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_third_login;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleHead.setText("锥体链app");

        // Without a stored user id, no request is sent and no adapter is created. The user is sent
        // to login instead.
        if (!TextUtils.isEmpty(SPUtils.getUSERID())) {
            // This dialog is hidden in accessLog or getFailure.
            showLoading();

            Bundle bundle = getIntent().getExtras();
            //通过key值，以文本数据类型接收参数
            if (bundle != null) {
                name11 = bundle.getString("param");     //获得关于bundle的参数了
                LogUtils.i("-----------555555555555555555555------唤醒参数1111", name11);
            }
            mPresenter.accessLog("1", SPUtils.getUSERID());
            // The adapter gets the same list instance, so entries appended or toggled later show
            // after each notify.
            mLoginAuthPersonAdapter = new LoginAuthPersonAdapter(this, logCompanyListVoBean);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            ervLoginauthlist.setLayoutManager(linearLayoutManager);
            mLoginAuthPersonAdapter.setOnRequestAdapterListener(this);
            ervLoginauthlist.setAdapter(mLoginAuthPersonAdapter);
            mLoginAuthPersonAdapter.setOnItemClickListener(new EasyRecyclerViewHolder.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    // Companies are matched by license, so every entry sharing the tapped license
                    // toggles together. For example, with A(L1), B(L2) and C(L1), tapping A opens
                    // A and C and closes B. Tapping A again closes A and C and clears license and
                    // Void, but leaves personstate at "2". Choosing a company also deselects the
                    // personal icon.
                    if (logCompanyListVoBean.get(position).isOpenstate()) {
                        for (int i = 0; i < logCompanyListVoBean.size(); i++) {
                            if (logCompanyListVoBean.get(i).getLicense().equals(logCompanyListVoBean.get(position).getLicense())) {
                                logCompanyListVoBean.get(i).setOpenstate(false);
                            }
                        }
                        Void = "";
                        license = "";
                    } else {
                        license = logCompanyListVoBean.get(position).getLicense();
                        Void = logCompanyListVoBean.get(position).getCompanyId();
                        personstate = "2";
                        for (int i = 0; i < logCompanyListVoBean.size(); i++) {
                            if (logCompanyListVoBean.get(i).getLicense().equals(logCompanyListVoBean.get(position).getLicense())) {
                                logCompanyListVoBean.get(i).setOpenstate(true);
                                iconRegisterProtocolNormal.setSelected(false);
                            } else {
                                logCompanyListVoBean.get(i).setOpenstate(false);
                            }
                        }

                    }
                    mLoginAuthPersonAdapter.setNoticeList(logCompanyListVoBean);
                    mLoginAuthPersonAdapter.notifyDataSetChanged();
                }
            });
        } else {
            Utils.goToLogin(this);
            ToastUtil.show("请先登录锥体链app");
            return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

    }

    @OnClick({R.id.rela_select, R.id.button_ok})
    public void onClick(View view) {
        // Turning personal on closes every company entry and sets personstate to "1". license and
        // Void are not cleared here. Turning it off sets personstate back to "0".
        int i = view.getId();
        if (i == R.id.rela_select) {
            if (selectstate == false) {
                selectstate = true;
                iconRegisterProtocolNormal.setSelected(true);
                for (int i2 = 0; i2 < logCompanyListVoBean.size(); i2++) {
                    logCompanyListVoBean.get(i2).setOpenstate(false);
                }
                mLoginAuthPersonAdapter.setNoticeList(logCompanyListVoBean);
                mLoginAuthPersonAdapter.notifyDataSetChanged();
                personstate = "1";
            } else {
                personstate = "0";
                selectstate = false;
                iconRegisterProtocolNormal.setSelected(false);
            }
        } else if (i == R.id.button_ok) {
            // Confirm needs either a company license or the personal icon selected. Otherwise it
            // only shows a toast.
            if (TextUtils.isEmpty(license) && !iconRegisterProtocolNormal.isSelected()) {
                ToastUtil.show("请选择个人或者公司");
                return;
            } else {
                showLoading();
                getData(200);
            }
        }
    }

    /**
     * When the "title" extra equals R.string.gzba, every auth flag is "1" and realnamestate
     * becomes "1", so the JSON is sent. Otherwise the flags come from the person*state fields and
     * realnamestate stays "0", which equals niming, so the auth JSON sent is "". Both callers here
     * pass 200, so statecode is "200".
     */
    private void getData(int status) {
        AuthBean authBean = new AuthBean();
        if (TextUtils.equals(getIntent().getStringExtra("title"), getResources().getString(R.string.gzba))) {
            authBean.code = "1";
            authBean.name = "1";
            authBean.phone = "1";
            realnamestate = "1";
        } else {
            authBean.code = personidnumstate;
            authBean.name = personnamestate;
            authBean.phone = personphonestate;
        }
        String statecode = status == 200 ? "200" : "500";
        mPresenter.confirmLoginCallback(personstate, TextUtils.equals(realnamestate, niming) ? "" : new Gson().toJson(authBean), realnamestate, statecode
                , SPUtils.getUSERID(), Void, zCode, "1");
    }

    @Override
    public void accessLog(BaseRSAResult result) {
        hideLoading();
        // The payload is decrypted and parsed into LogQrCodeBean. zCode is stored before the gzba
        // check because getData reads it. With the gzba title, confirm goes out at once as
        // personal, with no user choice, and the screen is still filled in below.
        mLogQrCodeBean = GsonUtils.josnToModuleSm4(result.getData(), LogQrCodeBean.class);
        zCode = mLogQrCodeBean.getZCode();
        if (TextUtils.equals(getIntent().getStringExtra("title"), getResources().getString(R.string.gzba))) {
            personstate = "1";
            getData(200);
        }
        // The user data is a nested JSON string parsed on its own. If it parses to null, the
        // method returns before the header, name and company list are filled.
        logUserVoBean = GsonUtils.josnToModule(mLogQrCodeBean.getLogUserVo(), LogUserVoBean.class);
        if (logUserVoBean == null) {
            return;
        }
        textviewCompanyname.setText(mLogQrCodeBean.getEntName());
        textviewCompanyadress.setText(mLogQrCodeBean.getNetworkNum());
        textviewRecordnumber.setText(mLogQrCodeBean.getIcpNum());
        textviewPublicrecord.setText(mLogQrCodeBean.getApplicationName());
        name.setText(logUserVoBean.getName());
        if (!TextUtils.isEmpty(mLogQrCodeBean.getLogCompanyListVo()) || !TextUtils.isEmpty(mLogQrCodeBean.getLogCompanyListVo())) {
            // A TypeToken keeps the generic element type so Gson builds LogCompanyListVoBean
            // objects. The entries are appended to any already in the list.
            Type type = new TypeToken<List<LogCompanyListVoBean>>() {
            }.getType();
            Gson gson = new Gson();
            List<LogCompanyListVoBean> testBeanLists = gson.fromJson(mLogQrCodeBean.getLogCompanyListVo(), type);
            logCompanyListVoBean.addAll(testBeanLists);
        }
        mLoginAuthPersonAdapter.setNoticeList(logCompanyListVoBean);
        mLoginAuthPersonAdapter.notifyDataSetChanged();
    }

    @Override
    public void confirmLoginCallback(BaseRSAResult result) {
        // The reply is decrypted before it is passed on. The explicit component names the class
        // from name11 inside com.rallator.renshejuapp. The flags start it in a fresh task and
        // clear that task's old activities. If the launch throws, the exception is only printed
        // and this screen stays open with loading already hidden.
        String data = ContentData.sm4JieMi(result.getData());
        LogUtils.d("合同登录====---11111" + data);
        hideLoading();
        try {
            ComponentName cn = new ComponentName("com.rallator.renshejuapp",
                    name11);
            Intent intent = new Intent();
            intent.setComponent(cn);
            intent.putExtra("param", data);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void checkAuthValidity(BaseRSAResult result) {
    }

    @Override
    public void getFailure(String msg, int status) {
        ToastUtil.show(msg);
        hideLoading();
    }

    @Override
    public void getconfirmLoginCallbackFailure(String msg, int status) {
        ToastUtil.show(msg);
        hideLoading();
    }

    @Override
    public void showLoading() {
        // dialog comes from the base class and is checked for null before use.
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog so it is not left attached to a destroyed window.
        super.onDestroy();
        if (dialog != null)
            dialog.dismiss();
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
    public void open(int position) {
        logCompanyListVoBean.get(position).setOpenstate(true);
        logCompanyListVoBean.get(position).setContentcode("1");
        mLoginAuthPersonAdapter.setNoticeList(logCompanyListVoBean);
        mLoginAuthPersonAdapter.notifyDataSetChanged();

    }

    @Override
    public void back(View view) {
        finish();
    }

    @Override
    public void close(int position) {
        logCompanyListVoBean.get(position).setOpenstate(false);
        logCompanyListVoBean.get(position).setContentcode("0");
        mLoginAuthPersonAdapter.setNoticeList(logCompanyListVoBean);
        mLoginAuthPersonAdapter.notifyDataSetChanged();

    }

}
