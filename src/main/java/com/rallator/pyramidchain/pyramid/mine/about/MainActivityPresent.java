/*
 * Fetches version information from the server with a POST carrying the caller's token and a fixed
 * appFlag, and reports the outcome to the MainActivityView passed to the constructor. When code is
 * 1 and type is NO, the view's getVersion receives the whole raw JSON body, not only its data
 * field. Other code or type values, a JSON parse error or an HTTP error go to getVersionFail
 * instead.
 */
package com.rallator.pyramidchain.pyramid.mine.about;

import android.text.TextUtils;
import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.rallator.pyramidchain.pyramid.base.net.OkCallBack;
import com.rallator.pyramidchain.utils.GsonUtil;
import com.rallator.pyramidchain.pyramid.base.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivityPresent {
    private static final String TAG = MainActivityPresent.class.getSimpleName();

    private MainActivityView mainView;
    public MainActivityPresent(MainActivityView mainView) {
        this.mainView = mainView;
    }

    /**
     * Returns at once, and the outcome arrives later through the OkCallBack below. Tagging the
     * request with this presenter lets OkGo cancel it by tag.
     */
    public void getVersion(String token ,final String ket,String net_type) {
        PostRequest<String> postRequest = OkGo.<String>post("http://203.0.113.10:6100/api/system/open/version/getVersion")
                .tag(this)
                .headers("token", token)
                .params("appFlag", "4");

        postRequest.execute(new OkCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.i("kkkk", "nnnnnnnnnnnnn  "+response.body());

                String json = response.body();
                if (!TextUtils.isEmpty(json)) {
                    LogUtils.i(TAG, json);
                    JSONObject jsonObject = null;
                    // A malformed body reports failure here and leaves jsonObject null, so the
                    // code check below is skipped and the view gets only this one callback.
                    try {
                        jsonObject = new JSONObject(json);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        mainView.getVersionFail("请求失败请检查网络");
                    }
                    if (jsonObject != null && jsonObject.has("code")) {
                        int code = jsonObject.optInt("code");
                        String msg = jsonObject.optString("msg");
                        String type = jsonObject.optString("type");
                        String data = jsonObject.optString("data");
                        LogUtils.i(TAG, "加密后的返回数据 ：" + data);

                        // Success needs both code 1 and type NO. optString gives an empty string
                        // for a missing type, so the equals call never meets null. Code 1 with
                        // type YES is handled like any code other than 1.
                        if (code == 1) {
                            if(type.equals("NO")){
                                mainView.getVersion(json);
                            }else{
                                mainView.getVersionFail(GsonUtil.getMsgFail(response.body()));
                            }

                        } else {
                            mainView.getVersionFail(GsonUtil.getMsgFail(response.body()));
                        }

                    }
                }

            }

            @Override
            public void onError(Response<String> response) {
                // Every transport or HTTP error ends in the same fixed network-failure message,
                // whatever status code is logged above.
                super.onError(response);
                Log.i("kkkk", "ffffffffffff +code "+ response.code());
                Log.i("kkkk", "ffffffffffff  "+response.message());
                Log.i("kkkk", "mmmmmmm + response.body  "+ response.body());

                mainView.getVersionFail("请求失败请检查网络");
            }
        });

    }


}
