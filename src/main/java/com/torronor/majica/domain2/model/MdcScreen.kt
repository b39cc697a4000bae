/*
 * Holds a screen's text, links and notice; every field defaults to null.
 */
package com.torronor.majica.domain2.model

data class MdcScreen(
    val title: String? = null,
    val description: String? = null,
    val link: List<MemberAuthLink>? = null,
    val notice: MemberAuthNotice? = null
)
