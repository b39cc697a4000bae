/*
 * Forwards each charge event to the view model by sending it through its event property.
 */
package com.torronor.majica.features.charge.container

import app.charge.ChargeEvent

internal class EffectForwarder(private val viewModel: ChargeViewModel) {

    suspend operator fun invoke(event: ChargeEvent) {
        viewModel.event.send(event)
    }
}
