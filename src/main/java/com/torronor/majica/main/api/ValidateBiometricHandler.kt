/*
 * Stores the label, pCode and title of a ValidateBiometric action in shared preferences, where
 * MdcAuthParamsCollector later reads the label and pCode back.
 */
package com.torronor.majica.main.api

import app.action.Action

class ValidateBiometricHandler(
    private val viewModel: MainViewModel
) {
    suspend operator fun invoke(
        action: Action.ValidateBiometric
    ) {
        action.run {

            viewModel.ncmbDeviceTokenSource.run {


                this.sharedPrefs
                    .apply {


                        // Null fields are skipped, so the stored value stays: a saved label "A"
                        // survives an action whose label is null.
                        if (action.label != null) {
                            this.mdcLabel = label
                        }
                        if (action.pCode != null) {
                            this.mdcPCode = pCode
                        }
                        if (action.title != null) {
                            this.mdcTitleScreen = title
                        }


                    }
            }
        }

    }
}
