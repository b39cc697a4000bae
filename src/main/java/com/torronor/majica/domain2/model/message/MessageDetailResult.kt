/*
 * Wraps exactly one message detail, whose nested record holds its flags, type, tag, image, title
 * and receive time.
 */
package com.torronor.majica.domain2.model.message

import java.time.LocalDateTime

data class MessageDetailResult(
    // メッセージ詳細
    val message: Message,
) {
    /**
     * Every field is non-null, and receivedDateTime is a LocalDateTime that has no zone or offset.
     */
    data class Message(
        // メッセージ連携ID.
        val messageId: Int,
        // サンキュー.
        val thankYouFlg: Boolean,
        // ポイント.
        val pointFlg: Boolean,
        // お気に入り.
        val favoriteFlg: Boolean,
        // メッセージ種別.
        val messagetype: Int,
        // タグ.
        val tagName: String,
        // 画像.
        val imageUrl: String,
        // タイトル.
        val title: String,
        // 受信日時.
        val receivedDateTime: LocalDateTime,
        // 未読フラグ.
        val unreadFlg: Boolean,
        // 画像タップ時URL.
        val customUrl: String,
    )
}
