/*
 * Groups a notices title, its list of entries and a URL, and ChirashiDetailDTO holds it under
 * "notices".
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class ChirashiNoticesDTO(
    @SerializedName("title")
    val title: String?=null,

    @SerializedName("list")
    val list: List<ChirashiStoreNoticeDTO>?=null,

    @SerializedName("url")
    val url: String?=null,
)
