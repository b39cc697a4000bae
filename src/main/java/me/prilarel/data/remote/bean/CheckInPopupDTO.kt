/*
 * Holds Gson-parsed popup content: a store, an image string and text.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * Properties are var, so callers may reassign them after parsing.
 */
data class CheckInPopupDTO(
    @SerializedName("store")
    var store: MyStoreDTO? = null,

    @SerializedName("image")
    var image: String? = null,

    @SerializedName("text")
    var text: String? = null,
)
