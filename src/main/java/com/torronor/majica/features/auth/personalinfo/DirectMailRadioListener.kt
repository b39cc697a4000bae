/*
 * Forwards each radio selection to the fragment's view model as DirectMailChanged with the given
 * Boolean, passing true and false alike.
 */
package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent

internal class DirectMailRadioListener(
    private val fragment: PersonalInfoInputFragment
): (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        fragment.viewModel.onEvent(
            PersonalInfoEvent.DirectMailChanged(value)
        )
    }
}
