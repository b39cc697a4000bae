/*
 * Plain result holder; isAuthTokenExpired stays null unless it is set.
 */
package me.prilarel.domain.pojo

data class UpdateRegisterInfoResult(
    val isAuthTokenExpired: Boolean? = null
)
