/*
 * Content of MemberAuthDTO's screen1 object; link is null when absent, which differs from an empty
 * list.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class MemberAuthScreenDTO(
    @SerializedName("title")
    val title: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("link")
    val link: List<MemberAuthLinkDTO>? = null,

    @SerializedName("notice")
    val notice: MemberAuthNoticeDTO? = null
)
