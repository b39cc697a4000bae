/*
 * Recommendation popup settings from JSON: a title, a list of PopupDataDTO slides, slide timing in
 * milliseconds and an optional more-link.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName as c_2

data class RecommendDTO(
    @c_2("title")
    val title: String? = null,
    @c_2("onceInHours")
    val onceInHours: String? = null,
    @c_2("data")
    val data: List<PopupDataDTO>? = null,
    @c_2("slideTimeInMSeconds")
    val slideTimeInMSeconds: Int? = null,
    @c_2("morelink")
    val moreLink: MoreLinkDTO? = null
)
