package app.analytics

import android.content.Context
import android.os.Bundle
import android.webkit.JavascriptInterface
import com.google.firebase.analytics.FirebaseAnalytics
import org.json.JSONObject
import timber.log.Timber

/**
 * The "AnalyticsWebInterface" the app's web pages call from JavaScript to log analytics events and
 * user properties through the app's Firebase Analytics.
 */
class AnalyticsWebInterface(context: Context) {

    private val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    /** Logs an event; jsonParams is a JSON object of its parameters (strings, numbers, booleans). */
    @JavascriptInterface
    fun logEvent(name: String, jsonParams: String?) {
        Timber.tag("AnalyticsWebInterface").d("logEvent:$name")
        analytics.logEvent(name, bundleFromJson(jsonParams))
    }

    @JavascriptInterface
    fun setUserProperty(name: String, value: String?) {
        Timber.tag("AnalyticsWebInterface").d("setUserProperty:$name")
        analytics.setUserProperty(name, value)
    }

    private fun bundleFromJson(json: String?): Bundle {
        val bundle = Bundle()
        if (json.isNullOrEmpty()) return bundle
        try {
            val jsonObject = JSONObject(json)
            jsonObject.keys().forEach { key ->
                when (val value = jsonObject.get(key)) {
                    is String -> bundle.putString(key, value)
                    is Int -> bundle.putInt(key, value)
                    is Long -> bundle.putLong(key, value)
                    is Double -> bundle.putDouble(key, value)
                    is Boolean -> bundle.putBoolean(key, value)
                    else -> Timber.tag("AnalyticsWebInterface").w("Value for key $key not one of (String, Int, Long, Double, Boolean)")
                }
            }
        } catch (e: Exception) {
            Timber.tag("AnalyticsWebInterface").w(e, "Failed to parse JSON, returning empty Bundle.")
        }
        return bundle
    }
}
