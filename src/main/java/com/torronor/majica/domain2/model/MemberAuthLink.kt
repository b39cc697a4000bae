/*
 * A link's index, caption and target, each nullable and defaulting to null.
 */
package com.torronor.majica.domain2.model

data class MemberAuthLink(
    val index: String? = null,
    val caption: String? = null,
    val pathOrLink: String? = null,
)
