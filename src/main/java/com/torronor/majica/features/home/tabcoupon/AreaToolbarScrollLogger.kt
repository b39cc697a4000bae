/*
 * Writes each app bar scroll event to Logger, setting the fragment's screen tag before every log
 * call.
 */
package com.torronor.majica.features.home.tabcoupon

import com.torronor.majica.features.home.HomeScrollUIEvent
import logging.Logger

internal class AreaToolbarScrollLogger(
    val fragment: TabCouponGlobalFragment
) {
    suspend operator fun invoke(event: HomeScrollUIEvent) {

        Logger.apply {

            setTag(fragment.screenTag())

            log("[###] APPBAR OFFSET: $event")

        }
    }
}
