/*
 * Static screen for the policy and agreement page: initView inflates activity_settingagreement,
 * initData sets the title, and back closes it. There is no presenter and no data loading.
 */
package com.rallator.pyramidchain.ui.my;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.base.BaseMvpActivity;
import com.rallator.pyramidchain.base.BasePresenter;

public class SettingAgreementActivity extends BaseMvpActivity {

    @BindView(R.id.title_head)
    TextView titleHead;
    @BindView(R.id.left)
    ImageView left;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_settingagreement;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleHead.setText("政策协议");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills titleHead and left; these fields stay null until this call.
        ButterKnife.bind(this);
    }

    @Override
    public void back(View view) {
        // Ends the activity, returning to whichever screen started it.
        finish();
    }



}
