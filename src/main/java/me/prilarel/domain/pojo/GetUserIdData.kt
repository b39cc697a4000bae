/*
 * Wraps an optional Member, which defaults to null when none is given.
 */
package me.prilarel.domain.pojo

class GetUserIdData(
    val member: Member? = null
)
