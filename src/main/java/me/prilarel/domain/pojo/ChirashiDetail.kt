/*
 * Groups a store list, a selected store, a flyer URL, texts and a notice, each defaulting to
 * empty.
 */
package me.prilarel.domain.pojo

data class ChirashiDetail(
    val myStores: List<Store> = listOf(),
    val selectedStore: Store = Store.empty,
    val flyerUrl: String = "",
    val linkTitle: String = "",
    val message: String = "",
    val notice: ChirashiNotice = ChirashiNotice("", listOf())
)
