/*
 * Holds gift screen data: member status, texts, balance notes and error notes, all defaulted.
 */
package com.torronor.majica.domain2.model.gift

data class EGift(
    val memberStatus: Int = 0, // 会員ステータス
    val title: String? = null, // 画面タイトル
    val description: String? = null, // 説明文
    val eGiftNotes: EGiftNoteData? = null, // 残高情報データ
    val eGiftErrorNotes: EGiftError? = null
)
