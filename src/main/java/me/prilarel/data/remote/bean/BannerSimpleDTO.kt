/*
 * Describes one banner entry: an integer index, an image URL, a link read from "path_or_link" and
 * an analytics tag, all nullable.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName as c_2

data class BannerSimpleDTO(
        @c_2("index")
        val index: Int? = null,
        @c_2("imageUrl")
        val imageUrl: String? = null,
        @c_2("path_or_link")
        val pathOrLink: String? = null,
        @c_2("analyticsTag")
        val analyticsTag: String? = null
)
