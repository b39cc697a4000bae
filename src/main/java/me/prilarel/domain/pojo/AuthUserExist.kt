/*
 * Groups the tokens, Member and Note returned for an existing user.
 */
package me.prilarel.domain.pojo

data class AuthUserExist(
	val authToken: String? = null,
	val accessToken: String? = null,
	val member: Member? = null,
	val note: Note? = null
)
