/*
 * Gson maps the JSON key cuid to customerId and the events array to event DTOs.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class AppsFlyerDTO(
    @SerializedName("cuid")
    val customerId: String? = null,

    @SerializedName("events")
    val events: List<AppsFlyerEventDTO>? = null
)
