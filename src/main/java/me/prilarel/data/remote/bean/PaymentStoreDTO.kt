/*
 * Gson model for a store, holding ids, names, a businessCategory code and icon settings.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin emits a no-argument constructor that Gson can use.
 * Integer ids are typed Int, so a JSON number outside the Int range makes parsing fail.
 */
data class PaymentStoreDTO(
    @SerializedName("groupId")
    val groupId: String? = null,
    @SerializedName("storeId")
    val storeId: Int? = null,
    @SerializedName("serialStoreId")
    val serialStoreId: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("shortName")
    val shortName: String? = null,
    @SerializedName("businessCategory")
    val businessCategory: Int? = null,
    @SerializedName("useLocalImage")
    val useLocalImage: Boolean? = null,
    @SerializedName("iconPathM")
    val iconPathM: String? = null,
    @SerializedName("iconPathH")
    val iconPathH: String? = null
)
