/*
 * Holds terms text from JSON in two parallel sets of title, description, caption and error, plus a
 * shared bothError.
 */
package me.prilarel.data.local.entity

import com.google.gson.annotations.SerializedName

/**
 * bothError reads the all-lowercase JSON key botherror, unlike the other properties, whose names
 * match their keys.
 */
data class TermDataEntity(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("caption")
    val caption: String? = null,
    @SerializedName("error")
    val error: String? = null,
    @SerializedName("title2")
    val title2: String? = null,
    @SerializedName("description2")
    val description2: String? = null,
    @SerializedName("caption2")
    val caption2: String? = null,
    @SerializedName("error2")
    val error2: String? = null,
    @SerializedName("botherror")
    val bothError: String? = null
)
