/*
 * Holds an optional title for the flush message section of content.
 */
package me.prilarel.firebase.pojo

data class FlushMessageFS(
    val title: String? = null
)
