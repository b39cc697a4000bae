/*
 * Pairs a title with a code; both are non-null with empty defaults.
 */
package com.torronor.majica.domain2.model.coupon

data class SortCategoryItem(
    val title: String = "",
    val code: String = ""
)
