/*
 * Shows on-screen messages through Android Toasts in two ways. show(String) and show(int) build a
 * fresh Toast on every call, and show(String) also drops a repeat of the last text that arrives
 * within two seconds of its last display. show(String, Context) and the single methods share one
 * static Toast, created on first use and afterwards only given new text, so a new message replaces
 * the one on screen instead of queueing behind it.
 */
package com.rallator.pyramidchain.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.rallator.pyramidchain.PyramidChainApplication;

public class ToastUtil
{
    /**
     * Created by whichever shared-toast method runs first; its duration is fixed then, so after
     * single creates it, singleLong still shows it at LENGTH_SHORT.
     */
    private static Toast toast = null;
    /**
     * Last text passed to show(String) and the time it was last shown; oldMsg changes on every
     * call, time only when a toast actually appears.
     */
    private static String oldMsg;
    private static long time;
    public static boolean isShow = true;

    private ToastUtil(){
        /* cannot be instantiated */
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 发送Toast提示
     * @param text 提示的信息
     */
    public static void show(String text) {
        // 当此次的提示信息和上一次的相同并且两次显示的时间间隔小于2秒,就不显示.
        if (!text.equals(oldMsg))
        {
            // Example: "A" at 0 ms shows; "A" at 1500 ms is skipped; "A" at 2500 ms shows because
            // 2500 − 0 > 2000; a different text shows at once. A null text throws
            // NullPointerException at the equals check.
            Toast toast = Toast.makeText(PyramidChainApplication.getContext(), "", Toast.LENGTH_SHORT);
            toast.setText(text);
            toast.show();
            time = System.currentTimeMillis();
        } else if (System.currentTimeMillis() - time > 2000)
        {
            Toast toast = Toast.makeText(PyramidChainApplication.getContext(), "", Toast.LENGTH_SHORT);
            toast.setText(text);
            toast.show();
            time = System.currentTimeMillis();
        }
        oldMsg = text;
    }

    /**
     * 发送Toast提示
     * @param text 提示的信息
     */
    public static void show(String text,Context context) {
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
            toast.setText(text);
        } else {
            toast.setText(text);
        }
        toast.show();
    }

    /**
     * 发送Toast提示
     * @param resId 资源id
     */
    public static void show(int resId)
    {
        // setText(int) looks the text up in resources, so resId must be a string resource id.
        Toast toast = Toast.makeText(PyramidChainApplication.getContext(), "", Toast.LENGTH_SHORT);
        toast.setText(resId);
        toast.show();
    }

    public static void single(String msg){
        if(toast == null){
            toast = Toast.makeText(PyramidChainApplication.getInstance(),"",Toast.LENGTH_SHORT);
            toast.setText(msg);
        }else {
            toast.setText(msg);
        }
        toast.show();
    }

    public static void singleLong(String msg){
        if(toast == null){
            toast = Toast.makeText(PyramidChainApplication.getInstance(),"",Toast.LENGTH_LONG);
            toast.setText(msg);
        }else {
            toast.setText(msg);
        }
        toast.show();
    }

    public static void singleCenter(int msg){
        if(toast == null){
            toast = Toast.makeText(PyramidChainApplication.getInstance(),"",Toast.LENGTH_SHORT);
            toast.setText(msg);
        }else {
            toast.setText(msg);
        }
        if (toast.getView() != null) {
            // Centering is skipped when getView returns null, which it can on newer Android
            // versions; otherwise the standard message TextView is re-centered.
            TextView me = toast.getView().findViewById(android.R.id.message);
            me.setGravity(Gravity.CENTER);
        }
        toast.show();
    }

    public static void singleCenter(String msg){
        if(toast == null){
            toast = Toast.makeText(PyramidChainApplication.getInstance(),"",Toast.LENGTH_SHORT);
            toast.setText(msg);
        }else {
            toast.setText(msg);
        }
        if (toast.getView() != null) {
            // Same centering as the int overload: nothing changes when getView returns null.
            TextView me = toast.getView().findViewById(android.R.id.message);
            me.setGravity(Gravity.CENTER);
        }
        toast.show();
    }

    public static void single(int msg){
        if(toast == null){
            toast = Toast.makeText(PyramidChainApplication.getInstance(),"",Toast.LENGTH_SHORT);
            toast.setText(msg);
        }else {
            toast.setText(msg);
        }
        toast.show();
    }

}
