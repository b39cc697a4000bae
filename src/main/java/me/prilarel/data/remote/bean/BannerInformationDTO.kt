/*
 * Gson fills four nullable strings, reading pathOrLink from the "path_or_link" key. Each field
 * stays null when its key is absent.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName as c_2

data class BannerInformationDTO(
        @c_2("tag")
        val tag: String? = null,
        @c_2("title")
        val title: String? = null,
        @c_2("path_or_link")
        val pathOrLink: String? = null,
        @c_2("imageUrl")
        val imageUrl: String? = null
)
