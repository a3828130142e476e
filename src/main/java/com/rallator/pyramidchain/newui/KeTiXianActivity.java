/*
 * Shows an income balance that the previous screen passes in as JSON under the extra "shouyixinxi"
 * and offers two actions: opening FaQiTiXianActivity, and a renewal that opens ZhiFuDialog once
 * total income reaches 10. The screen subscribes to EventBus and closes itself when a MessageEvent
 * with content "xufeichenggong" arrives. Of the presenter callbacks, only reqData has an effect:
 * it shows its text as a toast.
 */
package com.rallator.pyramidchain.newui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.qcloud.tim.uikit.base.MessageEvent;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.databinding.ActivityKeTiXianBinding;
import com.rallator.pyramidchain.mvp.base.BaseMvpActivity;
import com.rallator.pyramidchain.mvp.bean.DataObjectBean;
import com.rallator.pyramidchain.newui.dialog.ZhiFuDialog;
import com.rallator.pyramidchain.utils.StatusUtils;
import com.rallator.pyramidchain.utils.ToastUtil;

import java.math.BigDecimal;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KeTiXianActivity extends BaseMvpActivity<CommPresenter> implements ICommonView {

    private ActivityKeTiXianBinding mViewDataBinding;


    @Override
    protected CommPresenter createPresenter() {
        return new CommPresenter(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_ke_ti_xian;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        StatusUtils.fullScreen(this);
        mViewDataBinding = (ActivityKeTiXianBinding) getViewDataBinding();
        /**
         * 上级界面传过来的
         */
        String shouxinxi = getIntent().getStringExtra("shouyixinxi");
        // A missing extra returns before any listener is set, so both buttons then do nothing.
        if (TextUtils.isEmpty(shouxinxi)) {
            return;
        }
        // Gson maps the whole extra onto DataObjectBean; malformed JSON makes Gson throw here.
        DataObjectBean itemBean = new Gson().fromJson(shouxinxi, new TypeToken<DataObjectBean>() {
        }.getType());
        mViewDataBinding.tvMo.setText(itemBean.incomeBalance);

        /**
         * 去提现
         */
        mViewDataBinding.llT.setOnClickListener((View v) -> {
            Intent intent = new Intent(KeTiXianActivity.this, FaQiTiXianActivity.class);
            startActivity(intent);
        });

        /**
         * 续费
         */
        mViewDataBinding.llX.setOnClickListener((View v) -> {
            // An empty incomeAll counts as zero; a value that is not a number makes the BigDecimal
            // constructor throw.
            BigDecimal allPrice =new BigDecimal(TextUtils.isEmpty(itemBean.incomeAll)?"0":itemBean.incomeAll);
            BigDecimal nine =new BigDecimal("10");
            // compareTo returns -1, 0 or 1, so "> -1" means at least 10: "9.99" gives -1 and shows
            // the toast, "10" gives 0 and opens the dialog.
            if( allPrice.compareTo(nine)>-1){
                ZhiFuDialog dialog = new ZhiFuDialog(KeTiXianActivity.this,true);
                dialog.show();
            }else{
                ToastUtil.show("续费金额大于10元才可续费");
            }
        });
    }

    @Override
    public void showLoading() {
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
    public void reqData(String res) {
        ToastUtil.show(res);
    }

    @Override
    public void reqData2(String res) {

    }

    @Override
    public void getFailure(String errorMsg) {

    }

    @Override
    public void showNoData() {

    }

    @Override
    public boolean useEventBus() {
        // Opts this screen in to EventBus delivery, which onMessageEvent depends on.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // String.valueOf turns null content into the text "null", so a null content never matches
        // and the screen stays open.
        if (TextUtils.equals(String.valueOf(messageEvent.getContent()), "xufeichenggong")) {
            finish();
        }
    }
}
