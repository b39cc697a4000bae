/*
 * Turns a ValidateBiometric action into a CheckOnBiometricAction with the same label, pCode and
 * title, and dispatches it through the view model.
 */
package com.torronor.majica.main.api

import app.action.Action

class CheckOnBiometricHandler(
    private val viewModel: MainViewModel

) {
    suspend operator fun invoke(
        action: Action.ValidateBiometric
    ) {
        action.run {

            viewModel.dispatch(
                Action.CheckOnBiometricAction(
                    label,
                    pCode,
                    title
                )
            )
        }
    }
}
