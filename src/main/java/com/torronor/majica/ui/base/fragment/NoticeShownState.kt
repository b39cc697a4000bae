package com.torronor.majica.ui.base.fragment

/**
 * Whether the server notice popup may be shown (BaseApiFragment): cleared while one notice is on
 * screen, set again when it is dismissed, so only one notice shows at a time.
 */
object NoticeShownState {
    private var shown = true

    fun isShown(): Boolean = shown

    fun setShown(value: Boolean) {
        shown = value
    }
}
