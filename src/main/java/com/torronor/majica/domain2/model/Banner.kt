/*
 * Banner set holding its entries, a title and timing values in hours and milliseconds.
 */
package com.torronor.majica.domain2.model

data class Banner(
    val data: List<BannerData>,
    val onceInHours: Int,
    val slideTimeInMSeconds: Int,
    val title: String
)
