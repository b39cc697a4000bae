package com.torronor.majica.domain2.model

/**
 * Domain Model
 *
 * @param authentication 認証処理を行うかどうか
 * @param pathOrLink 遷移先リンク:pathまたは外部リンク
 * @param screen1 画面モデル
 */
data class MdcAuth(
    val authentication: Boolean?,
    val pathOrLink: String?,
    val screen1: MdcScreen? = null
)
