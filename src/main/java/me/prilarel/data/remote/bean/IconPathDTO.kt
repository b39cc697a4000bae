/*
 * Gson parses three string paths keyed blue, pink and red, each null when its key is absent.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class IconPathDTO(
    @SerializedName("blue") val blue: String? = null,
    @SerializedName("pink") val pink: String? = null,
    @SerializedName("red") val red: String? = null
)
