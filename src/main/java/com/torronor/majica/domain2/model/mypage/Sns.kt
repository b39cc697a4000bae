package com.torronor.majica.domain2.model.mypage

/**
 * SNS情報．
 *
 * @property banner         公式SNSバナー情報
 * @property twitter        Twitter情報
 * @property instagram      Instagram情報
 * @property notes          公式note情報
 * @property snsinfo        自身のSNS連携状況一覧
 */
data class Sns(
    val banner: SnsBanner,
    val twitter: SocialInfo,
    val instagram: SocialInfo,
    val notes: SnsNotes,
    val snsinfo: List<SnsInfo>?,
)
