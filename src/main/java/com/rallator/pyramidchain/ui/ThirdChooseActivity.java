/*
 * Lets the user pick one stored record from a server list and submit it for authorization. Launch
 * extras are copied into fields by getDatas, from initData or onNewIntent. reqData asks
 * ConPresenter for the list, and onSuccess decodes each reply and branches on the request tag
 * passed back with it, either filling OpenAdapter or handling the auth result. Tapping a row
 * stores that row's id and name and marks only that row selected. The confirm button sends the
 * chosen id under the auth tag; when no content type was passed in, a successful reply then starts
 * an activity in another package with the record id and name.
 */
package com.rallator.pyramidchain.ui;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.databinding.ActivityChooseBinding;
import com.rallator.pyramidchain.mvp.ContentData;
import com.rallator.pyramidchain.mvp.base.BaseMvpActivity;
import com.rallator.pyramidchain.mvp.bean.CunZhengBean;
import com.rallator.pyramidchain.mvp.bean.UserInfo;
import com.rallator.pyramidchain.mvp.contract.ConView;
import com.rallator.pyramidchain.mvp.presenter.ConPresenter;
import com.rallator.pyramidchain.utils.LogUtils;
import com.rallator.pyramidchain.utils.SPUtils;
import com.rallator.pyramidchain.utils.TimeUtil;
import com.rallator.pyramidchain.utils.ToastUtil;
import com.rallator.pyramidchain.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ThirdChooseActivity extends BaseMvpActivity<ConPresenter> implements ConView {
    /**
     * Used both as the request code for the search screen and as the result code onActivityResult
     * expects back, so the search screen must return 10000 rather than RESULT_OK.
     */
    public static int search = 10000;
    /**
     * Request tags that come back as requestType in onSuccess; they are private final fields set
     * from literals, which makes them constant expressions and lets them serve as switch case
     * labels there.
     */
    private final String notrayList = "notrayList";
    private final String auth = "auth";
    /**
     * Copies of the launching intent's extras, plus notaryChooseId and notaryChooseName, which
     * stay null until the user taps a row.
     */
    private String hash, contractId, contractNumber, data, pageName, type, authRecordIdShen, authRecordNameShen, authRecordIdChen, authRecordNameChen, contenttype, notaryChooseName, notaryChooseId;
    private OpenAdapter openAdapter;
    private ActivityChooseBinding mViewDataBinding;
    /**
     * The same list object the adapter holds, so selection flags changed here show up once setData
     * is called again.
     */
    private List<CunZhengBean> mCunZhengBeans;

    @Override
    public int initView(Bundle state) {
        return R.layout.activity_choose;
    }

    @Override
    protected ConPresenter createPresenter() {
        return new ConPresenter(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new intent. Only the fields are
        // refreshed here; the list is not requested again.
        setIntent(intent);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            getDatas(bundle);
        }
    }

    private void getDatas(Bundle bundle) {
        // A missing key yields null. contenttype decides which list call reqData makes and what
        // the auth reply does.
        pageName = bundle.getString("param");
        type = bundle.getString("type");
        data = bundle.getString("data");
        hash = bundle.getString("hash");
        authRecordIdShen = bundle.getString("authRecordIdShen");
        authRecordNameShen = bundle.getString("authRecordNameShen");
        authRecordIdChen = bundle.getString("authRecordIdChen");
        authRecordNameChen = bundle.getString("authRecordNameChen");
        contractId = bundle.getString("contractId");
        contractNumber = bundle.getString("contractNumber");
        contenttype = bundle.getString("contentstr");
        LogUtils.i("-----------------唤醒参数1SignInterfaceThirdActivity" + pageName);
        LogUtils.i("-----------------唤醒参数data" + data);
        LogUtils.i("-----------------唤醒参数hash--" + hash);
        LogUtils.i("-----------------唤醒参数contractId--" + contractId);
        LogUtils.i("-----------------唤醒参数contractNumber--" + contractNumber);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mViewDataBinding = (ActivityChooseBinding) getViewDataBinding();
        mViewDataBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                final RefreshLayout child = refreshLayout;
                // The pull-to-refresh reload runs after a 100 ms delay on the layout's handler,
                // with no filters.
                child.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        reqData(false, "", "", "", "");
                    }
                }, 100);

            }
        });
        mViewDataBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                reqData(true, "", "", "", "");
            }
        });
        mViewDataBinding.rvType.setLayoutManager(new LinearLayoutManager(this));
        // The click callback clears every other row's flag, so at most one record is selected when
        // it finishes. It keeps the tapped row's notaryId and fileName for the auth request and
        // the returned name.
        openAdapter = new OpenAdapter(this, new OnSignClickListener() {
            @Override
            public void onSignClickListener(String notaryId, String notaryName) {
                notaryChooseId = notaryId;
                notaryChooseName = notaryName;
                // Mark only the clicked item as selected
                for (int i = 0; i < mCunZhengBeans.size(); i++) {
                    CunZhengBean cunZhengBean = mCunZhengBeans.get(i);
                    if (TextUtils.equals(cunZhengBean.notaryId, notaryId)) {
                        cunZhengBean.isSelected = true;
                    } else {
                        cunZhengBean.isSelected = false;
                    }
                }
                openAdapter.setData(mCunZhengBeans);
            }
        });
        mViewDataBinding.rvType.setAdapter(openAdapter);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            getDatas(bundle);
        }
        // With no stored user id, the method sends the user to login and returns before the first
        // request. The confirm and search listeners are then never attached.
        if (TextUtils.isEmpty(SPUtils.getUSERID())) {
            Utils.goToLogin(this);
            ToastUtil.show("请先登录锥体链app");
            return;
        }
        mViewDataBinding.linearNodata.setVisibility(View.GONE);
        reqData(true, "", "", "", "");
        mViewDataBinding.tvSure.setOnClickListener(view -> {
            // The auth tag routes the reply to the auth branch of onSuccess.
            mPresenter.commonMethodChoosee(data, notaryChooseId, auth, contenttype);
        });
        mViewDataBinding.llSearch.setOnClickListener(view -> {
            Intent intent = new Intent(this, ThirdChooseSearchActivity.class);
            // The search screen returns its filters through onActivityResult.
            startActivityForResult(intent, search);
        });
    }

    /**
     * Empty strings mean no filter. Without a content type the list call gets "" in that slot;
     * otherwise it goes through commonMethodChooseSao with the content type. Both replies are
     * tagged notrayList.
     */
    private void reqData(boolean isLoadMore, String startTime, String endTime, String fileName, String notaryType) {
        if (TextUtils.isEmpty(contenttype)) {
            mPresenter.commonMethodChooseClick(data, "", notrayList, startTime, endTime, fileName, notaryType);
        } else {
            mPresenter.commonMethodChooseSao(data, contenttype, notrayList, startTime, endTime, fileName, notaryType);
        }
    }

    // Returns the chosen record to the calling app
    private void setSanFang(String authRecordId) {
        try {
            // pageName is the target class name inside the fixed package, taken from the "param"
            // extra. If it is null or the activity is missing, the exception is caught, printed
            // and shown to the user.
            ComponentName componentName = new ComponentName("com.rallator.renshejuapp", pageName);
            Intent intent = new Intent();
            intent.setComponent(componentName);
            // All four incoming values are forwarded first. Because putExtra replaces an existing
            // key, the matching pair is then overwritten: type "shenfen" replaces the Shen pair
            // and "cengnuoshu" replaces the Chen pair. Any other type forwards the values
            // unchanged.
            intent.putExtra("authRecordIdShen", authRecordIdShen);
            intent.putExtra("authRecordIdChen", authRecordIdChen);
            intent.putExtra("authRecordNameShen", authRecordNameShen);
            intent.putExtra("authRecordNameChen", authRecordNameChen);
            if (TextUtils.equals(type, "shenfen")) {
                intent.putExtra("authRecordIdShen", authRecordId);
                intent.putExtra("authRecordNameShen", notaryChooseName);
            }
            if (TextUtils.equals(type, "cengnuoshu")) {
                intent.putExtra("authRecordIdChen", authRecordId);
                intent.putExtra("authRecordNameChen", notaryChooseName);
            }
            intent.putExtra("type", type);
            // NEW_TASK lets the other package's activity start in its own task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show("返回失败");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void back(View view) {
        finish();
    }

    @Override
    public void showLoading() {
        // The dialog belongs to the base class and may be null, so the loading calls do nothing
        // when it is absent.
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void showNoData() {
        mViewDataBinding.linearNodata.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess(String requestmsg, String requestType) {
        // One callback serves both refresh and load-more, so both indicators are stopped whatever
        // triggered the request.
        mViewDataBinding.refreshLayout.finishRefresh();
        mViewDataBinding.refreshLayout.finishLoadMore();
        mViewDataBinding.linearNodata.setVisibility(View.GONE);
        // The reply is decoded before use. A decoded "1" or "-1" is treated as an empty result for
        // either tag and shows the no-data view.
        String msg = ContentData.sm4JieMi(requestmsg);
        if (TextUtils.equals(msg, "1") || TextUtils.equals(msg, "-1")) {
            LogUtils.i("--------onSuccess----------------" + msg);
            ToastUtil.show("暂无已存证文件");
            showNoData();
            return;
        }
        switch (requestType) {
            case notrayList:
                // The list arrives as a JSON string inside UserInfo.list and is parsed a second
                // time into beans. The result replaces the whole list, with every selection
                // cleared.
                UserInfo userInfo = new Gson().fromJson(msg, UserInfo.class);
                String list = userInfo.list;
                LogUtils.i("--------onSuccess--------list--------" + list);
                List<CunZhengBean> cunZhengBean = new Gson().fromJson(list, new TypeToken<ArrayList<CunZhengBean>>() {
                }.getType());
                mCunZhengBeans = cunZhengBean;
                openAdapter.setData(cunZhengBean);
                break;
            case auth:
                UserInfo data = new Gson().fromJson(msg, UserInfo.class);
                // With a content type, the server message is only shown. Without one, the record
                // is handed back to the other app. Either way this screen closes.
                if (!TextUtils.isEmpty(contenttype)) {
                    ToastUtil.show(data.message);
                } else {
                    setSanFang(data.authRecordId);
                }
                finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // Filters from the search screen start a new list request and hide the no-data view first.
        if (resultCode == search && requestCode == search) {
            String notaryStartTime = data.getStringExtra("notaryStartTime");
            String notaryEndTime = data.getStringExtra("notaryEndTime");
            String fileName = data.getStringExtra("fileName");
            String notaryType = data.getStringExtra("notaryType");
            mViewDataBinding.linearNodata.setVisibility(View.GONE);
            reqData(true, notaryStartTime, notaryEndTime, fileName, notaryType);
        }
    }

    /**
     * Reports a tapped row's record id and the name to return for it.
     */
    public interface OnSignClickListener {
        void onSignClickListener(String notaryId, String notaryName);
    }

    private class OpenAdapter extends RecyclerView.Adapter<OpenAdapter.ViewHolder> {
        private final ThirdChooseActivity openActivity;
        private final OnSignClickListener onSignClickListener;
        private List<CunZhengBean> listInfo;

        public OpenAdapter(ThirdChooseActivity openActivity, OnSignClickListener onSignClickListener) {
            this.openActivity = openActivity;
            this.onSignClickListener = onSignClickListener;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Uses the activity as the inflater's context, with attachToRoot false so the
            // RecyclerView adds the row itself.
            View view = LayoutInflater.from(openActivity).inflate(R.layout.item_choose, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            CunZhengBean cunZhengBean = listInfo.get(position);
            holder.tvT.setText(cunZhengBean.fileName);
            holder.tvCunType1.setText(getText(cunZhengBean.notaryType));
            holder.tvCunTime1.setText(TimeUtil.timetodate(cunZhengBean.notaryTime));
            holder.tvCunNum1.setText(cunZhengBean.notaryCode);
            // The background shows whether this row is the selected one.
            holder.clRoot.setBackgroundResource(cunZhengBean.isSelected ? R.drawable.bg_select_open : R.drawable.bg_white_15);
            holder.clRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onSignClickListener != null) {
                        // Passes the row's fileName as the name, which becomes notaryChooseName.
                        onSignClickListener.onSignClickListener(cunZhengBean.notaryId, cunZhengBean.fileName);
                    }
                }
            });
        }

        /**
         * Maps the type codes "1" to "6" to display labels. "7" and any other value fall through
         * to the "other" label.
         */
        private String getText(String notaryType) {
            String text = "";
            switch (notaryType) {
                case "1":
                    text = "电子合同";
                    break;
                case "2":
                    text = "声明";
                    break;
                case "3":
                    text = "证明";
                    break;
                case "4":
                    text = "公告";
                    break;
                case "5":
                    text = "协议";
                    break;
                case "6":
                    text = "内容创作";
                    break;
                case "7":
                default:
                    text = "其他";
                    break;
            }
            return text;
        }

        @Override

        public int getItemCount() {
            // Before the first setData the list is null, and this returns 0.
            return listInfo == null || listInfo.size() == 0 ? 0 : listInfo.size();
        }

        public void setData(List<CunZhengBean> listInfo) {
            this.listInfo = listInfo;
            // Redraws every row. The selection click relies on this after changing flags in place.
            notifyDataSetChanged();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView tvT;
            TextView tvCunTime1;
            TextView tvCunType1;
            TextView tvCunNum1;
            ConstraintLayout clRoot;

            /**
             * Looks up the row views once per holder so binding does not repeat findViewById.
             */
            public ViewHolder(View itemView) {
                super(itemView);
                tvT = itemView.findViewById(R.id.tvT);
                tvCunTime1 = itemView.findViewById(R.id.tvCunTime1);
                tvCunType1 = itemView.findViewById(R.id.tvCunType1);
                tvCunNum1 = itemView.findViewById(R.id.tvCunNum1);
                clRoot = itemView.findViewById(R.id.clRoot);

            }
        }

    }

}
