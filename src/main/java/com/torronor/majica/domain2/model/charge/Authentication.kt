/*
 * Both fields are typed Any?, so they accept any value or null.
 */
package com.torronor.majica.domain2.model.charge

data class Authentication(
    val touchId: Any?,
    val faceId: Any?
)
