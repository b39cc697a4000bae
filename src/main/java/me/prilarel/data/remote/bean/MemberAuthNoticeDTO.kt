/*
 * Title and description of the notice nested in MemberAuthScreenDTO; each null if absent.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class MemberAuthNoticeDTO(
    @SerializedName("title")
    val title: String? = null,

    @SerializedName("description")
    val description: String? = null
)
