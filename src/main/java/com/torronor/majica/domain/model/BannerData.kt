/*
 * One banner entry; isMovie and titleYoutube are mutable, so changing them after construction
 * alters equals and hashCode, while titleYoutube and duration default to null.
 */
package com.torronor.majica.domain.model

data class BannerData(
	val analyticsTag: String,
	val id: Int,
	val index: Int,
	val invisibleCondition: Boolean,
	val message: String?,
	val thumbnailUrl: String,
	val title: String,
	val url: String,
	var isMovie: Boolean?,
	val movieThumbnailUrl: String?,
	val movielUrl: String?,
	var titleYoutube: String? = null,
	val duration: String? = null
)
