package com.torronor.majica.util

import timber.log.Timber

/**
 * Debug traces of the older screens: the screen a dialog shows, API error events and tags. They go
 * to the debug log under the "LoggerHelper" tag.
 */
object LoggerHelper {
    private const val TAG = "LoggerHelper"

    @JvmStatic
    fun trackScreen(screenName: String) {
        Timber.tag(TAG).d("screen: %s", screenName)
    }

    @JvmStatic
    fun trackEvent(event: String?) {
        Timber.tag(TAG).d("event: %s", event)
    }

    @JvmStatic
    fun log(message: String?) {
        Timber.tag(TAG).d(message)
    }
}
