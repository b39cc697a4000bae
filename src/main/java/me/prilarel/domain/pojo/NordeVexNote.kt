/*
 * Holds an optional title and description pair with no further logic.
 */
package me.prilarel.domain.pojo

data class NordeVexNote(
    val title: String? = null,
    val description: String? = null
)
