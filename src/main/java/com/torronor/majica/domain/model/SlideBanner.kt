/*
 * Lists banner slide data with an optional hour count, slide time in milliseconds and title; only
 * data is non-null.
 */
package com.torronor.majica.domain.model

data class SlideBanner(
    val data :List<SlideBannerData>,
    val onceInHours:Int?,
    val slideTimeInMSeconds:Int?,
    val title:String?
)
