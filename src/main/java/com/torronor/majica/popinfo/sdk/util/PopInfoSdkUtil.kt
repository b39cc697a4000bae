package com.torronor.majica.popinfo.sdk.util

import timber.log.Timber

/**
 * Debug traces of the push SDK calls (NCMB installation and device token steps). Each message
 * starts with debugPrefix and is written to the debug log.
 */
object PopInfoSdkUtil {
    val debugPrefix: String = "PopInfoSdk"

    fun notifyDebug(message: String) {
        Timber.tag(debugPrefix).d(message)
    }
}
