/*
 * Holds an optional point total kept as a string, not a number.
 */
package me.prilarel.firebase.pojo

data class MajicaFS(
    val pointTotal: String? = null
)
