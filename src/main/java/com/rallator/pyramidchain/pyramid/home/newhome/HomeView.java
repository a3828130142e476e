/*
 * Callbacks that HomePresent uses to return each home request's raw JSON, failure message or
 * session-expiry reply to the screen.
 */
package com.rallator.pyramidchain.pyramid.home.newhome;

public interface HomeView {
    //轮播
    public void getCarousel(String data);
    public void getCarouselFail(String msg);
    //新闻
    public void getNews(String data);
    public void getNewsFail(String msg);
    //动态消息
    public void getNotice(String data);
    public void getNoticeFail(String msg);
    // token过期
    public void getAsFailure(String fail_data);
}
