package com.rallator.pyramidchain.base;

/**
 * Activity base of the older MVP screens. The layout, ButterKnife, EventBus and lifecycle handling
 * are those of mvp.base.BaseActivity; the hooks come from this package's IActivity.
 */
public abstract class BaseActivity extends com.rallator.pyramidchain.mvp.base.BaseActivity implements IActivity {
}
