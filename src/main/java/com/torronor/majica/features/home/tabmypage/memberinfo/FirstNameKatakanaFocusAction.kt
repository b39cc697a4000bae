/*
 * Callback that marks the katakana first-name field as touched by sending
 * FirstNameKatakanaFocusChanged(true) to the view model.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.MemberInfoEvent

internal class FirstNameKatakanaFocusAction(private val fragment: MemberInfoFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.onEvent(MemberInfoEvent.FirstNameKatakanaFocusChanged(true))
    }
}
