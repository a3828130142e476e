package com.rallator.pyramidchain.pyramid.base.http;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The shared pool that runs SafetyRequestTasks: up to four at once, the rest queued in order.
 */
public class CoreExecutorService {
    private static final int POOL_SIZE = 4;
    private static final ThreadPoolExecutor EXECUTOR = new ThreadPoolExecutor(POOL_SIZE, POOL_SIZE,
            30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

    static {
        EXECUTOR.allowCoreThreadTimeOut(true);
    }

    public static ThreadPoolExecutor getExecutorService() {
        return EXECUTOR;
    }

    /**
     * Drops the task from the queue if it has not started; a running task is left to finish.
     */
    public static void cancel(Runnable task) {
        EXECUTOR.remove(task);
    }
}
