/*
 * Bundles three store-related ids and a referer string, without SerializedName key mappings.
 */
package me.prilarel.data.remote.params

data class ChirashiDetailParam(
    val groupId: Int,
    val storeId: Int,
    val serialStoreId: Int,
    val referer: String,
)
