/*
 * Mutable title, a selection flag defaulting to false, and a setting type defaulting to 0.
 */
package me.prilarel.domain.pojo

data class MethodAuthData(
    var title: String? = null,
    var selected: Boolean? = false,
    var typeSetting: Int? = 0
)
