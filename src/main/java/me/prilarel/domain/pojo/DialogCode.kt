/*
 * Wraps an optional DialogGPS as the only field of a dialog code.
 */
package me.prilarel.domain.pojo

data class DialogCode(
        val dialogGPS: DialogGPS? = null
)
