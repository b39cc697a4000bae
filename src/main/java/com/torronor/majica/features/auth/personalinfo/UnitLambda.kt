/*
 * Reusable no-op () -> Unit callback that does nothing and returns Unit.
 */
package com.torronor.majica.features.auth.personalinfo

internal object UnitLambda : () -> Unit {
    override fun invoke() = Unit
}
