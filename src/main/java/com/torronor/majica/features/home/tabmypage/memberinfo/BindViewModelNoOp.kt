/*
 * Callback that does nothing, for buttons that need a handler.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

internal object BindViewModelNoOp : () -> Unit {
    override fun invoke() {}
}
