/*
 * Empty callback that ErrorDialogInitializer passes as the close button's action; invoking it does
 * nothing.
 */
package com.torronor.majica.main

internal object ErrorDialogDismissAction : () -> Unit {
    override fun invoke() {}
}
