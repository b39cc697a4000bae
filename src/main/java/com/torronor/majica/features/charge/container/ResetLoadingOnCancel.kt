/*
 * Reacts to a cancelled authentication by setting the view model's loading state back to false.
 */
package com.torronor.majica.features.charge.container

import app.charge.AuthResult

internal class ResetLoadingOnCancel (
    private val model: ChargeViewModel) {

    suspend operator fun invoke(outcome: AuthResult.Cancelled) {
        model.loadingState.value = false
    }
}
