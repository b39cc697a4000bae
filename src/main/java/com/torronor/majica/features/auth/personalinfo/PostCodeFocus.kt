/*
 * Each call sends PostCodeFocusChanged(true) to the fragment's view model; the focus flag is
 * always true.
 */
package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent

internal class PostCodeFocus(
    private val fragment: PersonalInfoInputFragment
): () -> Unit {

    override fun invoke() {
        fragment.viewModel.onEvent(PersonalInfoEvent.PostCodeFocusChanged(true))
    }
}
