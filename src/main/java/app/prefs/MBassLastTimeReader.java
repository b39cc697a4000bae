package app.prefs;

import android.content.SharedPreferences;

import lk.i_2;

public final class MBassLastTimeReader {
    public final SharedPreferences prefs;
    public final SharedPreferences legacyPrefs;

    public MBassLastTimeReader(SharedPreferences prefs, SharedPreferences legacyPrefs) {
        this.prefs = prefs;
        this.legacyPrefs = legacyPrefs;
    }

    /**
     * Reads the key written by AppPreferences.setMBassErrorLastTime. Only this.prefs is consulted.
     */
    public final long getMBassErrorLastTime() {
        Object value;
        String key = "KEY_MBASS_ERROR_LAST_TIME";
        SharedPreferences sharedPreferences = this.prefs;
        rk.d_2 typeClass = i_2.a(Long.class);
        if (d6.c.a(typeClass, i_2.a(String.class))) {
            value = sharedPreferences.getString(key, (String) null);
        } else if (d6.c.a(typeClass, i_2.a(Integer.TYPE))) {
            value = Integer.valueOf(sharedPreferences.getInt(key, -1));
        } else if (d6.c.a(typeClass, i_2.a(Boolean.TYPE))) {
            value = Boolean.valueOf(sharedPreferences.getBoolean(key, false));
        } else if (d6.c.a(typeClass, i_2.a(Float.TYPE))) {
            value = Float.valueOf(sharedPreferences.getFloat(key, -1.0f));
        } else if (d6.c.a(typeClass, i_2.a(Long.TYPE))) {
            // A never-written key gives -1 here, not the 0 fallback below.
            value = Long.valueOf(sharedPreferences.getLong(key, -1L));
        } else {
            throw new UnsupportedOperationException("Not yet implemented");
        }
        // A non-null value from any other branch is not a Long, so this cast would throw
        // ClassCastException.
        Long l = (Long) value;
        return l != null ? l.longValue() : 0L;
    }
}
