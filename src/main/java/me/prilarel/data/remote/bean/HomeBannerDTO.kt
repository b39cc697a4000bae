/*
 * Gson-mapped home banner entry holding a display flag, a type string and two URLs, all nullable
 * and null by default.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class HomeBannerDTO(
    @SerializedName("displayFlg")
    val displayFlg: Boolean? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("imageUrl")
    val imageUrl: String? = null)
