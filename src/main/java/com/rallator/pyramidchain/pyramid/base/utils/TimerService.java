package com.rallator.pyramidchain.pyramid.base.utils;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.rallator.pyramidchain.pyramid.base.EventServiceAsk;

import org.greenrobot.eventbus.EventBus;

/**
 * Polling clock of the scan-wait and QR-code screens: while running it posts an EventServiceAsk
 * on EventBus every INTERVAL ms, and each screen then asks the server for the verification state.
 */
public class TimerService extends Service {
    private static final long INTERVAL = 3000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            EventBus.getDefault().post(new EventServiceAsk());
            handler.postDelayed(this, INTERVAL);
        }
    };

    /** Starts the polling (a running service keeps its clock). */
    public static void getConnect(Context context) {
        context.startService(new Intent(context, TimerService.class));
    }

    public static void stop(Context context) {
        context.stopService(new Intent(context, TimerService.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        handler.postDelayed(tick, INTERVAL);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(tick);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
