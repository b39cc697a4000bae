package app.prefs;

import android.content.SharedPreferences;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class IntPreference implements ReadWriteProperty<Object, Integer> {
    public final int defaultValue;
    public final String key;
    public final SharedPreferences prefs;

    // Key and default are fixed here; the passed key, default and mask are not used.
    public IntPreference(String key, SharedPreferences prefs, int defaultValue, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this.key = "KEY_MBASS_ERROR_COUNT";
        this.prefs = prefs;
        this.defaultValue = 0;
    }

    /**
     * The key "key_list_nmarks_alnovan" and default 0 are fixed here, so every instance built this
     * way shares one stored value.
     */
    public IntPreference(SharedPreferences prefs) {
        this.key = "key_list_nmarks_alnovan";
        this.prefs = prefs;
        this.defaultValue = 0;
    }

    /**
     * A never-written key reads as 0, so a stored 0 cannot be told apart from an absent value.
     */
    public final Integer getValue(Object thisRef, KProperty<?> property) {
        return this.prefs.contains(this.key) ? this.prefs.getInt(this.key, this.defaultValue) : this.defaultValue;
    }

    public final void setValue(Object thisRef, KProperty<?> property, Integer value) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putInt(this.key, value);
        editor.apply();
    }
}
