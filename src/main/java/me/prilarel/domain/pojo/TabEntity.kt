/*
 * Describes a tab by its index, with an optional name and link URL.
 */
package me.prilarel.domain.pojo

data class TabEntity(
    val index: Int = 0,
    val name: String? = null,
    val linkUrl: String? = null
)
