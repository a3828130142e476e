/*
 * Shows the current user's add-friend QR code on one screen. initData builds the code locally from
 * the stored user id and draws it into imageQrcode. getPersonQrcode can later replace that image
 * with a Base64 bitmap delivered by the presenter. Presenter failures only show a toast, and the
 * loading hooks do nothing.
 */
package com.rallator.pyramidchain.ui.my;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.base.BaseMvpActivity;
import com.rallator.pyramidchain.mvp.BitmapUtil;
import com.rallator.pyramidchain.mvp.bean.BaseQrCodeResult;
import com.rallator.pyramidchain.mvp.contract.QrCodeContract;
import com.rallator.pyramidchain.mvp.presenter.QrCodePresenter;
import com.rallator.pyramidchain.utils.SPUtils;
import com.rallator.pyramidchain.utils.ToastUtil;
import com.rallator.pyramidchain.zxing.encode.CodeCreator;

public class QrCodeActivity extends BaseMvpActivity<QrCodePresenter> implements QrCodeContract.QrCodeView {
    @BindView(R.id.left)
    ImageView left;
    @BindView(R.id.title_head)
    TextView titleHead;
    @BindView(R.id.image_qrcode)
    ImageView imageQrcode;

    @Override
    protected QrCodePresenter createPresenter() {
        return new QrCodePresenter(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_qrcode;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleHead.setText("二维码");
        // The payload is the stored user id followed by the literal "#ADDFRIEND"; for example,
        // user id 42 gives "42#ADDFRIEND".
        String codeurl = SPUtils.getUSERID() + "#ADDFRIEND";
        // Any encoding error is only printed, which leaves the image view empty and keeps the
        // screen open.
        try {
            Bitmap bitmap = CodeCreator.createQRCode(codeurl);
            imageQrcode.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's window; until this call they are null.
        ButterKnife.bind(this);
    }


    @Override
    public void back(View view) {
        finish();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getPersonQrcode(BaseQrCodeResult responseBody) {
        // The presenter's response carries the code as a Base64 string under data, and it is
        // decoded into a bitmap that overwrites whatever image is shown.
        Bitmap bitmap = BitmapUtil.base64ToBitmap(responseBody.getData().getQrCode());
        imageQrcode.setImageBitmap(bitmap);
    }

    @Override
    public void getFailure(String message, int code) {
        ToastUtil.show(message);
    }



}
