/*
 * Immutable value holder whose six properties are all nullable and default to null.
 */
package me.prilarel.domain.pojo

data class SnsBanner(
    val displayFlg: Boolean? = null,
    val type: String? = null,
    val url: String? = null,
    val message:String? = null,
    val thumbnailUrl:String? = null,
    val analyticsTag: String? = null
)
