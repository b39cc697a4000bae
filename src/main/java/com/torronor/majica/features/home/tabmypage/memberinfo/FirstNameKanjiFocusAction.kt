/*
 * Callback that marks the kanji first-name field as touched by sending
 * FirstNameKanjiFocusChanged(true) to the view model.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.MemberInfoEvent

internal class FirstNameKanjiFocusAction(private val fragment: MemberInfoFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.onEvent(MemberInfoEvent.FirstNameKanjiFocusChanged(true))
    }
}
