/*
 * Holds a shop's identifiers, names, category, local-image flag and two icon paths; all fields are
 * nullable and default to null.
 */
package me.prilarel.firebase.pojo

data class ShopFS(
    val groupId: String? = null,
    val storeId: Int? = null,
    val serialStoreId: Int? = null,
    val name: String? = null,
    val shortName: String? = null,
    val businessCategory: Int? = null,
    val useLocalImage: Boolean? = null,
    val iconPathM: String? = null,
    val iconPathH: String? = null
)
