// Stand-in for com.neolane.android.v1.NeolaneAsyncRunner from the Adobe Campaign (Neolane) SDK,
// which is not available here. Reports a push receipt in the background: the receipt is recorded on
// this machine (Neolane) and, there being no Neolane server to send it to, the listener is told so
// through onNeolaneException.
package com.neolane.android.v1;

import java.io.IOException;

public class NeolaneAsyncRunner {
    public interface RequestListener {
        void onComplete(String response, Object state);

        void onIOException(IOException e, Object state);

        void onNeolaneException(NeolaneException e, Object state);
    }

    private final Neolane neolane;

    public NeolaneAsyncRunner(Neolane neolane) {
        this.neolane = neolane;
    }

    /** Notifies the receipt of push messageId of delivery deliveryId (the app's decompiled name). */
    public void d(final int messageId, final String deliveryId, final RequestListener listener) {
        Thread thread = new Thread(() -> {
            neolane.recordReceipt(messageId, deliveryId);
            if (listener != null) {
                listener.onNeolaneException(new NeolaneException("No Neolane server in this build; receipt kept locally"), null);
            }
        }, "neolane-stand-in");
        thread.setDaemon(true);
        thread.start();
    }
}
