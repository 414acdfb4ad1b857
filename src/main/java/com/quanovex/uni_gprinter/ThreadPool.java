package com.quanovex.uni_gprinter;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The pool that runs the printer work off the UI thread; made anew after it is stopped.
 */
public class ThreadPool {

    private static ThreadPool threadPool;
    private final ExecutorService executorService = Executors.newCachedThreadPool();

    public static synchronized ThreadPool getInstantiation() {
        if (threadPool == null) {
            threadPool = new ThreadPool();
        }
        return threadPool;
    }

    public void addTask(Runnable runnable) {
        executorService.execute(runnable);
    }

    public void stopThreadPool() {
        executorService.shutdownNow();
        synchronized (ThreadPool.class) {
            if (threadPool == this) {
                threadPool = null;
            }
        }
    }
}
