/*
 * Shows a withdrawal detail page from the activity_ti_xian_detail layout, with no presenter.
 */
package com.rallator.pyramidchain.newui;

import android.os.Bundle;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.databinding.ActivityTiXianDetailBinding;
import com.rallator.pyramidchain.mvp.base.BaseMvpActivity;
import com.rallator.pyramidchain.mvp.base.BasePresenter;

public class TiXianDetailActivity extends BaseMvpActivity {
    private ActivityTiXianDetailBinding mViewDataBinding;
    private boolean isTiXian = true;

    @Override
    public void initData(Bundle savedInstanceState) {
        mViewDataBinding = (ActivityTiXianDetailBinding) getViewDataBinding();
        // isTiXian starts true and nothing here changes it. So on each start, the title, status
        // line, field labels and icon are always replaced with the withdrawal wording.
        if (isTiXian) {
            mViewDataBinding.feed.setTvTitle("提现详情");
            mViewDataBinding.tvTitle2.setText("提现已到账");
            mViewDataBinding.tvCurSta.setText("到账账户");
            mViewDataBinding.tvJe.setText("提现金额");
            mViewDataBinding.tvFType.setText("当前状态");
            mViewDataBinding.iv.setImageResource(R.mipmap.icon_re_chexiao);

        }

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_ti_xian_detail;
    }

}
