package analytics

import android.os.Bundle
import app.prefs.AppPreferences
import com.google.firebase.analytics.FirebaseAnalytics
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsEvent
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenParam
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenValue

/**
 * Sends the app's screen views and events to Firebase Analytics. A screen is reported as a
 * screen_view event carrying the screen's name; an event carries its parameters as strings (an
 * analytics value enum as its value). The screens name the same two operations in several ways,
 * so each has its synonyms here.
 */
open class FirebaseAnalyticsTracker(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val preferences: AppPreferences,
) {

    /** Reports that [screenId] is shown. */
    fun trackScreen(screenId: FirebaseAnalyticsScreenId) {
        firebaseAnalytics.logEvent(
            "screen_view",
            Bundle().apply {
                putString("screen_name", screenId.screenName)
                putString("screen_class", screenId.name)
            }
        )
    }

    fun logScreen(screenId: FirebaseAnalyticsScreenId) = trackScreen(screenId)
    fun logScreenView(screenId: FirebaseAnalyticsScreenId) = trackScreen(screenId)
    fun trackScreenView(screenId: FirebaseAnalyticsScreenId) = trackScreen(screenId)
    fun setScreen(screenId: FirebaseAnalyticsScreenId) = trackScreen(screenId)
    fun sendScreen(screenId: FirebaseAnalyticsScreenId) = trackScreen(screenId)
    fun sendEvent(screenId: FirebaseAnalyticsScreenId) = trackScreen(screenId)
    fun track(screenId: FirebaseAnalyticsScreenId) = trackScreen(screenId)

    /** Reports [event] with [params]; a null value is left out. */
    fun logEvent(event: FirebaseAnalyticsEvent, params: Map<FirebaseAnalyticsScreenParam, Any?>?) {
        firebaseAnalytics.logEvent(event.eventName, toBundle(params?.mapKeys { it.key.paramName }))
    }

    fun trackEvent(event: FirebaseAnalyticsEvent, params: Map<FirebaseAnalyticsScreenParam, Any?>?) =
        logEvent(event, params)

    fun track(event: FirebaseAnalyticsEvent, params: Map<FirebaseAnalyticsScreenParam, Any?>? = null) =
        logEvent(event, params)

    /** Reports an event by its own name, with parameters named as strings. */
    fun trackEvent(eventName: String, params: Map<String, Any?>?) {
        firebaseAnalytics.logEvent(eventName, toBundle(params))
    }

    /** Reports the campaign a link came from (its utm_campaign or utm_source). */
    fun trackCampaign(campaign: String) {
        firebaseAnalytics.logEvent(
            "campaign_details",
            Bundle().apply { putString("campaign", campaign) }
        )
    }

    private fun toBundle(params: Map<String, Any?>?): Bundle? = params?.let {
        Bundle().apply {
            it.forEach { (name, value) ->
                when (value) {
                    null -> Unit
                    is FirebaseAnalyticsScreenValue -> putString(name, value.value)
                    else -> putString(name, value.toString())
                }
            }
        }
    }
}
