/*
 * Binds one long to a SharedPreferences key as a property delegate; an absent key reads -1, and
 * writes go through apply, so they appear in memory before they reach disk.
 */
package app.prefs;

import android.content.SharedPreferences;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class LongPreference implements ReadWriteProperty<Object, Long> {
    public final long defaultValue;
    public final String key;
    public final SharedPreferences prefs;

    public LongPreference(String key, SharedPreferences prefs) {
        this.key = key;
        this.prefs = prefs;
        this.defaultValue = -1;
    }

    public final Long getValue(Object thisRef, KProperty<?> property) {
        // A value stored under the key as another type makes getLong throw ClassCastException.
        return this.prefs.contains(this.key) ? this.prefs.getLong(this.key, this.defaultValue) : this.defaultValue;
    }

    public final void setValue(Object thisRef, KProperty<?> property, Long value) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putLong(this.key, value);
        editor.apply();
    }
}
