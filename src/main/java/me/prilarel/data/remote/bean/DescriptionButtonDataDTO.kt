package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * A button under a charge method's use description: its text and the URL it opens.
 */
data class DescriptionButtonDataDTO(
    @SerializedName("description") val description: String? = null,
    @SerializedName("linkUrl") val linkUrl: String? = null
)
