/*
 * Gson binds the caption and url JSON keys; each stays null when absent.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName as c_2

data class LinkBlockDTO(
    @c_2("caption")
    val caption: String? = null,
    @c_2("url")
    val url: String? = null
)
