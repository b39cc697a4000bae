/*
 * Do-nothing button action for the close button of BindViewModelErrorDialog.
 */
package com.torronor.majica.main

object BindViewModelNoOpClose : () -> Unit {
    override fun invoke() { /* no-op */ }
}
