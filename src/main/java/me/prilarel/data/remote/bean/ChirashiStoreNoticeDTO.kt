/*
 * Gson fills this notice record from JSON, matching each key to the field of the same name.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class ChirashiStoreNoticeDTO(
    @SerializedName("index")
    val index: Int? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("updated")
    val updated: String? = null,
    @SerializedName("url")
    val url: String? = null
)
