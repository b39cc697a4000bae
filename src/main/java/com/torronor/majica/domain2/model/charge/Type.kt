/*
 * Pairs an optional title with an optional list of Selection values.
 */
package com.torronor.majica.domain2.model.charge

data class Type(
    val title: String?,
    val selections: List<Selection>?,
)
