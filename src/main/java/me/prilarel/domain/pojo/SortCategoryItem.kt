/*
 * Pairs a title with a code, both non-null and defaulting to empty.
 */
package me.prilarel.domain.pojo

data class SortCategoryItem(
    val title: String = "",
    val code: String = ""
)
