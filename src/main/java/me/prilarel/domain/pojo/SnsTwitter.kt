/*
 * Holds three optional Twitter text fields, each null unless supplied.
 */
package me.prilarel.domain.pojo

data class SnsTwitter(
    val caption: String? = null,
    val placeholder: String? = null,
    val accountName: String? = null
)
