package com.rallator.pyramidchain.mvp.base;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.rallator.pyramidchain.pyramid.common.ActivityCollector;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;

import io.reactivex.subjects.BehaviorSubject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * Activity base: onCreate sets the layout returned by initView, binds the ButterKnife views,
 * registers with EventBus when useEventBus() says so, then calls initData. Every such activity is
 * kept in ActivityCollector until destroyed.
 */
public abstract class BaseActivity extends AppCompatActivity implements IActivity {

    private static final String EVENT_DESTROY = "destroy";
    private final BehaviorSubject<String> lifecycleSubject = BehaviorSubject.create();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.addActivity(this);
        // 0 means the subclass sets its content view itself.
        int layoutResID = initView(savedInstanceState);
        if (layoutResID != 0) {
            setLayout(layoutResID);
            ButterKnife.bind(this);
        }
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            try {
                EventBus.getDefault().register(this);
            } catch (EventBusException e) {
                // A screen that asks for EventBus but has no @Subscribe method has nothing to receive.
                Log.w("BaseActivity", e.getMessage());
            }
        }
        initData(savedInstanceState);
    }

    /**
     * Sets the content view from the layout id initView returned.
     */
    protected void setLayout(int layoutResID) {
        setContentView(layoutResID);
    }

    /**
     * Subclasses with @Subscribe methods return true.
     */
    @Override
    public boolean useEventBus() {
        return false;
    }

    /**
     * Ends the stream when this activity is destroyed.
     */
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, EVENT_DESTROY);
    }

    @Override
    protected void onDestroy() {
        lifecycleSubject.onNext(EVENT_DESTROY);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        ActivityCollector.removeActivity(this);
        super.onDestroy();
    }
}
