/*
 * Holds the authentication result, which stays null when absent.
 */
package me.prilarel.domain.pojo

data class ResultConfirmPin(
    val authentication: Boolean? = null
)
