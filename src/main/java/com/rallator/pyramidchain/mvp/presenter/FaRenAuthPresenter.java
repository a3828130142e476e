/*
 * Runs the legal-person authentication and payment flow: listing entries, loading one company's
 * detail, querying its charge info, and placing and paying an order. getByIdDetail always chains
 * into qryChargeComInfoVo once its request ends, whether it succeeded or failed. saveOrderPay
 * branches on the returned saveCode. One value leads to appOrder and a payment call. Two values
 * open a confirmation dialog whose continue button runs cancelChargeOrder, which then calls
 * saveOrderPay again with the same arguments. The dialog field is the state shared by showDialog
 * and cancelChargeOrder.
 */
package com.rallator.pyramidchain.mvp.presenter;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.mvp.base.BasePresenter;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.bean.DataObjectNoBean;
import com.rallator.pyramidchain.mvp.bean.FaRenAuthBean;
import com.rallator.pyramidchain.mvp.contract.FaRenAuthView;
import com.rallator.pyramidchain.mvp.model.MainModel;
import com.rallator.pyramidchain.mvp.network.ApiEngine;
import com.rallator.pyramidchain.mvp.network.ApiService;
import com.rallator.pyramidchain.mvp.network.BaseObserver;
import com.rallator.pyramidchain.newui.dialog.NewMessDialog;
import com.rallator.pyramidchain.ui.my.PayActivity;
import com.rallator.pyramidchain.utils.GsonUtils;
import com.rallator.pyramidchain.utils.LogUtils;
import com.rallator.pyramidchain.utils.ToastUtil;
import com.rallator.pyramidchain.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public class FaRenAuthPresenter extends BasePresenter<FaRenAuthView, MainModel> {

    private final ApiService mApiService = ApiEngine.getInstance().getApiService();
    /**
     * Set only by showDialog and dismissed in both outcomes of cancelChargeOrder, so that method
     * expects showDialog to have run first.
     */
    private NewMessDialog dialog;


    public FaRenAuthPresenter(FaRenAuthView view) {
        super(view);
    }


    public void listAll() {
        Map<String, Object> saveAddAuthParm = new HashMap();


        // Always asks for the first page of 10 entries; the method has no paging parameter.
        saveAddAuthParm.put("page", 1);
        saveAddAuthParm.put("size", 10);
        String json = new Gson().toJson(saveAddAuthParm);
        addSubscription(mApiService.listAll(json), new BaseObserver<BaseRSAResult>() {

            @Override
            public void onSuccess(BaseRSAResult bean) {

                LogUtils.i("--------------listAll----onSuccess-------" + new Gson().toJson(bean));

                getView().listAll(bean);


            }

            @Override
            public void onFailure(String msg, int code) {
                // Failure is only logged; the view gets no callback.
                LogUtils.i("--------------listAll----onFailure-------" + msg);
            }
        });
    }

    /**
     * The first argument is sent as companyId and the second as license; the second is also reused
     * as chargeComNo for the follow-up charge query.
     */
    public void getByIdDetail(String mlicense, String conttwo) {
        Map<String, Object> saveAddAuthParm = new HashMap();


        saveAddAuthParm.put("companyId", mlicense);
        saveAddAuthParm.put("license", conttwo);

        String json = new Gson().toJson(saveAddAuthParm);

        addSubscription(mApiService.getByIdDetail(json), new BaseObserver<BaseRSAResult>() {

            @Override
            public void onSuccess(BaseRSAResult bean) {

                LogUtils.i("--------------getByIdDetail----onSuccess-------" + new Gson().toJson(bean));

                // The detail result goes to the same view callback that listAll uses, so both
                // responses arrive through one method.
                getView().listAll(bean);
                qryChargeComInfoVo(conttwo);


            }

            @Override
            public void onFailure(String msg, int code) {
                LogUtils.i("--------------getByIdDetail----onFailure-------" + msg);
                // Calling the charge query here too means it runs even when the detail request
                // fails.
                qryChargeComInfoVo(conttwo);
            }
        });
    }


    /**
     * @param chargeComNo
     * @Desc 查询缴费信息
     */

    public void qryChargeComInfoVo(String chargeComNo) {
        Map<String, Object> saveAddAuthParm = new HashMap();

        saveAddAuthParm.put("chargeComNo", chargeComNo);

        String json = new Gson().toJson(saveAddAuthParm);
        addSubscription(mApiService.qryChargeComInfoVo(json), new BaseObserver<BaseRSAResult>() {

            @Override
            public void onSuccess(BaseRSAResult bean) {
                LogUtils.i("--------------qryChargeComInfoVo----onSuccess-------" + new Gson().toJson(bean));
                getView().qryChargeComInfoVo(bean);

            }

            @Override
            public void onFailure(String msg, int code) {
                // Failure is only logged, so the view's qryChargeComInfoVo is not called in that
                // case.
                LogUtils.i("--------------qryChargeComInfoVo----onFailure-------" + msg);


            }
        });
    }


    /**
     * @Desc 缴费下单
     */
    public void saveOrderPay(PayActivity payActivity, String mlicense, String entName, String chargeSchemeId, String fenshu, int isPayType, String isInvoice) {
        Map<String, Object> saveAddAuthParm = new HashMap();


        // page and size go out alongside the order fields; chargeNumber is sent as the string
        // passed in, while payType stays an integer.
        saveAddAuthParm.put("page", 1);
        saveAddAuthParm.put("size", 10);

        saveAddAuthParm.put("chargeComNo", mlicense);
        saveAddAuthParm.put("chargeComName", entName);
        saveAddAuthParm.put("chargeSchemeId", chargeSchemeId);
        saveAddAuthParm.put("chargeNumber", fenshu);
        saveAddAuthParm.put("payType", isPayType);
        saveAddAuthParm.put("isInvoice", isInvoice);


        String json = new Gson().toJson(saveAddAuthParm);
        addSubscription(mApiService.saveOrderPay(json), new BaseObserver<BaseRSAResult>() {

            @Override
            public void onSuccess(BaseRSAResult bean) {

                LogUtils.i("--------------saveOrderPay----onSuccess-------" + new Gson().toJson(bean));
                // The data string is decoded with josnToModuleSm4 into FaRenAuthBean.DataBean, and
                // its saveCode picks the next step.
                FaRenAuthBean.DataBean faRenAuthBean = GsonUtils.josnToModuleSm4(bean.getData(), FaRenAuthBean.DataBean.class);


                // For example, with isPayType 1 and saveCode "1", appOrder receives the order id
                // and payType "1", which selects weiXinZhiFu; isPayType 2 would select payV2
                // instead.
                if (TextUtils.equals(faRenAuthBean.saveCode, "1")) {

                    appOrder(faRenAuthBean.orderId, String.valueOf(isPayType), payActivity);

                } else if (TextUtils.equals(faRenAuthBean.saveCode, "2") || TextUtils.equals(faRenAuthBean.saveCode, "3")) {
                    // saveCode "2" or "3" asks the user first, and every original argument is
                    // carried into the dialog so the retry can repeat the same order.
                    showDialog(payActivity, mlicense, entName, chargeSchemeId, fenshu, isPayType, isInvoice, faRenAuthBean.message);


                } else {

                    // Any other saveCode, null included, only shows the server message.
                    ToastUtil.show(faRenAuthBean.message);
                }


            }

            @Override
            public void onFailure(String msg, int code) {
                LogUtils.i("--------------saveOrderPay----onFailure-------" + msg);
                ToastUtil.show(msg);
            }
        });
    }

    /**
     * Builds the confirmation dialog with the server message and stores it in the dialog field.
     * Its positive button runs cancelChargeOrder with the same order arguments, and the negative
     * button is given no listener here.
     */
    private void showDialog(PayActivity payActivity, String mlicense, String entName, String chargeSchemeId, String fenshu, int isPayType, String isInvoice, String msgcontent) {

        // 弹出提示
        dialog = new NewMessDialog.Builder(payActivity).
                setMessage(payActivity.getResources().getString(R.string.tydq)).
                setMessage(msgcontent).
                setTitle("提示").
                setNegativeButton("取消").
                setPositiveButton("继续", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //  取消已有订单并重新下单

                        cancelChargeOrder(payActivity, mlicense, entName, chargeSchemeId, fenshu, isPayType, isInvoice);


                    }
                }).
                creat();
        // Cancelable, so the user can also leave the dialog without pressing either button.
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * @param orderId
     * @param payType
     * @Desc 获取支付参数并发起支付宝或微信支付
     */
    public void appOrder(String orderId, String payType, Activity context) {

        // Only the order id goes into the body; payType is used locally to choose the payment
        // call.
        Map<String, Object> payMap = new HashMap<>();
        payMap.put("orderId", orderId);
        String toJson = new Gson().toJson(payMap);
        addSubscription(mApiService.appOrder(toJson), new BaseObserver<DataObjectNoBean>() {
            @Override
            public void onSuccess(DataObjectNoBean bean) {
                LogUtils.i("--请求成功返回参数" + "api/system/appOrder-----" + new Gson().toJson(bean));
                // A null bean or null data ends the method with no payment started and no message
                // shown.
                if ((bean == null) || (bean.getData() == null)) {

                } else {
                    DataObjectNoBean.Datas data = bean.getData();
                    // payType "2" starts payV2 with orderStr, "1" starts weiXinZhiFu with
                    // prepayid, noncestr, timestamp and sign, and any other value starts nothing.
                    if (TextUtils.equals(payType, "2")) {
                        Utils.payV2(data.orderStr, context);
                    } else if (TextUtils.equals(payType, "1")) {
                        if (data != null) {
                            Utils.weiXinZhiFu(data.prepayid, data.noncestr, data.timestamp, data.sign);

                        }
                    }
                }


            }

            @Override
            public void onFailure(String msg, int code) {
                LogUtils.i("--请求失败返回参数" + "api/system/appOrder" + msg);
                ToastUtil.show(msg);
            }
        });
    }


    /**
     * @Desc 取消订单并重新下单
     */
    public void cancelChargeOrder(PayActivity PayActivity, String mlicense, String entName, String chargeSchemeId, String fenshu, int isPayType, String isInvoice) {
        // The loading indicator shown here is hidden again in both callback paths below.
        getView().showLoading();
        Map<String, Object> saveAddAuthParm = new HashMap();


        // Only chargeSchemeId identifies what to cancel; the other arguments are kept for the
        // repeat order.
        saveAddAuthParm.put("chargeSchemeId", chargeSchemeId);


        String json = new Gson().toJson(saveAddAuthParm);

        addSubscription(mApiService.cancelChargeOrder(json), new BaseObserver<BaseRSAResult>() {

            @Override
            public void onSuccess(BaseRSAResult bean) {
                getView().hideLoading();
                // dialog must already have been set by showDialog; it is dismissed before the new
                // order is placed.
                dialog.dismiss();
                LogUtils.i("--------------cancelChargeOrder----onSuccess-------" + new Gson().toJson(bean));
                // The response data string is shown directly as toast text. saveOrderPay then runs
                // again with the same arguments, and it can reopen the dialog if saveCode is again
                // "2" or "3".
                ToastUtil.show(bean.getData());

                //    调用订单api

                saveOrderPay(PayActivity, mlicense, entName, chargeSchemeId, fenshu, isPayType, isInvoice);


            }

            @Override
            public void onFailure(String msg, int code) {
                dialog.dismiss();
                getView().hideLoading();
                LogUtils.i("--------------cancelChargeOrder----onFailure-------" + msg);
                ToastUtil.show(msg);
            }
        });
    }

}
