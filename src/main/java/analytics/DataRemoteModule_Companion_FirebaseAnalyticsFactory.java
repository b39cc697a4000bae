package analytics;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Provides the FirebaseAnalytics instance of the application (ApplicationComponent id 38).
 */
public final class DataRemoteModule_Companion_FirebaseAnalyticsFactory {
  private DataRemoteModule_Companion_FirebaseAnalyticsFactory() {
  }

  public static FirebaseAnalytics firebaseAnalytics(Context context) {
    return FirebaseAnalytics.getInstance(context);
  }
}
