/*
 * Sends this screen's server requests through ApiService and hands the answers to the ICommonView.
 * Each public method builds a small map of parameters and turns it into a JSON string with Gson.
 * It then registers the call with addSubscription, together with a BaseObserver whose onSuccess or
 * onFailure runs when the reply arrives. Many success paths pass the reply's data field through
 * ContentData.sm4JieMi and give the result to reqData or reqData2; some only log. saveOrder chains
 * into appOrder, which starts payment through Utils. The amount and months fields are shared, and
 * saveOrder and incomeRenewal both overwrite them from a plan index.
 */
package com.rallator.pyramidchain.newui;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.rallator.pyramidchain.mvp.ContentData;
import com.rallator.pyramidchain.mvp.base.BasePresenter;
import com.rallator.pyramidchain.mvp.bean.DataBean;
import com.rallator.pyramidchain.mvp.bean.DataObjectNoBean;
import com.rallator.pyramidchain.mvp.bean.NoticeBaen;
import com.rallator.pyramidchain.mvp.model.MainModel;
import com.rallator.pyramidchain.mvp.network.ApiEngine;
import com.rallator.pyramidchain.mvp.network.ApiService;
import com.rallator.pyramidchain.mvp.network.BaseObserver;
import com.rallator.pyramidchain.utils.LogUtils;
import com.rallator.pyramidchain.utils.SPUtils;
import com.rallator.pyramidchain.utils.ToastUtil;
import com.rallator.pyramidchain.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public class CommPresenter extends BasePresenter<ICommonView, MainModel> {
    /**
     * Taken once from the ApiEngine instance in the constructor; every request in this class goes
     * through it.
     */
    private final ApiService mApiService;
    /**
     * Written by saveOrder and incomeRenewal from the plan index, so a value stays set after a
     * call until the next one overwrites it.
     */
    String amount = "";
    String months = "";

    public CommPresenter(ICommonView view) {
        super(view);
        mApiService = ApiEngine.getInstance().getApiService();
    }


    //查询通告
    public void selectInformation(int page) {
        // The page size is fixed at "10" and the stored user id goes with every page; the int page
        // is sent as a string, so page 2 goes out as "2".
        addSubscription(mApiService.selectInformation(String.valueOf(page), "10", SPUtils.getUSERID()),new BaseObserver<NoticeBaen>() {
            @Override
            public void onSuccess(NoticeBaen user) {
                // The whole response bean is turned back into JSON, so the view gets the full
                // structure instead of a data field passed through ContentData.sm4JieMi.
                String json = new Gson().toJson(user);
                getView().reqData(json);
            }

            @Override
            public void onFailure(String msg, int code) {
                LogUtils.d("====" + msg);
                // Unlike most requests below, this failure reaches the view so the screen can
                // react; the others only log.
                getView().getFailure(msg);
            }
        });

    }

    //创建订单
    public void saveOrder(String pay, int id, Activity v) {
        String oderType = "";
        // Maps the plan index to price and length: 0 gives amount "10" for 1 month, 1 gives "30"
        // for 3, 2 gives "60" for 6, and 3 gives "120" for 12. Any other index falls back to the
        // plan for index 0.
        switch (id) {
            case 0:
                amount = "10";
                months = "1";
                break;
            case 1:
                amount = "30";
                months = "3";
                break;
            case 2:
                amount = "60";
                months = "6";
                break;
            case 3:
                amount = "120";
                months = "12";
                break;
            default:
                amount = "10";
                months = "1";
                break;
        }
        // Only a stored value equal to "0" selects orderType "1"; any other stored value gives
        // "2".
        boolean isVip = TextUtils.equals("0", SPUtils.getPrefString("isVip"));
        if (isVip) {
            oderType = "1";
        } else {
            oderType = "2";
        }
        Map map = new HashMap();
        map.put("page", "1");
        map.put("size", "10");
        map.put("months", months);
        map.put("payType", pay);
        map.put("orderType", oderType);
        map.put("amount", amount);
        String json = new Gson().toJson(map);
        // On success the reply's data field is used as the order id for appOrder, along with the
        // same pay code and Activity. A failure is only logged, so the payment step never starts.
        addSubscription(mApiService.saveOrder(json), new BaseObserver<DataBean>() {
            @Override
            public void onSuccess(DataBean dataBean) {
                LogUtils.i("--请求成功返回参数api/system/order/saveOrder-----" + new Gson().toJson(dataBean));
                appOrder(dataBean.getData(), pay, v);

            }

            @Override
            public void onFailure(String msg, int code) {
                LogUtils.i("--请求失败返回参数api/system/order/saveOrder" + msg);
            }
        });
    }


    //订单支付
    public void appOrder(String orderid, String payWay, Activity activity) {

        // payWay is the same code saveOrder sent as payType. "2" runs Utils.payV2 with orderStr,
        // "1" runs Utils.weiXinZhiFu with the prepay fields, and any other value ends after
        // logging.
        Map map = new HashMap();
        map.put("orderId", orderid);
        String json = new Gson().toJson(map);
        addSubscription(mApiService.appOrder(json), new BaseObserver<DataObjectNoBean>() {
            @Override
            public void onSuccess(DataObjectNoBean dataBean) {
                LogUtils.i("--请求成功返回参数api/system/appOrder-----" + new Gson().toJson(dataBean));
                // When the reply or its data is null, nothing beyond the log happens.
                if (dataBean != null && dataBean.getData() != null) {
                    DataObjectNoBean.Datas data = dataBean.getData();
                    if (TextUtils.equals(payWay, "2")) {//支付宝
                        Utils.payV2(data.orderStr, activity);
                    } else if (TextUtils.equals(payWay, "1")) {//微信
                        if(data!=null) {
                            Utils.weiXinZhiFu(data.prepayid, data.noncestr, data.timestamp, data.sign);
                       }
                    }
                }

            }

            @Override
            public void onFailure(String msg, int code) {
                LogUtils.i("--请求失败返回参数api/system/appOrder" + msg);
            }
        });


    }

    //增加用户
    public void addUser(String userId) {
        Map map = new HashMap();
        map.put("entId", "entId");
        map.put("page", "1");
        map.put("size", "10");
        map.put("orderId", userId);
        String json = new Gson().toJson(map);
        addSubscription(mApiService.appOrder(json), new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object dataBean) {
                LogUtils.i("--请求成功返回参数增加用户api/system/appOrder-----" + new Gson().toJson(dataBean));

            }

            @Override
            public void onFailure(String msg, int code) {
                LogUtils.i("--请求失败返回参数增加用户api/system/appOrder" + msg);
                // A failure here is shown to the user as a toast instead of being passed to the
                // view.
                ToastUtil.show(msg);
            }
        });

    }

    //推广树
    public void selectUserSpreadTreer() {
        Map map = new HashMap();
        String userId = SPUtils.getUSERID();
        map.put("SpreaduserId", userId);
        String json = new Gson().toJson(map);
        addSubscription(mApiService.selectUserSpreadTreer(json), new BaseObserver<DataBean>() {
            @Override
            public void onSuccess(DataBean dataBean) {
                // The data field goes through ContentData.sm4JieMi before it reaches the view.
                // reqData2 is used here and in getIncomeInfo, while the record and list requests
                // use reqData.
                String jiemi = ContentData.sm4JieMi(dataBean.getData());


                getView().reqData2(jiemi);
                LogUtils.i("--请求成功返回参数推广树-----" + new Gson().toJson(jiemi));

            }

            @Override
            public void onFailure(String msg, int code) {
                LogUtils.i("--请求失败返回参数推广树" + msg);
            }
        });
    }

    //累计提现列表
    public void getIncomeRecordList() {
        Map map = new HashMap();
        // An empty map is still serialised, so the request body is "{}"; the reply is only logged.
        String json = new Gson().toJson(map);
        addSubscription(mApiService.getIncomeRecordList(json), new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object dataBean) {
                LogUtils.i("--请求成功返回累计提现liebiao-----" + new Gson().toJson(dataBean));

            }

            @Override
            public void onFailure(String msg, int code) {
                LogUtils.i("--请求失败返回参数累计提现libiaoapi/system/appOrder" + msg);
            }
        });
    }
    //获取收益信息
    public void getIncomeInfo() {
        Map map = new HashMap();
        String json = new Gson().toJson(map);
        addSubscription(mApiService.getIncomeInfo(json), new BaseObserver<DataBean>() {
            @Override
            public void onSuccess(DataBean dataBean) {
                String jiemi = ContentData.sm4JieMi(dataBean.getData());

                getView().reqData2(jiemi);
                LogUtils.i("--请求成功返回收益信息-----" + new Gson().toJson(jiemi));

            }

            @Override
            public void onFailure(String msg, int code) {
                LogUtils.i("--请求失败返回参数收益信息api/system/appOrder" + msg);
            }
        });
    }

    //收益或者提现记录 月份 页码
    public void getApiIncomeRecordList(String yuefe,int page,boolean shouyi) {
        // Unlike the string paging elsewhere, page stays an Integer, so Gson writes it as a JSON
        // number. For example, page 3 sends 3, not "3".
        Map map = new HashMap();
        map.put("month",yuefe );
        map.put("page",page );
        // The flag picks the endpoint: true goes to getApiIncomeRecordList, and false goes to
        // queryUserOutMoneyList; both send the same map.
        if(shouyi){
            reqShouYI(map);
        }else {
            reqTiXian(map);
        }

    }

    private void reqTiXian(Map map) {
        String json = new Gson().toJson(map);
        addSubscription(mApiService.queryUserOutMoneyList(json), new BaseObserver<DataBean>() {
            @Override
            public void onSuccess(DataBean dataBean) {
                String jiemi = ContentData.sm4JieMi(dataBean.getData());

                // Result goes to reqData, the same view method reqShouYI uses, so the view must
                // know which kind of record it asked for.
                getView().reqData(jiemi);
                LogUtils.i("--请求成功返回提现记录-----" + new Gson().toJson(jiemi));

            }

            @Override
            public void onFailure(String msg, int code) {
                LogUtils.i("--请求失败返回参数提现记录api/system/appOrder" + msg);
            }
        });
    }

    private void reqShouYI(Map map) {
        String json = new Gson().toJson(map);
        addSubscription(mApiService.getApiIncomeRecordList(json), new BaseObserver<DataBean>() {
            @Override
            public void onSuccess(DataBean dataBean) {
                String jiemi = ContentData.sm4JieMi(dataBean.getData());

                getView().reqData(jiemi);
                LogUtils.i("--请求成功返回收益记录-----" + new Gson().toJson(jiemi));

            }

            @Override
            public void onFailure(String msg, int code) {
                LogUtils.i("--请求失败返回参数收益记录api/system/appOrder" + msg);
            }
        });
    }
    //续费
    public void incomeRenewal(int id) {

        // Uses the same plan table as saveOrder, but only months is sent; amount is still
        // overwritten on the shared field.
        switch (id) {
            case 0:
                amount = "10";
                months = "1";
                break;
            case 1:
                amount = "30";
                months = "3";
                break;
            case 2:
                amount = "60";
                months = "6";
                break;
            case 3:
                amount = "120";
                months = "12";
                break;
            default:
                amount = "10";
                months = "1";
                break;
        }

        Map map = new HashMap();
        map.put("months", months);
        // Renewals always send payType "3" and orderType "2", whatever the stored isVip value is.
        map.put("payType", "3");
        map.put("orderType", "2");
        String json = new Gson().toJson(map);
        addSubscription(mApiService.incomeRenewal(json), new BaseObserver<DataBean>() {
            @Override
            public void onSuccess(DataBean dataBean) {
                LogUtils.i("--请求成功返回收益记录-----" + new Gson().toJson(dataBean));
                // As in selectInformation, the whole bean is serialised for the view and its data
                // is not passed through ContentData.sm4JieMi.
                getView().reqData(new Gson().toJson(dataBean));


            }

            @Override
            public void onFailure(String msg, int code) {
                LogUtils.i("--请求失败返回参数收益记录api/system/appOrder" + msg);
            }
        });
    }

    //开通及续费记录
    public void getApiOrderList() {
        Map map = new HashMap();
        String json = new Gson().toJson(map);
        addSubscription(mApiService.getApiOrderList(json), new BaseObserver<DataBean>() {
            @Override
            public void onSuccess(DataBean dataBean) {
                String jiemi = ContentData.sm4JieMi(dataBean.getData());

                getView().reqData(jiemi);
                LogUtils.i("--请求成功返回开通及续费记录记录-----" + new Gson().toJson(jiemi));

            }

            @Override
            public void onFailure(String msg, int code) {
                LogUtils.i("--请求失败返回参数收益记录api/system/appOrder" + msg);
            }
        });
    }
    //查询开票记录
    public void selectIsInvoiceRecord() {
        Map map = new HashMap();
        String json = new Gson().toJson(map);
        addSubscription(mApiService.selectIsInvoiceRecord(json), new BaseObserver<DataBean>() {
            @Override
            public void onSuccess(DataBean dataBean) {
                String jiemi = ContentData.sm4JieMi(dataBean.getData());

                getView().reqData(jiemi);
                LogUtils.i("--请求成功返回开通及续费记录记录-----" + new Gson().toJson(jiemi));

            }

            @Override
            public void onFailure(String msg, int code) {
                LogUtils.i("--请求失败返回参数收益记录api/system/appOrder" + msg);
            }
        });
    }
    //提交发票
    public void insertInvoiceInfo(Map map) {
        // The caller's map is serialised as given, so its keys and value types decide the JSON
        // that is sent.
        String json = new Gson().toJson(map);
        addSubscription(mApiService.insertInvoiceInfo(json), new BaseObserver<DataBean>() {
            @Override
            public void onSuccess(DataBean dataBean) {
                // Only the reply's code field reaches the view; its data is ignored.
                getView().reqData(dataBean.code);
                LogUtils.i("--请求成功返回提交发飘-----" + new Gson().toJson(dataBean));

            }

            @Override
            public void onFailure(String msg, int code) {
                LogUtils.i("--请求失败返回参数提交发票api/system/appOrder" + msg);
            }
        });
    }
    //发票预览
    public void InvoicePreview(String outId) {
        Map map = new HashMap();
        map.put("invoiceId", outId);
        String json = new Gson().toJson(map);
        addSubscription(mApiService.InvoicePreview(json), new BaseObserver<DataBean>() {
            @Override
            public void onSuccess(DataBean dataBean) {
                // The invoice id passed in is sent under the key invoiceId, and the processed data
                // field is returned through reqData.
                String jiemi = ContentData.sm4JieMi(dataBean.getData());
                getView().reqData(jiemi);
                LogUtils.i("--请求成功返回提交发票预览-----" + new Gson().toJson(jiemi));

            }

            @Override
            public void onFailure(String msg, int code) {
                LogUtils.i("--请求失败返回参数发票预览api/system/appOrder" + msg);
            }
        });
    }
    //发票历史
    public void selectInvoiceRecordhistory() {
        Map map = new HashMap();
        String json = new Gson().toJson(map);
        addSubscription(mApiService.selectInvoiceRecordhistory(json), new BaseObserver<DataBean>() {
            @Override
            public void onSuccess(DataBean dataBean) {
                String d = ContentData.sm4JieMi(dataBean.getData());

                getView().reqData(d);
                LogUtils.i("--请求成功返回提交发票历史-----" + new Gson().toJson(d));

            }

            @Override
            public void onFailure(String msg, int code) {
                LogUtils.i("--请求失败返回参数发票历史api/system/appOrder" + msg);
            }
        });
    }

    //标记为已经读id
    public void updateUserNoticeStatus(String id) {
        Map map = new HashMap();
        map.put("userNoticeId", id);
        String json = new Gson().toJson(map);
        addSubscription(mApiService.updateUserNoticeStatus(json), new BaseObserver<DataBean>() {
            @Override
            public void onSuccess(DataBean dataBean) {
                // The reply is passed through ContentData.sm4JieMi but only logged; the view is
                // not told the result.
                String d = ContentData.sm4JieMi(dataBean.getData());
                LogUtils.i("--请求成功返回提交发票历史-----" + new Gson().toJson(d));

            }

            @Override
            public void onFailure(String msg, int code) {
                LogUtils.i("--请求失败返回参数发票历史api/system/appOrder" + msg);
            }
        });
    }

    //获取微信或者支付宝绑定账号信息
    public void queryUserAccount() {
        Map map = new HashMap();
        String json = new Gson().toJson(map);
        addSubscription(mApiService.queryUserAccount(json), new BaseObserver<DataBean>() {
            @Override
            public void onSuccess(DataBean dataBean) {
                // Processed account data goes to reqData; a failure is only logged, so the view
                // gets no callback then.
                String d = ContentData.sm4JieMi(dataBean.getData());
                getView().reqData(d);
                LogUtils.i("--请求成功返回绑定账户-----" + new Gson().toJson(d));

            }

            @Override
            public void onFailure(String msg, int code) {
                LogUtils.i("--请求失败返回参数绑定账户api/system/appOrder" + msg);
            }
        });
    }

    //提现详情
    public void queryUserOutMoneyDetails(String outId) {
        Map map = new HashMap();
        map.put("outId", outId);
        String json = new Gson().toJson(map);
        addSubscription(mApiService.queryUserOutMoneyDetails(json), new BaseObserver<DataBean>() {
            @Override
            public void onSuccess(DataBean dataBean) {
                String d = ContentData.sm4JieMi(dataBean.getData());
                getView().reqData(d);
                LogUtils.i("--请求成功返回提现详情-----" + new Gson().toJson(d));

            }

            @Override
            public void onFailure(String msg, int code) {
                LogUtils.i("--请求失败返回参数提现详情api/system/appOrder" + msg);
            }
        });
    }
    //申请提现
    public void userOutMoney(String  outMontyType,String accountId,String outMoney) {
        // All three values are passed on as strings exactly as the caller gives them; this method
        // does no check on the amount or account.
        Map map = new HashMap();
        map.put("outMontyType", outMontyType);
        map.put("accountId", accountId);
        map.put("outMoney", outMoney);
        String json = new Gson().toJson(map);
        addSubscription(mApiService.userOutMoney(json), new BaseObserver<DataBean>() {
            @Override
            public void onSuccess(DataBean dataBean) {
                // The result of the withdrawal request goes through ContentData.sm4JieMi and then
                // to reqData, the same way as the read-only queries.
                String d = ContentData.sm4JieMi(dataBean.getData());
                getView().reqData(d);
                LogUtils.i("--请求成功返回提现结果-----" + new Gson().toJson(d));

            }

            @Override
            public void onFailure(String msg, int code) {
                LogUtils.i("--请求失败返回参数提现结果api/system/appOrder" + msg);
            }
        });
    }

}
