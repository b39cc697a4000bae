/*
 * Holds one optional integer point total, which is null when absent.
 */
package me.prilarel.firebase.pojo

data class GrantFS(
    val totalPoint: Int? = null
)
