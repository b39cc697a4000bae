/*
 * One event holds its name and a map from parameter names to integer values.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class AppsFlyerEventDTO(
    @SerializedName("eventName")
    val eventName: String? = null,

    @SerializedName("eventParams")
    val eventParams: Map<String, Int>? = null
)
