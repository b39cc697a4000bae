/*
 * Holds one banner entry parsed by Gson; each key maps by @SerializedName to a nullable property
 * that stays null when the key is absent.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class SnsBannerDTO(
    @SerializedName("displayFlg")
    val displayFlg: Boolean? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("thumbnailUrl")
    val thumbnailUrl: String? = null,
    @SerializedName("analyticsTag")
    val analyticsTag: String? = null
)
