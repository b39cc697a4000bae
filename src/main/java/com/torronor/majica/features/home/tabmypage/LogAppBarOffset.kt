/*
 * Logs a scroll event under the fragment's log tag, using the event's string form in the message.
 */
package com.torronor.majica.features.home.tabmypage

import com.torronor.majica.features.home.HomeScrollUIEvent
import logging.Logger

fun HomeScrollUIEvent.logAppBarOffset(fragment: TabMyPageFragment) {
    with(Logger) {
        setTag(fragment.logTag)
        log("[###] APPBAR OFFSET: ${this@logAppBarOffset}")
    }
}
