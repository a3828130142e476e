package com.rallator.pyramidchain.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.rallator.pyramidchain.R;

/**
 * Base of the app's layout dialogs. On creation it sets the layout of {@link #initLayoutId()} and
 * then runs initWindow, initView and initData; views fetched with {@link #getViewAndClick(int)}
 * send their clicks to {@link #onViewClick(View)}. A subclass reports a choice by setting a tag
 * (and maybe a content string) and calling the {@link IConfirmListener}.
 */
public abstract class BaseDialog extends Dialog implements View.OnClickListener {

    private IConfirmListener listener;
    private String tag;
    private String content;

    public BaseDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(initLayoutId());
        initWindow();
        initView();
        initData();
    }

    protected abstract int initLayoutId();

    protected abstract void initWindow();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void onViewClick(View v);

    /** Finds a view of the layout and routes its clicks to {@link #onViewClick(View)}. */
    protected View getViewAndClick(int id) {
        View view = findViewById(id);
        if (view != null) {
            view.setOnClickListener(this);
        }
        return view;
    }

    /** Sizes (px or MATCH_PARENT / WRAP_CONTENT) and places the dialog window. */
    protected void windowDeploy(int width, int height, int gravity) {
        Window window = getWindow();
        if (window != null) {
            window.setLayout(width, height);
            window.setGravity(gravity);
        }
    }

    @Override
    public void onClick(View v) {
        onViewClick(v);
    }

    public IConfirmListener getListener() {
        return listener;
    }

    public void setListener(IConfirmListener listener) {
        this.listener = listener;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public interface IConfirmListener {
        void onDlgConfirm(BaseDialog dlg);
    }
}
