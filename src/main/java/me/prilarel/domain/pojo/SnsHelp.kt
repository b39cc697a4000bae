/*
 * Data class pairing an optional caption and url, both null by default.
 */
package me.prilarel.domain.pojo

data class SnsHelp(
        val caption: String? = null,
        val url: String? = null
)
