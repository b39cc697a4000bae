/*
 * Gson reads both tokens, the member and the notes object; the JSON key notes lands in the
 * singular field note.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class AuthUserExistDTO(
    @SerializedName("authToken")
    val authToken: String? = null,

    @SerializedName("accessToken")
    val accessToken: String? = null,

    @SerializedName("member")
    val member: MemberDTO? = null,

    @SerializedName("notes")
    val note: NoteDTO? = null
)
