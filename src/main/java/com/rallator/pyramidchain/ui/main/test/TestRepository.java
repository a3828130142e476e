/*
 * Provides one shared instance whose two methods each return an RxJava Observable built from
 * ApiEngine's API service. Callers such as TestViewModel subscribe to the result.
 */
package com.rallator.pyramidchain.ui.main.test;

import com.rallator.pyramidchain.mvp.base.BaseModel;
import com.rallator.pyramidchain.mvp.bean.NoticeBaen;
import com.rallator.pyramidchain.mvp.bean.UpdateVersionInfo;
import com.rallator.pyramidchain.mvp.network.ApiEngine;
import com.rallator.pyramidchain.utils.SPUtils;

import io.reactivex.Observable;

public class TestRepository implements BaseModel {
    private static TestRepository INSTANCE;
    
    //懒汉式单例，双重检查加锁
    public static TestRepository getInstance(){
        if (INSTANCE == null) {
            synchronized (TestRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new TestRepository();
                }
            }
        }
        return INSTANCE;
    }
    
    /**
     * Despite its name, it requests version update info with the fixed argument "5".
     */
    public Observable<UpdateVersionInfo> login() {
        return ApiEngine.getInstance().getApiService()
                .getVersionUpdate("5");
    }



    /**
     * Requests notices with the fixed arguments "1" and "5", plus the user id read from SPUtils at
     * call time.
     */
    public Observable<NoticeBaen> getNoticList() {
        return  ApiEngine.getInstance().getApiService().getNoticList("1", "5",
                SPUtils.getUSERID());

    }
}
