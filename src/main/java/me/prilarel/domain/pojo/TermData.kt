/*
 * Holds two parallel sets of caption, error, title and description strings plus bothError; none
 * has a default, so every one must be supplied.
 */
package me.prilarel.domain.pojo

data class TermData(
    val caption: String,
    val error: String,
    val title: String,
    val description: String,
    val title2: String,
    val description2: String,
    val caption2: String,
    val error2: String,
    val bothError: String
)
