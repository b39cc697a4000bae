/*
 * Error note: explanation text with an optional link title and URL.
 */
package com.torronor.majica.domain2.model.gift

data class EGiftError(
    val explanation: String? = null, // 説明文
    val linkTitle: String? = null,
    val linkUrl: String? = null
)
