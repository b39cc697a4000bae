/*
 * Callback object whose invoke has an empty body, so calling it has no effect.
 */
package com.torronor.majica.main

internal object NoopAction : () -> Unit {
    override fun invoke() {}
}
