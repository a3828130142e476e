/*
 * Shows the answer screen for a scanned certificate verification request and sends the user's
 * reply through MyCFTQrCodePresent. initView reads the request type, token, aesKey and a
 * MyCftMaskInfo from the launching Intent. Type "001" shows a list of selectable mask items parsed
 * from JSON, and type "010" shows a company form with a free-text matter field. Both confirm paths
 * go through remindAffirm's dialog before MarkSubmit sends status "200", while cancelling calls
 * MarkSubmit at once with "500". The presenter answers through the MyCFTQrCodeView callbacks,
 * where a parsed submit reply shows its message and closes the screen.
 */
package com.rallator.pyramidchain.pyramid.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.pyramid.base.entity.ResponseInfo;
import com.rallator.pyramidchain.pyramid.base.storage.UserDataDao;
import com.rallator.pyramidchain.pyramid.base.storage.UserInfo;
import com.rallator.pyramidchain.utils.GsonUtil;
import com.rallator.pyramidchain.pyramid.base.utils.ToastUtils;
import com.rallator.pyramidchain.pyramid.base.widget.CommonTitleBar;
import com.rallator.pyramidchain.pyramid.base.widget.dialog.MineCertifiDialog;
import com.rallator.pyramidchain.pyramid.base.widget.tab.NoneDataView;
import com.rallator.pyramidchain.pyramid.common.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 此页面进行验证页面展示
 * */
public class MineCertificateMaskActivity extends BaseActivity implements MyCFTQrCodeView {
    /**
     * Passed to the presenter as net_type, which places it first in the uploaded data string.
     */
    private String encryptType = "2";
    /**
     * Filled from the Intent extras; the token goes into the request header, and aesKey is used by
     * the presenter to wrap the plaintext when signing.
     */
    private String token = "";
    private String aesKey = "";
    private String userId = null;
    private String userName = null;
    private String maskType = null;
    /**
     * Set from maskInfo.getKey() and sent as code_id with every submit, so it stays null when no
     * mask info arrived.
     */
    private String cetQrCode = null;
    private String matRemark = null;
    private String entNote = "0";
    private String userNote = "0";
    private String mRemark = "";
    /**
     * Status sent with a submit: "200" on the confirm paths and "500" on the cancel paths, each
     * set just before submitting.
     */
    private String ScanStatus = "200";
    private NoneDataView ndv;
    private TextView mTvNameUser;//用户验证姓名
    private TextView mTvNameCompany;//企业验证姓名
    private LinearLayout mLayoutUser;
    private LinearLayout mLayoutCompany;
    private EditText mEtRemarkCompany;//企业验证事项

    private LinearLayoutManager layoutManager;
    /**
     * Static, so all instances of this screen share one list; getMarkMenu clears and refills it,
     * and the adapter is handed this same list object.
     */
    private static List<MyCftMaskSetInfo> pmList = new ArrayList<MyCftMaskSetInfo>();
    private RelativeLayout recyRel;
    private RecyclerView recyclerView;
    private MineCFTMaskAdapter adapter;
    private MyCFTQrCodePresent present;
    /**
     * Request details from the "cftMask" extra; when null, the screen shows the no-data view
     * instead of either layout.
     */
    private MyCftMaskInfo maskInfo;

    private boolean workInfoMask;//就职信息
    private boolean workRemarkMask;//离职记录/工作经历
    private boolean workCpyMask;//人员就职公司/职位
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_certificate_mask);
        initView();
    }

    private void initView() {
        storageInfo();

        CommonTitleBar title = (CommonTitleBar) f(R.id.ctb_title_certificate_mask);
        title.setOnClickListener(R.string.left_button, MineCertificateMaskActivity.this);
        ndv = (NoneDataView) f(R.id.none_data_view);

        mTvNameUser = (TextView) f(R.id.tv_name_user_certificate_mask);
        mTvNameCompany = (TextView) f(R.id.tv_name_ent_certificate_mask);
        mLayoutUser = (LinearLayout) f(R.id.ll_user_certificate_mask);
        mLayoutCompany = (LinearLayout) f(R.id.ll_ent_certificate_mask);
        recyRel = (RelativeLayout) f(R.id.rpa_recy_rel);
        recyclerView = (RecyclerView) f(R.id.rpa_recycler);
        mEtRemarkCompany = (EditText) f(R.id.et_matter_ent_certificate_mask);
        s(R.id.tv_submit_certificate_mask);
        s(R.id.tv_cancel_certificate_mask);

        // The presenter keeps this activity as its view and reports results back through the
        // MyCFTQrCodeView methods below.
        present = new MyCFTQrCodePresent(this);
        Intent i = getIntent();
        // Without an Intent every extra keeps its field default, so maskInfo stays null and the
        // no-data view appears.
        if (i != null) {
            maskType = i.getStringExtra("mask_type");//类型
            token = i.getStringExtra("token");
            aesKey = i.getStringExtra("aesKey");
            maskInfo = (MyCftMaskInfo) i.getSerializableExtra("cftMask");
        }

        if (maskInfo != null) {
            cetQrCode = maskInfo.getKey();
            matRemark = "";
            // maskType picks the layout: "001" for the personal list and "010" for the company
            // form; any other string changes neither layout's visibility.
            switch (maskType) {
                case "001":
                    //个人验证：展示可选的掩码项列表
                    mLayoutUser.setVisibility(View.VISIBLE);
                    mLayoutCompany.setVisibility(View.GONE);
                    mTvNameUser.setText(maskInfo.getVerifyUserName());

                    // Fills the static pmList from the credential keys JSON before the adapter
                    // receives it; the returned map is not used here. For {"a":"Name"}, the list
                    // holds one unselected item with id "a" and name "Name".
                    getMarkMenu(maskInfo.getCredentialsKeys());

                    adapter = new MineCFTMaskAdapter(this);
                    adapter.setData(pmList, matRemark);

                    layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setAdapter(adapter);

                    // The adapter's buttons are handled here: cancel submits "500" without a
                    // dialog, and confirm passes the adapter's remark and selected-items string to
                    // the confirmation dialog.
                    adapter.setOnWidgetListener(new MineCFTMaskAdapter.OnWidgetListener() {
                        @Override
                        public void OnClickCancel() {//点击取消
                            ScanStatus = "500";
                            MarkSubmit(ScanStatus, "", "");
                        }

                        @Override
                        public void OnClickAffirm(String remark, String map_state) {//点击确认
                            Log.i("hhhh", "fffffffffffff " + remark);
                            Log.i("hhhh", "yyyyyyyyy " + map_state);
                            ScanStatus = "200";
                            remindAffirm(ScanStatus, map_state, remark);
                        }
                    });
                    break;
                case "010":
                    mLayoutUser.setVisibility(View.GONE);
                    mLayoutCompany.setVisibility(View.VISIBLE);
                    mTvNameCompany.setText(maskInfo.getVerifyUserName());
                    break;
            }
        } else {
            // Reached only when no mask info arrived; no layout, adapter or listener is set up in
            // that case.
            ndv.setVisibility(View.VISIBLE);
            ndv.failDataLoad("", "");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.string.left_button:
                finish();
                break;
            case R.id.tv_submit_certificate_mask://提交
                //提示框
                String mtRemark = mEtRemarkCompany.getText().toString().trim();
                // Trimming means a whitespace-only matter counts as empty and stops the submit
                // with a toast.
                if (TextUtils.isEmpty(mtRemark)) {
                    ToastUtils.show("\u8bf7\u8f93\u5165\u9a8c\u8bc1\u4e8b\u9879");
                } else {
                    ScanStatus = "200";
                    remindAffirm(ScanStatus, "", mtRemark);
                }
                break;
            case R.id.tv_cancel_certificate_mask://取消
                // Cancelling skips the confirmation dialog and sends status "500" with an empty
                // mask string and remark.
                ScanStatus = "500";
                MarkSubmit(ScanStatus, "", "");
                break;
            default:
                break;
        }
    }

    /**
     * Forwards the work-history values to getWorkVefMaskSubmit, adding this activity's token,
     * aesKey and encryptType.
     */
    private void workMaskSubmit(String cet_QrCode, String ent_Note, String user_Note, String ent_mRemark, String scan_tatus) {//工作经历掩码提交
        present.getWorkVefMaskSubmit(token, aesKey, encryptType, cet_QrCode, ent_Note, user_Note, ent_mRemark, scan_tatus);
    }

    /**
     * Asks for agreement before submitting. The dialog cannot be dismissed by touching outside it,
     * only its confirm button calls MarkSubmit and then dismisses it, and the cancel listener does
     * nothing.
     */
    private void remindAffirm(String scan_status, String map_state, String remark) {
        //提示框
        MineCertifiDialog.Builder builder = new MineCertifiDialog.Builder(this);
        builder.setTitle("\u540c\u610f\u9a8c\u8bc1");
        final MineCertifiDialog dialog = builder.Create();
        dialog.setCanceledOnTouchOutside(false);
        builder.setConfirmListener(new MineCertifiDialog.Builder.ConfirmClickListener() {
            @Override
            public void onClickListener() {
                MarkSubmit(scan_status, map_state, remark);
                dialog.dismiss();
            }
        });
        builder.setCancelClickListener(new MineCertifiDialog.Builder.CancelClickListener() {
            @Override
            public void onCancelListener() {

            }
        });
        dialog.show();
    }

    /**
     * maskType chooses the request: "001" sends the selected items as mask_json, "010" sends an
     * empty mask_json with the typed remark, and "002" or a null type sends nothing, so no reply
     * callback arrives.
     */
    private void MarkSubmit(String scan_status, String map_state, String remark) {//掩码提交
        Log.i("hhh", "pppppppppppppp  " + cetQrCode + "  " + map_state + "  " + remark);
        if (maskType != null) {
            switch (maskType) {
                case "001":
                    //个人信息掩码提交
                    present.getCftVefMaskSubmit(token, aesKey, encryptType, cetQrCode, map_state, remark, scan_status);
                    break;
                case "002":
                    break;
                case "010":
                    //企业信息掩码提交
                    present.getCftVefMaskSubmit(token, aesKey, encryptType, cetQrCode, "", remark, scan_status);
                    break;
            }
        }
    }

    /**
     * 获取Map集合
     **/
    public static Map<String, Object> getMarkMenu(String json_map) {
        // Rebuilds pmList from a flat JSON object, one item per key with status "0", the key as id
        // and the value as name. Returns the same pairs as a map, or null when json_map is null or
        // parsing fails; a failure midway leaves the items added so far in pmList. Only
        // JSONException is caught, so a non-string value makes the cast throw.
        pmList.clear();
        Map<String, Object> publicMarkSetInfoMap = null;
        if (json_map != null) {
            try {
                JSONObject jsonObject = new JSONObject(json_map);
                Iterator<String> iterator = jsonObject.keys();
                publicMarkSetInfoMap = new HashMap<>();
                while (iterator.hasNext()) {
                    String json_key = iterator.next();
                    Object json_obj = jsonObject.get(json_key);

                    MyCftMaskSetInfo info = new MyCftMaskSetInfo();
                    info.setMarkStatus("0");//是否选中
                    info.setMarkId(json_key);
                    info.setMarkName((String) json_obj);
                    pmList.add(info);

                    Log.i("hhhh", "gggggggggggggg " + json_obj);
                    publicMarkSetInfoMap.put(json_key, json_obj);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
        return publicMarkSetInfoMap;
    }

    private void storageInfo() {
        // When getSelectCommon returns null, userId and userName stay null.
        UserInfo info = new UserDataDao(this).getSelectCommon();//个人信息
        if (info != null) {
            userId = info.getUserId();
            userName = info.getUserName();
            Log.i("hhh", "bbbbbbbbbbbbb  " + userId);
        }
    }

    /**
     * Only the submit callbacks are reached by the requests this activity makes; QR code and mask
     * lookup results have no handling here.
     */
    @Override
    public void getCetCodeQr(String data) {

    }

    @Override
    public void getCetCodeQrFail(String msg) {

    }

    @Override
    public void getMask(String data) {

    }

    @Override
    public void getMaskFail(String msg) {

    }

    @Override
    public void getSubmitMask(String data) {
        // If parsing yields null, the screen stays open with no message; otherwise the server's
        // message is shown and the screen closes.
        hideWaitingDialog();
        Log.i("hhhh", "ggggggggggggggg  \u63d0\u4ea4\u8bc1\u4ef6\u63a9\u7801data \u2014\u2014  " + data);
        ResponseInfo info = GsonUtil.GsonToBean(data, ResponseInfo.class);
        if (info != null) {
            ToastUtils.showShort(this, info.getMsg());
            finish();
        }
    }

    @Override
    public void getSubmitMaskFail(String msg) {
        // Shows either the server's failure message or the presenter's fixed network message, and
        // leaves the screen open so the user can try again.
        hideWaitingDialog();
        ToastUtils.showShort(this, msg);
    }
}
