/*
 * Setup hooks for an activity: initView returns a layout id, initData receives the restore bundle,
 * and useEventBus opts into EventBus.
 */
package com.rallator.pyramidchain.base;

import android.os.Bundle;

public interface IActivity {

    /**
     * 初始化布局id
     */
    int initView(Bundle savedInstanceState);

    /**
     * 初始化数据
     *
     * @param savedInstanceState act被回收时在onSaveInstanceState回调中存储了数据，再次恢复时，这些数据会保存在这个参数里
     */
    void initData(Bundle savedInstanceState);

    /**
     * 是否使用 EventBus
     */
    boolean useEventBus();
}
