/*
 * Groups banner entries with their display settings; only title may be null.
 */
package com.torronor.majica.domain.model

data class Banner(
	val data: List<BannerData>,
	val onceInHours: Int,
	val slideTimeInMSeconds: Int,
	val title: String?
)
