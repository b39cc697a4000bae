/*
 * Callback that does nothing; the close button handler of AddressErrorDialog.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

internal object ErrorDialogNoOp : () -> Unit {
    override fun invoke() {}
}
