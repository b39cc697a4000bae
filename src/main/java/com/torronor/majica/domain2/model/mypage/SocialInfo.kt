/*
 * Caption must be non-null; accountname may be null but has no default.
 */
package com.torronor.majica.domain2.model.mypage

data class SocialInfo(
    val caption : String,
    val accountname : String?
)
