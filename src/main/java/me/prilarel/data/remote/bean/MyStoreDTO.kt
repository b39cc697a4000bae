/*
 * Describes one store entry that Gson decodes from JSON; every property is a var, so code holding
 * an instance can change it after parsing, for example toggling favoriteFlg.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName as c_2

/**
 * No parameter has a default, so building one in Kotlin code needs all thirteen values.
 */
data class MyStoreDTO(
    @c_2("index") var index: Int,
    @c_2("groupId") var groupId: Int,
    @c_2("storeId") var storeId: Int,
    @c_2("serialStoreId") var serialStoreId: Int,
    @c_2("name") var name: String?,
    @c_2("shortName") var shortName: String?,
    @c_2("businessCategory") var businessCategory: Int,
    @c_2("favoriteFlg") var favoriteFlg: Boolean,
    @c_2("useLocalImage") var useLocalImage: Boolean,
    @c_2("iconPathM") var iconPathM: String?,
    @c_2("iconPathH") var iconPathH: String?,
    @c_2("isMyStore") var isMyStore: Boolean,
    @c_2("text") var text: String?
)
