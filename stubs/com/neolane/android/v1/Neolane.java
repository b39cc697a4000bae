// Stand-in for com.neolane.android.v1.Neolane from the Adobe Campaign (Neolane) SDK, which is not
// available here. Keeps the tracking server URL it is given and, in memory, the push receipts the
// app reports (see NeolaneAsyncRunner); nothing is sent.
package com.neolane.android.v1;

import java.util.ArrayList;
import java.util.List;

public class Neolane {
    private static Neolane instance;

    private String integrationUrl;
    private final List<String> receipts = new ArrayList<>();

    private Neolane() {
    }

    public static synchronized Neolane getInstance() {
        if (instance == null) {
            instance = new Neolane();
        }
        return instance;
    }

    /** Sets the tracking server URL (the app calls this under its decompiled name). */
    public synchronized void q(String url) {
        integrationUrl = url;
    }

    synchronized void recordReceipt(int messageId, String deliveryId) {
        receipts.add(integrationUrl + " " + messageId + " " + deliveryId);
    }
}
