/*
 * Holds one optional URL string as a data class.
 */
package me.prilarel.domain.pojo

data class DoOpenCardIntegrate(
    val url: String? = null
)
