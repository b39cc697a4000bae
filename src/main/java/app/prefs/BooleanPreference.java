/*
 * Binds one boolean to a SharedPreferences key as a Kotlin read-write property delegate, reading
 * false when the key is absent and writing through an editor.
 */
package app.prefs;

import android.content.SharedPreferences;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class BooleanPreference implements ReadWriteProperty<Object, Boolean> {
    public final boolean defaultValue;
    public final String key;
    public final SharedPreferences prefs;

    public BooleanPreference(String key, SharedPreferences prefs) {
        this.key = key;
        this.prefs = prefs;
        this.defaultValue = false;
    }

    public final Boolean getValue(Object thisRef, KProperty<?> property) {
        return this.prefs.contains(this.key) ? this.prefs.getBoolean(this.key, this.defaultValue) : this.defaultValue;
    }

    public final void setValue(Object thisRef, KProperty<?> property, Boolean value) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putBoolean(this.key, value);
        // apply updates the in-memory values at once and writes to disk in the background, so no
        // result or failure is reported.
        editor.apply();
    }
}
