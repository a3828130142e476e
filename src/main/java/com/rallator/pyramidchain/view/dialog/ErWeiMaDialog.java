/*
 * Shows a non-cancelable dialog that requests and displays a QR code image for a personal or a
 * legal-person authorization, acting as the view for NewFirstPageLicencePresenter. The caller must
 * call setData before the dialog is first shown, because onCreate runs initView, which reads those
 * fields to choose the request. initView works out a region from the card number or a stored
 * preference, saves a matching code, and asks the presenter for the image. The presenter answers
 * through getErWeiMa or getFailureMa, and getShowNotes may later open an authorization screen and
 * close the dialog.
 */
package com.rallator.pyramidchain.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.mvp.base.AppConst;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.bean.FristPageLegalLicenceBean;
import com.rallator.pyramidchain.mvp.bean.ShowNoteBean;
import com.rallator.pyramidchain.mvp.contract.FristPageLicenceContract;
import com.rallator.pyramidchain.mvp.presenter.NewFirstPageLicencePresenter;
import com.rallator.pyramidchain.ui.fristpage.RequestAuthLegalPersonActivity;
import com.rallator.pyramidchain.ui.fristpage.RequestAuthPersonActivity;
import com.rallator.pyramidchain.utils.BitmapUtil;
import com.rallator.pyramidchain.utils.GsonUtils;
import com.rallator.pyramidchain.utils.IDCardInfoExtractor;
import com.rallator.pyramidchain.utils.LogUtils;
import com.rallator.pyramidchain.utils.SPUtils;

import java.util.List;

public class ErWeiMaDialog extends Dialog implements FristPageLicenceContract.FristPageLicenceView {
    private View view;
    private final Activity mContext;
    private final NewFirstPageLicencePresenter mNewFirstPageLicencePresenter;
    private String id;
    private String name;
    private String deCard;
    private String card;
    private int position;
    private ProgressBar progressBar1;
    private ProgressBar mPb;
    private ImageView mIvCode;

    public ErWeiMaDialog(Context cx) {
        super(cx, R.style.MyDialog);
        // The cast means the constructor needs an Activity; any other Context throws
        // ClassCastException. The Activity is later used to start the authorization screens.
        mContext = (Activity) cx;
        mNewFirstPageLicencePresenter = new NewFirstPageLicencePresenter(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Passes every stop of the dialog, including the one after dismiss, on to the presenter
        // through stopHandle.
        mNewFirstPageLicencePresenter.stopHandle();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = View.inflate(getContext(), R.layout.erweima_dialog_layout, null);
        setContentView(view);
        initView();
    }

    private void initView() {
        // Back press and outside taps do not close this dialog. Only the ivClose icon or a handled
        // getShowNotes result dismisses it.
        setCancelable(false);
        progressBar1 = view.findViewById(R.id.progressBar1);
        TextView tvFaRen = view.findViewById(R.id.tvFaRen);
        TextView tvTT = view.findViewById(R.id.tvTT);
        ImageView ivClose = view.findViewById(R.id.ivClose);
        mIvCode = view.findViewById(R.id.ivCode);
        mPb = view.findViewById(R.id.pb);
        tvFaRen.setText(name);
        progressBar1.setVisibility(View.VISIBLE);
        String city;
        // Region lookup: with a non-empty card, position 2 uses the one-argument
        // IDCardInfoExtractor and every other position uses the two-argument form. If extraction
        // throws, or the card is empty or null, the stored AppConst.地区手机号 preference is used
        // instead.
        if (!TextUtils.isEmpty(card)) {
            try {
                if (position == 2) {
                    city = new IDCardInfoExtractor(card).getProvince();
                } else {
                    city = new IDCardInfoExtractor(card, "").getProvince();
                }
            } catch (Exception e) {
                city = SPUtils.getPrefString(AppConst.地区手机号);
            }
        } else {
            city = SPUtils.getPrefString(AppConst.地区手机号);
        }
        // If city equals AppConst.山西Na, the current code becomes AppConst.山西code; otherwise it
        // becomes AppConst.国家code. It is written before the presenter request below is sent.
        SPUtils.setPrefString(AppConst.地区认证码当前, TextUtils.equals(city, AppConst.山西Na) ? AppConst.山西code : AppConst.国家code);
        LogUtils.i("----------------getMa--------" + city);
        // Position 2 sends the personal request with card and id. Every other position sends the
        // legal-person request, passing false as its first argument.
        if (position == 2) {
            tvTT.setText("个人授权");
            mNewFirstPageLicencePresenter.getPersonQrcode(card, id);
        } else {
            tvTT.setText("法人授权");
            mNewFirstPageLicencePresenter.getLegalPersonQrcode(false, card, id);
        }

        ivClose.setOnClickListener(v -> {
            dismiss();
        });
    }

    /**
     * Must be called before show. The fields are only read in initView, so calls made after the
     * dialog is created do not change what it shows.
     */
    public void setData(int position, String id, String name, String deCard, String card) {
        this.id = id;
        this.name = name;
        this.deCard = deCard;
        this.card = card;
        this.position = position;
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getFailure(String msg, int code) {

    }

    @Override
    public void getFailureMa(String msg, int code) {
        // A failed code request goes through the success path with an empty string, so
        // progressBar1 is still hidden.
        this.getErWeiMa("");
    }

    @Override
    public void getShowNotes(BaseRSAResult result, String id) {
        // Empty data returns early and leaves the dialog open.
        if (TextUtils.isEmpty(result.getData())) {
            return;
        }
        // GsonUtils.josnToModuleSm4 decodes the data into a ShowNoteBean. Its key and verify user
        // name are passed on to the next screen.
        ShowNoteBean showNoteBean = GsonUtils.josnToModuleSm4(result.getData(), ShowNoteBean.class);
        String key = showNoteBean.getKey();
        // Id "100" opens the personal screen and also passes this dialog's name as nameInfo. Id
        // "1000" opens the legal-person screen without it. Any other id opens nothing, but the
        // dialog is still dismissed below.
        if (TextUtils.equals(id, "100")) {
            Intent intent = new Intent(mContext, RequestAuthPersonActivity.class);
            intent.putExtra("key", key);
            intent.putExtra("name", showNoteBean.getVerifyUserName());
            intent.putExtra("nameInfo", name);
            mContext.startActivity(intent);
        } else if (TextUtils.equals(id, "1000")) {
            Intent intent1 = new Intent(mContext, RequestAuthLegalPersonActivity.class);
            intent1.putExtra("key", key);
            intent1.putExtra("name", showNoteBean.getVerifyUserName());
            mContext.startActivity(intent1);
        }
        dismiss();
    }

    @Override
    public void getShowNotesFailure(String msg, int code) {

    }

    @Override
    public void getLegalPersonList(BaseRSAResult result) {

    }

    @Override
    public void setData(List<FristPageLegalLicenceBean.ListBean> list) {

    }

    @Override
    public void showNoData() {

    }

    @Override
    public void getErWeiMa(String ma) {
        // BitmapUtil converts the base64 string to a bitmap, which is shown in mIvCode before the
        // loading bar is hidden.
        Bitmap bitmap = BitmapUtil.base64ToBitmap(ma);
        mIvCode.setImageBitmap(bitmap);
        progressBar1.setVisibility(View.GONE);
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return null;
    }
}
