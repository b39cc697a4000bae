package com.torronor.majica.domain2.model.mypage

/**
 * SNS登録ヘルプ．
 *
 * @property caption 表示文言
 * @property url URL
 */
data class SnsHelp(
    val caption: String? = null,
    val url: String? = null,
)
