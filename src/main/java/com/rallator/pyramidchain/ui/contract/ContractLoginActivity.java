/*
 * Runs a contract login confirmation screen. On start it asks the presenter for login details for
 * the current user. The decrypted reply fills a company information panel, the user's details
 * (masked in one panel and in full in another) and a list of companies. The user picks personal
 * login or one company, chooses which of name, ID code and phone to show, and picks real-name or
 * anonymous login. Confirm sends these choices with result "200", and cancel sends them with
 * "500". A successful reply opens ContractWebViewActivity and closes this screen.
 */
package com.rallator.pyramidchain.ui.contract;

import android.content.Intent;
import android.os.Bundle;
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
import com.rallator.pyramidchain.mvp.ContentData;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.bean.LogCompanyListVoBean;
import com.rallator.pyramidchain.mvp.bean.LogQrCodeBean;
import com.rallator.pyramidchain.mvp.bean.LogUserVoBean;
import com.rallator.pyramidchain.mvp.contract.ConLoginContract;
import com.rallator.pyramidchain.mvp.presenter.ConLoginPresenter;
import com.rallator.pyramidchain.pyramid.base.net.DataTransform;
import com.rallator.pyramidchain.utils.GsonTransition;
import com.rallator.pyramidchain.utils.MapKeyComparator;
import com.rallator.pyramidchain.pyramid.base.utils.MapSortUtil;
import com.rallator.pyramidchain.newui.ContractWebViewActivity;
import com.rallator.pyramidchain.ui.adapter.LoginAuthPersonAdapter;
import com.rallator.pyramidchain.utils.GsonUtils;
import com.rallator.pyramidchain.utils.LogUtils;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 合同登录
 */
public class ContractLoginActivity extends BaseMvpActivity<ConLoginPresenter> implements ConLoginContract.ConLoginView, LoginAuthPersonAdapter.OnRequestAdapterListener {
    @BindView(R.id.left)
    ImageView left;
    @BindView(R.id.title_head)
    TextView titleHead;
    @BindView(R.id.icon_register_protocol_normal)
    ImageView iconRegisterProtocolNormal;
    @BindView(R.id.icon_register_protocol_yes)
    ImageView iconRegisterProtocolYes;
    @BindView(R.id.rela_select)
    RelativeLayout relaSelect;
    @BindView(R.id.linear_selectcontent)
    LinearLayout linearSelectcontent;
    @BindView(R.id.textview_realname)
    TextView textviewRealname;
    @BindView(R.id.textview_anonymous)
    TextView textviewAnonymous;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.linear_anonymouscontent)
    LinearLayout linearAnonymouscontent;
    @BindView(R.id.linear_realnamecontent)
    LinearLayout linearRealnamecontent;
    @BindView(R.id.erv_loginauthlist)
    EasyRecyclerView ervLoginauthlist;
    @BindView(R.id.button_ok)
    Button buttonOk;
    @BindView(R.id.button_cancle)
    Button buttonCancle;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.image_nameopen)
    ImageView imageNameopen;
    @BindView(R.id.image_nameclose)
    ImageView imageNameclose;
    @BindView(R.id.textview_personname)
    TextView textviewPersonname;
    @BindView(R.id.textview_contentname)
    TextView textviewContentname;
    @BindView(R.id.image_idnumberopen)
    ImageView imageIdnumberopen;
    @BindView(R.id.image_idnumberclose)
    ImageView imageIdnumberclose;
    @BindView(R.id.textview_personidnumber)
    TextView textviewPersonidnumber;
    @BindView(R.id.textview_contentidnum)
    TextView textviewContentidnum;
    @BindView(R.id.image_phoneopen)
    ImageView imagePhoneopen;
    @BindView(R.id.image_phoneclose)
    ImageView imagePhoneclose;
    @BindView(R.id.textview_personphone)
    TextView textviewPersonphone;
    @BindView(R.id.textview_contentphone)
    TextView textviewContentphone;
    @BindView(R.id.textview_companyname)
    TextView textviewCompanyname;
    @BindView(R.id.textview_companyadress)
    TextView textviewCompanyadress;
    @BindView(R.id.textview_recordnumber)
    TextView textviewRecordnumber;
    @BindView(R.id.textview_publicrecord)
    TextView textviewPublicrecord;
    @BindView(R.id.textview_realnamename)
    TextView textviewRealnamename;
    @BindView(R.id.textview_realnameidnumber)
    TextView textviewRealnameidnumber;
    @BindView(R.id.textview_realnamephone)
    TextView textviewRealnamephone;
    /**
     * Adapter for the company list; it is given the same list object that this activity edits in
     * place.
     */
    LoginAuthPersonAdapter mLoginAuthPersonAdapter;
    /**
     * Companies parsed from the accessLog reply. Rows are toggled by setting their openstate, then
     * pushed back to the adapter with setNoticeList and notifyDataSetChanged.
     */
    List<LogCompanyListVoBean> logCompanyListVoBean = new ArrayList<>();
    LoadingDialog.Builder builder1;
    LoadingDialog dialog;
    LogQrCodeBean mLogQrCodeBean;
    LogUserVoBean logUserVoBean;
    /**
     * Company id of the last company picked from the list, sent with the confirm or cancel call.
     * It stays "" if no company was ever picked.
     */
    String Void = "";
    /**
     * Whether the personal section under rela_select is expanded.
     */
    boolean selectstate = false;
    /**
     * Which identity is chosen: "0" none yet, "1" personal (rela_select), "2" a company from the
     * list. Confirm and cancel refuse to send while it is "0".
     */
    String personstate = "0";
    String personnamestate = "0";//隐藏姓名
    String personidnumstate = "0";//隐藏身份证
    String personphonestate = "0";//隐藏手机号
    /**
     * "1" after tapping the real-name tab and "0" after the anonymous tab; sent as is with the
     * confirm or cancel call.
     */
    String realnamestate = "0";//匿名
    /**
     * Code from the accessLog reply, sent back unchanged with the confirm or cancel call; stays ""
     * until that reply arrives.
     */
    String zCode = "";
    @Override
    protected ConLoginPresenter createPresenter() {
        return new ConLoginPresenter(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_contractlogin;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleHead.setText("合同登录");
        // Login details are requested before the adapter exists. accessLog then refreshes the
        // adapter, so it relies on the adapter being created by the time the reply arrives.
        mPresenter.accessLog("1", SPUtils.getUSERID());
        // These three extras are kept in fields so confirmLoginCallback can pass them on to the
        // web view screen.
        url = getIntent().getStringExtra("url");
        contractId = getIntent().getStringExtra("contractId");
        contractType = getIntent().getStringExtra("contractType");
        mLoginAuthPersonAdapter = new LoginAuthPersonAdapter(this, logCompanyListVoBean);
        LinearLayoutManager linearLayoutManagerclerk = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        ervLoginauthlist.setLayoutManager(linearLayoutManagerclerk);
        mLoginAuthPersonAdapter.setOnRequestAdapterListener(this);
        ervLoginauthlist.setAdapter(mLoginAuthPersonAdapter);
        //adapter里的点击
        mLoginAuthPersonAdapter.setOnItemClickListener(new EasyRecyclerViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View convertView, int position) {
                // Tapping an open row closes every row with the same company id. Void and
                // personstate keep the values set when the row was opened.
                if (logCompanyListVoBean.get(position).isOpenstate()) {
                    for (int i = 0; i < logCompanyListVoBean.size(); i++) {
                        if (logCompanyListVoBean.get(i).getCompanyId().equals(logCompanyListVoBean.get(position).getCompanyId())) {
                            logCompanyListVoBean.get(i).setOpenstate(false);
                        }
                    }
                } else {
                    // Tapping a closed row picks that company. Rows that share its company id are
                    // opened and all others are closed, so only one company's rows stay open.
                    Void = logCompanyListVoBean.get(position).getCompanyId();
                    personstate = "2";
                    for (int i = 0; i < logCompanyListVoBean.size(); i++) {
                        if (logCompanyListVoBean.get(i).getCompanyId().equals(logCompanyListVoBean.get(position).getCompanyId())) {
                            logCompanyListVoBean.get(i).setOpenstate(true);
                        } else {
                            logCompanyListVoBean.get(i).setOpenstate(false);
                        }
                    }
                    // Choosing a company collapses the personal section. selectstate is reset,
                    // so the next rela_select tap takes its "open" branch.
                    selectstate = false;
                    linearSelectcontent.setVisibility(View.GONE);
                    iconRegisterProtocolNormal.setVisibility(View.VISIBLE);
                    iconRegisterProtocolYes.setVisibility(View.GONE);
                }
                // The list is edited in place, so this passes the same object back before
                // redrawing.
                mLoginAuthPersonAdapter.setNoticeList(logCompanyListVoBean);
                mLoginAuthPersonAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers to the inflated layout. The view fields
        // are null until this call returns.
        ButterKnife.bind(this);
    }

    /**
     * Handles every clickable view on the screen. The three show/hide toggles work the same way:
     * each pair of icons swaps so that only one is visible, and the matching state field switches
     * between "0" and "1".
     */
    @OnClick({R.id.rela_select, R.id.button_ok, R.id.button_cancle, R.id.image_nameopen, R.id.image_nameclose
            , R.id.image_idnumberclose, R.id.image_idnumberopen, R.id.image_phoneclose, R.id.image_phoneopen
            , R.id.textview_realname, R.id.textview_anonymous})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rela_select:
                // Expanding the personal section picks personal login. It closes every company row
                // but does not clear Void.
                if (!selectstate) {
                    selectstate = true;
                    linearSelectcontent.setVisibility(View.VISIBLE);
                    iconRegisterProtocolNormal.setVisibility(View.GONE);
                    iconRegisterProtocolYes.setVisibility(View.VISIBLE);
                    for (int i = 0; i < logCompanyListVoBean.size(); i++) {
                        logCompanyListVoBean.get(i).setOpenstate(false);
                    }
                    mLoginAuthPersonAdapter.setNoticeList(logCompanyListVoBean);
                    mLoginAuthPersonAdapter.notifyDataSetChanged();
                    personstate = "1";
                } else {
                    // Collapsing the section leaves personstate at "1", so personal login stays
                    // chosen even though its panel is hidden.
                    selectstate = false;
                    linearSelectcontent.setVisibility(View.GONE);
                    iconRegisterProtocolNormal.setVisibility(View.VISIBLE);
                    iconRegisterProtocolYes.setVisibility(View.GONE);
                }
                break;
            case R.id.button_ok:
                // Confirm needs an identity. getData builds the choices string again on its own
                // and sends it with result "200".
                if (personstate.equals("0")) {
                    ToastUtil.show("请选择个人或者公司");
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("name", personnamestate);
                    map.put("code", personidnumstate);
                    map.put("phone", personphonestate);
                    Map<String, String> map1 = sortMapByKey(map);

                    String data = GsonTransition.setJson(MapSortUtil.sortMapByKey(map1)).replaceAll("\"", "'");
                    getData(200);
                }
                break;
            case R.id.button_cancle://取消登录
                // Cancel also needs a chosen identity, because the same call reports the refusal
                // with result "500".
                if (personstate.equals("0")) {
                    ToastUtil.show("请选择个人或者公司");
                } else {
                    getData(500);
                }
                break;
            //点击名字张开
            case R.id.image_nameopen:
                // Tapping the open icon sets "0", which the field comment marks as hiding the
                // name, and shows the closed icon in its place. The ID and phone toggles below
                // work the same way.
                personnamestate = "0";
                imageNameclose.setVisibility(View.VISIBLE);
                imageNameopen.setVisibility(View.GONE);
                break;
            case R.id.image_nameclose:
                personnamestate = "1";
                imageNameclose.setVisibility(View.GONE);
                imageNameopen.setVisibility(View.VISIBLE);
                break;
            //点击身份证张开
            case R.id.image_idnumberopen:
                personidnumstate = "0";
                imageIdnumberclose.setVisibility(View.VISIBLE);
                imageIdnumberopen.setVisibility(View.GONE);
                break;
            case R.id.image_idnumberclose:
                personidnumstate = "1";
                imageIdnumberclose.setVisibility(View.GONE);
                imageIdnumberopen.setVisibility(View.VISIBLE);
                break;
            //点击手机号张开
            case R.id.image_phoneopen:
                personphonestate = "0";
                imagePhoneclose.setVisibility(View.VISIBLE);
                imagePhoneopen.setVisibility(View.GONE);
                break;
            case R.id.image_phoneclose:
                personphonestate = "1";
                imagePhoneclose.setVisibility(View.GONE);
                imagePhoneopen.setVisibility(View.VISIBLE);
                break;
            //切换实名登录
            case R.id.textview_realname:
                // Switches to the real-name panel, which shows the full, unmasked details, and
                // swaps the two tab text colours.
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
        }
    }

    /**
     * Sends the user's choices through the presenter. Only the result argument differs: 200 gives
     * "200", and any other value gives "500".
     */
    private void getData(int code) {
        Map<String, String> map = new HashMap<>();
        map.put("name", personnamestate);
        map.put("code", personidnumstate);
        map.put("phone", personphonestate);
        Map<String, String> map1 = sortMapByKey(map);
        // The three flags are ordered by key twice, first with MapKeyComparator and then with
        // MapSortUtil. Each double quote in the serialized text becomes a single quote, so a flag
        // that is "1" appears as '1'.
        String notesJson = GsonTransition.setJson(MapSortUtil.sortMapByKey(map1)).replaceAll("\"", "'");
        if (code == 200) {
            mPresenter.confirmLoginCallback(personstate, notesJson, realnamestate, "200", SPUtils.getUSERID(), Void, zCode, "1");
        } else {
            mPresenter.confirmLoginCallback(personstate, notesJson, realnamestate, "500", SPUtils.getUSERID(), Void, zCode, "1");
        }
    }

    /**
     * 使用 Map按key进行排序
     */
    public static Map<String, String> sortMapByKey(Map<String, String> map) {
        // A null or empty map gives null rather than an empty map. getData always passes three
        // entries, so it never gets null here.
        if (map == null || map.isEmpty()) {
            return null;
        }

        // Keys are ordered by MapKeyComparator, not by String's natural order. Putting the entries
        // again into a new TreeMap gives a sorted copy and leaves the input unchanged.
        Map<String, String> sortMap = new TreeMap<String, String>(new MapKeyComparator());

        sortMap.putAll(map);

        return sortMap;
    }

    @Override
    public void accessLog(BaseRSAResult responseBody) {
        // The reply's data field is decrypted with ContentData.sm4JieMi before it is parsed. The
        // user details are a nested JSON string that is parsed a second time.
        String data = ContentData.sm4JieMi(responseBody.getData());
        LogUtils.d("cc" + data);
        mLogQrCodeBean = GsonUtils.josnToModule(data, LogQrCodeBean.class);
        // Kept so that getData can send it back with the login result.
        zCode = mLogQrCodeBean.getZCode();
        logUserVoBean = GsonUtils.josnToModule(mLogQrCodeBean.getLogUserVo(), LogUserVoBean.class);
        //显示公司信息
        textviewCompanyname.setText(mLogQrCodeBean.getEntName());
        textviewCompanyadress.setText(mLogQrCodeBean.getNetworkNum());
        textviewRecordnumber.setText(mLogQrCodeBean.getIcpNum());
        textviewPublicrecord.setText(mLogQrCodeBean.getApplicationName());
        //显示个人信息
        name.setText(logUserVoBean.getName());

        // Masking assumes the name has at least one character, the ID code at least 10 and the
        // phone at least 7, or substring throws. Each has only its slice's position masked. For
        // example, phone "13812345678" gives slice "1234" and shows "138****5678".
        String replace = logUserVoBean.getName().substring(1, logUserVoBean.getName().length());
        // The name is not sliced in the middle. Only its first character is kept, and exactly four
        // asterisks follow whatever its length, so a three-character name shows its first
        // character plus "****". The ID code keeps its first 6 characters and everything from
        // index 10 on.
        String newStrpersonname = logUserVoBean.getName().substring(0, 1) + "****";
        String replaceidnum = logUserVoBean.getCode().substring(6, 10);
        String newStrpersonidnum = logUserVoBean.getCode().substring(0, 6) + "****" + logUserVoBean.getCode().substring(10);
        String replacephone = logUserVoBean.getPhone().substring(3, 7);
        String newStrpersonphone = logUserVoBean.getPhone().substring(0, 3) + "****" + logUserVoBean.getPhone().substring(7);
        textviewPersonname.setText(newStrpersonname);
        textviewPersonidnumber.setText(newStrpersonidnum);
        textviewPersonphone.setText(newStrpersonphone);

        // The real-name panel shows the values exactly as received.
        textviewRealnamename.setText(logUserVoBean.getName());
        textviewRealnameidnumber.setText(logUserVoBean.getCode());
        textviewRealnamephone.setText(logUserVoBean.getPhone());


        // The company list arrives as a JSON array string and is parsed only when it is non-null
        // and non-empty. Otherwise the list stays as it was and the adapter is still refreshed.
        if (mLogQrCodeBean.getLogCompanyListVo() != null && !mLogQrCodeBean.getLogCompanyListVo().equals("")) {
            Gson gson = new Gson();
            //解析公司列表的类型
            Type listType = new TypeToken<List<LogCompanyListVoBean>>() {
            }.getType();

            List<LogCompanyListVoBean> logCompanyListVoBeandata = gson.fromJson(mLogQrCodeBean.getLogCompanyListVo(), listType);
            // The parsed companies are appended to the existing list rather than replacing it.
            logCompanyListVoBean.addAll(logCompanyListVoBeandata);
        }
        mLoginAuthPersonAdapter.setNoticeList(logCompanyListVoBean);
        mLoginAuthPersonAdapter.notifyDataSetChanged();
    }

    @Override
    public void confirmLoginCallback(BaseRSAResult responseBody) {
        // The decrypted reply must be a JSON object with a "showType" string. If it is not,
        // getString throws, the exception is only printed, and the user stays on this screen.
        String result = ContentData.sm4JieMi(responseBody.getData());
        LogUtils.d("合同登录====" + result);
        try {
            JSONObject jsonObject = new JSONObject(result);
            String showType = jsonObject.getString("showType");
            // The launching intent's extras (title, url, contractId, contractType, keyCon, pcType,
            // pcIds, code, uscc, key) are forwarded unchanged.
            Intent intent = new Intent(this, ContractWebViewActivity.class).putExtras(getIntent());
            // url, contractId and contractType are the values read from the launching intent in
            // initData.
            intent.putExtra("url", url);
            intent.putExtra("result", result);
            intent.putExtra("showType", showType);
            intent.putExtra("contractId", contractId);
            intent.putExtra("contractType", contractType);
            startActivity(intent);
            finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getFailure(String message, int code) {
        // Failures of the accessLog request only show the message. The company list and details
        // stay empty, but the confirm and cancel buttons still work.
        ToastUtil.show(message);
    }

    @Override
    public void getconfirmLoginCallbackFailure(String message, int code) {
        ToastUtil.show(message);
    }

    @Override
    public void showLoading() {
        // Each call builds a new non-cancellable dialog and keeps only the newest one in dialog.
        builder1 = new LoadingDialog.Builder(this).setCancelable(false);
        dialog = builder1.create();
        dialog.show();
    }

    @Override
    public void hideLoading() {
        // Dismisses the dialog created by the most recent showLoading.
        dialog.dismiss();
    }

    /**
     * Filled from the launching intent in initData and forwarded in confirmLoginCallback.
     */
    private String contractId;
    private String contractType;
    private String url;

    @Override
    public void open(int postion) {
        // Adapter callback that expands a single row by position and sets its contentcode to "1".
        // Unlike the item click, it does not touch other rows with the same company id, Void or
        // personstate.
        logCompanyListVoBean.get(postion).setOpenstate(true);
        logCompanyListVoBean.get(postion).setContentcode("1");
        mLoginAuthPersonAdapter.setNoticeList(logCompanyListVoBean);
        mLoginAuthPersonAdapter.notifyDataSetChanged();
    }

    @Override
    public void back(View view) {
        finish();
    }

    @Override
    public void close(int postion) {
        // Adapter callback that collapses a single row and sets its contentcode back to "0". The
        // chosen company and personstate are left as they were.
        logCompanyListVoBean.get(postion).setOpenstate(false);
        logCompanyListVoBean.get(postion).setContentcode("0");
        mLoginAuthPersonAdapter.setNoticeList(logCompanyListVoBean);
        mLoginAuthPersonAdapter.notifyDataSetChanged();
    }
}
