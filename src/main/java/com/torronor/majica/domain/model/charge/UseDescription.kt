/*
 * Holds charge usage display data; every field except needSettingExplanationUrl may be null.
 */
package com.torronor.majica.domain.model.charge

data class UseDescription(
    val title: String?,
    val description: List<String>?,
    val button: List<Button>?,
    val imageUrl: String?,
    val linkUrl: String?,
    val needSettingExplanationUrl: String
)
