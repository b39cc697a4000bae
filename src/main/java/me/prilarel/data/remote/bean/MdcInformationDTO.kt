package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * The MDC information answer: the path or link to open.
 */
data class MdcInformationDTO(
    @SerializedName("path_or_link") val pathOrLink: String? = null
)
