/*
 * One banner entry with links and an analytics tag; only its message may be null.
 */
package com.torronor.majica.domain2.model

data class BannerData(
    val analyticsTag: String,
    val id: Int,
    val index: Int,
    val invisibleCondition: Boolean,
    val message: String?,
    val thumbnailUrl: String,
    val title: String,
    val url: String
)
