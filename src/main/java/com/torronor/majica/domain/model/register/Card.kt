/*
 * Bundles a date-time string and six image URL strings; each may be null.
 */
package com.torronor.majica.domain.model.register

data class Card(
    val currentDateTime: String?,
    val image2xUrl: String?,
    val imageUrl: String?,
    val horizontalImageUrl: String?,
    val homeHorizontalImageUrl: String?,
    val barcodeImageUrl: String?,
    val cardnoImageUrl: String?,
)
