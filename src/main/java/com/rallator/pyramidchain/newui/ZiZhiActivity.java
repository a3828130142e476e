/*
 * Authorization screen that parses a LinQuBean from the "info" intent extra. It shows the user's
 * masked ID number, name and phone from SPUtils together with the bean's company details, and
 * starts a face check tagged "lingquzizhi" when the authorize button is tapped. The activity
 * listens on EventBus from onCreate to onDestroy and finishes itself when a MessageEvent with that
 * same tag arrives on the main thread.
 */
package com.rallator.pyramidchain.newui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.tencent.qcloud.tim.uikit.base.MessageEvent;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.databinding.ActivityZiZhiBinding;
import com.rallator.pyramidchain.mvp.bean.LinQuBean;
import com.rallator.pyramidchain.utils.LogUtils;
import com.rallator.pyramidchain.utils.SPUtils;
import com.rallator.pyramidchain.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZiZhiActivity extends AppCompatActivity {

    private ActivityZiZhiBinding mViewDataBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_zi_zhi);
        EventBus.getDefault().register(this);
        String info = getIntent().getStringExtra("info");
        LinQuBean mLinQuBean = new Gson().fromJson(info, LinQuBean.class);
        // String.replace swaps every occurrence of characters 1 to 16 by value. For an
        // 18-character ID that run occurs once, leaving the first and last characters around 16
        // asterisks. An ID shorter than 17 characters throws.
        mViewDataBinding.tvId.setText(SPUtils.getIDnumber().replace(SPUtils.getIDnumber().substring(1,17),"****************"));
        // Keeps only the first character of the name and appends two asterisks whatever the name's
        // length. An empty name throws.
        mViewDataBinding.tvName.setText(SPUtils.getName().substring(0,1)+"**");
        // mask digits 3..6 by position, not by value
        mViewDataBinding.tvPhone.setText(SPUtils.getPhone().substring(0,3)+"****"+SPUtils.getPhone().substring(7));
        // Type "2" shows the company block and type "1" the ID block. Any other type hides both.
        mViewDataBinding.llCom.setVisibility(TextUtils.equals(mLinQuBean.type,"2")?View.VISIBLE:View.GONE);
        mViewDataBinding.llId.setVisibility(TextUtils.equals(mLinQuBean.type,"1")?View.VISIBLE:View.GONE);
        mViewDataBinding.tvComName.setText(mLinQuBean.companyName);
        mViewDataBinding.tvXin.setText(mLinQuBean.license);
        mViewDataBinding.tvTitle.setText("授权以下信息获取您的"+mLinQuBean.name);
        mViewDataBinding.tvShouQuan.setOnClickListener(view->{
            Utils.goToFace(ZiZhiActivity.this, "lingquzizhi");
        });
        mViewDataBinding.ivBack.setOnClickListener(view->finish());

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent evt) {
        // Only the tag passed to goToFace above closes the screen, and other MessageEvents are
        // ignored.
        if (TextUtils.equals(evt.getContent(), "lingquzizhi")) {
            LogUtils.i("---------------lingquzizhi" + new Gson().toJson(evt));

            finish();
        }

    }

}
