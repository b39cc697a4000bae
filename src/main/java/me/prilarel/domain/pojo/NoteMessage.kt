/*
 * Title and description default to empty strings; links defaults to an empty list but can still be
 * null.
 */
package me.prilarel.domain.pojo

data class NoteMessage(
    val title: String = "",
    val description: String = "",
    val links: List<LinkMessage>? = mutableListOf()
)
