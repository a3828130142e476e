/*
 * Shows a cancelable two-button dialog: tvRegister only closes it, while tvlogin starts
 * MainActivityYouKe from the host Activity and then closes it. The constructor needs an Activity
 * Context, and the layout is inflated in onCreate on first show.
 */
package com.rallator.pyramidchain.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.rallator.pyramidchain.MainActivityYouKe;
import com.rallator.pyramidchain.R;

public class YoukeDialog extends Dialog {
    private View view;
    private final Activity mContext;

    public YoukeDialog(Context cx) {
        super(cx, R.style.MyDialog);
        mContext = (Activity) cx;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = View.inflate(getContext(), R.layout.dialog_youke_layout, null);
        setContentView(view);
        initView();
    }

    private void initView() {
        setCancelable(true);
        TextView tvRegister = view.findViewById(R.id.tvRegister);
        TextView tvlogin = view.findViewById(R.id.tvlogin);

        tvRegister.setOnClickListener(v -> {
            dismiss();
        });

        // The host Activity is not finished here, so it stays on the back stack beneath
        // MainActivityYouKe.
        tvlogin.setOnClickListener(v1 -> {
            Intent intent = new Intent(mContext, MainActivityYouKe.class);
            mContext.startActivity(intent);
            dismiss();
        });
    }
}
