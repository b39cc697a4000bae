/*
 * Both fields are nullable Strings, so either may be null.
 */
package com.torronor.majica.domain2.model.charge

data class ButtonType(
    val title: String?,
    val pathOrLink: String?
)
