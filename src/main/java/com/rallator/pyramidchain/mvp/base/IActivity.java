/*
 * Activity setup hooks: an event-bus flag, initView returning an int, and initData.
 */
package com.rallator.pyramidchain.mvp.base;

import android.os.Bundle;

public interface IActivity {

    boolean useEventBus();

    int initView(Bundle savedInstanceState);

    void initData(Bundle savedInstanceState);

}
