/*
 * Holds one store's details as an immutable value with every field nullable.
 */
package com.torronor.majica.domain2.model.store

/**
 * Equality compares all seventeen fields; only the three flags default to false, so every other
 * argument must be passed, even if null.
 */
data class MyStoreInformation(
	val groupId: Int?,
	val storeId: Int?,
	val serialStoreId: Int?,
	val name: String?,
	val shortName: String?,
	val businessCategory: String?,
	val businessGroupId: Int?,
	val favoriteFlg: Boolean? = false,
	val memberId: Long?,
	val title: String?,
	val zipcode: String?,
	val address: String?,
	val prefId: Int?,
	val isMyStore: Boolean? = false,
	val useLocalImage: Boolean? = false,
	val index: Int?,
	val url: String?,
)
