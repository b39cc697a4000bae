/*
 * Callback that marks the kanji last-name field as touched by sending
 * LastNameKanjiFocusChanged(true).
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.MemberInfoEvent

internal class LastNameKanjiFocusAction(private val fragment: MemberInfoFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.onEvent(MemberInfoEvent.LastNameKanjiFocusChanged(true))
    }
}
