/*
 * Plain holder for a label, a type and an optional value, with no parcelling.
 */
package me.prilarel.domain.pojo

data class Nmarks(
    var label: String? = null,
    val type: String? = null,
    var value: Int? = null
)
