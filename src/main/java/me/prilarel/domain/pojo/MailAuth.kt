package me.prilarel.domain.pojo

/**
 * The answer of the mail authentication: the member and a note to show.
 */
data class MailAuth(
    val member: Member? = null,
    val note: Note? = null
)
