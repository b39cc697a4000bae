/*
 * Data class wrapping an optional list of content items, null by default.
 */
package me.prilarel.domain.pojo

data class SnsConnection(
        val result: List<SnsDataContent>? = null
)
