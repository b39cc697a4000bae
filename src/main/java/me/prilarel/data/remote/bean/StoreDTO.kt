/*
 * Describes one store as Gson reads it from JSON, with each property bound to its key by
 * @SerializedName and a nested StoreFlyerDTO under flyer; no logic runs here.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so an absent key and an explicit JSON null both
 * read as null; latitude and longitude arrive as strings and must be parsed before numeric use.
 */
data class StoreDTO(
    @SerializedName("distance")
    val distance: Int? = null,
    @SerializedName("groupId")
    val groupId: Int? = null,
    @SerializedName("index")
    val index: Int? = null,
    @SerializedName("latitude")
    val latitude: String? = null,
    @SerializedName("longitude")
    val longitude: String? = null,
    @SerializedName("markType")
    val markType: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("serialStoreId")
    val serialStoreId: Int? = null,
    @SerializedName("shortName")
    val shortName: String? = null,
    @SerializedName("storeId")
    val storeId: Int? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("useLocalImage")
    val useLocalImage: Boolean? = null,
    @SerializedName("businessCategory")
    val businessCategory: Int? = null,
    @SerializedName("iconPathM")
    val iconPathM: String? = null,
    @SerializedName("iconPathH")
    val iconPathH: String? = null,
    @SerializedName("favoriteFlg")
    val favoriteFlg: Boolean? = null,
    @SerializedName("flyer")
    val flyer: StoreFlyerDTO? = null,
    @SerializedName("shufooStoreId")
    val shufooStoreId: Int? = null
)
