package me.prilarel.domain.pojo

/**
 * The invitation code field of the registration form: its title, description and placeholder.
 */
data class InvitationInfo(
    val title: String? = "",
    val description: String? = "",
    val placeholder: String? = ""
)
