/*
 * Maps one home notice from JSON; a missing date, title or path_or_link key leaves that property
 * null.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class HomeNoticeDTO (
    @SerializedName("date")
    val date: String? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("path_or_link")
    val pathOrLink: String? = null
)
