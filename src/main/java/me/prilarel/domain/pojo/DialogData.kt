/*
 * Wraps an optional DialogCode and holds no logic beyond data-class equality and copy.
 */
package me.prilarel.domain.pojo

data class DialogData(
        val dialogCode: DialogCode? = null
)
