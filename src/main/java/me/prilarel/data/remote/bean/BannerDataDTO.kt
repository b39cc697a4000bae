/*
 * Holds a banner's title, description and a nullable list of image entries, all read from JSON.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName as c_2

data class BannerDataDTO(
    @c_2("title")
    val title: String? = null,
    @c_2("description")
    val description: String? = null,
    @c_2("image")
    val image: List<ImageDataDTO>? = null
)
