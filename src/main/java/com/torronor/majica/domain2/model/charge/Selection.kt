/*
 * Describes one entry by index, code, label, title, two image URLs, link, status and ButtonType,
 * all nullable.
 */
package com.torronor.majica.domain2.model.charge

data class Selection(
    val index: Int?,
    val code: String?,
    val label: String?,
    val title: String?,
    val sImageUrl: String?,
    val mImageUrl: String?,
    val pathOrLink: String?,
    val status: String?,
    val button: ButtonType?,
)
