/*
 * Gson model for a link with its caption, its url and a replace_key string.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName as c_2

data class NordeVexInformationLinkDTO(
    @c_2("replace_key")
    val replaceKey: String? = null,
    @c_2("caption")
    val caption: String? = null,
    @c_2("url")
    val url: String? = null,
)
