/*
 * Holds a popup's text, image and path strings as Gson reads them, and any absent key stays null.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class NotifyShopPopupDTO (
    @SerializedName("text")
    val text : String? = null,
    @SerializedName("image")
    val image : String? = null,
    @SerializedName("path")
    val path : String? = null
)
