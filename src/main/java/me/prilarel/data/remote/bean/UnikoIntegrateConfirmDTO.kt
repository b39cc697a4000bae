/*
 * Gson-mapped confirmation payload with an explanation, two titled integer values and confirm and
 * cancel button labels; every field is nullable and defaults to null.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * JSON keys title1/value1 and title2/value2 fill the Uniko-suffixed properties, and
 * button1/button2 fill the confirm and cancel labels.
 */
data class UnikoIntegrateConfirmDTO(
    @SerializedName("explanation")
    val explanation : String? = null,
    @SerializedName("title1")
    val titleUniko1 : String? = null,
    @SerializedName("value1")
    val valueUniko1 : Int? = null,
    @SerializedName("title2")
    val titleUniko2 : String? = null,
    @SerializedName("value2")
    val valueUniko2 : Int? = null,
    @SerializedName("button1")
    val confirmButtonText : String? = null,
    @SerializedName("button2")
    val cancelButtonText : String? = null
)
