/*
 * Gson fills the single nullable event field from the JSON key events.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class NordeVexCompletionAppFlyerDTO(

    @SerializedName("events")
    val event: NordeVexCompletionEventDTO? = null
)
