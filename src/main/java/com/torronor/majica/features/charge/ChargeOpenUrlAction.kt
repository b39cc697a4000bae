/*
 * Opens the over-money warning's URL through the fragment's activity. A failed launch is only
 * logged at info level, and a successful one needs no further handling.
 */
package com.torronor.majica.features.charge

import android.net.Uri
import app.charge.ChargeEvent
import com.torronor.majica.deeplink_handler.launchUri
import logging.Logger
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok

/**
 * Opens the overlimit URL from the dialog positive button.
 */
internal class ChargeOpenUrlAction(
    private val fragment: ChargeFragment,
    private val state: ChargeEvent.OverMoneyWarning,
) : Function0<Unit> {
    override fun invoke() {
        // A null overMoney or url becomes an empty string, so Uri.parse still gets a value and the
        // launch is still attempted.
        val url = state.overMoney?.url.orEmpty()
        when (val result = launchUri(fragment.requireActivity(), Uri.parse(url))) {
            is Ok -> Unit
            is Err -> {
                Logger.tag(fragment.logTag)
                // The message records both the attempted url and the launch error.
                Logger.info("Cannot launch url=$url error=${result.error}")
            }
        }
    }
}
