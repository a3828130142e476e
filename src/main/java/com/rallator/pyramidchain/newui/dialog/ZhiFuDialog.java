/*
 * Shows a dialog at the bottom of the screen where the user picks one of four price tiers and,
 * outside renewal mode, one of two payment methods, then confirms. The tier listeners restyle the
 * four options through setView and record the chosen index, while the method rows set a flag that
 * the confirm handler turns into a payment type string. Confirming needs the agreement checkbox to
 * be ticked; it then hands the selection to the CommPresenter and closes the dialog right away.
 * The presenter answers through the ICommonView callbacks, mainly reqData, and the loading
 * indicator those callbacks use exists only after onCreate has run.
 */
package com.rallator.pyramidchain.newui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.qcloud.tim.uikit.base.MessageEvent;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.databinding.DialogZhiFuBinding;
import com.rallator.pyramidchain.mvp.bean.DataBean;
import com.rallator.pyramidchain.newui.CommPresenter;
import com.rallator.pyramidchain.newui.ICommonView;
import com.rallator.pyramidchain.utils.ToastUtil;
import com.rallator.pyramidchain.utils.Utils;
import com.rallator.pyramidchain.view.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

public class ZhiFuDialog extends Dialog implements ICommonView {
    private View view;
    private DialogZhiFuBinding mViewDataBinding;
    private Activity mContext;
    /**
     * Defaults to 0, meaning the first payment row; tapping the second row sets it to 1.
     */
    private int isPayType;//支付方式
    /**
     * Index 0 to 3 of the chosen tier, written only by setView; it defaults to 0, which matches
     * ll1 being marked selected in initView.
     */
    int selePosition;//选择续费的标签
    private CommPresenter mCommPresenter;
    private LoadingDialog dialog;
    /**
     * When true, initView hides both payment rows, and that hidden state is what later sends the
     * confirm handler down the renewal branch.
     */
    private boolean isXuFei; //是续费

    public ZhiFuDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        mContext = (Activity) context;
        mCommPresenter = new CommPresenter(this);
    }

    /**
     * Renewal mode has to be chosen here, before show(), because initView reads the flag only
     * once, during onCreate.
     */
    public ZhiFuDialog(@NonNull Context context, boolean isXuFei) {
        super(context, R.style.MyDialog);
        mContext = (Activity) context;
        this.isXuFei = isXuFei;
        mCommPresenter = new CommPresenter(this);
    }

    public ZhiFuDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ZhiFuDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same inflated root is set as content and then bound, so the binding's views are the
        // ones the user actually sees.
        view = View.inflate(getContext(), R.layout.dialog_zhi_fu, null);
        setContentView(view);
        mViewDataBinding = DataBindingUtil.bind(view);
        initView();
    }

    private void initView() {
        // Built here and not in the constructor, so showLoading and hideLoading do nothing until
        // onCreate has run.
        dialog = new LoadingDialog.Builder(mContext)
                .setCancelable(false)
                .create();

        // The confirm handler checks rl1's visibility, not isXuFei, to pick renewal over a new
        // order, so hiding the rows here is what picks that branch.
        if (isXuFei) {
            mViewDataBinding.rl1.setVisibility(View.GONE);
            mViewDataBinding.rl2.setVisibility(View.GONE);
        }

        // Starts on the first tier and the first payment row, in line with selePosition and
        // isPayType both defaulting to 0.
        mViewDataBinding.ll1.setSelected(true);
        mViewDataBinding.ivZ.setSelected(true);


        mViewDataBinding.ll1.setOnClickListener(view -> {
            setView(mViewDataBinding.ll1);
        });
        mViewDataBinding.ll2.setOnClickListener(view -> {
            setView(mViewDataBinding.ll2);
        });
        mViewDataBinding.ll3.setOnClickListener(view -> {
            setView(mViewDataBinding.ll3);
        });
        mViewDataBinding.ll4.setOnClickListener(view -> {
            setView(mViewDataBinding.ll4);
        });
        // Swapping the two icons keeps exactly one payment row shown as chosen.
        mViewDataBinding.rl1.setOnClickListener(view -> {
            isPayType = 0;
            mViewDataBinding.ivZ.setImageResource(R.mipmap.icon_zhi_type_xuan);
            mViewDataBinding.ivW.setImageResource(R.mipmap.icon_zhi_type_wei);
        });
        mViewDataBinding.rl2.setOnClickListener(view -> {
            isPayType = 1;
            mViewDataBinding.ivZ.setImageResource(R.mipmap.icon_zhi_type_wei);
            mViewDataBinding.ivW.setImageResource(R.mipmap.icon_zhi_type_xuan);
        });

        mViewDataBinding.tvSure.setOnClickListener(view -> {
            String payType;
            // Flag 1 (second row) becomes "1"; flag 0 (first row, the default) becomes "2".
            if (isPayType == 1) {
                payType = "1";
            } else {
                payType = "2";
            }

            // The checkbox guards both branches; returning here leaves the dialog open and sends
            // no request.
            if (!mViewDataBinding.cbService.isChecked()) {
                ToastUtil.show("请阅读并同意服务协议");
                return;
            }


            // rl1 is visible only when isXuFei was false, so this branch places a new order with
            // payment type, tier index and host Activity; the other branch sends only the tier
            // index as a renewal.
            if (mViewDataBinding.rl1.getVisibility() == View.VISIBLE) {
                mCommPresenter.saveOrder(payType, selePosition, mContext);
            } else {
                mCommPresenter.incomeRenewal(selePosition);
            }
            // The dialog closes as soon as the request is started, and the presenter's result
            // still arrives on this instance through reqData.
            ZhiFuDialog.this.dismiss();
        });


        mViewDataBinding.tvXieY.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.goToWebs(mContext, "http://service.example/#/service","服务协议");
            }
        });

    }

    /**
     * 设置选择会员的
     *
     * @param ll_price_type 选择的会员价格
     */
    private void setView(LinearLayout ll_price_type) {
        // Every tier is reset to the unselected color and background first, so only the matched
        // tier ends up highlighted; a view matching none of the four leaves all of them reset and
        // selePosition unchanged.
        mViewDataBinding.tv1.setTextColor(getContext().getResources().getColor(R.color.black22));
        mViewDataBinding.tv2.setTextColor(getContext().getResources().getColor(R.color.black22));
        mViewDataBinding.tv3.setTextColor(getContext().getResources().getColor(R.color.black22));
        mViewDataBinding.tv4.setTextColor(getContext().getResources().getColor(R.color.black22));
        mViewDataBinding.ll1.setBackground(getContext().getResources().getDrawable(R.mipmap.bg_jiage_wei));
        mViewDataBinding.ll2.setBackground(getContext().getResources().getDrawable(R.mipmap.bg_jiage_wei));
        mViewDataBinding.ll3.setBackground(getContext().getResources().getDrawable(R.mipmap.bg_jiage_wei));
        mViewDataBinding.ll4.setBackground(getContext().getResources().getDrawable(R.mipmap.bg_jiage_wei));

        if (ll_price_type == mViewDataBinding.ll1) {
            mViewDataBinding.tv1.setTextColor(getContext().getResources().getColor(R.color.white));
            mViewDataBinding.ll1.setBackground(getContext().getResources().getDrawable(R.mipmap.bg_jiage_xuan));
            selePosition = 0;
        } else if (ll_price_type == mViewDataBinding.ll2) {
            mViewDataBinding.tv2.setTextColor(getContext().getResources().getColor(R.color.white));
            mViewDataBinding.ll2.setBackground(getContext().getResources().getDrawable(R.mipmap.bg_jiage_xuan));
            selePosition = 1;
        } else if (ll_price_type == mViewDataBinding.ll3) {
            mViewDataBinding.tv3.setTextColor(getContext().getResources().getColor(R.color.white));
            selePosition = 2;
            mViewDataBinding.ll3.setBackground(getContext().getResources().getDrawable(R.mipmap.bg_jiage_xuan));
        } else if (ll_price_type == mViewDataBinding.ll4) {
            mViewDataBinding.tv4.setTextColor(getContext().getResources().getColor(R.color.white));
            mViewDataBinding.ll4.setBackground(getContext().getResources().getDrawable(R.mipmap.bg_jiage_xuan));
            selePosition = 3;
        }
    }


    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        // Runs after super.show(), once the window exists: bottom gravity, zero side padding and a
        // MATCH_PARENT width make the dialog fill the screen width at the bottom, with its height
        // following the content.
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(Utils.dip2px(getContext(), 0f), 0, Utils.dip2px(getContext(), 0f), 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        window.setAttributes(lp);
    }

    @Override
    public void showLoading() {
        // Null until initView runs during onCreate.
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

    }


    @Override
    public void reqData(String s) {
        // The success toast shows only for code "1", but the event below is posted for any
        // response that parses, whatever its code.
        DataBean dataBean = new Gson().fromJson(String.valueOf(s), new TypeToken<DataBean>() {
        }.getType());
        if (TextUtils.equals(dataBean.code, "1")) {

            ToastUtil.show("续费成功");
        }

        EventBus.getDefault().post(new MessageEvent("", "xufeichenggong"));
    }

    @Override
    public void reqData2(String s) {

    }

    @Override
    public void getFailure(String s) {

    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return null;
    }
}
