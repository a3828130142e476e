package com.rallator.pyramidchain.ui.main.test;

/**
 * Methods mirror activity lifecycle callbacks. Implementers may tie them to Lifecycle events.
 */
public interface IPresenter {
     void onCreate(); //同activity onCreate
    
     void onStart(); //同activity onStart
    
     void onResume(); //同activity onResume
    
     void onPause(); //同activity onPause
    
     void onStop(); //同activity onStop
    
     void onDestory(); //同activity onDestroy
}
