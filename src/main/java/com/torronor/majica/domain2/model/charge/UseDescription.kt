/*
 * Bundles a nullable title, text lines, buttons and URLs with one required
 * needSettingExplanationUrl.
 */
package com.torronor.majica.domain2.model.charge

data class UseDescription (
    val title: String?,
    val description: List<String>?,
    val button: List<Button>?,
    val imageUrl: String?,
    val linkUrl: String?,
    val needSettingExplanationUrl: String
)
