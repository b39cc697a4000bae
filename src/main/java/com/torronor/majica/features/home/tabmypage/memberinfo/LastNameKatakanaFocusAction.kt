/*
 * Callback that marks the katakana last-name field as touched by sending
 * LastNameKatakanaFocusChanged(true) to the view model.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.MemberInfoEvent

internal class LastNameKatakanaFocusAction(private val fragment: MemberInfoFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.onEvent(MemberInfoEvent.LastNameKatakanaFocusChanged(true))
    }
}
