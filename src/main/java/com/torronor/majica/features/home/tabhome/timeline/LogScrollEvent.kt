/*
 * Sets the Logger tag to the fragment's logTag, then logs the scroll event.
 */
package com.torronor.majica.features.home.tabhome.timeline

import com.torronor.majica.features.home.HomeScrollUIEvent
import logging.Logger

internal suspend fun TimeLineFragment.logScrollEvent(event: HomeScrollUIEvent) {
    Logger.tag(logTag)
    Logger.log("[###] Scroll $event")
}
