/*
 * Wraps one SNS info fetch in a cold flow, so each collection runs SnsInfoFetch again.
 */
package com.torronor.majica.features.home.linkinformation

import kotlinx.coroutines.flow.flow
import app.home.misc.SnsUpdateState

class SnsInfoAction(
    private val viewModel: LinkInformationViewModel,
) {
    suspend operator fun invoke(
        action: SnsUpdateState.UpdateSnsIdle,
    ) = flow {
        // Emits Empty, then Content or Error.
        SnsInfoFetch(viewModel).fetch(this)
    }
}
