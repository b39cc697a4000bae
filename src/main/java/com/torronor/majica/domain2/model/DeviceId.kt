/*
 * Wraps the termId string in its own type.
 */
package com.torronor.majica.domain2.model

data class DeviceId(
    val termId: String
)
