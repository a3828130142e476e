/*
 * Shows the current user's device-model and phone bindings loaded from the server, and lets the
 * user unbind either a whole device model or a single phone after confirming in a dialog. onCreate
 * builds the list first, then requests the data, whose callback refills the shared mList and
 * notifies mAdapter. Each unbind button opens remindSign, whose confirm button calls unbind. A
 * successful unbind opens IdentitySubmitSucActivity and closes this screen. Both requests send the
 * token of the user selected in UserDataDao as a header, when such a user exists.
 */
package com.rallator.pyramidchain.pyramid.mine.unbind;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.PyramidChainApplication;
import com.rallator.pyramidchain.pyramid.base.entity.BaseBean;
import com.rallator.pyramidchain.pyramid.base.http.CommonRequest;
import com.rallator.pyramidchain.pyramid.base.http.HttpException;
import com.rallator.pyramidchain.pyramid.base.http.HttpMethod;
import com.rallator.pyramidchain.pyramid.base.http.JsonCallback;
import com.rallator.pyramidchain.pyramid.base.http.NetHelper;
import com.rallator.pyramidchain.pyramid.base.http.RequestManager;
import com.rallator.pyramidchain.pyramid.base.storage.UserDataDao;
import com.rallator.pyramidchain.pyramid.base.storage.UserInfo;
import com.rallator.pyramidchain.utils.ListUtil;
import com.rallator.pyramidchain.pyramid.base.utils.LogUtils;
import com.rallator.pyramidchain.pyramid.base.utils.ToastUtils;
import com.rallator.pyramidchain.pyramid.base.widget.CommonTitleBar;
import com.rallator.pyramidchain.pyramid.base.widget.dialog.RemindDialog;
import com.rallator.pyramidchain.pyramid.common.BaseActivity;
import com.rallator.pyramidchain.pyramid.common.CommonAdapter;
import com.rallator.pyramidchain.pyramid.common.CommonViewHolder;
import com.rallator.pyramidchain.pyramid.login.activity.IdentitySubmitSucActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UnbindActivity extends BaseActivity {
    private static final String TAG = UnbindActivity.class.getSimpleName();
    private LRecyclerView mLRecyclerView;
    private CommonAdapter<UnbindBean.ListBean> mAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Backing list owned by mAdapter. getData refills it in place with clear and addAll, so the
     * adapter's reference stays valid, and the unbind click handler scans it to find every phone
     * of a device model.
     */
    private List<UnbindBean.ListBean> mList = new ArrayList<>();
    private String mType;

    /**
     * Starts the screen with no extras; everything it shows comes from the server.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, UnbindActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unbind);
        getIntent();
        // initView must run before getData, because getData's callback calls
        // mAdapter.notifyDataSetChanged and would hit a null adapter if the response came first.
        initView();
        getData();
    }

    private void initView() {
        CommonTitleBar titleBar = (CommonTitleBar) f(R.id.ctb_title_unbind);
        // The string resource id serves as the left button's identifier, and onClick matches the
        // same constant to close the screen.
        titleBar.setOnClickListener(R.string.left_button, this);
        mLRecyclerView = (LRecyclerView) f(R.id.lrv_unbind);
        mAdapter = new CommonAdapter<UnbindBean.ListBean>(this, mList, R.layout.item_unbind) {
            @Override
            protected void bindData(CommonViewHolder holder, final UnbindBean.ListBean bean, final int position) {
                final View line = holder.get(R.id.view_unbind_line);
                final RelativeLayout layoutDevice = (RelativeLayout) holder.get(R.id.rl_device_unbind);
                holder.setText(R.id.tv_name_unbind, bean.getDeviceModel());
                holder.setText(R.id.tv_phone_unbind, bean.getPhones());
                // Rows are grouped by device model: a row whose model equals the previous row's
                // hides its device header and divider, so only the first row of each run shows
                // them. This grouping relies on the server returning rows of the same model next
                // to each other. Example for models [A, A, B]: row 0 shows the header without a
                // line, row 1 hides both, and row 2 shows both.
                if (position > 0) {
                    if (mList.get(position).getDeviceModel().equals(mList.get(position - 1).getDeviceModel())) {
                        // Both branches set visibility explicitly, because recycled row views keep
                        // whatever state an earlier position left on them.
                        line.setVisibility(View.GONE);
                        layoutDevice.setVisibility(View.GONE);
                    } else {
                        line.setVisibility(View.VISIBLE);
                        layoutDevice.setVisibility(View.VISIBLE);
                    }
                } else {
                    // The first row never has a row above it, so it always shows its header and
                    // hides the divider.
                    line.setVisibility(View.GONE);
                    layoutDevice.setVisibility(View.VISIBLE);
                }

                // 解除当前设备
                holder.get(R.id.tv_relieve_unbind).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String phone1 = "";
                        StringBuilder phone;
                        String device1 = bean.getDeviceModel();
                        phone  = new StringBuilder();
                        // Gathers the phones of every row in the whole list with the same device
                        // model, not only adjacent rows, and joins them with commas. Example:
                        // model A with phones p1 and p2 builds "p1,p2,", which is trimmed to
                        // "p1,p2".
                        for (int i = 0; i < mList.size(); i++) {
                            UnbindBean.ListBean listBean = mList.get(i);
                            String device = listBean.getDeviceModel();
                            if (device1.equals(device)){
                                String phone2 = listBean.getPhones();
                                phone.append(phone2);
                                phone.append(",");
                            }

                        }
                        // The clicked row always matches its own model, so the builder is
                        // non-empty whenever the list holds that row. The check only guards the
                        // substring that removes the trailing comma.
                        if (!TextUtils.isEmpty(phone)){
                            phone1 = phone.substring(0, phone.length() - 1);
                        }
                        LogUtils.i(TAG, phone1);
                        // The meid sent is the clicked row's own meid, while the phone value
                        // covers every row that shares its model.
                        remindSign("您确定解绑当前设备?", bean.getMeid(), phone1) ;
                    }
                });

                // 解除当前手机
                holder.get(R.id.tv_relieve_phone_unbind).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unbinds just this row's phone, paired with this row's meid.
                        remindSign("您确定解绑当前手机号?", bean.getMeid(), bean.getPhones());
                    }
                });

            }
        };

        mLRecyclerView.setPullRefreshEnabled(false);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        mLRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mLRecyclerView.setAdapter(mLRecyclerViewAdapter);

    }

    /**
     * 解绑提醒
     *
     * @param title
     */
    private void remindSign(String title, final String meid, final String phone) {
        RemindDialog.Builder builder = new RemindDialog.Builder(this);
        builder.setTitle(title);
        builder.setRightText("确定").setBtnRightColor(R.color.text_font_blue).setOnRightBtnClickListener(new RemindDialog.Builder.RightBtnListener() {
            @Override
            public void onRightBtnClick() {
                unbind(meid, phone);
            }
        }).setLeftText("取消").setBtnLeftColor(R.color.text_font_deep).setOnLeftBtnClickListener(new RemindDialog.Builder.LeftBtnListener() {

            @Override
            public void onLeftBtnClick() {

            }
        });
        RemindDialog remindDialog;
        remindDialog = builder.create();
        // Tapping outside the dialog does not dismiss it.
        remindDialog.setCanceledOnTouchOutside(false);
        remindDialog.show();
    }

    /**
     * 解绑
     */
    private void unbind(String meid, String phone) {
        // The phone value may be a comma-joined list when a whole device model is being unbound.
        Map<String, String> param = new HashMap<>();
        param.put("meid", meid);
        param.put("phone", phone);
        Map<String, String> headers = new HashMap<>();
        UserDataDao userDataDao = new UserDataDao(PyramidChainApplication.getContext());
        UserInfo selectCommon = userDataDao.getSelectCommon();
        // With no selected user the token header is left out and the request still goes out.
        if (selectCommon != null) {
            headers.put("token", selectCommon.getToken());
        }
        CommonRequest request = new CommonRequest.Builder()
                .setMethod(HttpMethod.POST)
                .setHeaders(headers)
                .setPostParameters(NetHelper.getParams(param))
                .setUrl("http://203.0.113.10:6100/api/operator/phone/delectPhoneAndDeviceModel")
                .setResponseCallback(new JsonCallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean response) {
                        // A null response does nothing. Otherwise the server message is shown, the
                        // result screen opens with the unbind_type marker, and finishing removes
                        // this screen from the back stack.
                        if (response != null) {
                            ToastUtils.show(response.getMsg());
                            IdentitySubmitSucActivity.start(UnbindActivity.this, "unbind_type");
                            UnbindActivity.this.finish();

                        }
                    }

                    @Override
                    public void onSpecial(String s, String msg) {
                        // Unlike getData's handler, this one also shows the message to the user.
                        ToastUtils.show(msg);
                        LogUtils.i(TAG, "特殊处理： = " + s + "信息：" + msg);
                    }


                    @Override
                    public void onFailure(Exception e) {
                        // An HttpException shows the server's response message. Any other
                        // exception gets a fixed retry message.
                        if (e instanceof HttpException) {
                            HttpException httpE = (HttpException) e;
                            LogUtils.i(TAG, httpE.mStatusCode + httpE.mResponseMessage);
                            ToastUtils.show(httpE.mResponseMessage);
                        } else {
                            LogUtils.i(TAG, String.valueOf(e));
                            ToastUtils.show("网络请求失败，请重试");
                        }
                    }
                })
                .build();
        // Passes the built request, together with this activity, to the shared RequestManager,
        // which delivers the result to the callback above.
        RequestManager.getRequestManager().performRequest(this, request);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Matches the id registered for the title bar's left button in initView.
        if (v.getId() == R.string.left_button) {
            finish();
        }
    }

    /**
     * 获取解绑的数据
     */
    private void getData() {
        // Sends the selected user's card value as code. Without a selected user both maps stay
        // empty and the request goes out without them.
        Map<String, String> param = new HashMap<>();
        Map<String, String> header = new HashMap<>();
        UserDataDao userDataDao = new UserDataDao(PyramidChainApplication.getContext());
        UserInfo selectCommon = userDataDao.getSelectCommon();
        if (selectCommon != null) {
            param.put("code", selectCommon.getCard());
            header.put("token", selectCommon.getToken());
        }
        CommonRequest request = new CommonRequest.Builder()
                .setMethod(HttpMethod.POST)
                .setHeaders(header)
                .setPostParameters(NetHelper.getParams(param))
                .setUrl("http://203.0.113.10:6100/api/operator/phone/selectPhoneAndDeviceModel")
                .setResponseCallback(new JsonCallback<UnbindBean>() {
                    @Override
                    public void onSuccess(UnbindBean response) {
                        if (response != null) {
                            List<UnbindBean.ListBean> list = response.getList();
                            // A non-empty list replaces the shown rows, and a null or empty list
                            // clears them so stale rows disappear. A null response leaves the rows
                            // unchanged.
                            if (ListUtil.isNotEmpty(list)) {
                                mList.clear();
                                mList.addAll(list);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                mList.clear();
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onSpecial(String s, String msg) {
                        // Special responses are only logged here, and the list keeps its current
                        // contents.
                        LogUtils.i(TAG, "特殊处理： = " + s + "信息：" + msg);
                    }

                    @Override
                    public void onFailure(Exception e) {
                        if (e instanceof HttpException) {
                            HttpException httpE = (HttpException) e;
                            LogUtils.i(TAG, httpE.mStatusCode + httpE.mResponseMessage);
                            ToastUtils.show(httpE.mResponseMessage);
                        } else {
                            LogUtils.i(TAG, String.valueOf(e));
                            ToastUtils.show("网络请求失败，请重试");
                        }
                    }
                })
                .build();
        RequestManager.getRequestManager().performRequest(this, request);
    }

}
