package com.torronor.majica.features.home.tabmypage.memberinfo

/**
 * Stateless singleton holding no fragment reference, so any dialog can share it.
 */
internal object CloseButtonAction : () -> Unit {

    override fun invoke() {
        // Do nothing, just close the dialog
    }
}
