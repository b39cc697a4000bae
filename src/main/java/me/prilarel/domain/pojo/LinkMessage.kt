package me.prilarel.domain.pojo

/**
 * A link inside a note's text: the key it replaces, its caption and its URL.
 */
data class LinkMessage(
    val replaceKey: String = "",
    val caption: String = "",
    val url: String = ""
)
