/*
 * Sends the home screen's carousel, news and notice requests and routes each reply to a HomeView
 * callback. Each method encrypts the payload from UrlAddress with DataTransform, signs the plain
 * payload with MD5Utils, and joins net_type, the ciphertext and the sign into one string. Carousel
 * and news post that string as the data parameter, while notice posts userId. A status of 1 sends
 * the raw JSON to the success callback and a 401 reply goes to getAsFailure. Any other status
 * sends the server's message to the fail callback, and a null body or a transport error sends a
 * fixed network message.
 */
package com.rallator.pyramidchain.pyramid.home.newhome;

import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.rallator.pyramidchain.pyramid.base.net.DataTransform;
import com.rallator.pyramidchain.pyramid.base.net.OkCallBack;
import com.rallator.pyramidchain.pyramid.base.net.UrlAddress;
import com.rallator.pyramidchain.utils.GsonUtil;
import com.rallator.pyramidchain.utils.MD5Utils;

/**
 * 首页
 */

public class HomePresent {

    /**
     * The view every request reports back to; each reply ends in one of its callbacks.
     */
    private HomeView homeView;

    public HomePresent(HomeView homeView) {
        this.homeView = homeView;
    }

    //获取轮播图
    public void getCarousel(final String token, String ket, final String net_type) {

// 加密前的数据
        String data = UrlAddress.getCarouselAds();
// 加密
        String enter_data = DataTransform.setEctInfo(data);
        // The sign covers the plain data wrapped by the key on both sides; for example, key "k"
        // and data "d" give the input "kdk".
        String sign = MD5Utils.generateSign(ket + data + ket);
        // There are no separators: with net_type "2" the string is "2", then the encrypted text,
        // then the sign.
        String result = net_type + enter_data + sign;
        Log.i("hhhh", "rrrrrrrrrrrrrrrrrrr加密后的数据——上传 ：  " + result);

        // tag(this) lets all of this presenter's requests be cancelled together through OkGo's
        // cancelTag.
        OkGo.<String>post("http://203.0.113.10:6100" + "/api/system/open/rotation/list")
                .tag(this)
                .params("data", result)
                .execute(
                new OkCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.i("hhhh", "nnnnnnnnnnnnn 轮播 " + response.body());
                        if (response.body() != null) {
                            // Status 1 means success, and the raw JSON goes to the view to be
                            // parsed there.
                            if (GsonUtil.GsonGetStatus(response.body()) == 1) {
                                homeView.getCarousel(response.body());
                            } else {
                                // Here expiry is detected by the code field equal to "401", while
                                // getNews and getNotice compare the numeric status with 401.
                                if (GsonUtil.GsonGetCode(response.body()).equals("401")) {
                                    homeView.getAsFailure(response.body());
                                } else {
                                    homeView.getCarouselFail(GsonUtil.getMsgFail(response.body()));
                                }
                            }
                        } else {
                            // A null body is reported with the same network message as a transport
                            // error.
                            homeView.getCarouselFail("请求失败请检查网络");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // super.onError runs the shared OkCallBack handling before the view is
                        // told.
                        super.onError(response);
                        Log.i("hhh", "ffffffffffff  code ——  " + response.code());
                        Log.i("hhh", "mmmmmmm + response.body  " + response.body());
                        homeView.getCarouselFail("请求失败请检查网络");
                    }
                });
    }

    //获取信息
    public void getNews(final String token, String ket, final String net_type) {

// 加密前的数据
        String data = UrlAddress.getHomeNews();
// 加密
        String enter_data = DataTransform.setEctInfo(data);
        String sign = MD5Utils.generateSign(ket + data + ket);
        String result = net_type + enter_data + sign;
        Log.i("hhhh", "rrrrrrrrrrrrrrrrrrr加密后的数据——上传 ：  " + result);

        OkGo.<String>post("http://203.0.113.10:6100" + "/api/system/open/information/selectInformation")
                .tag(this)
                .headers("token", token)
                .params("data", result)
                .execute(
                        new OkCallBack() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                Log.i("hhhh", "nnnnnnnnnnnnn 新闻 " + response.body());
                                if (response.body() != null) {
                                    if (GsonUtil.GsonGetStatus(response.body()) == 1) {
                                        homeView.getNews(response.body());
                                    } else if (GsonUtil.GsonGetStatus(response.body()) == 401) {
                                        homeView.getAsFailure(response.body());
                                    } else {
                                        homeView.getNewsFail(GsonUtil.getMsgFail(response.body()));
                                    }
                                } else {
                                    homeView.getNewsFail("请求失败请检查网络");
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                Log.i("hhh", "ffffffffffff  code ——  " + response.code());
                                Log.i("hhh", "mmmmmmm + response.body  " + response.body());
                                homeView.getNewsFail("请求失败请检查网络");
                            }
                        });
    }

    //获取动态信息
    public void getNotice(final String token, String ket, final String net_type, String userId) {

// 加密前的数据
        String data = UrlAddress.getHomeNotice(userId);
// 加密
        String enter_data = DataTransform.setEctInfo(data);
        String sign = MD5Utils.generateSign(ket + data + ket);
        String result = net_type + enter_data + sign;
        Log.i("hhhh", "Notice加密后的数据 —— 上传 ：  " + result);
        Log.i("hhhh", "加密前的 ：  " + data);
        Log.i("hhhh", "加密后的 ：  " + sign);

        OkGo.<String>post("http://203.0.113.10:6100" + "/api/system/open/notice/listByPage")
                .tag(this)
                .params("userId", userId)
                .execute(
                        new OkCallBack() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                Log.i("hhhh", "nnnnnnnnnnnnn 动态消息  " + response.body());
                                if (response.body() != null) {
                                    if (GsonUtil.GsonGetStatus(response.body()) == 1) {
                                        homeView.getNotice(response.body());
                                    } else if (GsonUtil.GsonGetStatus(response.body()) == 401) {
                                        homeView.getAsFailure(response.body());
                                    } else {
                                        homeView.getNoticeFail(GsonUtil.getMsgFail(response.body()));
                                    }
                                } else {
                                    homeView.getNoticeFail("请求失败请检查网络");
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                Log.i("hhh", "ffffffffffff  code 动态消息 ——  " + response.code());
                                Log.i("hhh", "mmmmmmm + response.body  " + response.body());
                                homeView.getNoticeFail("请求失败请检查网络");
                            }
                        });
    }
}
