/*
 * Gson reads an access token, a member and a notes object, with the notes key filling note.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName as c_2

data class MailAuthDTO(
    @c_2("accessToken")
    val accessToken: String? = null,
    @c_2("member")
    val member: MemberDTO? = null,
    @c_2("notes")
    val note: NoteDTO? = null
)
