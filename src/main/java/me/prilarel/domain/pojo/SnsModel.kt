/*
 * Holds an optional title, content and nested sections, and every property defaults to null when
 * absent.
 */
package me.prilarel.domain.pojo

data class SnsModel(
    val title: String? = null,
    val content: String? = null,
    val banner: SnsBanner? = null,
    val twitter: SnsTwitter? = null,
    val instagram: SnsInstagram? = null,
    val help: SnsHelp? = null,
    val note: SnsNote? = null,
    val button: SnsButton? = null
)
