package me.prilarel.domain.pojo

/**
 * A label of a held coupon: its code, title and icon.
 */
data class Label(
    val code: String? = null,
    val title: String? = null,
    val iconImageUrl: String? = null
)
