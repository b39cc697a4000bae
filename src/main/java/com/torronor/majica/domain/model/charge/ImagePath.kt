/*
 * Holds three nullable image path strings, one each for red, blue and pink.
 */
package com.torronor.majica.domain.model.charge

data class ImagePath(
    val red: String?,
    val blue: String?,
    val pink: String?
)
