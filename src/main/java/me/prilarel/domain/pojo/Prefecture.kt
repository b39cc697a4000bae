/*
 * Holds a prefecture's index, id, name and whether it is the default.
 */
package me.prilarel.domain.pojo

data class Prefecture(val index: Int, val prefId: Int, val name: String,
    val isDefault: Boolean)
