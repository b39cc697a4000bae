/*
 * Callback that marks the city field as touched by sending CityFocusChanged(true) to the view
 * model.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.MemberInfoEvent

internal class MunicipalityFocusAction(private val fragment: MemberInfoFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.onEvent(MemberInfoEvent.CityFocusChanged(true))
    }
}
