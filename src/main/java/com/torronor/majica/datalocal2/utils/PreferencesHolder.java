/*
 * Holds one AppPreferences instance so it can be passed around as a single dependency.
 */
package com.torronor.majica.datalocal2.utils;

import app.prefs.AppPreferences;

public final class PreferencesHolder {
    public final AppPreferences preferences;

    public PreferencesHolder(AppPreferences preferences2) {
        this.preferences = preferences2;
    }
}
