/*
 * Wraps one non-null String, pathOrLink, in an immutable data class.
 */
package com.torronor.majica.domain2.model.mypage

data class Benefits(
    val pathOrLink: String
)
