/*
 * Shows a cancelable prompt with the R.string.quanxianmsg text and two actions. Cancel only closes
 * it, while the positive action calls the registered QuanXianApplyListener and then closes it.
 */
package com.rallator.pyramidchain.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.utils.ResourceUtils;

public class QuanXianDialogNew extends Dialog {
    private View view;
    private final Activity mContext;
    QuanXianApplyListener mQuanXianApplyListener;

    public QuanXianDialogNew(Context cx) {
        super(cx, R.style.MyDialog);
        // The constructor needs an Activity; any other Context type throws ClassCastException.
        mContext = (Activity) cx;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = View.inflate(getContext(), R.layout.dialog_quan_xian_layout, null);
        setContentView(view);
        initView();
    }

    private void initView() {
        setCancelable(true);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvCon = view.findViewById(R.id.tvCon);
        TextView tvCancel = view.findViewById(R.id.tvCancel);
        TextView tvPos = view.findViewById(R.id.tvPos);

        tvCon.setText(ResourceUtils.getResources().getString(R.string.quanxianmsg));

        tvCancel.setOnClickListener(v -> {
            dismiss();
        });

        tvPos.setOnClickListener(v1 -> {
            //去申请
            mQuanXianApplyListener.quanXianApply();
            dismiss();
        });
    }



    /**
     * Callback run when the user taps the positive action.
     */
    public interface QuanXianApplyListener {
        void quanXianApply();
    }

    public void setOnQuanXianApplyListener(QuanXianApplyListener l) {
        mQuanXianApplyListener = l;
    }
}
