/*
 * Callback that reports focus on the address field by sending AddressFocusChanged(true) to the
 * fragment's view model.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.MemberInfoEvent

internal class AddressRoomNumberFocusAction(private val fragment: MemberInfoFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.onEvent(MemberInfoEvent.AddressFocusChanged(true))
    }
}
