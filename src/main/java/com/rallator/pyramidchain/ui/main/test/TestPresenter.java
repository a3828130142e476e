/*
 * Logs the lifecycle transitions of the LifecycleOwner it is registered with. The
 * @OnLifecycleEvent annotations route each Lifecycle event to the matching IPresenter method, and
 * each of those methods only writes an info log line.
 */
package com.rallator.pyramidchain.ui.main.test;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.rallator.pyramidchain.utils.LogUtils;

public class TestPresenter implements IPresenter, LifecycleObserver {


    /**
     * These fire only once the presenter has been added as an observer to a Lifecycle, and they
     * follow that lifecycle's event order: create, start, resume, then pause, stop, destroy.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void onCreate() {
        LogUtils.i("---------onCreate");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    @Override
    public void onStart() {
        LogUtils.i("---------onStart");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)

    @Override
    public void onResume() {
        LogUtils.i("---------onResume");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    @Override
    public void onPause() {
        LogUtils.i("---------onPause");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    @Override
    public void onStop() {
        LogUtils.i("---------onStop");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)

    @Override
    public void onDestory() {
        LogUtils.i("---------onDestory");
    }


}
