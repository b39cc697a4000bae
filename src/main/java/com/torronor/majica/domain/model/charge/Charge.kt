/*
 * Combines an optional Balance with an optional LocalPush; either may be null.
 */
package com.torronor.majica.domain.model.charge

data class Charge(
    val balance: Balance?,
    val localPush: LocalPush?
)
