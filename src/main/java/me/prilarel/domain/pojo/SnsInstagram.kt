/*
 * Data class of three optional strings: caption, placeholder and account name.
 */
package me.prilarel.domain.pojo

data class SnsInstagram(
        val caption: String? = null,
        val placeholder: String? = null,
        val accountName: String? = null
)
