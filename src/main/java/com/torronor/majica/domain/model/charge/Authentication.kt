/*
 * Holds touchId and faceId as untyped Any? values, so readers must cast them.
 */
package com.torronor.majica.domain.model.charge

data class Authentication(
    val touchId: Any?,
    val faceId: Any?
)
