/*
 * Wraps a JSON invitationInfo list, which has no default value.
 */
package me.prilarel.data.local.entity

import com.google.gson.annotations.SerializedName

data class RegGenderEntity(
    @SerializedName("invitationInfo")
    val invitationInfo: List<InvitationInfoEntity>
)
