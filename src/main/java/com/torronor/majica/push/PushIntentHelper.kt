package com.torronor.majica.push

import android.app.Activity
import android.os.Bundle

/**
 * Reads the push extras that MainActivity.createIntent puts on the older main screen's intent,
 * written from its callers.
 */
object PushIntentHelper {
    private const val EXTRA_DATA_FCM = "data_fcm"
    private const val EXTRA_ALNOVAN_FCM = "alnovan_fcm"

    /** True when the intent came from a push: it carries a push payload or the popinfo flag. */
    fun hasPushExtras(extras: Bundle?): Boolean =
        extras != null && (!extras.getString(EXTRA_DATA_FCM).isNullOrEmpty() || extras.getBoolean(EXTRA_ALNOVAN_FCM, false))

    /** The push payload (json) the activity was started with, or "" without one. */
    fun getPushData(activity: Activity): String =
        activity.intent?.extras?.getString(EXTRA_DATA_FCM).orEmpty()
}
