/*
 * Gson model that pairs a member object with a note, and either may be null.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class PersonalAuthDTO(
    @SerializedName("member")
    val member: MemberPersonalAuthDTO? = null,
    @SerializedName("note")
    val note: NoteDTO? = null
)
