/*
 * Callback pair that reports either a timestamp string or a failure text.
 */
package com.rallator.pyramidchain.pyramid.base.net;

/**
 * 获取时间戳的回调
 * */
public interface ReqTimeView {



 void getTimeStamp(String date);


  void getTimeStampFail(String fail);

}
