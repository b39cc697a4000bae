package com.torronor.majica.domain2.model.mypage

/**
 * SNSデータ情報．
 *
 * @property snsModel SNSモデル
 * @property snsInfo SNS情報一覧
 */
data class SnsDataContent(
    val snsModel: SnsModel? = null,
    val snsInfo:  List<DataSnsInfo>? = null,
)
