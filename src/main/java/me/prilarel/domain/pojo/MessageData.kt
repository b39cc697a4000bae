/*
 * Holds an optional title and description; either may be null.
 */
package me.prilarel.domain.pojo

data class MessageData(
    val title: String?,
    val description: String?
)
