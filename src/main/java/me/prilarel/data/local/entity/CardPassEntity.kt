/*
 * Holds a pass card's title, description, font color, timestamp and image URLs, mapped from JSON
 * keys by Gson.
 */
package me.prilarel.data.local.entity

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable, so an absent key stays null; images come in vertical, horizontal and
 * home horizontal layouts, each as a normal and a 2x URL.
 */
data class CardPassEntity(
    @SerializedName("currentDateTime")
    val currentDateTime: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("homeHorizontalImage2xUrl")
    val homeHorizontalImage2xUrl: String? = null,
    @SerializedName("homeHorizontalImageUrl")
    val homeHorizontalImageUrl: String? = null,
    @SerializedName("passFontColor")
    val passFontColor: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("verticalImage2xUrl")
    val verticalImage2xUrl: String? = null,
    @SerializedName("verticalImageUrl")
    val verticalImageUrl: String? = null,

    @SerializedName("horizontalImageUrl")
    val horizontalImageUrl: String? = null,
    @SerializedName("horizontalImage2xUrl")
    val horizontalImage2xUrl: String? = null
)
