/*
 * Maps a scan button's description and linkUrl strings, both nullable, from JSON.
 */
package me.prilarel.data.local.entity

import com.google.gson.annotations.SerializedName

data class ButtonScanDataEntity(
    @SerializedName("description")
    val description: String?,
    @SerializedName("linkUrl")
    val linkUrl : String?
)
