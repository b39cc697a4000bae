/*
 * Holds invitation title, description and placeholder text from JSON, and each defaults to null
 * when its key is missing.
 */
package me.prilarel.data.local.entity

import com.google.gson.annotations.SerializedName

data class InvitationInfoEntity(
    @SerializedName("title")
    val title: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("placeholder")
    val placeholder: String? = null
)
