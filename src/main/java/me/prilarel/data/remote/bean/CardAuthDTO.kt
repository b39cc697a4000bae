/*
 * Gson-mapped card authentication result holding status flags, an access token, member data,
 * registration text, rules and notes.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * The two flags default to false and every other field defaults to null. Some JSON keys, such as
 * "registrationText" and "notes", differ from the Kotlin property names.
 */
data class CardAuthDTO(
    @SerializedName("registered")
    val registered: Boolean = false,
    @SerializedName("accessToken")
    val accessToken: String? = null,
    @SerializedName("authentication")
    val authentication: Boolean = false,
    @SerializedName("directmailFlgDefault")
    val directMailFlgDefault: String? = null,
    @SerializedName("registrationText")
    val registrationMessage: RegistrationMessageDTO? = null,
    @SerializedName("member")
    val member: MemberDTO? = null,
    @SerializedName("ruleText")
    val ruleText: String? = null,
    @SerializedName("notes")
    val note: NoteDTO? = null
)
