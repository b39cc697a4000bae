/*
 * Carries a checkbox caption, its required flag and the matching error text.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * The property require reads the JSON key "required", and requireError reads "required_error".
 */
data class CheckBoxDTO(
    @SerializedName("required")
    val require: Boolean?=null,

    @SerializedName("caption")
    val caption: String?=null,

    @SerializedName("required_error")
    val requireError: String?=null
)
