/*
 * Gson-parsed detail: a list of stores, the selected store, a flyer URL with its link title,
 * notices and a message.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * The key "mystores" maps to myStores and "notices" maps to notice, and every property defaults to
 * null.
 */
data class ChirashiDetailDTO(
    @SerializedName("mystores")
    val myStores: List<StoreDTO>?=null,

    @SerializedName("selectedStore")
    val selectedStore: StoreDTO?=null,

    @SerializedName("flyerUrl")
    val flyerUrl: String?=null,

    @SerializedName("linkTitle")
    val linkTitle: String?=null,

    @SerializedName("notices")
    val notice: ChirashiNoticesDTO?=null,

    @SerializedName("message")
    val message: String?=null,
)
