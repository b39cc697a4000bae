/*
 * Gson target for a label's code, title and icon URL; missing keys leave null.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class LabelDTO(

    @SerializedName("code")
    val code: String? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("iconImageUrl")
    val iconImageUrl: String? = null,
)
