/*
 * Gson maps three optional colour-keyed image paths here; missing JSON keys stay null.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class ImagePathDTO(

    @SerializedName("blue")
    val blue: String? = null,

    @SerializedName("pink")
    val pink: String? = null,

    @SerializedName("red")
    val red: String? = null
)
