/*
 * Each call sends CityFocusChanged(true) to the fragment's view model, reporting the city field as
 * focused.
 */
package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent

internal class MunicipalityFocus(
    private val fragment: PersonalInfoInputFragment
): () -> Unit {

    override fun invoke() {
        fragment.viewModel.onEvent(PersonalInfoEvent.CityFocusChanged(true))
    }
}
