/*
 * Callback that marks the postal code field as touched by sending PostCodeFocusChanged(true).
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.MemberInfoEvent

internal class PostalCodeFocusAction(private val fragment: MemberInfoFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.onEvent(MemberInfoEvent.PostCodeFocusChanged(true))
    }
}
