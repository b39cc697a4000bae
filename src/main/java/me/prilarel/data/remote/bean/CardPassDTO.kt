/*
 * Gson target for a pass payload made of text, a font colour string, one Int and several image URL
 * variants. Every field is nullable and defaults to null, so a missing key leaves null instead of
 * failing the parse, and callers must null-check each value.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin adds a no-argument constructor that Gson can use,
 * so these null defaults apply.
 */
data class CardPassDTO(
    @SerializedName("currentDateTime")
    val currentDateTime : String?= null,
    @SerializedName("description")
    val description : String?= null,
    @SerializedName("homeHorizontalImage2xUrl")
    val homeHorizontalImage2xUrl : String?= null,
    @SerializedName("homeHorizontalImageUrl")
    val homeHorizontalImageUrl : String?= null,
    @SerializedName("passFontColor")
    val passFontColor : String?= null,
    @SerializedName("title")
    val title : String?= null,
    @SerializedName("verticalImage2xUrl")
    val verticalImage2xUrl : String?= null,
    @SerializedName("verticalImageUrl")
    val verticalImageUrl : String?= null,
    @SerializedName("expansion")
    val expansion : Int?= null,
    @SerializedName("horizontalImageUrl")
    val horizontalImageUrl : String?= null,
    @SerializedName("horizontalImage2xUrl")
    val horizontalImage2xUrl : String?= null,
)
