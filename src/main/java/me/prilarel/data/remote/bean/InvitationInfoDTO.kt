/*
 * Gson target holding title, description and placeholder strings; each stays null when its key is
 * missing.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class InvitationInfoDTO(

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("placeholder")
    val placeholder: String? = null,
)
