/*
 * Holds a flyer image URL and a nullable update flag; absent keys stay null.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class FlyerDTO(
    @SerializedName("updateFlg")
    val updateFlg: Boolean? = null,
    @SerializedName("imageUrl")
    val imageUrl: String? = null
)
