/*
 * Reads the MBass error time straight from the first of two SharedPreferences without a delegate,
 * using the same key and -1 default as the LongPreference in AppPreferences.
 */
package app.prefs;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Reflection;

public final class MBassLastTimeReader {
    public final SharedPreferences prefs;
    public final SharedPreferences legacyPrefs;

    public MBassLastTimeReader(SharedPreferences prefs, SharedPreferences legacyPrefs) {
        this.prefs = prefs;
        this.legacyPrefs = legacyPrefs;
    }

    public final long getMBassErrorLastTime() {
        Object value;
        String key = "KEY_MBASS_ERROR_LAST_TIME";
        SharedPreferences sharedPreferences = this.prefs;
        // Kotlin class references compare by their boxed Java type, so this reference for
        // Long.class equals the Long.TYPE reference below, and the long branch is the one taken.
        kotlin.reflect.KClass typeClass = Reflection.getOrCreateKotlinClass(Long.class);
        if (kotlin.jvm.internal.Intrinsics.areEqual(typeClass, Reflection.getOrCreateKotlinClass(String.class))) {
            value = sharedPreferences.getString(key, (String) null);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(typeClass, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
            value = Integer.valueOf(sharedPreferences.getInt(key, -1));
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(typeClass, Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
            value = Boolean.valueOf(sharedPreferences.getBoolean(key, false));
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(typeClass, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
            value = Float.valueOf(sharedPreferences.getFloat(key, -1.0f));
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(typeClass, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
            // An absent key yields -1, matching LongPreference, so both readers agree on an unset
            // time.
            value = Long.valueOf(sharedPreferences.getLong(key, -1L));
        } else {
            throw new UnsupportedOperationException("Not yet implemented");
        }
        Long l = (Long) value;
        // The result is the stored time, or -1 when the key is absent.
        return l != null ? l.longValue() : 0L;
    }
}
