/*
 * A plain holder of paging values, where only hasNext is non-nullable and defaults to false.
 */
package me.prilarel.domain.pojo

data class Pagination(
        val current: Int? = null,
        val hasNext: Boolean = false,
        val last: Int? = null,
        val totalItemCount: Int? = null,
        val next: Int? = null
)
