/*
 * Gson-mapped holder for one optional "path_or_link" value, null when absent.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class BenefitDTO(
    @SerializedName("path_or_link")
    val path_or_link: String? = null
)
