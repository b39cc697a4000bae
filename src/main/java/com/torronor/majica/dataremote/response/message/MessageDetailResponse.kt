/*
 * Wraps the single object found under the "message" key of a message-detail JSON payload, which
 * Moshi decodes into the nested Message class.
 */
package com.torronor.majica.dataremote.response.message

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName

@Keep
data class MessageDetailResponse(
	@JsonFieldName(name = "message")
	val message: Message
) {
	/**
	 * Every field except replaceItems is non-nullable and has no default, so the payload must
	 * supply them all. receivedDateTime stays raw text, and replaceItems has no fixed type.
	 */
	@Keep
	data class Message(
		@JsonFieldName(name = "messageId")
		val messageId: Int,
		@JsonFieldName(name = "thankYouFlg")
		val thankYouFlg: Boolean,
		@JsonFieldName(name = "pointFlg")
		val pointFlg: Boolean,
		@JsonFieldName(name = "favoriteFlg")
		val favoriteFlg: Boolean,
		@JsonFieldName(name = "messagetype")
		val messagetype: Int,
		@JsonFieldName(name = "tagName")
		val tagName: String,
		@JsonFieldName(name = "imageUrl")
		val imageUrl: String,
		@JsonFieldName(name = "title")
		val title: String,
		@JsonFieldName(name = "receivedDateTime")
		val receivedDateTime: String,
		@JsonFieldName(name = "unreadFlg")
		val unreadFlg: Boolean,
		@JsonFieldName(name = "replaceItems")
		val replaceItems: Any?,
		@JsonFieldName(name = "customUrl")
		val customUrl: String
	)
}
