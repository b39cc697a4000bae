/*
 * Callback that sends the single Confirm event instance to the fragment's view model.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.MemberInfoEvent

internal class ChangeInfoClickAction(
    private val fragment: MemberInfoFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.onEvent(MemberInfoEvent.Confirm.INSTANCE)
    }
}
