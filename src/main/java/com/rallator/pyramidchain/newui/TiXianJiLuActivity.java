/*
 * Shows an income summary and a month-filtered list of income records, loaded through
 * CommPresenter. The intent extra "type" decides the mode, and only when it is 1 does the screen
 * relabel its header, show cv and send requests. reqData2 receives the summary JSON, keeps it raw
 * for forwarding to KeTiXianActivity and fills the four totals. reqData receives the record list
 * and rebuilds the adapter items as one month header followed by rows. Picking a month in the
 * header row stores it in month and repeats both requests, and a MessageEvent whose content is
 * "xufeichenggong" closes the screen.
 */
package com.rallator.pyramidchain.newui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.qcloud.tim.uikit.base.MessageEvent;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.databinding.ActivityTiXianJiLuBinding;
import com.rallator.pyramidchain.mvp.base.BaseMvpActivity;
import com.rallator.pyramidchain.mvp.bean.DataObjectBean;
import com.rallator.pyramidchain.utils.StatusUtils;
import com.rallator.pyramidchain.utils.TimeUtil;
import com.rallator.pyramidchain.utils.ToastUtil;

import java.util.ArrayList;

import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 提现记录
 * */
public class TiXianJiLuActivity extends BaseMvpActivity<CommPresenter> implements ICommonView {

    private ActivityTiXianJiLuBinding mViewDataBinding;
    /**
     * Decides the mode for the whole screen; when false, reqService sends nothing, so the list and
     * totals stay as the layout left them.
     */
    private boolean isShouYi = true;

    //收益
    private MultiTypeAdapter mAdapter;
    private TimePickerView pvTime;
    private String month;
    private int page;
    /**
     * Raw summary JSON from the latest reqData2; it stays null until that reply arrives, so an
     * early tap on llWeiTi forwards a null extra.
     */
    private String mToJson1;

    @Override
    protected CommPresenter createPresenter() {
        return new CommPresenter(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_ti_xian_ji_lu;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusUtils.fullScreen(this);

        // The extra defaults to 0, so only an explicit type of 1 turns on income mode.
        isShouYi = getIntent().getIntExtra("type", 0) == 1;

        mViewDataBinding = (ActivityTiXianJiLuBinding) getViewDataBinding();
        mViewDataBinding.rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MultiTypeAdapter();
        // MultiTypeAdapter picks the binder by the class of each item, so every Data class put in
        // mList needs a registration here.
        mAdapter.register(TiXianJlConBinder.Data.class, new TiXianJlConBinder(this));
        // A month picked in the header row is stored before reloading, so reqData labels the new
        // header with it and the presenter filters by it.
        mAdapter.register(TiXianJlTiBinder.Data.class, new TiXianJlTiBinder(this, new TiXianJlTiBinder.OnClickMonthListener() {
            @Override
            public void onClickMonthListener(String time) {
                month = time;
                reqService();
            }
        }));
        mAdapter.register(ShouYiBinder.Data.class, new ShouYiBinder(this));
        mViewDataBinding.rv.setAdapter(mAdapter);

        if (isShouYi) {
            mViewDataBinding.tvTitleSSS.setText("累计收益");
            mViewDataBinding.tvT1.setText("累计收益(元)");
            mViewDataBinding.tvT2.setText("收益明细");
            mViewDataBinding.cv.setVisibility(View.VISIBLE);
        }

        // Hands the stored summary JSON to the next screen under "shouyixinxi" without parsing it
        // again.
        mViewDataBinding.llWeiTi.setOnClickListener(v -> {
            Intent intent = new Intent(this, KeTiXianActivity.class);
            intent.putExtra("shouyixinxi", mToJson1);
            startActivity(intent);
        });

        // The adapter and layout manager are already attached, so the replies can fill rv as soon
        // as they arrive.
        reqService();

        mViewDataBinding.llYiTi.setOnClickListener(v -> {
            ToastUtil.show("暂无可提现记录");
        });

        mViewDataBinding.ivLeft.setOnClickListener(v -> {
            finish();
        });
    }

    /**
     * Clears any earlier no-data state first, so a new month shows rv again until its reply
     * decides otherwise.
     */
    private void reqService() {

        mViewDataBinding.linearNodata.setVisibility(View.GONE);
        mViewDataBinding.rv.setVisibility(View.VISIBLE);

        if (isShouYi) {
            mPresenter.getIncomeInfo();
            // page is never assigned in this class, so every request sends its default 0.
            mPresenter.getApiIncomeRecordList(month, page, isShouYi);
        }
    }

    /**
     * Raw list of header and row items, reused and refilled on each non-empty reply.
     */
    private ArrayList mList = new ArrayList();

    @Override
    public void showLoading() {
        // dialog belongs to the base class and may be null, in which case no loading indicator
        // appears.
        if (dialog != null)
            dialog.show();
    }

    @Override
    public void hideLoading() {
        if (dialog != null)
            dialog.dismiss();
    }

    @Override
    public void reqData2(String json) {
        this.mToJson1 = json;
        // Each of the four totals is put into its TextView exactly as the server sent it, with no
        // formatting.
        DataObjectBean userInfoBean = new Gson().fromJson(json, new TypeToken<DataObjectBean>() {
        }.getType());

        mViewDataBinding.tvAll.setText(userInfoBean.incomeAll);
        mViewDataBinding.tvWei.setText(userInfoBean.incomeBalance);
        mViewDataBinding.tvYi.setText(userInfoBean.incomeOut);
        mViewDataBinding.tvJin.setText(userInfoBean.incomeDay);
    }

    @Override
    public void reqData(String json) {
        DataObjectBean sBean = new Gson().fromJson(json, new TypeToken<DataObjectBean>() {
        }.getType());

        // With no rows, rv is hidden but its old items are kept, so they come back if a later
        // month has data.
        if (sBean.incomeList.list == null || sBean.incomeList.list.size() == 0) {
            showNoData();
            return;
        }

        // Each non-empty response replaces the list with a month header, stamped with the selected
        // month (or the current time before any pick), above its rows.
        mList.clear();
        // Every "-" in month becomes 年 and 月 is appended, so a value made of a year, one hyphen
        // and a month reads year年month月.
        mList.add(new TiXianJlTiBinder.Data(month != null ? month.replace("-", "年") + "月" : TimeUtil.getCurrentTimes()));
        for (int i = 0; i < sBean.incomeList.list.size(); i++) {
            mList.add(new ShouYiBinder.Data(sBean.incomeList.list.get(i)));
        }
        // The same list instance is passed each time, and the full notify redraws every row.
        mAdapter.setItems(mList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showNoData() {
        // Swaps rv for the empty-state view; reqService swaps them back on the next request.
        mViewDataBinding.linearNodata.setVisibility(View.VISIBLE);
        mViewDataBinding.rv.setVisibility(View.GONE);
    }


    /**
     * Errors are dropped here, with no message or state change on the screen.
     */
    @Override
    public void getFailure(String errorMsg) {
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Runs on the main thread, so finish() is safe to call here; String.valueOf turns null content
     * into "null", so the comparison cannot throw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        if (TextUtils.equals(String.valueOf(messageEvent.getContent()), "xufeichenggong")) {
            finish();
        }
    }
}
