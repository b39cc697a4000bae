/*
 * Forwards page-script calls to Firebase Analytics: logEvent converts its JSON parameter text into
 * a Bundle through bundleFromJson before logging, while setUserProperty passes its value straight
 * through. Each instance holds one analytics handle taken from the context at construction.
 */
package app.analytics

import android.content.Context
import android.os.Bundle
import android.webkit.JavascriptInterface
import com.google.firebase.analytics.FirebaseAnalytics
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * The "AnalyticsWebInterface" object that web pages call to log Firebase Analytics events and user
 * properties from page script.
 */
class AnalyticsWebInterface(context: Context) {

    private val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    @JavascriptInterface
    fun logEvent(name: String, jsonParams: String?) {
        analytics.logEvent(name, bundleFromJson(jsonParams))
    }

    @JavascriptInterface
    fun setUserProperty(name: String, value: String?) {
        analytics.setUserProperty(name, value)
    }

    /** String, integer and decimal values are kept; other values and bad JSON are dropped. */
    private fun bundleFromJson(json: String?): Bundle {
        val bundle = Bundle()
        // Null or empty text gives an empty Bundle, so the event is still logged, just without
        // parameters.
        if (json.isNullOrEmpty()) return bundle
        try {
            val jsonObject = JSONObject(json)
            val keys = jsonObject.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                // JSONObject yields Integer, Long or Double for numbers, and integers are widened
                // to long. Booleans, nested objects, arrays and JSON null fall to the warning and
                // are skipped.
                when (val value = jsonObject.get(key)) {
                    is String -> bundle.putString(key, value)
                    is Int -> bundle.putLong(key, value.toLong())
                    is Long -> bundle.putLong(key, value)
                    is Double -> bundle.putDouble(key, value)
                    else -> Timber.w("Value for key %s not one of [String, Integer, Double]", key)
                }
            }
        } catch (e: JSONException) {
            // Parsing happens entirely in the JSONObject constructor, so a failure leaves the
            // Bundle empty.
            Timber.w(e, "Failed to parse JSON, returning empty Bundle.")
        }
        return bundle
    }
}
