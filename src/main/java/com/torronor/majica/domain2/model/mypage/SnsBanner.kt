package com.torronor.majica.domain2.model.mypage

/**
 * 公式SNSバナー情報.
 *
 * @property displayFlg         表示フラグ
 * @property type               バナータイプ
 * @property url                URL
 * @property message            メッセージ
 * @property thumbnailUrl       サムネイルURL
 * @property analyticsTag       解析用IDカラム
 */
data class SnsBanner(
    val displayFlg: Boolean,
    val type: String,
    val url: String,
    val message: String,
    val thumbnailUrl: String,
    val analyticsTag: String,
)
