/*
 * Handles the authorization screen opened from a scanned login QR code. initData unpacks a
 * LogQrCodeBean from the intent, fills the site details, shows the user's identity both masked and
 * in full, and lists companies from JSON. The user picks either "personal" (personstate "1") or
 * one company (personstate "2", id kept in Void), chooses which of name, ID code and phone to
 * disclose, and switches between anonymous and real-name. Confirm and cancel both go through
 * getData, sending scan status "200" or "500" to the presenter. The presenter's admin or normal
 * call is chosen by state1 == "1". All choices live in string flag fields shared by the click
 * handlers, the row listener and the adapter callbacks.
 */
package com.rallator.pyramidchain.ui.scan;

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
import com.google.gson.reflect.TypeToken;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.base.BaseMvpActivity;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.bean.LogCompanyListVoBean;
import com.rallator.pyramidchain.mvp.bean.LogQrCodeBean;
import com.rallator.pyramidchain.mvp.bean.LogUserVoBean;
import com.rallator.pyramidchain.mvp.contract.LoginAuthContract;
import com.rallator.pyramidchain.mvp.presenter.LoginAuthPresenter;
import com.rallator.pyramidchain.utils.GsonTransition;
import com.rallator.pyramidchain.utils.MapKeyComparator;
import com.rallator.pyramidchain.pyramid.base.utils.MapSortUtil;
import com.rallator.pyramidchain.ui.adapter.LoginAuthPersonAdapter;
import com.rallator.pyramidchain.utils.GsonUtils;
import com.rallator.pyramidchain.utils.SPUtils;
import com.rallator.pyramidchain.utils.ToastUtil;
import com.rallator.pyramidchain.view.LoadingDialog;
import com.rallator.pyramidchain.view.easyrecyclerview.holder.EasyRecyclerViewHolder;
import com.rallator.pyramidchain.view.easyrecyclerview.widget.EasyRecyclerView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class LoginAuthActivity extends BaseMvpActivity<LoginAuthPresenter> implements LoginAuthContract.LoginAuthView, LoginAuthPersonAdapter.OnRequestAdapterListener {
    @BindView(R.id.left)
    ImageView left;
    @BindView(R.id.title_head)
    TextView titleHead;
    @BindView(R.id.erv_loginauthlist)
    EasyRecyclerView ervLoginauthlist;
    /**
     * Shares the same list as logCompanyListVoBean, and every selection change hands that list
     * back and calls notifyDataSetChanged.
     */
    LoginAuthPersonAdapter mLoginAuthPersonAdapter;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.textview_personname)
    TextView textviewPersonname;
    @BindView(R.id.textview_personidnumber)
    TextView textviewPersonidnumber;
    @BindView(R.id.textview_personphone)
    TextView textviewPersonphone;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.image_nameclose)
    ImageView imageNameclose;
    @BindView(R.id.image_nameopen)
    ImageView imageNameopen;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.image_idnumberclose)
    ImageView imageIdnumberclose;
    @BindView(R.id.image_idnumberopen)
    ImageView imageIdnumberopen;
    @BindView(R.id.image_phoneclose)
    ImageView imagePhoneclose;
    @BindView(R.id.image_phoneopen)
    ImageView imagePhoneopen;
    @BindView(R.id.icon_register_protocol_normal)
    ImageView iconRegisterProtocolNormal;
    @BindView(R.id.icon_register_protocol_yes)
    ImageView iconRegisterProtocolYes;

    @BindView(R.id.textview_companyname)
    TextView textviewCompanyname;
    @BindView(R.id.textview_companyadress)
    TextView textviewCompanyadress;
    @BindView(R.id.textview_recordnumber)
    TextView textviewRecordnumber;
    @BindView(R.id.textview_publicrecord)
    TextView textviewPublicrecord;
    @BindView(R.id.button_cancle)
    Button buttonCancle;
    @BindView(R.id.button_ok)
    Button buttonOk;

    @BindView(R.id.linear_selectcontent)
    LinearLayout linearSelectcontent;
    @BindView(R.id.rela_select)
    RelativeLayout relaSelect;
    @BindView(R.id.textview_contentname)
    TextView textviewContentname;
    @BindView(R.id.textview_contentidnum)
    TextView textviewContentidnum;
    @BindView(R.id.textview_contentphone)
    TextView textviewContentphone;
    /**
     * Replaced in initData by the list parsed from the bean. Each element's openstate marks which
     * company row is ticked.
     */
    List<LogCompanyListVoBean> logCompanyListVoBean = new ArrayList<>();
    @BindView(R.id.textview_anonymous)
    TextView textviewAnonymous;
    @BindView(R.id.textview_realname)
    TextView textviewRealname;
    @BindView(R.id.linear_anonymouscontent)
    LinearLayout linearAnonymouscontent;
    @BindView(R.id.linear_realnamecontent)
    LinearLayout linearRealnamecontent;
    @BindView(R.id.textview_realnamename)
    TextView textviewRealnamename;
    @BindView(R.id.textview_realnameidnumber)
    TextView textviewRealnameidnumber;
    @BindView(R.id.textview_realnamephone)
    TextView textviewRealnamephone;


    /**
     * Parsed in initData from the JSON string in the bean, then used for both the masked and the
     * full identity texts.
     */
    LogUserVoBean logUserVoBean;
    LogQrCodeBean mLogQrCodeBean;
    /**
     * "1" selects the admin path: the personal detail panel stays hidden and confirmCallbackAdmin
     * is called without a company id.
     */
    String state1;
    LoadingDialog.Builder builder1;
    LoadingDialog dialog;

    /**
     * Holds the chosen company id, or "" after the ticked row is tapped again. It is sent only by
     * the non-admin confirmCallback.
     */
    String Void = "";
    /**
     * True while the personal option is ticked. Any company selection sets it back to false, so
     * the next rela_select tap ticks personal again.
     */
    boolean selectstate = false;
    /**
     * "0" means nothing chosen, and both buttons then refuse to proceed; "1" means personal and
     * "2" means a company.
     */
    String personstate = "0";
    /**
     * Each disclosure flag becomes "1" when its closed icon is tapped (the open icon then shows)
     * and "0" when tapped back. The three go into notesJson under the keys name, code and phone.
     */
    String personnamestate = "0";
    String personidnumstate = "0";
    String personphonestate = "0";
    //实名匿名
    String realnamestate = "0";


    @Override
    protected LoginAuthPresenter createPresenter() {
        return new LoginAuthPresenter(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_loginauth;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleHead.setText("登录授权");
        Intent intent = getIntent();
        state1 = intent.getStringExtra("state");
        mLogQrCodeBean = (LogQrCodeBean) intent.getSerializableExtra("bean");
        // The user and company data arrive as JSON strings inside the serialized bean, so they are
        // parsed here rather than read as objects.
        logUserVoBean = GsonUtils.josnToModule(mLogQrCodeBean.getLogUserVo(), LogUserVoBean.class);

        //使用Gson解析json数组
        Gson gson = new Gson();
        // A TypeToken is needed because a plain class literal cannot carry the List element type
        // through erasure.
        Type listType = new TypeToken<List<LogCompanyListVoBean>>() {
        }.getType();
        // Gson returns null for null or empty JSON input, which is why the rela_select branch
        // checks for a null list.
        logCompanyListVoBean = gson.fromJson(mLogQrCodeBean.getLogCompanyListVo(), listType);


        textviewCompanyname.setText(mLogQrCodeBean.getEntName());//公司名称
        textviewCompanyadress.setText(mLogQrCodeBean.getNetworkNum());//网站域名
        textviewRecordnumber.setText(mLogQrCodeBean.getIcpNum());//备案号
        textviewPublicrecord.setText(mLogQrCodeBean.getApplicationName());//公安网备号
        name.setText(logUserVoBean.getName());
        // The masking assumes minimum lengths: the name needs at least one character, the ID code
        // at least 10 and the phone at least 7. For example, "13812345678" becomes "138****5678",
        // and an 18-character ID keeps its first 6 and last 8 characters.
        String replace = logUserVoBean.getName().substring(1, logUserVoBean.getName().length());
        String newStrpersonname = logUserVoBean.getName().substring(0, 1) + "****"; //姓名
        String replaceidnum = logUserVoBean.getCode().substring(6, 10);
        String newStrpersonidnum = logUserVoBean.getCode().substring(0, 6) + "****" + logUserVoBean.getCode().substring(10); //证件号码
        String replacephone = logUserVoBean.getPhone().substring(3, 7);
        String newStrpersonphone = logUserVoBean.getPhone().substring(0, 3) + "****" + logUserVoBean.getPhone().substring(7); //手机号
        //匿名信息
        textviewPersonname.setText(newStrpersonname);//姓名
        textviewPersonidnumber.setText(newStrpersonidnum);//证件号码
        textviewPersonphone.setText(newStrpersonphone);//手机号
        //实名名信息
        textviewRealnamename.setText(logUserVoBean.getName());//姓名
        textviewRealnameidnumber.setText(logUserVoBean.getCode());//证件号码
        textviewRealnamephone.setText(logUserVoBean.getPhone());//手机号


        mLoginAuthPersonAdapter = new LoginAuthPersonAdapter(this, logCompanyListVoBean);
        LinearLayoutManager linearLayoutManagerclerk = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        ervLoginauthlist.setLayoutManager(linearLayoutManagerclerk);
        mLoginAuthPersonAdapter.setOnRequestAdapterListener(this);
        ervLoginauthlist.setAdapter(mLoginAuthPersonAdapter);
        mLoginAuthPersonAdapter.setOnItemClickListener(new EasyRecyclerViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View convertView, int position) {
                // Tapping an open row closes every row with that companyId and clears the company
                // choice back to personstate "0". Tapping a closed row opens every row sharing its
                // id, closes all others, and unticks personal.
                if (logCompanyListVoBean.get(position).isOpenstate()) {
                    for (int i = 0; i < logCompanyListVoBean.size(); i++) {
                        if (logCompanyListVoBean.get(i).getCompanyId().equals(logCompanyListVoBean.get(position).getCompanyId())) {
                            logCompanyListVoBean.get(i).setOpenstate(false);
                        }
                    }
                    Void = "";
                    personstate = "0";
                } else {
                    Void = logCompanyListVoBean.get(position).getCompanyId();
                    personstate = "2";
                    selectstate = false;
                    //单选关闭所有的勾
                    for (int i = 0; i < logCompanyListVoBean.size(); i++) {
                        if (logCompanyListVoBean.get(i).getCompanyId().equals(logCompanyListVoBean.get(position).getCompanyId())) {
                            logCompanyListVoBean.get(i).setOpenstate(true);
                        } else {
                            logCompanyListVoBean.get(i).setOpenstate(false);
                        }
                    }
                    //匿名取消勾
                    linearSelectcontent.setVisibility(View.GONE);
                    iconRegisterProtocolNormal.setVisibility(View.VISIBLE);
                    iconRegisterProtocolYes.setVisibility(View.GONE);
                }
                // The adapter gets the same mutated list and is then told to redraw.
                mLoginAuthPersonAdapter.setNoticeList(logCompanyListVoBean);
                mLoginAuthPersonAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.button_cancle, R.id.button_ok, R.id.image_nameclose, R.id.image_nameopen,
            R.id.image_phoneclose, R.id.image_phoneopen,
            R.id.image_idnumberclose, R.id.image_idnumberopen, R.id.rela_select, R.id.textview_anonymous
            , R.id.textview_realname})
    public void onClick(View v) {
        Map<String, String> map = new HashMap<>();


        // The switch covers three concerns: the anonymous/real-name tabs, the personal tick, and
        // the three disclosure toggles. The two buttons then send the accumulated state.
        switch (v.getId()) {
            case R.id.textview_realname:
                realnamestate = "1";
                linearAnonymouscontent.setVisibility(View.GONE);
                linearRealnamecontent.setVisibility(View.VISIBLE);
                textviewAnonymous.setTextColor(getResources().getColor(R.color.head_titlename));
                textviewRealname.setTextColor(getResources().getColor(R.color.main_tab_textcolor));
                break;
            case R.id.textview_anonymous:
                realnamestate = "0";
                linearAnonymouscontent.setVisibility(View.VISIBLE);
                linearRealnamecontent.setVisibility(View.GONE);
                textviewAnonymous.setTextColor(getResources().getColor(R.color.main_tab_textcolor));
                textviewRealname.setTextColor(getResources().getColor(R.color.head_titlename));
                break;
            case R.id.rela_select:
                if (!selectstate) {
                    selectstate = true;
                    // In admin mode, ticking personal still sets personstate "1" but keeps the
                    // detail panel hidden.
                    if (TextUtils.equals(state1, "1")) {
                        //管理员操作 选中个人取消个人按钮
                        linearSelectcontent.setVisibility(View.GONE);
                    } else {
                        linearSelectcontent.setVisibility(View.VISIBLE);
                    }
                    iconRegisterProtocolNormal.setVisibility(View.GONE);
                    iconRegisterProtocolYes.setVisibility(View.VISIBLE);
                    personstate = "1";
                    // With no company list, the method returns after the personal tick is set,
                    // skipping the adapter refresh.
                    if (logCompanyListVoBean == null) {
                        return;
                    }
                    //单选关闭所有的勾
                    for (int i = 0; i < logCompanyListVoBean.size(); i++) {
                        logCompanyListVoBean.get(i).setOpenstate(false);
                    }
                    mLoginAuthPersonAdapter.setNoticeList(logCompanyListVoBean);
                    mLoginAuthPersonAdapter.notifyDataSetChanged();
                } else {
                    // Unticking personal sets personstate back to "0", which blocks both buttons
                    // until something is chosen again.
                    selectstate = false;
                    personstate = "0";
                    linearSelectcontent.setVisibility(View.GONE);
                    iconRegisterProtocolNormal.setVisibility(View.VISIBLE);
                    iconRegisterProtocolYes.setVisibility(View.GONE);
                }
                break;

            case R.id.image_nameclose://名称闭合状态
                personnamestate = "1";
                imageNameclose.setVisibility(View.GONE);
                imageNameopen.setVisibility(View.VISIBLE);
                break;
            case R.id.image_nameopen:
                personnamestate = "0";
                imageNameclose.setVisibility(View.VISIBLE);
                imageNameopen.setVisibility(View.GONE);

                break;
            case R.id.image_idnumberclose:
                personidnumstate = "1";
                imageIdnumberclose.setVisibility(View.GONE);
                imageIdnumberopen.setVisibility(View.VISIBLE);
                break;
            case R.id.image_idnumberopen:
                personidnumstate = "0";
                imageIdnumberclose.setVisibility(View.VISIBLE);
                imageIdnumberopen.setVisibility(View.GONE);
                break;
            case R.id.image_phoneclose:
                personphonestate = "1";
                imagePhoneclose.setVisibility(View.GONE);
                imagePhoneopen.setVisibility(View.VISIBLE);
                break;
            case R.id.image_phoneopen:
                personphonestate = "0";
                imagePhoneclose.setVisibility(View.VISIBLE);
                imagePhoneopen.setVisibility(View.GONE);
                break;
            case R.id.button_cancle:
                // Cancel also needs a choice, because it reports status "500" together with the
                // current flags.
                if (personstate.equals("0")) {
                    ToastUtil.show("请选择个人或者公司");
                    return;
                }
                getData(500);

                break;

            case R.id.button_ok:
                if (personstate.equals("0")) {
                    ToastUtil.show("请选择个人或者公司");
                    return;
                }
                map.put("name", personnamestate);
                map.put("code", personidnumstate);
                map.put("phone", personphonestate);
                Map<String, String> map1 = sortMapByKey(map);
                String miba = GsonTransition.setJson(MapSortUtil.sortMapByKey(map1)).replaceAll("\"", "'");
                // getData rebuilds the same flag map itself, so the confirm call is sent with
                // status "200".
                getData(200);

                break;
        }
    }

    /**
     * Builds notesJson from the three disclosure flags, sorted by key and serialized with double
     * quotes swapped for single ones, e.g. "name":"1" becomes 'name':'1'. An argument of exactly
     * 200 yields scanStatus "200", and any other value yields "500".
     */
    private void getData(int state) {
        Map<String, String> map = new HashMap<>();
        map.put("name", personnamestate);
        map.put("code", personidnumstate);
        map.put("phone", personphonestate);
        Map<String, String> map1 = sortMapByKey(map);
        String notesJson = GsonTransition.setJson(MapSortUtil.sortMapByKey(map1)).replaceAll("\"", "'");
        String scanStatus;
        if (state == 200) {
            scanStatus = "200";
        } else {
            scanStatus = "500";
        }
        // The admin call omits Void, so in admin mode a chosen company id is never sent.
        if (TextUtils.equals(state1, "1")) {
            mPresenter.confirmCallbackAdmin(
                    personstate,
                    notesJson,
                    realnamestate, scanStatus, SPUtils.getUSERID(), mLogQrCodeBean.getZCode());
        } else {
            mPresenter.confirmCallback(
                    personstate,
                    notesJson,
                    realnamestate, scanStatus, SPUtils.getUSERID(), Void, mLogQrCodeBean.getZCode());
        }
    }

    @Override
    public void back(View view) {
        finish();
    }

    /**
     * 使用 Map按key进行排序
     */

    public static Map<String, String> sortMapByKey(Map<String, String> map) {
        if (map == null || map.isEmpty()) {
            return null;
        }
        Map<String, String> sortMap = new TreeMap<>(new MapKeyComparator());
        sortMap.putAll(map);
        return sortMap;
    }

    @Override
    public void confirmCallback(BaseRSAResult responseBody) {
        ToastUtil.show(responseBody.getMsg());
        finish();
    }

    @Override
    public void confirmCallbackAdmin(BaseRSAResult responseBody) {
        ToastUtil.show(responseBody.getMsg());
        finish();
    }

    @Override
    public void getFailure(String message, int code) {
        ToastUtil.show(message);
    }

    @Override
    public void getconfirmCallbackAdminFailure(String message, int code) {
        ToastUtil.show(message);
    }

    @Override
    public void showLoading() {
        // Each call creates and stores a new non-cancelable dialog, and hideLoading dismisses the
        // stored one.
        builder1 = new LoadingDialog.Builder(this)
                .setCancelable(false);
        dialog = builder1.create();
        dialog.show();
    }

    @Override
    public void hideLoading() {
        dialog.dismiss();
    }

    @Override
    public void open(int postion) {
        logCompanyListVoBean.get(postion).setOpenstate(true);
        logCompanyListVoBean.get(postion).setContentcode("1");
        Void = logCompanyListVoBean.get(postion).getCompanyId();
        personstate = "2";
        selectstate = false;
        mLoginAuthPersonAdapter.setNoticeList(logCompanyListVoBean);
        mLoginAuthPersonAdapter.notifyDataSetChanged();
        //多选个人取消
        linearSelectcontent.setVisibility(View.GONE);
        iconRegisterProtocolNormal.setVisibility(View.VISIBLE);
        iconRegisterProtocolYes.setVisibility(View.GONE);
    }

    @Override
    public void close(int postion) {
        logCompanyListVoBean.get(postion).setOpenstate(false);
        logCompanyListVoBean.get(postion).setContentcode("0");
        mLoginAuthPersonAdapter.setNoticeList(logCompanyListVoBean);
        mLoginAuthPersonAdapter.notifyDataSetChanged();
    }
}
