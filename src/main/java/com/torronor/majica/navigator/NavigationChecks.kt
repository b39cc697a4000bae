package com.torronor.majica.navigator

import android.os.Looper
import androidx.navigation.NavController
import timber.log.Timber

/**
 * Navigators are built and called on the main thread only; anything else is a programming error.
 */
fun checkNavigationState() {
    check(Looper.myLooper() == Looper.getMainLooper()) { "Navigation must run on the main thread" }
}

/**
 * Runs one navigation on this controller. A move that no longer applies, such as an action id
 * that the current destination does not know after a double tap, is logged and dropped instead of
 * crashing the screen.
 */
inline fun NavController.safeNavigate(block: NavController.() -> Unit) {
    try {
        block()
    } catch (e: IllegalArgumentException) {
        Timber.tag("Navigation").e(e, "navigation dropped at ${currentDestination?.displayName}")
    } catch (e: IllegalStateException) {
        Timber.tag("Navigation").e(e, "navigation dropped at ${currentDestination?.displayName}")
    }
}
