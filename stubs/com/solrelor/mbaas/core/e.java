// Stand-in for the NCMB SDK's query class (named e in the decompiled app code), which is not
// available here. Only what the app calls: a condition on the device token (d) and a find in the
// background (b) over the installations registered on this machine (see b_2).
package com.solrelor.mbaas.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import uh.d_2;

public class e<T> {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "ncmb-stand-in-query");
        thread.setDaemon(true);
        return thread;
    });

    private String deviceToken;

    public e() {
    }

    /** Restricts the query to installations whose device token equals deviceToken. */
    public e<T> d(String deviceToken) {
        this.deviceToken = deviceToken;
        return this;
    }

    /** Finds the matching installations on a background thread and hands them to callback. */
    public void b(final d_2 callback) {
        final String token = deviceToken;
        WORKER.execute(() -> callback.b(b_2.findByDeviceToken(token), null));
    }
}
