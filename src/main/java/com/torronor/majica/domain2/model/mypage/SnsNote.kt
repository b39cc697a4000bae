/*
 * Optional title and content pair, both null when not supplied.
 */
package com.torronor.majica.domain2.model.mypage

data class SnsNote(
    val title: String? = null,
    val content: String? = null
)
