/*
 * Holds expiring-point figures parsed by Gson: the total, the latest date with its points, and an
 * optional tooltip.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class ExpirePointDTO(
    @SerializedName("total")
    val total: Int = 0,
    @SerializedName("latestDate")
    val latestDate: String? = null,
    @SerializedName("latestPoint")
    val latestPoint: Int = 0,
    val tooltip: ExpirePointToolTipDTO? = null
)
