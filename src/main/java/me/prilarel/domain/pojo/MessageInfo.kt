/*
 * Holds one message's fields, each with a default, so callers name only the values they have.
 */
package me.prilarel.domain.pojo

/**
 * favoriteFlg, unreadFlg, isSelected and category are var and may change after construction; every
 * other field is fixed once built.
 */
data class MessageInfo(
    var favoriteFlg: Boolean = false,
    val imageUrl: String? = null,
    val index: Int? = null,
    val messageId: Int? = null,
    val messagetype: Int? = null,
    val pointFlg: Boolean = false,
    val receivedDateTime: String? = null,
    val replaceItems: String? = null,
    val tagName: String? = null,
    val thankYouFlg: Boolean = false,
    val title: String? = null,
    val content: String? = null,
    val contentType: String? = null,
    val url: String? = null,
    var unreadFlg: Boolean = false,
    var isSelected: Boolean = false,
    var category: String? = null
)
