/*
 * Maps the optional gps_approve JSON object to a DialogGPSEntity.
 */
package me.prilarel.data.local.entity

import com.google.gson.annotations.SerializedName

data class DialogCodeEntity (
    @SerializedName("gps_approve")
    val dialogGPSEntity: DialogGPSEntity? = null
)
