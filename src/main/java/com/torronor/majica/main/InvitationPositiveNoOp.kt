/*
 * Listener that does nothing, for the invitation dialog's positive button.
 */
package com.torronor.majica.main

internal object InvitationPositiveNoOp : () -> Unit {
    override fun invoke() = Unit
}
