/*
 * A notice's title and description, both nullable and defaulting to null.
 */
package com.torronor.majica.domain2.model

data class MemberAuthNotice(
    val title: String? = null,
    val description: String? = null,
)
