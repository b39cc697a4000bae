/*
 * Gson-mapped visitor member button with a nullable description and "linkUrl", the same shape as
 * ButtonScanDataDTO.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class ButtonVisitorMemberDTO(
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("linkUrl")
    val linkUrl: String? = null
)
