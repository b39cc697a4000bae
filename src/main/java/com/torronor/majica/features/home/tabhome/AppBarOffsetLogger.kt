/*
 * Writes an app bar scroll event to the log under the fragment's tag.
 */
package com.torronor.majica.features.home.tabhome

import com.torronor.majica.features.home.HomeScrollUIEvent
import logging.Logger

internal fun logAppBarOffset(AppBarOffset: HomeScrollUIEvent, fragment: TabHomeFragment) {
    // The tag is set just before each message.
    Logger.setTag(fragment.TAG)
    Logger.log("[###] APPBAR OFFSET: $AppBarOffset")
}
