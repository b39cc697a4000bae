/*
 * Gson maps the JSON "authentication" flag here; a missing key leaves null.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class ResultConfirmPinDTO(
    @SerializedName("authentication")
    val authentication: Boolean? = null)
