/*
 * Passes an auth step to the view model's event channel, suspending while send waits.
 */
package com.torronor.majica.features.security.listmethod

import features.security.AuthState

class CardNRankEventEmitter(
    private val model : SecurityViewModel
) {
    suspend operator fun invoke(event : AuthState.AuthStep) {
        model.eventChannel.send(event)
    }
}
