package app.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import storage.AuthPrefsKt;

/**
 * The application's default SharedPreferences (the store AppPreferences reads and writes), for the
 * singleton component's provider of id 33.
 */
public final class PreferencesModule_Companion_ProvideSharedPrefetencesFactory {

  private PreferencesModule_Companion_ProvideSharedPrefetencesFactory() {
  }

  public static SharedPreferences provideSharedPrefetences(Context context) {
    return AuthPrefsKt.getAuthPrefs(context);
  }
}
