/*
 * Shows a verification request for the party named by the Intent extra "name" and lets the user
 * accept or reject it with an optional trimmed note. Both buttons go through getContent, which
 * turns the choice into a scan status and passes it to the presenter's getScanQrCode with the
 * stored key and an empty notes string. The presenter answers through the RequestView callbacks:
 * GetConfirmNotes closes the screen, getFailure shows the message as a toast, and
 * showLoading/hideLoading open and dismiss a loading dialog.
 */
package com.rallator.pyramidchain.ui.fristpage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.base.BaseMvpActivity;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.contract.RequestContract;
import com.rallator.pyramidchain.mvp.presenter.RequestPresenter;
import com.rallator.pyramidchain.utils.ToastUtil;
import com.rallator.pyramidchain.view.LoadingDialog;

public class RequestAuthLegalPersonActivity extends BaseMvpActivity<RequestPresenter> implements RequestContract.RequestView {

    @BindView(R.id.left)
    ImageView left;
    @BindView(R.id.title_head)
    TextView titleHead;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.textview_name)
    TextView textviewName;
    @BindView(R.id.button_ok)
    Button buttonOk;
    @BindView(R.id.button_cancle)
    Button buttonCancle;
    @BindView(R.id.edit_content)
    EditText editContent;


    /**
     * Kept as fields so hideLoading can dismiss the dialog that the latest showLoading created.
     */
    LoadingDialog.Builder builder1;
    LoadingDialog dialog;

    /**
     * Request key from the Intent extra "key", stored so each button press can send it back with
     * the answer.
     */
    String key;


    @Override
    protected RequestPresenter createPresenter() {
        return new RequestPresenter(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_requestauthlegalperson;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        titleHead.setText("请求验证");

        Intent intent = getIntent();

        String name = intent.getStringExtra("name");

        key = intent.getStringExtra("key");

        textviewName.setText(name);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler below to both buttons.
        ButterKnife.bind(this);


    }

    /**
     * 左上角返回
     *
     * @param view
     */
    @Override
    public void back(View view) {
        finish();
    }


    /**
     * One handler serves both buttons: ok passes state 0 and cancel passes state 1, each with the
     * trimmed note text.
     */
    @OnClick({R.id.button_ok, R.id.button_cancle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_ok:
                String contentmark = editContent.getText().toString().trim();
                getContent(contentmark, 0);
                break;
            case R.id.button_cancle:
                String contentmarkstr = editContent.getText().toString().trim();
                getContent(contentmarkstr, 1);
                break;
        }
    }

    /**
     * Any state other than 0 is treated as a rejection, e.g. cancel passes 1 and sends "500" while
     * ok sends "200".
     */
    private void getContent(String contentmark, int state) {

        String notesJson = "";

        String scanStatus = "";
        if (state == 0) {
            scanStatus = "200";
        } else {
            scanStatus = "500";
        }

        mPresenter.getScanQrCode(key, notesJson, scanStatus, contentmark);
    }


    /**
     * A successful reply closes the screen without reading responseBody.
     */
    @Override
    public void GetConfirmNotes(BaseRSAResult responseBody) {

        finish();

    }

    @Override
    public void getFailure(String message, int code) {

        ToastUtil.show(message);

    }

    @Override
    public void showLoading() {

        // A new non-cancelable dialog is built on every call, replacing the reference that
        // hideLoading will dismiss.
        builder1 = new LoadingDialog.Builder(this).setCancelable(false);
        dialog = builder1.create();
        dialog.show();
    }

    @Override
    public void hideLoading() {
        dialog.dismiss();
    }
}
