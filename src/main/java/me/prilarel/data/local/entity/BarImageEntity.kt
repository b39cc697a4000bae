/*
 * Holds three nullable strings read from the red, blue and pink JSON keys.
 */
package me.prilarel.data.local.entity

import com.google.gson.annotations.SerializedName

data class BarImageEntity (
    @SerializedName("red")
    val red : String? = null,

    @SerializedName("blue")
    val blue : String? = null,

    @SerializedName("pink")
    val pink : String? = null
)
