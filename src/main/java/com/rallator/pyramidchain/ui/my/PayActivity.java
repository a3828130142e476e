/*
 * Shows a payment screen for a charge scheme that arrives as JSON in the launching intent,
 * displays its total price, and lets the user choose between two payment types before submitting
 * an order through the presenter. initData parses the scheme and wires the click listeners. The
 * listeners share the isPayType field, which the submit handler reads only when it is clicked. The
 * loading panel follows the presenter's show and hide callbacks, and the screen closes when an
 * EventBus message with content "zhifujieguo" arrives on the main thread.
 */
package com.rallator.pyramidchain.ui.my;

import java.math.BigDecimal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tencent.qcloud.tim.uikit.base.MessageEvent;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.databinding.ActivityPayBinding;
import com.rallator.pyramidchain.mvp.base.BaseMvpActivity;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.bean.FaRenAuthBean;
import com.rallator.pyramidchain.mvp.contract.FaRenAuthView;
import com.rallator.pyramidchain.mvp.presenter.FaRenAuthPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayActivity extends BaseMvpActivity<FaRenAuthPresenter> implements FaRenAuthView {

    private ActivityPayBinding mViewDataBinding;
    private FaRenAuthBean.DataBean.ListBean listBean;
    /**
     * Defaults to 1 to match ivW being marked selected in initData; the rl1 and rl2 handlers are
     * the only code that changes it.
     */
    private int isPayType = 1;//1微信,2支付宝

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_pay;
    }

    @Override
    protected FaRenAuthPresenter createPresenter() {
        return new FaRenAuthPresenter(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String mCurrFangAn = getIntent().getStringExtra("mCurrFangAn");
        final String mlicense = getIntent().getStringExtra("license");
        final String entName = getIntent().getStringExtra("entName");
        // With no scheme extra, the method stops before the binding is fetched, so no price is
        // shown and no listeners are attached.
        if (TextUtils.isEmpty(mCurrFangAn)) {
            return;
        }
        listBean = new Gson().fromJson(mCurrFangAn, FaRenAuthBean.DataBean.ListBean.class);
        mViewDataBinding = (ActivityPayBinding) getViewDataBinding();
        mViewDataBinding.ivW.setSelected(true);


        // Empty strings are replaced with "0" so parsing succeeds, but a non-numeric string still
        // throws NumberFormatException.
        double chargeAmount = Double.parseDouble(TextUtils.isEmpty(listBean.chargeAmount) ? "0" : listBean.chargeAmount);
        double fenshu = Double.parseDouble(TextUtils.isEmpty(listBean.fenshu) ? "0" : listBean.fenshu);
        // BigDecimal.valueOf keeps the decimal form of each double, so chargeAmount "9.9" and
        // fenshu "3" multiply to 29.70 and display as "29.7" rather than a long binary fraction.
        BigDecimal v = BigDecimal.valueOf(chargeAmount).multiply(BigDecimal.valueOf(fenshu));
        mViewDataBinding.tvPrice.setText(String.valueOf(v.doubleValue()));

        mViewDataBinding.tvOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the raw fenshu string rather than the parsed number, and isPayType is read
                // at click time so the latest row choice is used.
                mPresenter.saveOrderPay(PayActivity.this, mlicense, entName, listBean.chargeSchemeId, listBean.fenshu, isPayType, "0");
            }
        });
        // Each row handler sets the type and flips both icons together, which keeps exactly one of
        // ivW and ivZ shown as selected.
        mViewDataBinding.rl1.setOnClickListener(view -> {
            isPayType = 2;
            mViewDataBinding.ivZ.setSelected(true);
            mViewDataBinding.ivW.setSelected(false);
        });
        mViewDataBinding.rl2.setOnClickListener(view -> {
            isPayType = 1;
            mViewDataBinding.ivW.setSelected(true);
            mViewDataBinding.ivZ.setSelected(false);
        });
    }

    /**
     * Inflates item_open rows and looks up their add, subtract and count views; the add and
     * subtract click handlers are empty, so tapping them changes nothing.
     */
    private class OpenAdapter extends RecyclerView.Adapter<OpenAdapter.ViewHolder> {
        private final PayActivity openActivity;

        public OpenAdapter(PayActivity payActivity) {
            openActivity = payActivity;
        }

        @Override
        public OpenAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            OpenAdapter.ViewHolder holder = new OpenAdapter.ViewHolder(LayoutInflater.from(openActivity).inflate(R.layout.item_open, parent, false));
            return holder;
        }

        @Override
        public void onBindViewHolder(OpenAdapter.ViewHolder holder, int position) {
            holder.tvAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            holder.tvJian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

        @Override
        public int getItemCount() {
            // Reports two rows regardless of any data.
            return 2;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvAdd;
            TextView tvJian;
            TextView tvNum;

            public ViewHolder(View v) {
                super(v);
                tvJian = v.findViewById(R.id.tvJian);
                tvAdd = v.findViewById(R.id.tvAdd);
                tvNum = v.findViewById(R.id.tvNum);
            }
        }
    }

    @Override
    public void showNoData() {

    }

    @Override
    public void listAll(BaseRSAResult result) {

    }

    @Override
    public void qryChargeComInfoVo(BaseRSAResult result) {

    }

    @Override
    public void showLoading() {
        mViewDataBinding.llPro.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        mViewDataBinding.llPro.setVisibility(View.GONE);
        if (dialog != null) {
            // hide keeps the dialog instance rather than dismissing it, so it can be shown again
            // later.
            dialog.hide();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent msg) {
        // TextUtils.equals treats a null content as unequal, so a message without content leaves
        // the screen open.
        if (TextUtils.equals(msg.getContent(), "zhifujieguo")) {
            finish();
        }
    }
}
