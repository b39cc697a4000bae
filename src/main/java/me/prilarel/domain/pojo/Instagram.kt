/*
 * Value holder for an account's token, ids and user name, all nullable.
 */
package me.prilarel.domain.pojo

data class Instagram(
        val accessToken: String? = null,
        val userId: String? = null,
        val id: String? = null,
        val userName: String? = null
)
