/*
 * Runs Runnables on the main thread through two Handlers bound to the main Looper, or on a new
 * single-thread executor made for each background call. One lazily created instance holds both
 * handlers, so UI posts and ads posts share the main thread's message queue. Each background call
 * shuts its executor down right after submitting, and waits for it only when called off the main
 * thread.
 */
package com.dorberia.pentabitessentials.utils;

import android.os.Handler;
import android.os.Looper;

import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogManager;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class AppsKitSDKThreadHandler {
    private static AppsKitSDKThreadHandler instance;
    Handler handler;
    Handler adsHandler;


    private AppsKitSDKThreadHandler() {
        this.handler = new Handler(Looper.getMainLooper());
        this.adsHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static AppsKitSDKThreadHandler getInstance() {
        if (instance == null) {
            instance = new AppsKitSDKThreadHandler();
        }
        return instance;
    }

    public void runOnAdsThread(Runnable threadToRun)
    {
        adsHandler.post(threadToRun);
    }

    public void runOnAdsThreadWithDelay(Runnable threadToRun, int delayInMillis)
    {
        // The delay is in milliseconds; the task still runs on the main thread.
        adsHandler.postDelayed(threadToRun,delayInMillis);
    }

    public void runOnBackground(Runnable threadToRun) {
        ExecutorService executorService = Executors.newSingleThreadExecutor();

        executorService.execute(threadToRun);

        // shutdown still lets the submitted task run but accepts no more tasks, so the worker
        // thread ends once the task finishes.
        executorService.shutdown();

        try {
            // A caller off the main thread blocks until the task finishes or 3 seconds pass; a task still running
            // after that keeps going after return.
            if (Looper.myLooper() != Looper.getMainLooper() && !executorService.isTerminated() && executorService.awaitTermination(3, TimeUnit.SECONDS)) {
                executorService.shutdownNow();
            }
        } catch (InterruptedException ex) {
            // The error is logged only when the exception has a message. shutdownNow then
            // interrupts the task if it is still running.
            if (ex.getLocalizedMessage() != null) {
                AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR, "ThreadsHandler : " + ex.getLocalizedMessage());
            }
            executorService.shutdownNow();
        }
    }

    public void runOnUIThread(Runnable threadToRun)
    {
        handler.post(threadToRun);
    }

    public void runOnUIThreadWithDelay(Runnable threadToRun, int delayInMillis){
        handler.postDelayed(threadToRun,delayInMillis);
    }



    /**
     * Same as the single-argument form, but it also reports an interrupted wait to the listener.
     * The listener is used only in that case, so it may go unused.
     */
    public void runOnBackground(Runnable threadToRun,ThreadErrorListener threadErrorListener) {
        ExecutorService executorService = Executors.newSingleThreadExecutor();

        executorService.execute(threadToRun);

        executorService.shutdown();

        try {
            if (Looper.myLooper() != Looper.getMainLooper() && !executorService.isTerminated() && executorService.awaitTermination(3, TimeUnit.SECONDS)) {
                executorService.shutdownNow();
            }
        } catch (InterruptedException ex) {
            if (ex.getLocalizedMessage() != null) {
                AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR, "ThreadsHandler : " + ex.getLocalizedMessage());
            }
            executorService.shutdownNow();
            // The listener runs on the caller's thread, after the executor has been told to stop.
            threadErrorListener.onInterrupted();
        }
    }

    // Notified when waiting for a background task is interrupted.
    public interface ThreadErrorListener {
        void onInterrupted();
    }
}
