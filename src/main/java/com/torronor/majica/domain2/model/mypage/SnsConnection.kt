package com.torronor.majica.domain2.model.mypage

/**
 * SNS連携情報．
 *
 * @property result SNSデータ情報一覧
 */
data class SnsConnection(
    val result: List<SnsDataContent>? = null,
)
