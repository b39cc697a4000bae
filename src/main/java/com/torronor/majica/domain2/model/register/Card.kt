/*
 * Holds a nullable current date-time string and four nullable image URL strings.
 */
package com.torronor.majica.domain2.model.register

data class Card(
    val currentDateTime: String?,
    val image2xUrl: String?,
    val imageUrl: String?,
    val horizontalImageUrl: String?,
    val homeHorizontalImageUrl: String?,
)
