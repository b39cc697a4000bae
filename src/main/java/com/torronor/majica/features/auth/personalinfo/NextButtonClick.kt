/*
 * Each call sends the shared PersonalInfoEvent.Empty.INSTANCE to the fragment's view model,
 * carrying no field data.
 */
package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent

internal class NextButtonClick(
    private val fragment: PersonalInfoInputFragment
): () -> Unit {

    override fun invoke() {
        fragment.viewModel.onEvent(PersonalInfoEvent.Empty.INSTANCE)
    }
}
