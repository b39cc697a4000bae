package com.torronor.majica.ui.base.dialog

/**
 * Matches queued popups to the fragment that queued them (BaseActivity.forceDismissAllPopup):
 * an empty name matches every popup.
 */
object PopupMatcher {
    fun matchByFragmentName(popup: BasePopup, fragmentName: String): Boolean =
        fragmentName.isEmpty() || popup.fragmentName == fragmentName
}
