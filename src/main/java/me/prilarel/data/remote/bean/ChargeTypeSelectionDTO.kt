/*
 * Maps one JSON selection entry to nullable properties that Gson fills by their serialized names.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * Some property names differ from their JSON keys, such as pathOrLink for "path_or_link"; every
 * property defaults to null when its key is absent.
 */
data class ChargeTypeSelectionDTO(
    @SerializedName("index")
    val index: Int?=null,

    @SerializedName("label")
    val label: String?=null,

    @SerializedName("title")
    val title: String?=null,

    @SerializedName("imageUrl")
    val imageUrl: String?=null,

    @SerializedName("path_or_link")
    val pathOrLink: String?=null,

    @SerializedName("status")
    val status: String?=null,

    @SerializedName("mImageUrl")
    val mImageUrl: String?=null,

    @SerializedName("code")
    val code: String?=null,

    @SerializedName("button")
    val button: ButtonChargeMethodDTO?=null,

    @SerializedName("subTitle")
    val subTitle: String?=null
)
