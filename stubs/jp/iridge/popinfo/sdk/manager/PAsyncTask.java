// Stand-in for jp.iridge.popinfo.sdk.manager.PAsyncTask from the popinfo SDK, which is not
// available here. Runs one piece of SDK work on a background thread and hands the result to its
// PopinfoAsyncCallback on the main thread, unless it was cancelled first.
package jp.iridge.popinfo.sdk.manager;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jp.iridge.popinfo.sdk.callback.PopinfoAsyncCallback;

public class PAsyncTask<T> {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "popinfo-stand-in");
        thread.setDaemon(true);
        return thread;
    });

    private final Callable<T> work;
    private final PopinfoAsyncCallback<T> callback;
    private volatile boolean cancelled;

    public PAsyncTask(Callable<T> work, PopinfoAsyncCallback<T> callback) {
        this.work = work;
        this.callback = callback;
    }

    public PAsyncTask<T> execute() {
        if (callback != null) {
            callback.onPreExecute(this);
        }
        WORKER.execute(() -> {
            T result = null;
            try {
                result = work.call();
            } catch (Exception e) {
                Log.w("Popinfo", "task failed", e);
            }
            final T response = result;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (!cancelled && callback != null) {
                    callback.onResponse(response);
                }
            });
        });
        return this;
    }

    public void cancel() {
        if (cancelled) {
            return;
        }
        cancelled = true;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(callback::onCancelled);
        }
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
