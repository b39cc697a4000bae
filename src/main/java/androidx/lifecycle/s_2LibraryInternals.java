// Decompiled library internals that stood in androidx.lifecycle.s_2 beside the app's repository
// wrappers: Firebase Messaging's RPC result continuation (a Play services Task continuation), a
// session registry's callback flush, and Play services measurement's configuration cursor loader
// (the two library interfaces the merged class implemented). Nothing in the app calls them, and they
// name obfuscated library members, so this file stays out of the build.

package androidx.lifecycle;

import android.database.Cursor;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import xc.v3_2;
import xc.x3_2;

/**
 * The only state is the untyped field w, and each method casts it to a different type, so calling
 * a method on an instance whose w holds another type fails with ClassCastException before any work
 * is done.
 */
final class s_2LibraryInternals implements x3_2, kd.a_2 {
    public Object w;

    /**
     * Picks the string result in a fixed order: "registration_id" if present, else "unregistered";
     * with neither, an "error" of "RST" becomes INSTANCE_ID_RESET, any other error text becomes
     * the exception message, and a bundle with none of the three keys is logged and reported as
     * SERVICE_NOT_AVAILABLE. For example, a bundle holding only error "TIMEOUT" throws
     * IOException("TIMEOUT").
     */
    @Override
    public final Object h(kd.h_2 task) {
        try {
            Objects.requireNonNull((jh.o_2) this.w);
            BaseBundle bundle = (Bundle) task.m(IOException.class);
            // A missing bundle is reported the same way as a bundle with no usable key.
            if (bundle == null) {
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
            String result = bundle.getString("registration_id");
            if (result == null) {
                result = bundle.getString("unregistered");
                if (result == null) {
                    String error = bundle.getString("error");
                    if ("RST".equals(error)) {
                        throw new IOException("INSTANCE_ID_RESET");
                    }
                    if (error != null) {
                        throw new IOException(error);
                    }
                    String response = String.valueOf(bundle);
                    int length = response.length();
                    Log.w("FirebaseMessaging", "Unexpected response: " + response,
                            new Throwable());
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
            }
            return result;
        } catch (Throwable throwable) {
            // rethrow passes any throwable through unchanged, so the checked IOException thrown
            // above leaves this method as it is, not wrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * Stores the session, runs each pending callback once, then empties the list and sets b to
     * null, so a second call with no new callbacks runs none.
     */
    public final void j(mc.c session) {
        mc.a_2 registry = (mc.a_2) this.w;
        registry.a = session;
        for (Iterator iterator = registry.c.iterator(); iterator.hasNext();) {
            mc.k_2 callback = (mc.k_2) iterator.next();
            mc.c current = ((mc.a_2) this.w).a;
            callback.b();
        }
        ((mc.a_2) this.w).c.clear();
        ((mc.a_2) this.w).b = null;
    }

    @Override
    public final Object a() {
        v3_2 loader = (v3_2) this.w;
        // Each row becomes a column 0 to column 1 entry; with duplicate keys the last row wins,
        // and a null cursor or zero rows give an immutable empty map.
        Cursor cursor = loader.a.query(loader.b, v3_2.h, null, null, null);
        Object result;
        if (cursor == null) {
            result = Collections.emptyMap();
        } else {
            Map emptyMap;
            // The labelled block lets the zero-row case break out after the finally has closed the
            // cursor, skipping the return of map.
            query: {
                Map map;
                try {
                    int count = cursor.getCount();
                    if (count == 0) {
                        emptyMap = Collections.emptyMap();
                        break query;
                    }
                    // small result sets use the compact map
                    if (count <= 256) {
                        map = new o.a_2<>(count);
                    } else {
                        // Capacity count with load factor 1.0 lets the map take every row without
                        // resizing: for 300 rows the table rounds up to 512 with a threshold of
                        // 512.
                        map = new HashMap<>(count, 1.0F);
                    }
                    while (cursor.moveToNext()) {
                        map.put(cursor.getString(0), cursor.getString(1));
                    }
                } finally {
                    cursor.close();
                }
                return map;
            }
            result = emptyMap;
        }
        return result;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
        throw (T) ex;
    }
}
