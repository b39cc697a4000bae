// Stand-in for com.google.firebase.analytics.FirebaseAnalytics from the Firebase Analytics SDK,
// which is not available here. Events, user properties and the user id are kept in memory and
// written to the log; nothing is sent. Event and property names the real SDK would drop (not 1-40
// letters, digits or underscores starting with a letter, or a reserved prefix) are dropped here too.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public final class FirebaseAnalytics {
    private static final String TAG = "FA-stand-in";
    private static final Pattern EVENT_NAME = Pattern.compile("[A-Za-z][A-Za-z0-9_]{0,39}");
    private static final Pattern PROPERTY_NAME = Pattern.compile("[A-Za-z][A-Za-z0-9_]{0,23}");
    private static final String[] RESERVED_PREFIXES = {"firebase_", "google_", "ga_"};

    private static FirebaseAnalytics instance;

    private final List<Map.Entry<String, Bundle>> events = new ArrayList<>();
    private final Map<String, String> userProperties = new LinkedHashMap<>();
    private String userId;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        if (!valid(name, EVENT_NAME)) {
            Log.w(TAG, "Event dropped, invalid name: " + name);
            return;
        }
        Bundle copy = params == null ? new Bundle() : new Bundle(params);
        synchronized (this) {
            events.add(new java.util.AbstractMap.SimpleImmutableEntry<>(name, copy));
        }
        Log.d(TAG, "logEvent " + name + " " + copy);
    }

    /** A null value clears the property. */
    public void setUserProperty(String name, String value) {
        if (!valid(name, PROPERTY_NAME)) {
            Log.w(TAG, "User property dropped, invalid name: " + name);
            return;
        }
        synchronized (this) {
            if (value == null) {
                userProperties.remove(name);
            } else {
                userProperties.put(name, value);
            }
        }
        Log.d(TAG, "setUserProperty " + name + "=" + value);
    }

    public void setUserId(String id) {
        synchronized (this) {
            userId = id;
        }
        Log.d(TAG, "setUserId " + id);
    }

    private static boolean valid(String name, Pattern pattern) {
        if (name == null || !pattern.matcher(name).matches()) {
            return false;
        }
        for (String prefix : RESERVED_PREFIXES) {
            if (name.startsWith(prefix)) {
                return false;
            }
        }
        return true;
    }
}
