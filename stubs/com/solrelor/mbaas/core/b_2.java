// Stand-in for the NCMB SDK's installation class (this device's push registration; named b_2 in
// the decompiled app code), which is not available here. Installations are kept in memory on this
// machine: getting the device token (l) registers the current installation under a new objectId,
// and the query class e finds registered installations by device token.
package com.solrelor.mbaas.core;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import com.google.firebase.messaging.FirebaseMessaging;

import uh.o0_2;

public class b_2 extends uh.g {
    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final List<b_2> registered = new ArrayList<>();

    /** The current installation (k() makes it on first use). */
    public static b_2 d;

    private String objectId;
    private String deviceToken;

    public static synchronized b_2 k() {
        if (d == null) {
            d = new b_2();
        }
        return d;
    }

    /** The objectId, null until registered. */
    public synchronized String c() {
        return objectId;
    }

    /** The device token, null until got. */
    public synchronized String n() {
        return deviceToken;
    }

    /** Gets the device token (from FirebaseMessaging), registers this installation with it, and calls back. */
    public void l(final o0_2 callback) {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if (task.isSuccessful() && task.getResult() != null) {
                setDeviceToken(task.getResult());
                callback.f(task.getResult(), null);
            } else {
                Exception cause = task.getException() != null ? task.getException()
                        : new IllegalStateException("no device token");
                callback.f(null, new NCMBException(cause));
            }
        });
    }

    /** Sets the token and registers this installation, giving it an objectId the first time. */
    synchronized void setDeviceToken(String token) {
        deviceToken = token;
        if (objectId == null) {
            StringBuilder id = new StringBuilder(16);
            for (int i = 0; i < 16; i++) {
                id.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
            }
            objectId = id.toString();
        }
        synchronized (registered) {
            if (!registered.contains(this)) {
                registered.add(this);
            }
        }
    }

    /** The registered installations whose device token is token (all of them for null). */
    static List<b_2> findByDeviceToken(String token) {
        List<b_2> found = new ArrayList<>();
        synchronized (registered) {
            for (b_2 installation : registered) {
                if (token == null || token.equals(installation.n())) {
                    found.add(installation);
                }
            }
        }
        return found;
    }
}
