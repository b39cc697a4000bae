/*
 * Gson model for one notice entry, which maps the snake_case key invisible_condition to the
 * camelCase property invisibleCondition.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so partial JSON still parses and any absent key
 * reads as null.
 */
data class PaymentNoticeDataDTO(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("index")
    val index: Int? = null,
    @SerializedName("invisible_condition")
    val invisibleCondition: Boolean? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("thumbnailUrl")
    val thumbnailUrl: String? = null,
    @SerializedName("analyticsTag")
    val analyticsTag: String? = null
)
