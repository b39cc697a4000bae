package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * A call limit of the warning message answer: the endpoint path ("/v1/contents/...") and the
 * least time in milliseconds between two calls of it.
 */
data class ApiDTO(
    @SerializedName("path") val path: String? = null,
    @SerializedName("minInterval") val minInterval: Long? = null
)
