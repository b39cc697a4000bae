/*
 * One entry with an index, a code, label and title texts, two image URLs, a path or link, a status
 * and a ButtonType, all nullable.
 */
package com.torronor.majica.domain.model.charge

data class Selection(
    val index: Int?,
    val code: String?,
    val label: String?,
    val title: String?,
    val sImageUrl: String?,
    val mImageUrl: String?,
    val pathOrLink: String?,
    val status: String?,
    val button: ButtonType?
)
