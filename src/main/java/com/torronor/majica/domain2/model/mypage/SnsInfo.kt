package com.torronor.majica.domain2.model.mypage

/**
 * 自身のSNS連携状況一覧．
 *
 * @property snsId          SNS分類
 * @property status         連携ステータス
 */
data class SnsInfo(
    val snsId: Int,
    val status: Int,
)
