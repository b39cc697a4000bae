package com.torronor.majica.util

import timber.log.Timber

/**
 * Screen and event tracking of the older screens. The events go to the debug log under the
 * "AnalyticsTracker" tag, with their parameters.
 */
object AnalyticsTracker {
    private const val TAG = "AnalyticsTracker"

    @JvmStatic
    fun trackScreen(screenName: String) {
        Timber.tag(TAG).d("screen: %s", screenName)
    }

    /** skipParamTracking: the screen's own tracking parameters were left out of params. */
    @JvmStatic
    @JvmOverloads
    fun trackEvent(event: String?, params: Map<String, String>? = null, skipParamTracking: Boolean? = false) {
        Timber.tag(TAG).d("event: %s %s (screen params skipped: %s)", event, params.orEmpty(), skipParamTracking)
    }

    @JvmStatic
    fun track(trackingCode: String?) = trackEvent(trackingCode)

    @JvmStatic
    fun logEvent(event: String?) = trackEvent(event)
}
