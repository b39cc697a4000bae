/*
 * Immutable entry holding a businessCategory number, an index, two title strings and a
 * useLocalImage flag.
 */
package com.torronor.majica.domain.model

data class BusinessCategory(
	val businessCategory: Int,
	val index: Int,
	val title: String,
	val shortTitle: String,
	val useLocalImage: Boolean
)
