/*
 * Binds one string to a SharedPreferences key as a property delegate; the keyed constructor reads
 * null when the key is absent, and writes go through apply.
 */
package app.prefs;

import android.content.SharedPreferences;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class StringPreference implements ReadWriteProperty<Object, String> {
    public final String defaultValue;
    public final String key;
    public final SharedPreferences prefs;

    public StringPreference(String key, SharedPreferences prefs) {
        this.key = key;
        this.prefs = prefs;
        this.defaultValue = null;
    }

    /**
     * The key "alnovan_key_popinfo_id" is fixed here. An absent key reads as an empty string, not
     * null.
     */
    public StringPreference(SharedPreferences prefs) {
        this.key = "alnovan_key_popinfo_id";
        this.prefs = prefs;
        this.defaultValue = "";
    }

    public final String getValue(Object thisRef, KProperty<?> property) {
        return this.prefs.contains(this.key) ? this.prefs.getString(this.key, this.defaultValue) : this.defaultValue;
    }

    public final void setValue(Object thisRef, KProperty<?> property, String value) {
        SharedPreferences.Editor editor = this.prefs.edit();
        // Writing null removes the key, so the next read returns defaultValue: null for the keyed
        // constructor, "" for the other.
        editor.putString(this.key, value);
        editor.apply();
    }
}
