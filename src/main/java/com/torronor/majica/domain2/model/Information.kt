/*
 * Wraps one nullable string, pathOrLink, so users must handle null.
 */
package com.torronor.majica.domain2.model

data class Information(
    val pathOrLink: String?
)
