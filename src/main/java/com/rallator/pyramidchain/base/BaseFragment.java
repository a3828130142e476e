/*
 * Base for fragments that builds the view in a fixed order, creates the presenter, and holds back
 * loadData until the fragment is both laid out and shown. onCreateView and setUserVisibleHint each
 * call lazyloadData, so loading happens on whichever of the two arrives last. EventBus
 * registration is opt-in and is undone in onDestroy, while the other lifecycle overrides only log
 * the class name.
 */
package com.rallator.pyramidchain.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.trello.rxlifecycle2.components.support.RxFragment;
import com.rallator.pyramidchain.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment 基类
 */
public abstract class BaseFragment<P extends BasePresenter> extends RxFragment {

    protected P mPresenter;
    private View convertView;
    private String sta;
    /**
     * Set only by setUserVisibleHint, so it stays false for a fragment whose hint is never set,
     * and such a fragment never lazy-loads unless it is WorkFragment.
     */
    private boolean isVisible = false; //是否可见
    private boolean isInitView = false; //是否已加载布局
    /**
     * Cleared after the first loadData, so later visibility changes do not reload, except for
     * WorkFragment.
     */
    private boolean isFirstLoad = true;   // 是否第一次加载


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LogUtils.i("Fragment onAttach: " + this.getClass().getSimpleName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.i("Fragment onCreate: " + this.getClass().getSimpleName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        LogUtils.i("Fragment onCreateView: " + this.getClass().getSimpleName());
        convertView = inflater.inflate(setLayoutId(), container, false);
        ButterKnife.bind(this, convertView);
        initVariables();
        // The presenter is created after initVariables but before initView, initData and loadData,
        // so only those later hooks can rely on mPresenter.
        mPresenter = createPresenter();
        initView();
        initData();
        // Set before lazyloadData so that a fragment already marked visible loads here; e.g. a
        // true hint first gives isVisible true and isInitView false, so nothing loads, and then
        // this call loads.
        isInitView = true;
        lazyloadData();
        // The isRegistered check skips registration when this instance is already registered, for
        // example when onCreateView runs again for the same fragment.
        if (isRegisterEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return convertView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtils.i("Fragment onActivityCreated: " + this.getClass().getSimpleName());
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtils.i("Fragment onStart: " + this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.i("Fragment onPause: " + this.getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.i("Fragment onResume: " + this.getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtils.i("Fragment onStop: " + this.getClass().getSimpleName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        LogUtils.i("Fragment onDestroy: " + this.getClass().getSimpleName());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.i("isVisibleToUser " + isVisibleToUser + "   " + this.getClass().getSimpleName());
        if (isVisibleToUser) {
            isVisible = true;
            // A visible hint retries the load, while a hidden one only clears the flag and never
            // undoes loaded data.
            lazyloadData();
        } else {
            isVisible = false;
        }
    }

    /**
     * 是否第一次加载（懒加载）
     * 需要当前页面可见 已经加载了布局 是第一次加载（WorkFragment 每次都加载）
     */
    private void lazyloadData() {
        String frgName = this.getClass().getSimpleName();
        if (isFirstLoad) {
            LogUtils.i("第一次加载  isInitView  " + isInitView + "  isVisible  " + isVisible + "   " + frgName);
        } else {
            LogUtils.i("不是第一次加载 isInitView  " + isInitView + "  isVisible  " + isVisible + "   " + frgName);
        }
        // Matched by simple class name. Once its layout is ready, WorkFragment skips the other checks
        // and loads on each call, even when it is not visible, so renaming that class changes this behaviour.
        if(!frgName.equals("WorkFragment") || !isInitView){
            // For every other fragment, and for WorkFragment before its layout exists, all three
            // must hold: first load, visible, and laid out.
            if (!isFirstLoad || !isVisible || !isInitView) {
                LogUtils.i("不加载   " + frgName);
                return;
            }
        }
        LogUtils.i("完成数据第一次加载   " + frgName);
        loadData();
        isFirstLoad = false;
    }

    public boolean isInitView() {
        return isInitView;
    }

    /**
     * Lets a subclass change the laid-out flag that lazyloadData checks; onCreateView sets it back
     * to true each time it runs.
     */
    public void setInitView(boolean initView) {
        isInitView = initView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.i("Fragment onDestroyView: " + this.getClass().getSimpleName());
    }


    /**
     * 初始化变量
     */
    protected abstract void initVariables();

    /**
     * 设置布局
     *
     * @return 布局id
     */
    protected abstract int setLayoutId();

    /**
     * 初始化控件，设置监听器等
     */
    protected abstract void initView();

    /**
     * 加载数据（必须放到initView的后面）
     */
    protected abstract void loadData();

    /**
     * 创建Presenter
     */
    protected abstract P createPresenter();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 设置是否使用eventBus
     *
     * @return 默认不绑定，子类需要绑定则复写此方法返回true.
     */
    protected boolean isRegisterEventBus() {
        // The default false keeps EventBus out of both onCreateView and onDestroy unless a
        // subclass returns true.
        return false;
    }

}
