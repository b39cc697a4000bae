/*
 * Same optional caption, placeholder and account name shape as SnsInstagram, all null by default.
 */
package com.torronor.majica.domain2.model.mypage

data class SnsTwitter(
    val caption: String? = null,
    val placeholder: String? = null,
    val accountName: String? = null
)
