/*
 * Holds one optional auth token string and has no behavior of its own.
 */
package me.prilarel.domain.pojo

data class NordeVexMember(
    val authToken: String? = null
)
