/*
 * Funnels requests into one connection queue at a time through a process-wide instance. enqueue
 * offers each request to the current ExternalConnectorDataSource and, when that refuses it, swaps
 * in a new one. The shared one-thread scheduler is the executor that connection code, such as
 * ServiceConnectionTask, posts work to.
 */
package messaging;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import kc.b_2;
import kd.h_2;

public final class MessengerIpcClient {
    public static MessengerIpcClient instance;
    public final Context appContext;
    public ExternalConnectorDataSource requestQueue = new ExternalConnectorDataSource(this);
    public int nextRequestId = 1;
    public final ScheduledExecutorService scheduler;

    public final synchronized <T> h_2<T> enqueue(ElReceiptRemoteDataSource<T> request) {
        if (Log.isLoggable("MessengerIpcClient", 3)) {
            String valueOf = String.valueOf(request);
            // Capacity is the text length plus 9, the length of "Queueing ".
            StringBuilder sb = new StringBuilder(valueOf.length() + 9);
            sb.append("Queueing ");
            sb.append(valueOf);
            Log.d("MessengerIpcClient", sb.toString());
        }
        // A refused request replaces the whole queue, so later requests also go to the new one.
        if (!this.requestQueue.tryEnqueue(request)) {
            ExternalConnectorDataSource externalConnectorDataSource = new ExternalConnectorDataSource(this);
            this.requestQueue = externalConnectorDataSource;
            externalConnectorDataSource.tryEnqueue(request);
        }
        return request.taskSource.a;
    }

    public MessengerIpcClient(Context context, ScheduledExecutorService scheduledExecutorService) {
        this.scheduler = scheduledExecutorService;
        this.appContext = context.getApplicationContext();
    }

    /**
     * The first caller's context fixes the instance and later contexts are ignored; only its
     * application context is kept.
     */
    public static synchronized MessengerIpcClient getInstance(Context context) {
        MessengerIpcClient messengerIpcClient;
        synchronized (MessengerIpcClient.class) {
            if (instance == null) {
                instance = new MessengerIpcClient(context, Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1, new b_2("MessengerIpcClient"))));
            }
            messengerIpcClient = instance;
        }
        return messengerIpcClient;
    }
}
