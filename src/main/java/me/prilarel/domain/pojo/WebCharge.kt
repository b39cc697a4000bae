/*
 * Holds an optional URL with plain-text and HTML descriptions.
 */
package me.prilarel.domain.pojo

data class WebCharge(
    val url: String? = null,
    val descriptionText: String? = null,
    val descriptionHtml: String? = null
)
