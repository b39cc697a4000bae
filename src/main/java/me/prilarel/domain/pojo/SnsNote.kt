/*
 * Holds an optional note title and content, both null unless supplied.
 */
package me.prilarel.domain.pojo

data class SnsNote(
    val title: String? = null,
    val content: String? = null
)
