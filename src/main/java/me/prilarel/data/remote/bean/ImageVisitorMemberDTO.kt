/*
 * Gson target pairing a nullable path with a nullable link.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class ImageVisitorMemberDTO(

    @SerializedName("path")
    val path: String? = null,

    @SerializedName("link")
    val link: String? = null,
)
