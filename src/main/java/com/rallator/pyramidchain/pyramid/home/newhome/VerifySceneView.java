/*
 * Callbacks the presenter invokes, a success method taking the raw response body and a failure
 * method taking a message for each request type.
 */
package com.rallator.pyramidchain.pyramid.home.newhome;

/*****
 * 对应页面处理的方法写这里
 * ***/

public interface VerifySceneView {
    //场景验证
    void getSceneVerify(String response);

    void getSceneVerifyFail(String msg);

    //校验事项
    void getVerifyMatters(String response);

    void getSceneMattersFail(String msg);

    //校验细则
    void getVerifyChecks(String response, String code);

    void getSceneChecksFail(String msg);
}
