/*
 * Holds optional Instagram caption, placeholder and account name text, each null by default.
 */
package com.torronor.majica.domain2.model.mypage

data class SnsInstagram(
    val caption: String? = null,
    val placeholder: String? = null,
    val accountName: String? = null
)
