/*
 * Holds an optional title, description and url; any of them may be null.
 */
package com.torronor.majica.domain2.model.charge

data class LocalPush(
    val title: String?,
    val description: String?,
    val url: String?,
)
