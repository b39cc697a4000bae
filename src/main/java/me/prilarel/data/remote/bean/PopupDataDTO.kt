/*
 * Describes one popup item read from JSON by Gson, with each property bound to its key through
 * SerializedName.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * Only message is var, so it alone can be replaced after parsing. index stays a String rather than
 * a number, and invisible_condition is the one key in snake_case.
 */
data class PopupDataDTO(
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("index")
    val index: String? = null,
    @SerializedName("thumbnailUrl")
    val thumbnailUrl: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("analyticsTag")
    val analyticsTag: String? = null,
    @SerializedName("invisible_condition")
    val invisibleCondition: Boolean? = null,
    @SerializedName("frame_title")
    val frameTitle: String? = null,
    @SerializedName("videoUrl")
    val videoUrl: String? = null,
)
