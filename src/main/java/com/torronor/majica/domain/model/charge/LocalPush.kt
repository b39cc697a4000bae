/*
 * Nullable title, description and URL strings that make up a LocalPush.
 */
package com.torronor.majica.domain.model.charge

data class LocalPush(
    val title: String?,
    val description: String?,
    val url: String?
)
