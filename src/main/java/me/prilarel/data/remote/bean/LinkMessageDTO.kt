/*
 * Gson fills replace_key, caption and url from JSON; each field is nullable and null when missing.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName as c_2

data class LinkMessageDTO(
    @c_2("replace_key")
    val replaceKey: String?=null,
    @c_2("caption")
    val caption: String?=null,
    @c_2("url")
    val url: String?=null
)
