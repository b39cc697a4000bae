/*
 * Holds one popup's nullable text, flags and buttons; afterNow defaults to false, and hashId and
 * documentId default to empty strings.
 */
package com.torronor.majica.domain.model

/**
 * 公式アプリ担当者へ　このモデルにUI向きのデータを追加しないでください。
 * intentやリンク型とか。
 * 可能な限りこのモデルの文字型だけでパースします。
 * */
data class PopupScreen(
    val title: String?,
    val body: String?,
    val targetScreen: String?,
    val timeLimit: String?,
    val received: String?,
    val required: Boolean?,
    val img: String?,
    val button: List<Button>?,
    val afterNow: Boolean? = false,
    val hashId: String = "",
    val documentId: String = ""
) {
    /**
     * One button's caption and link; either may be null.
     */
    data class Button(
        val caption: String?,
        val url: String?
    )
}
