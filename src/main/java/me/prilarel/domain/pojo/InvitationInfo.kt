package me.prilarel.domain.pojo

/**
 * The invitation code field of the registration form: its title, description and placeholder.
 */
data class InvitationInfo(
    val title: String? = "",
    val description: String? = "",
    val placeholder: String? = "",
    /** The code the member entered in this field (the registration form's input). */
    var invitationCode: String = ""
)
