/*
 * Holds three optional strings named red, blue and pink; each may be null.
 */
package com.torronor.majica.domain2.model.charge

data class ImagePath(
    val red: String?,
    val blue: String?,
    val pink: String?
)
