/*
 * Groups two Store lists; both default to empty, so it can be built with no arguments.
 */
package me.prilarel.domain.pojo

data class StoreChirashi(
    val stores: List<Store> = emptyList(),
    val locationStores: List<Store> = emptyList()
)
