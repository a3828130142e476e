/*
 * Shows the title, body and time of one notice or dynamic item. onCreate reads two optional
 * extras: a serialized list bean under "home_noticedetail_bean" and a JSON string under
 * "listBean". It then fills the views from them in the private initView. When both extras are
 * present, the JSON fields are written first and the list bean's fields overwrite them. The
 * ICommonView callbacks have empty bodies here, so no presenter response changes the screen.
 */
package com.rallator.pyramidchain.newui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.mvp.base.BaseMvpActivity;
import com.rallator.pyramidchain.mvp.bean.DataObjectBean;
import com.rallator.pyramidchain.mvp.bean.NoticeBaen;
import com.rallator.pyramidchain.utils.StatusUtils;
import com.rallator.pyramidchain.utils.TimeUtil;
import com.rallator.pyramidchain.utils.Utils;
import com.rallator.pyramidchain.widget.CommonPageTitleNew;

/**
 * 描述:动态和通知详情界面
 */

public class DynamicNotificationDetailActivity extends BaseMvpActivity<CommPresenter> implements ICommonView, View.OnClickListener {
    private static final String TAG = "DynamicNotificationDetailActivity";
    private NoticeBaen.DataBean.ListBean mListBean;
    private String mTreeBean;

    /**
     * start never sets the "listBean" extra, so a screen opened through it shows only the list
     * bean's fields.
     */
    public static void start(Context context, NoticeBaen.DataBean.ListBean listBean) {
        Intent intent = new Intent(context, DynamicNotificationDetailActivity.class);
        intent.putExtra("home_noticedetail_bean", listBean);
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void reqData(String responsInfo) {

    }

    @Override
    public void getFailure(String e) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected CommPresenter createPresenter() {
        return new CommPresenter(this);
    }

    @Override
    public void reqData2(String responsInfo) {

    }

    @Override
    public void showNoData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_notification_detail);
        StatusUtils.setDarkStatusBarText(this, true, R.color.white);

        Intent intent = getIntent();
        if (intent != null) {
            mListBean = (NoticeBaen.DataBean.ListBean) intent.getSerializableExtra("home_noticedetail_bean");
            mTreeBean = intent.getStringExtra("listBean");
        }

        // Runs after setContentView, because the findViewById calls in initView need the inflated
        // layout.
        initView();
    }

    private void initView() {
        ImageView imageView = (ImageView) findViewById(R.id.iv_type_dynamic_notification_detail);
        TextView tv_title = (TextView) findViewById(R.id.tv_title_dynamic_notification_detail);
        TextView tv_content = (TextView) findViewById(R.id.tv_content_dynamic_notification_detail);
        TextView tvTime = (TextView) findViewById(R.id.tvTime);

        CommonPageTitleNew feed = (CommonPageTitleNew) findViewById(R.id.feed);

        // The JSON path also sets the page title to "详情". When parsing yields null it returns
        // early, which also skips the list bean block below.
        if (!TextUtils.isEmpty(mTreeBean)) {
            feed.setTvTitle("详情");
            Gson gson = new Gson();
            DataObjectBean.TreeBean treeBean = gson.fromJson(String.valueOf(mTreeBean), new TypeToken<DataObjectBean.TreeBean>() {
            }.getType());
            if (treeBean == null) {
                return;
            }
            tv_title.setText(Utils.getText(treeBean.title));
            tv_content.setText(Utils.getText(treeBean.content));
            tvTime.setText(Utils.getText(treeBean.noticeTime));
            // Hides the time row when noticeTime is null or empty.
            tvTime.setVisibility(TextUtils.isEmpty(treeBean.noticeTime) ? View.GONE : View.VISIBLE);
        }
        if (mListBean != null) {
            // An empty title keeps whatever the JSON path set, or the layout's own text.
            if (!TextUtils.isEmpty(mListBean.getTitle())) {
                tv_title.setText(mListBean.getTitle());
            }
            // The time is overwritten with the notice date formatted as year-month-day, and the
            // visibility chosen on the JSON path is not reset.
            tvTime.setText(TimeUtil.ToDateStr(mListBean.getNoticeDate(), "yyyy-MM-dd"));
            // Summary takes priority, and content is shown only when the summary is null or empty.
            tv_content.setText(TextUtils.isEmpty(mListBean.getSummary()) ? mListBean.getContent() : mListBean.getSummary());
        }
    }

    @Override
    public void onClick(View v) {
        // Every click routed here closes the screen without checking which view was pressed.
        finish();
    }
}
