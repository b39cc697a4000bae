/*
 * Gson-mapped scan button holding description text and a "linkUrl" target, both nullable.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class ButtonScanDataDTO(
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("linkUrl")
    val linkUrl: String? = null
)
