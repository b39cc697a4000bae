/*
 * Holds a URL and an Int label; empty equals a default-constructed instance.
 */
package me.prilarel.domain.pojo

data class StoreFlyer(
    val url: String = "",
    val openingLabel: Int = 0
) {
    companion object {
        val empty = StoreFlyer("", 0)
    }
}
