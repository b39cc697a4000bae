/*
 * Groups an optional Balance and an optional LocalPush; either may be null.
 */
package com.torronor.majica.domain2.model.charge

data class Charge(
    val balance: Balance?,
    val localPush: LocalPush?,
)
