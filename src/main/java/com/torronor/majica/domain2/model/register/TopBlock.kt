/*
 * Holds three required, non-null strings: caption, description and replaceKey.
 */
package com.torronor.majica.domain2.model.register

data class TopBlock(
    val caption: String,
    val description: String,
    val replaceKey: String
)
