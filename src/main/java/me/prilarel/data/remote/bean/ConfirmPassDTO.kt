/*
 * Gson parses an authentication flag plus nested member and notes objects into this class.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * The JSON key member fills memberInfoDTO, and all fields are mutable vars.
 */
data class ConfirmPassDTO(
    @SerializedName("authentication")
    var authentication: Boolean? = null,
    @SerializedName("member")
    var memberInfoDTO: MemberInfoDTO? = null,
    @SerializedName("notes")
    var notes: NoteDTO? = null
)
