/*
 * One entry in MemberAuthScreenDTO's link list; Gson leaves missing keys null.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class MemberAuthLinkDTO(
    @SerializedName("index")
    val index: String? = null,

    @SerializedName("caption")
    val caption: String? = null,

    @SerializedName("path_or_link")
    val pathOrLink: String? = null
)
