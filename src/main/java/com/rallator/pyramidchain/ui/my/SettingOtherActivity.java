/*
 * Static "other" settings page: initView supplies activity_settingother, initData sets the title,
 * and back closes it. There is no presenter and no data loading.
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

/**
 * 其它
 */
public class SettingOtherActivity extends BaseMvpActivity {

    @BindView(R.id.title_head)
    TextView titleHead;
    @BindView(R.id.left)
    ImageView left;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: the page makes no requests.
        return null;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_settingother;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleHead.setText("其它");
    }

    @Override
    public void back(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills titleHead and left from the layout; they are null until this call.
        ButterKnife.bind(this);
    }


}
