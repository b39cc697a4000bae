/*
 * Describes one store: address, identifiers, icons, coordinates and distance, with isSelected
 * mutable. Data-class equality compares every constructor field, isSelected included.
 */
package com.torronor.majica.domain.model

data class Store(
    val address: String,
    val businessCategory: Int,
    val businessGroupId: Int?,
    val groupId: Int,
    val iconPathH: String?,
    val iconPathM: String?,
    val index: Int,
    val isMyStore: Boolean,
    val markType: String?,
    val name: String,
    val nameKana: String?,
    val prefId: Int,
    val serialStoreId: Int,
    val shortName: String,
    val storeId: Int,
    val useLocalImage: Boolean,
    val zipcode: String,
    val favoriteFlg: Boolean?,
    val latitude: Double?,
    val longitude: Double?,
    val url: String?,
    val distance: Double?,
    var isSelected: Boolean = false,
    val tabSelected : Int? = null
) {
    /**
     * True only when storeId matches and isSelected differs. An identical store with equal
     * selection returns false.
     */
    fun isTheSameAsExceptIsSelected(other: Store): Boolean {
        return (this.storeId == other.storeId && this.isSelected != other.isSelected)
    }
}
