package com.torronor.majica.navigator

import android.os.Looper
import androidx.navigation.NavController
import timber.log.Timber

/**
 * Navigation may only run on the main thread; anything else fails here rather than inside the
 * NavController.
 */
fun checkNavigationState() {
    check(Looper.myLooper() == Looper.getMainLooper()) {
        "Navigation must run on the main thread, not on ${Thread.currentThread().name}"
    }
}

/**
 * Runs a navigation on this controller. An action that the current destination does not have
 * (a second tap after the screen already changed) is logged and ignored instead of crashing.
 */
inline fun NavController.safeNavigate(block: NavController.() -> Unit) {
    try {
        block()
    } catch (e: IllegalArgumentException) {
        Timber.tag("Navigation").w(e, "Navigation ignored at ${currentDestination?.label}")
    } catch (e: IllegalStateException) {
        Timber.tag("Navigation").w(e, "Navigation ignored: no graph set")
    }
}

/**
 * Views and their listeners may only be touched on the main thread; a binding flow started
 * elsewhere fails here.
 */
fun ensureInitialized() {
    check(Looper.myLooper() == Looper.getMainLooper()) {
        "Expected to be called on the main thread but was ${Thread.currentThread().name}"
    }
}
