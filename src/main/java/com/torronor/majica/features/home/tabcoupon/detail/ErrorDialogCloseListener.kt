package com.torronor.majica.features.home.tabcoupon.detail

/**
 * The close button of the coupon detail's error dialog: the dialog closes itself, nothing else runs.
 */
internal object ErrorDialogCloseListener : () -> Unit {
    override fun invoke() = Unit
}
