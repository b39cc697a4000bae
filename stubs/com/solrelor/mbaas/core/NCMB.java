// Stand-in for the entry class of the NCMB (NIFCLOUD mobile backend) SDK, renamed here to
// com.solrelor.mbaas.core.NCMB; the SDK is not available here and only part of it is in the
// source tree. Holds the SDK's context (a, returned by c()) and the members the app's code calls
// under their decompiled names. There is no mobile backend server behind it.
package com.solrelor.mbaas.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import mbaas.ApiContext;

public final class NCMB {
    /** The SDK's services; the tree's ServiceTypeMaps keys its maps by them. */
    public enum ServiceType {
        OBJECT,
        USER,
        ROLE,
        INSTALLATION,
        PUSH,
        SCRIPT,
        FILE
    }

    /** The SDK's current context (its application context and API base URL). */
    public static ApiContext a;
    /** Set by the app's initializer; the SDK state object it stands for is not used by the app. */
    public static g b;

    private NCMB() {
    }

    /** The current context; fails when neither the initializer nor e(Context) has set one. */
    public static ApiContext c() {
        ApiContext context = a;
        if (context == null) {
            throw new IllegalStateException("NCMB is not initialized");
        }
        return context;
    }

    /** The application meta-data string named key, or null when the manifest has none. */
    public static String d(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            return metaData == null ? null : metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Makes context's application context the SDK's context: updates the current one, or makes
     * one with the base URL from the manifest meta-data (null when not configured).
     */
    public static synchronized void e(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (a != null) {
            a.e = app;
            return;
        }
        String domain = d(app, "com.solrelor.mbaas.DOMAIN_URL");
        String version = d(app, "com.solrelor.mbaas.API_VERSION");
        a = new ApiContext(app, domain != null && version != null ? domain + version + "/" : null);
    }
}
