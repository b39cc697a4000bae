/*
 * Holds one bar image, read from the JSON key barImage.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class VisitorMemberDTO(
    @SerializedName(value = "barImage")
    val barImage: BarImageDTO? = null,
)
