/*
 * Pairs a nullable title with a nullable URL, both read from JSON.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName as c_2

data class MoreLinkDTO(
    @c_2("title") val title: String? = null,
    @c_2("url") val url: String? = null
)
