/*
 * Drives the home tab, which shows a fixed five-entry application grid, a vertical notice list and
 * a horizontal service strip. It also launches a QR-code scanner and routes each scan result by
 * the type after its '#'. The fragment asks its presenter for notices and services, and the
 * presenter answers through the FristPageView callbacks below, which fill the adapters. Scan
 * results either go straight to another screen or go through a presenter request whose callback
 * decodes the response and opens the next screen. The contentstr field carries the scanned id from
 * onActivityResult to those later callbacks, so each callback sees the id from the most recent
 * scan.
 */
package com.rallator.pyramidchain.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.zxingstr.client.android.CaptureActivity2;
import com.tencent.imsdk.v2.V2TIMFriendCheckResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.base.AppConstant;
import com.rallator.pyramidchain.base.BaseFragment;
import com.rallator.pyramidchain.eventbus.MessageEvent;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.bean.LogQrCodeBean;
import com.rallator.pyramidchain.mvp.bean.NoticeBaen;
import com.rallator.pyramidchain.mvp.bean.ServiceBaen;
import com.rallator.pyramidchain.mvp.contract.FristPageContract;
import com.rallator.pyramidchain.mvp.presenter.FristPagePresenter;
import com.rallator.pyramidchain.pyramid.base.net.DataTransform;
import com.rallator.pyramidchain.pyramid.home.newhome.notice.DynamicNotificationDetailActivity;
import com.rallator.pyramidchain.ui.adapter.ApplicationslistAdapter;
import com.rallator.pyramidchain.ui.adapter.NoticelistAdapter;
import com.rallator.pyramidchain.ui.addfriend.AddFriendActivity;
import com.rallator.pyramidchain.ui.addfriend.FriendInfoActivity;
import com.rallator.pyramidchain.ui.contract.ContractLoginActivity;
import com.rallator.pyramidchain.ui.fristpage.FristPageAuthorizationActivity;
import com.rallator.pyramidchain.ui.fristpage.FristPageLicenceActivity;
import com.rallator.pyramidchain.ui.scan.LoginAuthActivity;
import com.rallator.pyramidchain.ui.scan.ScanSuccessActivity;
import com.rallator.pyramidchain.utils.GsonUtils;
import com.rallator.pyramidchain.utils.LogUtils;
import com.rallator.pyramidchain.utils.SPUtils;
import com.rallator.pyramidchain.utils.ToastUtil;
import com.rallator.pyramidchain.view.easyrecyclerview.holder.EasyRecyclerViewHolder;
import com.rallator.pyramidchain.view.easyrecyclerview.widget.EasyRecyclerView;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FristPageFragment extends BaseFragment<FristPagePresenter> implements FristPageContract.FristPageView {
    @BindView(R.id.title_head)
    TextView titleHead;
    @BindView(R.id.linear_scan)
    LinearLayout linearScan;
    @BindView(R.id.linear_licence)
    LinearLayout linearLicence;
    @BindView(R.id.linear_authorization)
    LinearLayout linearAuthorization;
    @BindView(R.id.erv_noticelist)
    EasyRecyclerView ervNoticelist;
    @BindView(R.id.erv_applicationslist)
    EasyRecyclerView ervApplicationslist;
    @BindView(R.id.rvRecy)
    RecyclerView rvRecy;

    /**
     * Made in getNoticListData; getNoticList uses it when the presenter answers, so it has to
     * exist before notices arrive.
     */
    NoticelistAdapter mNoticelistAdapter;
    /**
     * The backing list shared with mNoticelistAdapter and read by the item click handler;
     * getNoticList appends to it rather than replacing it.
     */
    List<NoticeBaen.DataBean.ListBean> list = new ArrayList<>();
    /**
     * 获取到二维码参数后的key
     */
    private static final String DECODED_CONTENT_KEY = "codedContent";
    /**
     * Passed to startActivityForResult in sweepcode and checked in onActivityResult, so both must
     * use this same value.
     */
    private static final int SCAN_REQUEST_CODE = 100;
    private int REQUEST_CODE_SCAN = 111;
    /**
     * The id part of the last scan (the text before '#'), kept so that asynchronous presenter
     * callbacks and the friend check can still use it after onActivityResult returns.
     */
    String  contentstr;
    String PCM="PCM";
    String CCM="CCM";
    /**
     * The strings below are compared with the text after '#' in a scan result to choose what the
     * scan does.
     */
    String THIRDLOG="PLOG";
    String CREDENTIALS_ECARD ="CREDENTIALSECARD";
    String CREDENTIALS_ENTCARD="CREDENTIALSENTCARD";
    String LICENSE_ENTCARD="LICENSEENTCARD";
    String MANAGELOG="MANAGELOG";
    String STRINGUSER = "ADDFRIEND";
    String CONTRACTDETAILS = "CONTRACTDETAILS";
    String SIGNDETAILS = "SIGNDETAILS";
    String SEALDETAILS = "SEALDETAILS";
    @Override
    protected FristPagePresenter createPresenter() {
        return new FristPagePresenter(this);
    }


    @Override
    protected int setLayoutId() {
        return R.layout.fragment_fristpage;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initView() {
        getApplicationData();
        getNoticListData();
    }

    @Override
    protected void initData() {
        // Notices are requested for the stored user id, and services are requested as well; both
        // answers come back through getNoticList and getService.
        String userId = SPUtils.getUSERID();
        mPresenter.getNoticList("1","5",userId);
        mPresenter.getService();
    }

    /**
     * Attaches the notice adapter to the current list in a vertical layout; the data comes later
     * from getNoticList.
     */
    private void getNoticListData() {
        mNoticelistAdapter = new NoticelistAdapter(getActivity(), list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        ervNoticelist.setLayoutManager(linearLayoutManager);
        ervNoticelist.setAdapter(mNoticelistAdapter);

    }

    /**
     * Builds two lists of five entries in matching order, labels and icon resources, and hands
     * both to the grid adapter. With a span of 5, all five fit in one row.
     */
    private void getApplicationData() {

        List<String> liststr = new ArrayList<>();
        liststr.add("锥体链");
        liststr.add("头条");
        liststr.add("证件链");
        liststr.add("微信");
        liststr.add("微博");

        List<Integer> listimage = new ArrayList<>();
        listimage.add(R.mipmap.icon_ztl_home);
        listimage.add(R.mipmap.icon_news_home);
        listimage.add(R.mipmap.icon_zjl_home);
        listimage.add(R.mipmap.icon_wechat_home);
        listimage.add(R.mipmap.icon_sina_home);
        ApplicationslistAdapter applicationslistAdapter = new ApplicationslistAdapter(getActivity(), liststr,
                listimage);
        ervApplicationslist.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        ervApplicationslist.setAdapter(applicationslistAdapter);
    }

    @Override
    protected void loadData() {

    }


    @OnClick({R.id.linear_scan, R.id.linear_licence, R.id.linear_authorization})
    public void onClick(View view) {
        Intent intent;
        // Only the three ids bound in @OnClick reach this switch; the scan entry first goes
        // through the permission request in sweepcode.
        switch (view.getId()) {
            case R.id.linear_scan://扫一扫（微统一）
                 sweepcode();
                break;
            case R.id.linear_licence://我的证书
                 Intent intentlicence=new Intent(getActivity(), FristPageLicenceActivity.class);
                 startActivity(intentlicence);
                break;
            case R.id.linear_authorization://授权类型

                 intent = new Intent(getActivity(), FristPageAuthorizationActivity.class);
                 startActivity(intent);
                break;

        }
    }


    @Override
    public void getNoticList(NoticeBaen loginResponse) {
        // Appends the new page to the shared list, so earlier items stay. The click listener is
        // set again on each call, and a click opens the detail screen for the item at that
        // position in the combined list.
        List<NoticeBaen.DataBean.ListBean> liststr = loginResponse.getData().getList();
        list.addAll(liststr);
        mNoticelistAdapter.setNoticeList(list);
        mNoticelistAdapter.notifyDataSetChanged();
        mNoticelistAdapter.setOnItemClickListener(new EasyRecyclerViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View convertView, int position) {
                DynamicNotificationDetailActivity.start(getActivity(),list.get(position));
            }
        });
    }

    @Override
    public void getService(List<ServiceBaen.DataBean> responseBody) {
        // The service list is logged as JSON and then bound to a new horizontal ServiceAdapter,
        // which replaces any adapter from an earlier call.
        LogUtils.i("------------------getService---"+new Gson().toJson(responseBody));
        rvRecy.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        rvRecy.setAdapter(new ServiceAdapter(getActivity(), responseBody));
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getFailure(String message, int code) {
        // Every failure shows its message; code 401 also posts a MessageEvent carrying
        // AppConstant.timeoutcode on the default EventBus for its subscribers.
        ToastUtil.show(message);
        if(code==401) {
            EventBus.getDefault().post(new MessageEvent("", AppConstant.timeoutcode));
        }
    }

    /**
     * 扫描二维码
     */
    private void sweepcode() {
        // Asks for camera and external-storage read permission together. If they are granted, the
        // scanner opens for a result. If they are denied, the app's system settings page opens and
        // a hint toast is shown.
        AndPermission.with(getContext())
                .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {

                        Intent intent = new Intent(getActivity(), CaptureActivity2.class);
                        // The extra tells CaptureActivity2 to use its ISBN-style return path,
                        // which delivers the text under "CaptureIsbn" read in onActivityResult.
                        intent.putExtra("use_defualt_isbn_activity", true);
                        startActivityForResult(intent, SCAN_REQUEST_CODE);
                    }
                }).onDenied(new Action() {
            @Override
            public void onAction(List<String> permissions) {
                // FLAG_ACTIVITY_NEW_TASK is added because the settings screen belongs to another
                // app's task.
                Uri packageURI = Uri.parse("package:" + getContext().getPackageName());
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                ToastUtil.show(getString(R.string.textview_permissiontips3));
            }
        }).start();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with SCAN_REQUEST_CODE and non-empty text is handled; other
        // results are ignored without a message.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SCAN_REQUEST_CODE) {
                String isbn = data.getStringExtra("CaptureIsbn");
                if (!TextUtils.isEmpty(isbn)) {
                    try {
                        // A result reads "id#TYPE"; for example "abc#PLOG" gives contentstr "abc"
                        // and type "PLOG". Text without '#', or with nothing after it such as
                        // "abc#", leaves split with one element, so split[1] throws and the catch
                        // shows the invalid-code toast. Any parts after a second '#' are ignored.
                        String[] split = isbn.split("#");
                        contentstr = split[0];
                        String contenttype = split[1];
                        LogUtils.i("------------con--"+contentstr+"-----------type----"+contenttype);
                        //扫码验证
                        if (contenttype.equals(CREDENTIALS_ECARD)
                                ||contenttype.equals(LICENSE_ENTCARD)
                        ) {
                            mPresenter.getScanQrCode(contentstr);
                        }
                        //登录扫码授权
                        if (contenttype.equals(THIRDLOG)) {
                            // The login-scan and manage-login-scan requests both send the stored
                            // user id with the scanned id; their answers come back through
                            // scanLogQrCode and scanManageLogQrCode.
                            mPresenter.scanLogQrCode(SPUtils.getUSERID(), contentstr);

                        }
                        if (contenttype.equals(MANAGELOG)) {

                            mPresenter.scanManageLogQrCode(SPUtils.getUSERID(),contentstr);
                        }
                        if (contenttype.equals(STRINGUSER)) {
                            // Looks up the scanned user in the IM friendship manager. A result
                            // type of 0 opens AddFriendActivity; any other type opens
                            // FriendInfoActivity, and both receive the id as "userid". A null
                            // result or an error opens nothing, and an error is only logged.
                            V2TIMManager.getFriendshipManager().checkFriend(contentstr, 1, new V2TIMValueCallback<V2TIMFriendCheckResult>() {
                                @Override
                                public void onSuccess(V2TIMFriendCheckResult v2TIMFriendCheckResult) {
                                    if (v2TIMFriendCheckResult != null) {
                                        int resultType = v2TIMFriendCheckResult.getResultType();
                                        Log.d("checkFriend", "check follow state Success result type is : " + resultType);
                                        if (resultType == 0) {
                                            Intent intent=new Intent(getActivity(), AddFriendActivity.class);
                                            intent.putExtra("userid",contentstr);
                                            startActivity(intent);
                                        }
                                        else {
                                            Intent intent=new Intent(getActivity(), FriendInfoActivity.class);
                                            intent.putExtra("userid",contentstr);
                                            startActivity(intent);
                                        }
                                    }
                                }
                                @Override
                                public void onError(int code, String desc) {
                                    Log.d("checkFriend", "check follow state onError: " + code);
                                }
                            });
                        }
                        // The three detail types open the same ContractLoginActivity and differ
                        // only in contractType: "1" for the contract, "2" for a signature, "3" for
                        // a seal.
                        if (contenttype.equals(CONTRACTDETAILS)) {
                            Intent intentwebview=new Intent(getActivity(), ContractLoginActivity.class);
                            //1为合同2为签名 3为印章
                            intentwebview.putExtra("contractId",contentstr);intentwebview.putExtra("contractType","1");
                           getActivity().startActivity(intentwebview);

                        }
                        if (contenttype.equals(SIGNDETAILS)) {
                            Intent intentwebview=new Intent(getActivity(), ContractLoginActivity.class);
                            intentwebview.putExtra("contractId",contentstr);intentwebview.putExtra("contractType","2");
                            getActivity().startActivity(intentwebview);

                        }
                        if (contenttype.equals(SEALDETAILS)) {
                            Intent intentwebview=new Intent(getActivity(), ContractLoginActivity.class);
                            intentwebview.putExtra("contractId",contentstr);intentwebview.putExtra("contractType","3");
                            getActivity().startActivity(intentwebview);

                        }

                    } catch (Exception e) {
                        ToastUtil.show("无效二维码");
                    }

                }
            }
        }
    }

    /**
     * 扫码成功后解密json字符串
     *
     * @param responseBody
     */
    @Override
    public void getScanQrCode(BaseRSAResult responseBody) {
        // The decoded result is only logged. ScanSuccessActivity receives the scanned id from
        // contentstr as "key", not the decoded data.
        String result = DataTransform.getDptInfo(responseBody.getData());
        LogUtils.d("二维码扫码成功==", result);
        Intent intent = new Intent(getActivity(), ScanSuccessActivity.class);
        intent.putExtra("key", contentstr);
        startActivity(intent);
    }

    /**
     * 扫描二维码成功，跳转登录确认
     *
     * @param responseBody
     */
    @Override
    public void scanLogQrCode(BaseRSAResult responseBody) {
        // Decodes the response, parses it into LogQrCodeBean, and opens LoginAuthActivity with
        // state "0". scanManageLogQrCode does the same with state "1", so the state value is the
        // only thing that tells the two flows apart.
        String result = DataTransform.getDptInfo(responseBody.getData());
        LogUtils.d("登录授权解密================" + result);
        LogQrCodeBean logQrCodeBean = GsonUtils.josnToModule(result,LogQrCodeBean.class);
        Intent intent=new Intent(getActivity(), LoginAuthActivity.class);
        intent.putExtra("state","0");
        intent.putExtra("bean",logQrCodeBean);
        startActivity(intent);

    }


    @Override
    public void scanManageLogQrCode(BaseRSAResult responseBody) {
         String result = DataTransform.getDptInfo(responseBody.getData());
        LogQrCodeBean logQrCodeBean = GsonUtils.josnToModule(result,LogQrCodeBean.class);
        LogUtils.d("================" + result);
        Intent intent=new Intent(getActivity(), LoginAuthActivity.class);
        intent.putExtra("state","1");
        intent.putExtra("bean",logQrCodeBean);
        startActivity(intent);
    }

    @Override
    public void scanLogQrCodeFailure(String message, int code) {
        // Scan failures show only the message, with no 401 handling, unlike getFailure.
        ToastUtil.show(message);
    }

    @Override
    public void scanManageLogQrCodeFailure(String message, int code) {
        ToastUtil.show(message);
    }

}
