/*
 * Wraps the invitationInfo list from a JSON response; an absent key leaves it null.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName as c_2

data class RegGenderDTO(
    @c_2("invitationInfo")
    val invitationInfo: List<InvitationInfoDTO>? = null
)
