/*
 * Logs a navigation destination under a tag taken from the fragment's runtime class name.
 */
package com.torronor.majica.features.home

import androidx.navigation.NavDestination
import logging.Logger2

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun logDestination(
    fragment: HomeFragment,
    destination: NavDestination
) {
    Logger2.setTag(fragment.javaClass.simpleName)
    Logger2.log("[###] des=$destination")
}
